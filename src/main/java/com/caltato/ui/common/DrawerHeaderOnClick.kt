package com.caltato.ui.common

/**
 * Header click handler with an empty body; clicking the header does nothing.
 */
private object DrawerHeaderOnClick : () -> Unit {
    override fun invoke() {}
}

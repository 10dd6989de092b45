/*
 * Preview settings callback; invoking it has no effect at all.
 */
package com.caltato.ui.common

private object PreviewAppDrawerInOnSettings : () -> Unit {
    override fun invoke() {}
}

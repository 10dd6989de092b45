/*
 * Preview dismiss callback; invoking it has no effect at all.
 */
package com.caltato.ui.common

private object PreviewAppDrawerInOnDismiss : () -> Unit {
    override fun invoke() {}
}

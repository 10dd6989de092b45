/*
 * Preview new-chat callback; invoking it has no effect at all.
 */
package com.caltato.ui.common

private object PreviewAppDrawerInOnNewChat : () -> Unit {
    override fun invoke() {}
}

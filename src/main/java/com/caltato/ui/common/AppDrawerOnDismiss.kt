/*
 * Supplies a dismiss callback as a shared singleton that does nothing when invoked.
 */
package com.caltato.ui.common

private object AppDrawerOnDismiss : () -> Unit {
    override fun invoke() {}
}

/*
 * Provides a shared drawer-header click handler that does nothing when invoked.
 */
package com.caltato.ui.common

internal object DrawerHeaderOnClick : () -> Unit {
    override fun invoke() {}
}

/*
 * Preview text-change callback that takes the new text and discards it.
 */
package com.caltato.ui.common

private object PreviewAppDrawerInOnTextChange : (String) -> Unit {
    override fun invoke(it: String) {}
}

/*
 * Preview search callback that takes the query string and discards it.
 */
package com.caltato.ui.common

private object PreviewAppDrawerInOnSearch : (String) -> Unit {
    override fun invoke(it: String) {}
}

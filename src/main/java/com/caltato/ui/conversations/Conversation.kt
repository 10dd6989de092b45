package com.caltato.ui.conversations

import androidx.compose.runtime.Composable

/**
 * This emits no UI, so wherever it is placed it takes no space.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ConversationEmptyContent() {
}

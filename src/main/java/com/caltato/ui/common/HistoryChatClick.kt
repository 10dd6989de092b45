/*
 * Click handler for one history row. It reports the row's id right away, then launches a coroutine
 * that passes the same row to onConversation.
 */
package com.caltato.ui.common

import com.caltato.models.ConversationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HistoryChatClick(
    private val onChatClicked: (String) -> Unit,
    private val conversationState: List<ConversationModel>,
    private val index: Int,
    private val scope: CoroutineScope,
    private val onConversation: (ConversationModel) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The index must be valid for conversationState, or this throws before any coroutine is
        // launched.
        onChatClicked(conversationState[index].id)
        scope.launch {
            HistoryConversationOpen(onConversation, conversationState, index).invoke()
        }
    }
}

/*
 * Stores an index and reads the list only when invoke runs, then passes that conversation to
 * onConversation.
 */
package com.caltato.ui.common

import com.caltato.models.ConversationModel

internal class HistoryConversationOpen(
    private val onConversation: (ConversationModel) -> Unit,
    private val conversationState: List<ConversationModel>,
    private val index: Int
) {
    suspend operator fun invoke() {
        onConversation(conversationState[index])
    }
}

/*
 * When invoked, looks up the conversation at the stored index and passes its id to
 * deleteConversation.
 */
package com.caltato.ui.common

import com.caltato.models.ConversationModel

internal class HistoryDeleteLaunch(
    private val deleteConversation: (String) -> Unit,
    private val conversationState: List<ConversationModel>,
    private val index: Int
) {
    suspend operator fun invoke() {
        deleteConversation(conversationState[index].id)
    }
}

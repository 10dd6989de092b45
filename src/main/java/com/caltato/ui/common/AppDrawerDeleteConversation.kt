/*
 * Holds a view model and a conversation id so that a later suspend call asks the view model to
 * delete that conversation.
 */
package com.caltato.ui.common

import com.caltato.ui.conversations.ConversationViewModel

internal class AppDrawerDeleteConversation(
    private val conversationViewModel: ConversationViewModel,
    private val conversationId: String
) {
    suspend operator fun invoke() {
        conversationViewModel.deleteConversation(conversationId)
    }
}

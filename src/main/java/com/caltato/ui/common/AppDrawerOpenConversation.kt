/*
 * Binds a conversation model to the view model so that a later suspend call passes that model to
 * the view model's onConversation.
 */
package com.caltato.ui.common

import com.caltato.models.ConversationModel
import com.caltato.ui.conversations.ConversationViewModel

internal class AppDrawerOpenConversation(
    private val conversationViewModel: ConversationViewModel,
    private val conversationModel: ConversationModel
) {
    suspend operator fun invoke() {
        conversationViewModel.onConversation(conversationModel)
    }
}

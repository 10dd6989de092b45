/*
 * Preview conversation callback that accepts a conversation model and ignores it.
 */
package com.caltato.ui.common

import com.caltato.models.ConversationModel

private object PreviewAppDrawerInOnConversation : (ConversationModel) -> Unit {
    override fun invoke(model: ConversationModel) {}
}

/*
 * Delete handler for one history row. Each click launches a coroutine in the given scope that runs
 * HistoryDeleteLaunch for the stored index.
 */
package com.caltato.ui.common

import com.caltato.models.ConversationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HistoryDeleteClick(
    private val scope: CoroutineScope,
    private val deleteConversation: (String) -> Unit,
    private val conversationState: List<ConversationModel>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            HistoryDeleteLaunch(deleteConversation, conversationState, index).invoke()
        }
    }
}

/*
 * Renders one row of a lazy conversation list. For the given index it builds a RecycleChatItem
 * with the row's title, a default message, a flag for whether the row's id equals
 * currentConversationState, and click and delete handlers bound to that index. Change flags for
 * the index are merged into the caller's flags to decide whether the row can be skipped, and trace
 * events bracket the work while tracing is on.
 */
package com.caltato.ui.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.caltato.models.ConversationModel
import kotlinx.coroutines.CoroutineScope

internal class HistoryConversationItem(
    private val conversationState: List<ConversationModel>,
    private val currentConversationState: String,
    private val onChatClicked: (String) -> Unit,
    private val scope: CoroutineScope,
    private val onConversation: (ConversationModel) -> Unit,
    private val deleteConversation: (String) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Record in the dirty flags whether the index changed
        if ((dirty and 0b01110000) == 0) {
            // This runs only when the caller left bits 4 to 6 unset. Bit 5 marks a changed index
            // and bit 4 an unchanged one; for example, changed=0 with the same index gives 16.
            dirty =
                dirty or (if (composer.changed(index)) 0b0010_0000 else 0b0001_0000)
        }
        // Skip the item when nothing changed and the composer allows skipping
        if ((dirty and 0b10_1101_0001 xor 0b10010000) != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    100705782,
                    dirty,
                    -1,
                    "com.caltato.ui.common.HistoryConversations.<anonymous>.<anonymous> (AppDrawer.kt:189)"
                )
            }
            RecycleChatItem(
                conversationState[index].title,
                getMessage(DefaultMessage),
                conversationState[index].id == currentConversationState,
                HistoryChatClick(
                    onChatClicked, conversationState, index, scope, onConversation
                ),
                HistoryDeleteClick(
                    scope, deleteConversation, conversationState, index
                ),
                composer,
                0,
                0b00000000
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

package com.caltato.ui.conversations.components

import android.content.Context
import androidx.compose.runtime.Composable
import com.caltato.models.MessageModel

/**
 * One side of a stored message as a reply card: the question for the human card, the answer for
 * the bot card.
 */
@Composable
fun MessageCard(context: Context, message: MessageModel, isHuman: Boolean = false, isLast: Boolean = false) {
    // isHuman chooses both the field shown and the bubble style ReplyCard gives it.
    ReplyCard(context, if (isHuman) message.question else message.answer, isHuman, isLast)
}

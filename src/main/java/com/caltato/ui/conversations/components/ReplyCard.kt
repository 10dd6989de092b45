/*
 * Renders one message as a rounded bubble and lets the user copy non-human messages. ReplyCard
 * chooses alignment and bubble color from isHuman, caps the bubble width and hands the text to
 * HumanMessageCard or BotMessageCard. Both of those render the text as Markdown through RichText,
 * with their own code-block background. Only the bot path uses the Context, which it passes to
 * copyReplyToClipboard when the copy icon is tapped. No state is kept between calls.
 */
package com.caltato.ui.conversations.components

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.halilibo.richtext.markdown.Markdown
import com.halilibo.richtext.ui.CodeBlockStyle
import com.halilibo.richtext.ui.material3.RichText
import com.halilibo.richtext.ui.RichTextStyle
import com.caltato.ui.theme.BackGroundMessageGPT
import com.caltato.ui.theme.BackGroundMessageHuman

/**
 * Draws the Markdown plus a copy icon on a row of its own, pushed to the right edge. The Context
 * is used only when the icon is clicked.
 */
@Composable
fun BotMessageCard(context: Context, message: String) {
    // fillMaxWidth makes a bot bubble stretch to the Box's 260dp cap, while a human bubble shrinks
    // to fit its text.
    Column(
        modifier = Modifier
            .fillMaxWidth().padding(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        RichText(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 12.dp),
            style = RichTextStyle(
                codeBlockStyle = CodeBlockStyle(
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Default
                    ),
                    modifier = Modifier.background(Color.White, RoundedCornerShape(6.dp)),
                    wordWrap = true
                )
            )
        ) {
            // trimIndent removes the shared leading indentation and any blank first and last
            // lines. Lines that are all indented the same are therefore not shown as indented code
            // blocks.
            Markdown(
                content = message.trimIndent(),
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Icon(
                imageVector = Icons.Default.ContentCopy,
                contentDescription = "Copy icon",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // The copied text is trimmed the same way as at 63, so the clipboard gets
                        // exactly the Markdown source that was rendered.
                        copyReplyToClipboard(context, message.trimIndent())
                    },
                tint = Color.Gray
            )
        }
    }

}

/**
 * Same styling as the bot card, but code blocks sit on cyan and there is no copy action.
 */
@Composable
fun HumanMessageCard(
    message: String
) {
    RichText(
        modifier = Modifier
            .padding(horizontal = 6.dp, vertical = 12.dp),
        style = RichTextStyle(
            codeBlockStyle = CodeBlockStyle(
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                ),
                modifier = Modifier.background(Color.Cyan, RoundedCornerShape(6.dp)),
                wordWrap = true
            )
        )
    ) {
        Markdown(content = message.trimIndent())
    }
}

/**
 * With isLast, the card gets a much larger bottom gap than the cards above it.
 */
@Composable
fun ReplyCard(context: Context, message: String, isHuman: Boolean = false, isLast: Boolean = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .padding(bottom = if (isLast) 120.dp else 6.dp),
        horizontalAlignment = if (isHuman) Alignment.End else Alignment.Start
    ) {
        // Because padding comes before background, the colored bubble is inset 8dp inside the
        // 260dp width limit.
        Box(
            modifier = Modifier
            .widthIn(
                min = 0.dp,
                max = 260.dp
            )
            .padding(8.dp)
            .background(
                if (isHuman) BackGroundMessageHuman else BackGroundMessageGPT,
                shape = RoundedCornerShape(12.dp)
            )
        ) {
            if (isHuman) {
                HumanMessageCard(message = message)
            } else {
                BotMessageCard(context, message = message)
            }
        }
    }
}

/**
 * Puts the text on the clipboard as a plain-text clip, replacing what was there, then confirms the
 * copy to the user.
 */
fun copyReplyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
    // A short toast is shown on every tap, even when the same text is copied again.
    Toast.makeText(context, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
}

/*
 * Draws a full-width, rounded, white text field with black text, no indicator line and
 * PromptPlaceholder as its placeholder. The field keeps its own text in remembered state and
 * passes every edit on to the caller's callback after storing it.
 */
package com.caltato.ui.conversations.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.caltato.ui.conversations.PromptPlaceholder

/**
 * The message field under the conversation. It keeps its own text and reports each change.
 */
@Composable
fun TextInput(onValueChange: (String) -> Unit) {
    // The text is held here rather than by the caller, so it survives recomposition. The caller
    // can only hear about changes; it cannot set or clear the text.
    var text by remember { mutableStateOf("") }
    // Each edit is stored before it is reported, so the field shows the new text even if the
    // callback ignores it.
    TextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        textStyle = TextStyle(fontSize = 16.sp),
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedTextColor = Color.Black,
            unfocusedTextColor = Color.Black,
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = { PromptPlaceholder() }
    )
}

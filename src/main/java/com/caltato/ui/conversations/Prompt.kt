package com.caltato.ui.conversations

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun PromptPlaceholder() {
    // Only the size is fixed. Color and style come from the enclosing text defaults.
    Text(
        "Write your message",
        fontSize = 16.sp,
    )
}

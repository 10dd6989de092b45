package com.caltato.ui.conversations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ResponseTitle() {
    Box {
        // The spacers leave 8dp before the title and 12dp after it within the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(8.dp))
            // This is the same title as AppBarTitle, but forced white so it stays white whatever
            // content color surrounds it.
            Text(
                "Xpresso AI: Chat & reply coach",
                fontSize = 16.5.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold,
                color = Color.White,
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ResponseBackIcon() {
    // The fixed white tint and 26dp size match AppBarMenuIcon, so both bar icons render alike.
    Icon(
        imageVector = Icons.Filled.ArrowBackIosNew,
        contentDescription = "backIcon",
        tint = Color.White,
        modifier = Modifier.size(26.dp),
    )
}

package com.caltato.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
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
internal fun AppBarTitle() {
    Box {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(8.dp))
            // No color is set, so the title takes the surrounding content color. Text sizes to its
            // content, so center alignment only shows when the title wraps.
            Text(
                "Xpresso AI: Chat & reply coach",
                fontSize = 16.5.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun AppBarMenuIcon() {
    // The tint is fixed white and does not follow the theme.
    Icon(
        imageVector = Icons.Filled.Menu,
        contentDescription = "backIcon",
        tint = Color.White,
        modifier = Modifier.size(26.dp),
    )
}

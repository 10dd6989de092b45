/*
 * Builds a centered top app bar whose title is an image sized by a dimension resource and whose
 * navigation slot is a menu button that hands each tap to the caller's callback. AppBar holds no
 * state of its own, so what a tap does is up to the caller. A preview renders the bar with a no-op
 * callback. Two internal helpers supply a standalone text title with side spacing and a fixed-size
 * white menu icon.
 */
package com.caltato.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.caltato.R
import com.caltato.ui.conversations.ui.theme.FloatAITheme
import com.caltato.ui.theme.BackGroundColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    onClickMenu: () -> Unit,
) {
    // The theme wrapper sits inside the composable, so each use of AppBar applies it itself rather
    // than relying on the caller.
    FloatAITheme {
        // Zero tonal and shadow elevation keeps the surface from adding a tint or a shadow under
        // the bar.
        Surface(
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            // Only the container and title colors are overridden, so the menu icon keeps the
            // default navigation icon color.
            CenterAlignedTopAppBar(
                title = {
                    Image(
                        painter = painterResource(id = R.drawable.team_logo),
                        contentDescription = "logo",
                        modifier = Modifier.height(
                            dimensionResource(id = R.dimen.logo_bar_height)
                        )
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onClickMenu() }) {
                        Icon(
                            imageVector = Icons.Default.Menu,
                            contentDescription = "menu"
                        )
                    }
                }, colors = TopAppBarDefaults.smallTopAppBarColors(
                    containerColor = BackGroundColor,
                    titleContentColor = Color.White)
            )
        }
    }
}

@Composable
@Preview
fun AppBarPreview() {
    // An empty callback lets the preview render without any navigation wiring.
    AppBar(onClickMenu = {})
}

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun AppBarTitle() {
    Box {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Spacing is uneven, with 8dp before the text and 12dp after it.
            Spacer(modifier = Modifier.width(8.dp))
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
    // Size and white tint are fixed here, so this icon does not follow the theme's content color.
    Icon(
        imageVector = Icons.Filled.Menu,
        contentDescription = "backIcon",
        tint = Color.White,
        modifier = Modifier.size(26.dp),
    )
}

package com.caltato.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.caltato.R
import com.caltato.ui.conversations.ui.theme.FloatAITheme
import com.caltato.ui.theme.BackGroundColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    onClickMenu: () -> Unit,
) {
    // The bar wraps itself in FloatAITheme, so it shows the same colours and typography wherever
    // it is placed, even outside a themed screen.
    FloatAITheme {
        // Both elevations are zero so the Surface draws no tonal tint or shadow under the bar.
        Surface(
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            // The title is the logo image, kept to logo_bar_height; the container uses
            // BackGroundColor with a white title colour.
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
                        // contentDescription "menu" gives screen readers a label for this
                        // icon-only button.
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
    // A no-op callback is enough for a preview, since nothing is clicked.
    AppBar(onClickMenu = {})
}

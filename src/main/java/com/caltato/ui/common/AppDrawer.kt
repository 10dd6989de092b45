package com.caltato.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun AppDrawerSunIcon() {
    // The tint follows the theme's primary color. 26dp is a little above the default 24dp icon
    // size, matching the bar icons.
    Icon(
        imageVector = Icons.Filled.WbSunny,
        contentDescription = "backIcon",
        tint = MaterialTheme.colorScheme.primary,
        modifier = Modifier.size(26.dp),
    )
}

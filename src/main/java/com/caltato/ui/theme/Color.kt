package com.caltato.ui.theme

import androidx.compose.ui.graphics.Color

// The app's dark background, behind light text.
val BackGroundColor = Color(0xFF14161C)

// Reply bubbles are light, so their dark text stays readable; the human one is tinted.
val BackGroundMessageGPT = Color(0xFFE9EAEE)
val BackGroundMessageHuman = Color(0xFFB9EEF5)

/**
 * Near-black text colour, used by the typography's displaySmall style.
 */
val ColorTextGPT = Color(0xFF202124)

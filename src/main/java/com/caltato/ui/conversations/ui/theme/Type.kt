/*
 * Defines the app's Typography. displaySmall gets a 13 sp, normal-weight, default-family style in
 * ColorTextGPT. bodyLarge gets a 16 sp style with a 24 sp line height.
 */
package com.caltato.ui.conversations.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.caltato.ui.theme.ColorTextGPT

/**
 * This style sets a fixed colour, unlike the bodyLarge style, which leaves colour unspecified.
 */
private val bodySmallSP = TextStyle(
    color = ColorTextGPT,
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily.Default,
)

/**
 * App typography overriding only displaySmall and bodyLarge; every other slot keeps the
 * Material3 default.
 */
val Typography = Typography(
    displaySmall = bodySmallSP,
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp,
    ),
)

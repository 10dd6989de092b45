package com.caltato.ui.theme

import androidx.compose.ui.graphics.Color

// The screens' surface colour, the same as BackGroundColor. It sits in a file of its own, since
// its getter would clash with BackGroundColor's in Color.kt.
val backGroundColor: Color = BackGroundColor

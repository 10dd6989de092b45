/*
 * Draws three circles that each grow from nothing to full size while fading out, repeating
 * forever, with start times staggered so they read as a ripple. Each circle has its own Animatable
 * running from 0 to 1, which a LaunchedEffect drives, and the drawing code reads it for both scale
 * and transparency.
 */
package com.caltato.ui.conversations.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun RippleLoadingAnimation(
    circleColor: Color = Color.Cyan,
    animationDelay: Int = 1500
) {
    // Each value is remembered so recomposition keeps its progress instead of resetting it to 0.
    val animatables = listOf(
        remember { Animatable(0f) },
        remember { Animatable(0f) },
        remember { Animatable(0f) }
    )
    // The key Unit starts each loop once, so a later change to animationDelay does not restart it;
    // with the default 1500 the delays are 500, 1000 and 1500 ms.
    animatables.forEachIndexed { index, animatable ->
        LaunchedEffect(Unit) {
            // Stagger each ripple by a third of the animation duration
            delay(animationDelay / 3L * (index + 1))
            // An infinite spec keeps this call suspended; Restart snaps back to 0 after every
            // cycle.
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(animationDelay, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                )
            )
        }
    }
    Box(
        modifier = Modifier
            .size(200.dp)
            .background(Color.Transparent)
    ) {
        animatables.forEach {
            // At a value of 0.25 the circle is drawn at quarter size with alpha 0.75.
            Box(
                modifier = Modifier
                    .scale(it.value)
                    .size(200.dp)
                    .clip(CircleShape)
                    .background(
                        circleColor.copy(alpha = 1 - it.value)
                    )
            )
        }
    }
}

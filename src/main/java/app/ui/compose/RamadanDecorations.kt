/*
 * Draws a full-screen animated overlay of fourteen alternating crescents and lanterns. One
 * infinite transition drives two values: a fall progress running 0 to 1 over 14 seconds and then
 * restarting, and a twinkle easing between 0.5 and 1 every 2 seconds and reversing. The particle
 * list is built once with random placement and look, and the list and both states go to
 * DecorationsDrawLambda variant 0, which reads the animated values inside the Canvas draw pass.
 * The colour constants here are used by that draw code.
 */
package app.ui.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.random.Random

/**
 * Top-level so DecorationsDrawLambda's drawing variant, in the same package, can use them.
 */
val lanternTrimColor = Color(0xFFFFE082)
val lanternBodyColor = Color(0xFFFFD54F)
val lanternGlowColor = Color(0xFFFFF176)
val crescentColor = Color(0xFFFFE082)

/**
 * Semi-transparent animated overlay for Ramadan:
 * falling crescent moons and lanterns that twinkle.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RamadanDecorations(modifier: Modifier) {
    val infiniteTransition = rememberInfiniteTransition(label = "ramadan")
    // Linear and restarting, so each particle moves downward at a steady rate and wraps back to
    // the top.
    val fall = infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(14000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "fallProgress"
    )
    val twinkle = infiniteTransition.animateFloat(
        initialValue = 0.5f, targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "twinkle"
    )

    // Crescents and lanterns alternate
    val sParticle: List<FlashContent> = remember {
        // Ranges: x is a 0 to 1 fraction of the width, speed 0.5 to 1.2, size 6 to 12 px, alpha
        // 0.25 to 0.7, phase 0 to 2π, rotation −15 to 15; remember keeps them across
        // recompositions but new values are drawn when the composable re-enters.
        List(14) { i: Int ->
            val r = Random
            FlashContent(
                kind = if (i % 2 == 0) DecorationKind.CRESCENT else DecorationKind.LANTERN,
                x = r.nextFloat(),
                speed = r.nextFloat() * 0.7f + 0.5f,
                size = r.nextFloat() * 6.0f + 6.0f,
                alpha = r.nextFloat() * 0.45f + 0.25f,
                phase = r.nextFloat() * 2.0f * PI.toFloat(),
                rotation = r.nextFloat() * 30.0f - 15.0f
            )
        }
    }

    // Keyed on the list and the State objects rather than their values, so the lambda is not
    // rebuilt every frame.
    val onDraw = remember(sParticle, fall, twinkle) {
        DecorationsDrawLambda(sParticle, fall, twinkle, 0)
    }
    // Canvas passes its DrawScope as the single argument, which variant 0 casts back.
    Canvas(modifier.fillMaxSize(), onDraw as DrawScope.() -> Unit)
}

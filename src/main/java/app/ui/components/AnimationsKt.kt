/*
 * Builds an enter transition that springs content up from below while fading it in over 300 ms,
 * and the plus operator joins the two so they run together.
 */
package app.ui.components

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable

@Composable
fun slideAndFadeInFromBottom(): EnterTransition {
    // The lambda returns the full height, so a 120 px tall item starts 120 px below its final
    // place.
    val slide = slideInVertically(
        spring(dampingRatio = 0.75f, stiffness = 300f)
    ) { it }

    val fade = fadeIn(
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        )
    )

    return slide + fade
}

/*
 * Draws two filled regions that meet along a vertical wavy border. The instance acts as a drawing
 * function: invoke expects a DrawScope and reads the amplitude, phase and alpha states on each
 * call. The reversed flag mirrors the border and swaps the colors used on each side.
 */
package app.ui.home

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

class WaveDrawer(
    val reversed: Boolean,
    val primaryColor: Color,
    val secondaryColor: Color,
    val accentColor: Color,
    val highlightColor: Color,
    val amplitude: State<Float>,
    val phase1: State<Float>,
    val phase2: State<Float>,
    val phase3: State<Float>,
    val alpha: State<Float>
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val scope = p1 as DrawScope
        val width = scope.size.width
        val height = scope.size.height
        val d = height * 0.12f
        // Clamping keeps the border between 20% and 80% of the width: with width 1000 and
        // amplitude 0.9 it sits at 800, or at 200 when reversed.
        val easedAmp = amplitude.value.coerceIn(0.2f, 0.8f)
        val borderX = if (reversed) width * (1f - easedAmp) else width * easedAmp
        val colorLeft = if (reversed) primaryColor else secondaryColor
        val colorRight = if (reversed) accentColor else highlightColor
        val colorLeftDim = if (reversed) secondaryColor else primaryColor
        val colorRightDim = if (reversed) highlightColor else accentColor

        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(0f, height)
        path.lineTo(borderX, height)

        var y = height
        while (y >= 0f) {
            val t = (y / height)
            // The three terms complete 1.25, 2 and 3 cycles from bottom to top and add up to at
            // most 1.5 × d; for height 400, d is 48, so the peak offset is 72 px.
            val wave = sin(phase1.value + 2.5f * t * PI.toFloat()) * d +
                    0.35f * d * sin(phase2.value + 4.0f * t * PI.toFloat()) +
                    0.15f * d * sin(phase3.value + 6.0f * t * PI.toFloat())
            // Keeps the wave at full size at mid-height and shrinks it to 75% at the top and
            // bottom edges.
            val profile = 1f - abs(t - 0.5f) * 0.5f
            path.lineTo(borderX + wave * profile, y)
            // Points are traced upward in 1.5 px steps, so the last one lies less than 1.5 px
            // below the top edge, and close then returns to the starting corner.
            y -= 1.5f
        }
        path.close()

        scope.drawPath(
            path,
            Brush.horizontalGradient(
                listOf(
                    colorLeft.copy(alpha = alpha.value * 0.7f),
                    colorRight.copy(alpha = alpha.value * 0.85f)
                ),
                startX = 0f, endX = borderX
            )
        )

        val path2 = Path()
        path2.moveTo(width, 0f)
        path2.lineTo(width, height)
        path2.lineTo(borderX, height)

        var y2 = height
        while (y2 >= 0f) {
            val t2 = (y2 / height)
            // Uses the same wave as the left region, so the two shapes share one border.
            val wave2 = sin(phase1.value + t2 * 2.5f * PI.toFloat()) * d +
                    d * 0.35f * sin(phase2.value + t2 * 4.0f * PI.toFloat()) +
                    d * 0.15f * sin(phase3.value + t2 * 6.0f * PI.toFloat())
            val profile2 = 1f - abs(t2 - 0.5f) * 0.5f
            path2.lineTo(borderX + wave2 * profile2, y2)
            y2 -= 1.5f
        }
        path2.close()

        scope.drawPath(
            path2,
            Brush.horizontalGradient(
                listOf(
                    colorLeftDim.copy(alpha = alpha.value * 0.7f),
                    colorRightDim.copy(alpha = alpha.value * 0.85f)
                ),
                startX = borderX, endX = width
            )
        )
        return Unit
    }
}

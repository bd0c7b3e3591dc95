/*
 * Draws a horizontal bar into a draw scope: a faint track across the whole width, then a solid
 * segment between two width fractions read from Compose state at draw time.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class ArcDrawer(
    private val color: Color,
    private val startFraction: State<Float>,
    private val endFraction: State<Float>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val w = drawScope.size.width
        val h = drawScope.size.height
        val centerY = h / 2f

        val startX = w * startFraction.value
        val endX = w * endFraction.value

        // Stroke thickness follows the filled fraction, clamped to 40%..100% of the height
        val thickness = ((startX - endX) / w).coerceIn(0.4f, 1f) * h

        // The background track is drawn first at 10% alpha, with its stroke as thick as the
        // height.
        drawScope.drawLine(
            color = color.copy(alpha = 0.1f),
            start = Offset(0f, centerY),
            end = Offset(w, centerY),
            strokeWidth = h,
            cap = StrokeCap.Round
        )

        // The segment appears only when the start lies right of the end. For example, with w =
        // 200, start 0.8 and end 0.2, it runs from x 40 to 160 and has a thickness of 0.6h.
        if (startX > endX) {
            drawScope.drawLine(
                color = color,
                start = Offset(endX, centerY),
                end = Offset(startX, centerY),
                strokeWidth = thickness,
                cap = StrokeCap.Round
            )
        }
    }
}

/*
 * Strokes a 41-point curve that sags in the middle by param times 40% of the height, with its
 * alpha taken from value. When amplitude is above zero, up to three circles fall from the curve's
 * lowest point to the bottom edge, staggered so each starts later than the one before.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class CurvedWaveDrawer(
    private val strokeWidth: Dp,
    private val color: Color,
    private val param: State<Float>,
    private val value: State<Float>,
    private val amplitude: State<Float>
) : (Any) -> Any {
    override fun invoke(drawScope: Any): Any {
        val scope = drawScope as DrawScope
        val controlY = with(scope) { strokeWidth.toPx() } * 1.5f
        val startY = scope.size.height * 0.4f
        val y = startY * this.param.value
        val width = scope.size.width
        val step = width / 40
        val path = Path()

        for (i in 0..40) {
            val yPos = i * step
            // ny runs from -1 at the left edge through 0 at i = 20 to 1 at the right, so both ends
            // sit at controlY and the middle sits y pixels lower.
            val ny = (yPos - (width / 2)) / (width / 2)
            val normalized = controlY + (1.0f - ny * ny) * y
            if (i == 0) path.moveTo(yPos, normalized) else path.lineTo(yPos, normalized)
        }

        scope.drawPath(
            color = this.color.copy(alpha = this.value.value * 0.9f),
            path = path,
            style = Stroke(width = with(scope) { strokeWidth.toPx() }, cap = StrokeCap.Round)
        )

        val r = this.amplitude.value
        if (r > 0f) {
            for (j in 0..2) {
                val pos = j * 0.2f
                // Circle j starts only once amplitude passes j × 0.2; at amplitude 0.6 the three
                // circles get drop values 0.6, 0.5 and about 0.33.
                val nr = (r - pos) / (1.0f - pos)
                val drop = nr.coerceIn(0f, 1f)
                if (drop > 0f) {
                    val dropY = controlY + y + (scope.size.height - (controlY + y)) * drop
                    val alpha = this.color.copy(
                        alpha = this.value.value * (1.0f - drop) * 0.7f
                    )
                    scope.drawCircle(color = alpha, radius = with(scope) { strokeWidth.toPx() } * 0.8f, center = Offset((j - 1) * 30.0f + scope.size.width / 2, dropY))
                }
            }
        }
        return Unit
    }
}

/*
 * Strokes a sine wave through 101 points across the width at 80% alpha, swinging 40% of the height
 * to either side of the centre line; phase shifts the wave sideways.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.PI
import kotlin.math.sin

class WavyLineDrawer(
    private val color: Color,
    private val strokeWidth: Dp,
    private val phase: State<Float>
) : (Any) -> Any {
    override fun invoke(drawScope: Any): Any {
        val scope = drawScope as DrawScope
        val centerY = scope.size.height / 2
        val amplitude = scope.size.height * 0.4f
        val freq = 3f
        val step = scope.size.width / 100
        val path = Path()

        for (s in 0..100) {
            val x = s * step
            // Taking x over the width times 3 × 2π gives three full cycles across the width; phase
            // is added in radians, so raising it by 2π gives the same curve.
            val angle = (x / scope.size.width * freq * 2f * PI).toFloat()
            val y = centerY + amplitude * sin(phase.value + angle)
            if (s == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }

        scope.drawPath(
            path = path,
            color = color.copy(alpha = 0.8f),
            style = Stroke(width = with(scope) { strokeWidth.toPx() }, cap = StrokeCap.Round)
        )
        return Unit
    }
}

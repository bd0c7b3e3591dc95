/*
 * Draws segmentCount rounded bars end to end along the horizontal centre line. Each bar is as
 * thick as the canvas is tall, and gaps open between the bars as progressState grows.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class SegmentedBarDrawer(
    val segmentCount: Int,
    val color: Color,
    val progressState: State<Float>,
): (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height
        val center = h / 2
        val segmentHeight = w / segmentCount
        // At progress 1 the gap is 40% of a segment: with w 300 and 3 segments, each segment is
        // 100, the gap is 40, and the middle bar runs from 120 to 180.
        val gap = progressState.value * (0.4f * segmentHeight)

        // Inner segment ends are pulled in by half the gap each
        for (i in 0 until segmentCount) {
            val yTop = i * segmentHeight + if (i > 0) gap / 2 else 0f
            val yBottom = (i + 1) * segmentHeight - if (i < segmentCount - 1) gap / 2 else 0f
            // This skips a bar once the gap swallows it, which for inner bars happens only at
            // progress 2.5 and above.
            if (yBottom > yTop) {
                scope.drawLine(
                    color = color.copy(alpha = 0.9f),
                    start = Offset(yTop, center),
                    end = Offset(yBottom, center),
                    strokeWidth = h,
                    cap = StrokeCap.Round
                )
            }
        }
    }
}

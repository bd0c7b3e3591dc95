/*
 * Draws a pull indicator in one of three modes held in mode. The public constructor takes the mode
 * and two State<Float> values: mode 0 draws ten segments with a travelling brightness wave, and
 * mode 1 draws a filled bar with a moving highlight. The internal constructor fixes mode 2 and
 * stores a FloatProducer and a Path, which invoke hands to libraryInternal together with phase and
 * color. firstState and secondState are Any? because their type depends on the constructor used.
 */
package app.ui.components

import androidx.compose.material3.internal.FloatProducer
import app.compose.libraryInternal
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.PI
import kotlin.math.sin

class PullIndicatorDrawer : (Any) -> Any {
    private val color: Color
    private val phase: State<Float>
    private val firstState: Any?
    private val secondState: Any?
    private val mode: Int

    /**
     * 颜色 + 相位 + 两个 State + mode；mode 0 使用 drawFirst，mode 1 使用 drawSecond
     */
    constructor(color: Color, phase: State<Float>, firstState: State<Float>, secondState: State<Float>, mode: Int) {
        this.mode = mode
        this.color = color
        this.phase = phase
        this.firstState = firstState
        this.secondState = secondState
    }

    /**
     * FloatProducer + 相位 + 颜色 + Path，mode 固定为 2，交由 PullToRefresh 绘制
     */
    internal constructor(firstState: FloatProducer, phase: State<Float>, color: Color, secondState: Path) {
        this.mode = 2
        this.firstState = firstState
        this.phase = phase
        this.color = color
        this.secondState = secondState
    }

    override fun invoke(drawScope: Any): Any {
        return when (this.mode) {
            0 -> {
                this.drawFirst(drawScope as DrawScope)
                Unit
            }
            1 -> {
                this.drawSecond(drawScope as DrawScope)
                Unit
            }
            else -> libraryInternal(this.firstState as FloatProducer, this.phase, this.color, this.secondState as Path, drawScope as DrawScope)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun drawFirst(drawScope: DrawScope) {
        val first = this@PullIndicatorDrawer.firstState as State<Float>
        val second = this@PullIndicatorDrawer.secondState as State<Float>
        val centerY = drawScope.size.height / 2
        val width = drawScope.size.width
        val lineCount = 10
        val totalLength = width
        // Each of the ten slots is split into 75% line and 25% gap; at width 200 a slot is 20 px,
        // a segment 15 px and the gap 5 px.
        val segmentLength = totalLength / lineCount * 0.75f
        val spacing = totalLength / lineCount * 0.25f

        for (i in 0 until lineCount) {
            // For non-negative phase, (i/10 + phase) mod 1 times π gives a sine that rises from 0
            // to 1 and falls back, so wave ranges from 0.3 to 1; with phase 0, segment 5 gets 1
            // and segment 0 gets 0.3.
            val wave = 0.3f + 0.7f * sin((i.toFloat() / lineCount + this@PullIndicatorDrawer.phase.value) % 1.0f * PI.toFloat())
            val alpha = first.value * wave
            val start = i.toFloat() * (segmentLength + spacing)
            // second scales each segment's length, and the end is clamped to the width when drawn.
            var end = start + segmentLength * second.value

            // A halo twice the height at 30% alpha is drawn beneath the brighter segments only.
            if (alpha > 0.6f) {
                drawScope.drawLine(
                    color = this@PullIndicatorDrawer.color.copy(alpha = alpha * 0.3f),
                    start = Offset(start, centerY),
                    end = Offset(if (end > width) width else end, centerY),
                    strokeWidth = drawScope.size.height * 2.0f,
                    cap = StrokeCap.Round
                )
            }

            // Clamping alpha to at least 0.15 keeps every segment faintly visible even when first
            // is 0.
            drawScope.drawLine(
                color = this@PullIndicatorDrawer.color.copy(alpha = alpha.coerceIn(0.15f, 1.0f)),
                start = Offset(start, centerY),
                end = Offset(if (end > width) width else end, centerY),
                strokeWidth = drawScope.size.height,
                cap = StrokeCap.Round
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun drawSecond(drawScope: DrawScope) {
        val first = this@PullIndicatorDrawer.firstState as State<Float>
        val second = this@PullIndicatorDrawer.secondState as State<Float>
        val thickness = drawScope.size.height
        val width = drawScope.size.width
        val midY = thickness / 2
        // In this mode phase is the filled fraction of the width, not a wave offset.
        val endX = width * this@PullIndicatorDrawer.phase.value

        drawScope.drawLine(this@PullIndicatorDrawer.color.copy(alpha = 0.15f), Offset(0f, midY), Offset(width, midY), thickness, StrokeCap.Round)

        if (endX > 0f) {
            drawScope.drawLine(this@PullIndicatorDrawer.color.copy(alpha = first.value * 0.3f), Offset(0f, midY), Offset(endX, midY), thickness * 2.0f, StrokeCap.Round)

            val brush = Brush.horizontalGradient(
                listOf(this@PullIndicatorDrawer.color.copy(alpha = first.value * 0.8f), this@PullIndicatorDrawer.color.copy(alpha = first.value), this@PullIndicatorDrawer.color.copy(alpha = first.value)),
                0.0f, endX
            )

            drawScope.drawLine(brush, Offset(0f, midY), Offset(endX, midY), thickness, StrokeCap.Round)

            val trailWidth = width * 0.15f
            // second moves a highlight 15% of the width across the fill: 0 puts it wholly left of
            // 0, and 1 puts its start at endX; at width 200, endX 100 and second 0.5, trailStart
            // is 130 × 0.5 − 30 = 35.
            var trailStart = (endX + trailWidth) * second.value - trailWidth
            // The highlight is clipped to the range 0 to endX and skipped when nothing of it
            // remains inside.
            if (trailStart < endX) {
                val trailEnd = trailStart + trailWidth
                if (trailEnd > 0f) {
                    if (trailStart < 0f) trailStart = 0f
                    val clampedEnd = if (trailEnd > endX) endX else trailEnd
                    if (clampedEnd > trailStart) {
                        val trailBrush = Brush.horizontalGradient(
                            listOf(Color.Transparent, Color.White.copy(alpha = 0.4f), Color.Transparent),
                            trailStart, clampedEnd
                        )
                        drawScope.drawLine(trailBrush, Offset(trailStart, midY), Offset(clampedEnd, midY), thickness, StrokeCap.Round)
                    }
                }
            }
        }
    }
}

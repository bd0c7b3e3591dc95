/*
 * Draws an indicator in one of two ways, chosen by which constructor built the object. The first
 * constructor stores four State<Float> values and sets mode 0, and invoke then draws a horizontal
 * progress line with an optional check mark. The second stores a factory, a list, a Path and a
 * FloatArray in the same Any-typed fields and sets mode 1, and invoke passes them on to
 * libraryInternal. The casts in invoke rely on each field holding the type that its mode's
 * constructor stored.
 */
package app.ui.components

import app.compose.libraryInternal
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
private typealias BooleanCallback = (Any) -> Any
private typealias ComposeNodeFactory = () -> Any?

class IndicatorDrawBlock : BooleanCallback {
    // Fixed by the constructor as 0 or 1, it is the only record of which types the Any fields
    // below hold.
    private val mode: Int
    private val strokeWidth: Float
    private val color: Color
    private val param: Any
    private val value: Any
    private val amplitude: Any
    private val index: Any

    constructor(strokeWidth: Float, color: Color, param: State<Float>, value: State<Float>, amplitude: State<Float>, index: State<Float>) {
        this.mode = 0
        this.strokeWidth = strokeWidth
        this.color = color
        this.param = param
        this.value = value
        this.amplitude = amplitude
        this.index = index
    }

    constructor(param: ComposeNodeFactory, value: List<*>, amplitude: Path, strokeWidth: Float, index: FloatArray, color: Color) {
        this.mode = 1
        this.param = param
        this.value = value
        this.amplitude = amplitude
        this.strokeWidth = strokeWidth
        this.index = index
        this.color = color
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(drawScope: Any): Any {
        // In mode 1 drawScope must be a ContentDrawScope, while mode 0 needs only a DrawScope;
        // either cast throws if the scope is of another type.
        return when (this.mode) {
            0 -> {
                (drawScope as DrawScope).drawProgress(this.param as State<Float>, this.value as State<Float>, this.amplitude as State<Float>, this.index as State<Float>)
                Unit
            }
            // Loading indicator shapes are drawn by the Material3 library
            else -> libraryInternal(this.param as ComposeNodeFactory, this.value as List<Nothing>, this.amplitude as Path, this.strokeWidth, this.index as FloatArray, this.color, drawScope as ContentDrawScope)
        }
    }

    private fun DrawScope.drawProgress(param: State<Float>, value: State<Float>, amplitude: State<Float>, index: State<Float>) {
        val width = size.width
        val height = size.height
        val centerY = height / 2
        // strokeWidth is taken as a dp count here and converted to pixels with the scope's
        // density.
        val pxStrokeWidth = this@IndicatorDrawBlock.strokeWidth.dp.toPx()

        drawLine(this@IndicatorDrawBlock.color.copy(alpha = param.value * 0.1f), Offset(0f, centerY), Offset(width, centerY), pxStrokeWidth, StrokeCap.Round)

        val progressPx = width * value.value
        if (progressPx > 0f) {
            // The wider glow is drawn first, so it lies under the main fill, and it is skipped
            // when amplitude is zero or negative.
            if (amplitude.value > 0f) {
                drawLine(this@IndicatorDrawBlock.color.copy(alpha = param.value * amplitude.value), Offset(0f, centerY), Offset(progressPx, centerY), pxStrokeWidth * 3f, StrokeCap.Round)
            }
            drawLine(this@IndicatorDrawBlock.color.copy(alpha = param.value), Offset(0f, centerY), Offset(progressPx, centerY), pxStrokeWidth, StrokeCap.Round)
        }

        if (index.value > 0f) {
            val boxSize = height * 0.35f
            val cx = width / 2
            val cy = centerY
            val p1 = Offset(cx - boxSize * 0.5f, cy)
            val p2 = Offset(cx - boxSize * 0.1f, cy + boxSize * 0.35f)
            val p3 = Offset(cx + boxSize * 0.5f, cy - boxSize * 0.35f)

            val checkPath = Path()
            // The check mark grows in two halves: index 0 to 0.5 draws p1 to p2, and 0.5 to 1
            // draws p2 to p3; at index 0.75, firstProgress is 1 and secondProgress is 0.5.
            val firstProgress = (index.value * 2f).coerceAtMost(1f)
            checkPath.moveTo(p1.x, p1.y)
            checkPath.lineTo(p1.x + (p2.x - p1.x) * firstProgress, p1.y + (p2.y - p1.y) * firstProgress)

            val secondProgress = ((index.value - 0.5f) * 2f).coerceIn(0f, 1f)
            if (secondProgress > 0f) {
                checkPath.moveTo(p2.x, p2.y)
                checkPath.lineTo(p2.x + (p3.x - p2.x) * secondProgress, p2.y + (p3.y - p2.y) * secondProgress)
            }

            drawPath(checkPath, Color.White.copy(alpha = param.value * index.value), style = Stroke(width = pxStrokeWidth * 0.8f, cap = StrokeCap.Round))
        }
    }
}

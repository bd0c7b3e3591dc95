/*
 * Draws three things, in order: a faint horizontal line through the vertical middle of the canvas,
 * a brighter copy of it shifted sideways as a pulse, and, once progress is above zero, a white X
 * centred on the canvas that is drawn one diagonal after the other. Every value is read from a
 * State on each call, so each redraw uses the latest values. The class has the (DrawScope) -> Unit
 * shape of a draw block.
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

class ProgressCrossDrawer(
    val strokeWidthDp: Dp,
    val color: Color,
    val rotationState: State<Float>,
    val alphaState: State<Float>,
    val scaleState: State<Float>,
    val pulseState: State<Float>,
    val progressState: State<Float>,
): (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height
        // The vertical midpoint is the y of both lines and of the cross centre.
        val center = h / 2
        val sw = with(scope) { strokeWidthDp.toPx() }

        // Horizontal shift of the pulse line
        val rotation = rotationState.value * 30f
        // The base line is always drawn at one tenth of the current alpha.
        val horizontalColor = color.copy(alpha = 0.1f * alphaState.value)
        scope.drawLine(
            color = horizontalColor,
            start = Offset(0f, center),
            end = Offset(w, center),
            strokeWidth = sw,
            cap = StrokeCap.Round
        )

        // The three factors multiply, so pulse 0.5, alpha 1 and scale 0.8 give alpha 0.4.
        val horizontalPulse = color.copy(alpha = pulseState.value * (alphaState.value * scaleState.value))
        // Start and end both move by the same shift, so the line keeps length w, and any positive
        // shift pushes its right end past the canvas edge.
        scope.drawLine(
            color = horizontalPulse,
            start = Offset(rotation, center),
            end = Offset(w + rotation, center),
            strokeWidth = sw,
            cap = StrokeCap.Round
        )

        val progress = progressState.value
        if (progress > 0f) {
            // Each arm's half-length is at most a quarter of the height, so the full X spans half
            // the height.
            val crossSize = h * 0.25f
            val centerX = w / 2
            val path = Path()

            // The first diagonal is full length at progress 0.5. At progress 0.7 it is full, and
            // the second reaches (0.7 − 0.4) / 0.6 = 0.5 of its length.
            val diagonalProgress = (progress * 2f).coerceAtMost(1f)
            val diagonalLength = crossSize * diagonalProgress
            path.moveTo(centerX - diagonalLength, center - diagonalLength)
            path.lineTo(centerX + diagonalLength, center + diagonalLength)

            // The second diagonal starts once the progress passes 0.4
            val secondDiagonalProgress =
                ((progress - 0.4f) / 0.6f).coerceIn(0f, 1f)
            if (secondDiagonalProgress > 0f) {
                val secondDiagonalLength = crossSize * secondDiagonalProgress
                path.moveTo(centerX + secondDiagonalLength, center - secondDiagonalLength)
                path.lineTo(centerX - secondDiagonalLength, center + secondDiagonalLength)
            }

            // Both diagonals are subpaths of one path, so they are stroked together with the same
            // colour and width.
            scope.drawPath(
                path = path,
                color = Color.White.copy(alpha = progress * alphaState.value),
                style = Stroke(width = sw * 0.8f, cap = StrokeCap.Round)
            )
        }
    }
}

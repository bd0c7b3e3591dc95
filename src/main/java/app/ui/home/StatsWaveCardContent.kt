/*
 * Draws a 120dp card with a wave canvas in the background and two translucent tappable boxes in
 * front, one at the start edge and one at the end edge, showing the superuser and module counts.
 * The canvas passes the colours, the level and the three phase states to drawWaterWavesSimple
 * without reading their values here. Each box owns a remembered scale that a tap pulses down and
 * back inside the caller's waveStats scope. Which callback a box fires depends on isRtl, not on
 * the box's position.
 */
package app.ui.home

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.StatsWaveCardContent(
    isRtl: Boolean,
    primaryLevel: State<Float>,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    accentColor: Color,
    wave1Phase: State<Float>,
    wave2Phase: State<Float>,
    wave3Phase: State<Float>,
    appearAlpha: State<Float>,
    waveStats: CoroutineScope,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    superuserCount: State<Float>,
    moduleCount: State<Float>
) {
    // Kept across recompositions by remember; 1 is the resting size that every tap returns to.
    val primaryScale = remember { Animatable(1f) }
    val secondaryScale = remember { Animatable(1f) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = { 
                // Simple wave drawing function
                drawWaterWavesSimple(
                    isRtl = isRtl,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    tertiaryColor = tertiaryColor,
                    accentColor = accentColor,
                    primaryLevel = primaryLevel,
                    wave1Phase = wave1Phase,
                    wave2Phase = wave2Phase,
                    wave3Phase = wave3Phase,
                    appearAlpha = appearAlpha
                )
            }
        )

        Surface(
            onClick = {
                waveStats.launch {
                    // animateTo suspends until it ends, so the shrink to 0.92 finishes before the
                    // grow back starts; a second tap mid-pulse cancels the running animation on
                    // this Animatable and continues from the current scale.
                    primaryScale.animateTo(0.92f)
                    primaryScale.animateTo(1f)
                }
                if (isRtl) {
                    // The callback runs at once, not after the pulse, because launch does not
                    // wait. When isRtl is set the start-side box fires onPrimaryClick and the
                    // end-side box fires onSecondaryClick, and the reverse otherwise; so when
                    // isRtl matches the layout direction, the right-hand box always fires
                    // onPrimaryClick.
                    onPrimaryClick()
                } else {
                    onSecondaryClick()
                }
            },
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .graphicsLayer {
                    // Reading the scale inside the graphicsLayer block lets each animation frame
                    // update only the layer, without recomposing the box's content.
                    scaleX = primaryScale.value
                    scaleY = primaryScale.value
                },
            shape = RoundedCornerShape(20.dp),
            color = Color.Black.copy(alpha = 0.3f)
        ) {
            // Index 0 selects the unmirrored layout, so the counts go in their own order.
            StatsWaveContent(
                isRtl = isRtl,
                superuserCount = superuserCount,
                moduleCount = moduleCount,
                index = 0
            )
        }

        Surface(
            onClick = {
                waveStats.launch {
                    // This is the same pulse as the start-side box, but it runs on its own
                    // Animatable, so the two boxes animate independently.
                    secondaryScale.animateTo(0.92f)
                    secondaryScale.animateTo(1f)
                }
                if (isRtl) {
                    onSecondaryClick()
                } else {
                    onPrimaryClick()
                }
            },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
                .graphicsLayer {
                    scaleX = secondaryScale.value
                    scaleY = secondaryScale.value
                },
            shape = RoundedCornerShape(20.dp),
            color = Color.Black.copy(alpha = 0.3f)
        ) {
            // The two counts are passed in reverse order here; the mirrored layout (any index but 0)
            // swaps them back, so each number stands beside its own label.
            StatsWaveContent(
                isRtl = isRtl,
                superuserCount = moduleCount,
                moduleCount = superuserCount,
                index = 1
            )
        }
    }
}

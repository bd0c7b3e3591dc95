package app.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Counts the installed modules and the granted superuser policies off the main thread through
 * countGrantedPolicies (each count failing to 0) and reports both.
 */
suspend fun loadModuleStats(onResult: (Int, Int) -> Unit) {
    val modules = mutableIntStateOf(0)
    val granted = mutableIntStateOf(0)
    withContext(Dispatchers.IO) { countGrantedPolicies(modules, granted) }
    onResult(modules.intValue, granted.intValue)
}

/**
 * The stats card body under the name StatsWaveCard calls it by; the values become the states
 * StatsWaveCardContent reads.
 */
@Composable
internal fun ColumnScope.ModuleContent(
    expanded: Boolean,
    primaryLevel: Float,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    accentColor: Color,
    primaryAlpha: Float,
    secondaryAlpha: Float,
    tertiaryAlpha: Float,
    accentAlpha: Float,
    waveStats: CoroutineScope,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    primaryAnimation: Int,
    secondaryAnimation: Int
) = StatsWaveCardContent(
    expanded,
    rememberUpdatedState(primaryLevel),
    primaryColor,
    secondaryColor,
    tertiaryColor,
    accentColor,
    rememberUpdatedState(primaryAlpha),
    rememberUpdatedState(secondaryAlpha),
    rememberUpdatedState(tertiaryAlpha),
    rememberUpdatedState(accentAlpha),
    waveStats,
    onPrimaryClick,
    onSecondaryClick,
    rememberUpdatedState(primaryAnimation.toFloat()),
    rememberUpdatedState(secondaryAnimation.toFloat())
)

/**
 * The stats label with the named parameters StatsWaveCardContent passes; draws the content the
 * StatsWaveContent lambda returns.
 */
@Composable
internal fun StatsWaveContent(
    expanded: Boolean,
    scaleState: State<Float>,
    secondaryScaleState: State<Float>,
    index: Int
) = StatsWaveContent.invoke(expanded, scaleState, secondaryScaleState, index)()

/**
 * The wave painter StatsWaveCardContent calls; WaveDrawer draws it.
 */
internal fun DrawScope.drawWaterWavesSimple(
    expanded: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    accentColor: Color,
    primaryLevel: State<Float>,
    primaryAlpha: State<Float>,
    secondaryAlpha: State<Float>,
    tertiaryAlpha: State<Float>,
    accentAlpha: State<Float>
) {
    WaveDrawer(
        expanded, primaryColor, secondaryColor, tertiaryColor, accentColor,
        primaryLevel, primaryAlpha, secondaryAlpha, tertiaryAlpha, accentAlpha
    ).invoke(this)
}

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
    isRtl: Boolean,
    primaryLevel: Float,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    accentColor: Color,
    wave1Phase: Float,
    wave2Phase: Float,
    wave3Phase: Float,
    appearAlpha: Float,
    waveStats: CoroutineScope,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    superuserCount: Int,
    moduleCount: Int
) = StatsWaveCardContent(
    isRtl,
    rememberUpdatedState(primaryLevel),
    primaryColor,
    secondaryColor,
    tertiaryColor,
    accentColor,
    rememberUpdatedState(wave1Phase),
    rememberUpdatedState(wave2Phase),
    rememberUpdatedState(wave3Phase),
    rememberUpdatedState(appearAlpha),
    waveStats,
    onPrimaryClick,
    onSecondaryClick,
    rememberUpdatedState(superuserCount.toFloat()),
    rememberUpdatedState(moduleCount.toFloat())
)

/**
 * The stats label with the named parameters StatsWaveCardContent passes; draws the content the
 * StatsWaveContent lambda returns.
 */
@Composable
internal fun StatsWaveContent(
    isRtl: Boolean,
    superuserCount: State<Float>,
    moduleCount: State<Float>,
    index: Int
) = StatsWaveContent.invoke(isRtl, superuserCount, moduleCount, index)()

/**
 * The wave painter StatsWaveCardContent calls; WaveDrawer draws it.
 */
internal fun DrawScope.drawWaterWavesSimple(
    isRtl: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    accentColor: Color,
    primaryLevel: State<Float>,
    wave1Phase: State<Float>,
    wave2Phase: State<Float>,
    wave3Phase: State<Float>,
    appearAlpha: State<Float>
) {
    WaveDrawer(
        isRtl, primaryColor, secondaryColor, tertiaryColor, accentColor,
        primaryLevel, wave1Phase, wave2Phase, wave3Phase, appearAlpha
    ).invoke(this)
}

package app.ui.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.model.module.LocalModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the installed modules and the number of granted superuser policies off the main thread
 * and reports both. As in countGrantedPolicies, each fails on its own and then counts as empty.
 */
suspend fun loadModuleStats(onResult: (List<*>, Int) -> Unit) {
    val modules = withContext(Dispatchers.IO) {
        try {
            LocalModule.installed()
        } catch (e: Exception) {
            emptyList()
        }
    }
    val granted = withContext(Dispatchers.IO) {
        try {
            ServiceLocator.policyDB.fetchAll().count { it.policy == 2 }
        } catch (e: Exception) {
            0
        }
    }
    onResult(modules, granted)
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

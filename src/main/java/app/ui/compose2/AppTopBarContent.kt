package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.tasks.ComposeLambda
import app.ui.callbacks.ActionLambda
import app.ui.components.DownloadState
import app.ui.components.drawIndicator
import navigation.HomeViewModel
import s0.ComposeNodeHelper

/**
 * Composable body of the top bar. It lays out a column below the status bar, holding a centered
 * app bar with a progress indicator under it that follows uiState.
 */
class AppTopBarContent(private val uiState: State<Any?>, private val searchVisible: MutableState<Boolean>, private val titleState: MutableState<String>, private val navState: MutableState<String>, private val titleColor: Long, private val contentColor: Long, private val navItems: List<NavigationItem>, private val navigator: HomeViewModel, private val menuState: MutableState<Boolean>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerImpl: Any?, changedFlags: Any?): Any? {
        val composer = composerImpl as Composer
        val flags = changedFlags as Int
        // Bit 0 of flags forces execution. When the low two bits equal 2, nothing changed and the
        // whole group is skipped.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1279848877, flags, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous> (MainActivityCompose.kt:868)")
            }
            val companion = Modifier.Companion
            val modifier = WindowInsetsPadding_androidKt.statusBarsPadding(companion)
            val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val nodeCompanion = ComposeUiNode.Companion
            val nodeConstructor = nodeCompanion.Constructor
            // A node can only be emitted while an applier is attached; otherwise this call throws.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates a new layout node, and recomposition reuses the
            // existing one, so remembered slots line up.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val nodeComposer = Updater.`constructor-impl`(composer)
            val setCompositeKeyHash = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, compositionLocalMap)
            // The key hash is written only for a new node or when the stored hash differs, which
            // avoids a redundant update on each recomposition.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(setCompositeKeyHash, compositeKeyHash, nodeComposer, compositeKeyHash)
            }
            Updater.`set-impl`(nodeComposer, materializedModifier, nodeCompanion.SetModifier)
            val columnScopeInstance = ColumnScopeInstance
            val topAppBarDefaults = TopAppBarDefaults
            val materialTheme = MaterialTheme
            val themeStable = MaterialTheme.`$stable`
            // Only the container and title colors come from the theme. The zero values, together
            // with mask 22, leave the other colors at their defaults.
            val colors: TopAppBarColors = topAppBarDefaults.`centerAlignedTopAppBarColors-zjMxDiM`(
                materialTheme.getColorScheme(composer, themeStable).`getSurface-0d7_KjU`(),
                0L,
                0L,
                materialTheme.getColorScheme(composer, themeStable).`getOnSurface-0d7_KjU`(),
                0L,
                composer,
                TopAppBarDefaults.`$stable` shl 15, 22
            )
            AppBarKt.`CenterAlignedTopAppBar-gNPyAyM`(
                ComposableLambdaKt.rememberComposableLambda(-1351057016, true, NavTitleContent(this.uiState, this.searchVisible, this.titleState, this.navState, this.titleColor, this.contentColor), composer, 54),
                null,
                ComposableLambdaKt.rememberComposableLambda(481325194, true, ComposeLambda(this.navItems, this.navigator, this.navState, 1), composer, 54),
                ComposableLambdaKt.rememberComposableLambda(399609779, true, ComposableRowContent(this.navState, this.navigator, this.menuState), composer, 54), 0.0f, null,
                colors, null, null, composer, 3462, 434)
            // Reading value subscribes this scope to uiState. The cast throws if it holds anything
            // but a DownloadState.
            val state = uiState.value as DownloadState
            // This gives 32 dp of horizontal padding on each side, and mask 2 keeps the vertical
            // padding at its default.
            val paddedModifier = PaddingKt.`padding-VpY3zN4$default`(companion, Dp.`constructor-impl`(32f), 0.0f, 2, null)
            val thickness = Dp.`constructor-impl`(3f)
            // The action captures nothing from this scope, so it is built once and kept for the
            // life of the slot.
            var action = composer.rememberedValue()
            if (action === Composer.Companion.Empty) {
                action = ActionLambda(8)
                composer.updateRememberedValue(action)
            }
            @Suppress("UNCHECKED_CAST")
            drawIndicator(state, paddedModifier, thickness, action as () -> Unit, composer, 3504)
            // This must pair with startReusableNode above to close the column node.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Unchanged inputs keep the previously emitted column as it is.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

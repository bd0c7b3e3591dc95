/*
 * Draws a top bar column that sits below the status bar. It holds a centered app bar and then an
 * animated indicator line driven by uiState. The bar's title, navigation icon and actions are each
 * handed to a separate content object built from the same state objects. navState goes to all
 * three slots and navigator to two, so they work against shared state.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import app.tasks.ComposeLambda
import app.ui.callbacks.ActionLambda
import app.ui.components.AnimatedIndicatorLine
import app.ui.components.DownloadState
import navigation.HomeViewModel

/**
 * Acts as a composable lambda. invoke receives the Composer and the changed-flags Int untyped and
 * casts them, so any other argument types throw ClassCastException.
 */
class AppTopBarContent(private val uiState: State<Any?>, private val searchVisible: MutableState<Boolean>, private val titleState: MutableState<String>, private val navState: MutableState<String>, private val titleColor: Long, private val contentColor: Long, private val navItems: List<NavItem>, private val navigator: HomeViewModel, private val menuState: MutableState<Boolean>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerImpl: Any?, changedFlags: Any?): Any? {
        val composer = composerImpl as Composer
        val flags = changedFlags as Int
        // The low two bits of flags report whether the arguments changed. A value of 2 there (for
        // example flags = 2) means unchanged and lets the composer skip the body, while flags = 0
        // or 1 makes it run.
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            if (isTraceInProgress()) {
                // The trace start and end are each guarded by the same tracing check, so they are
                // emitted as a pair.
                traceEventStart(1279848877, flags, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous> (MainActivityCompose.kt:868)")
            }
            val companion = Modifier.Companion
            // The padding is applied to the whole column, so both the bar and the line under it
            // start beneath the status bar.
            val modifier = companion.statusBarsPadding()
            composeIn(composer) {
                Column(modifier) {
                    // Only the container and title colors come from the theme; the other colors
                    // stay at their defaults.
                    val colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface,
                        titleContentColor = MaterialTheme.colorScheme.onSurface
                    )
                    // Each slot builds a fresh content object and calls it with the current
                    // composer and changed flags 0. The actions slot also passes its row scope as
                    // the first argument.
                    CenterAlignedTopAppBar(
                        title = { NavTitleContent(this@AppTopBarContent.uiState, this@AppTopBarContent.searchVisible, this@AppTopBarContent.titleState, this@AppTopBarContent.navState, this@AppTopBarContent.titleColor, this@AppTopBarContent.contentColor)(currentComposer, 0) },
                        navigationIcon = { ComposeLambda(this@AppTopBarContent.navItems, this@AppTopBarContent.navigator, this@AppTopBarContent.navState, 1)(currentComposer, 0) },
                        actions = { ComposableRowContent(this@AppTopBarContent.navState, this@AppTopBarContent.navigator, this@AppTopBarContent.menuState)(this, currentComposer, 0) },
                        colors = colors)
                    // uiState.value must be a DownloadState or the cast throws. remember keeps one
                    // ActionLambda(8) instance across recompositions instead of creating a new one
                    // on each pass.
                    AnimatedIndicatorLine(uiState.value as DownloadState, companion.padding(horizontal = 32.dp), 3.dp, remember { ActionLambda(8) })
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping jumps to the end of the group, so the bar drawn on the previous pass stays
            // as it was.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/*
 * Two composable function objects, each invoked with the scaffold's content padding, lay out a
 * screen body from state handed in at construction. The flash body stacks a coloured status card,
 * a console card that takes the leftover height, and a button row that rereads the shared flash
 * state on each recomposition to decide which buttons appear. The modules body wraps a list in a
 * pull-to-refresh box whose spinner follows isRefreshing. Neither owns its state: both keep
 * references to caller-owned holders, so writes made elsewhere drive their recomposition.
 */
package ui.flash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import app.ui.compose.ComposeScreenLambda
import app.ui.compose2.FlagSetterAction
import app.ui.compose2.ScreenLambda
import app.ui.components.ActionButton
import app.ui.components.OutlinedActionButton
import app.ui.module.RepoRefreshAction
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.repository.OnlineRepoService
import kotlinx.coroutines.CoroutineScope
import navigation.ActionCallback
import navigation.HomeViewModel

/**
 * Scaffold content of the flash screen: status card, console card and the action buttons.
 */
class ScreenContentLambda(
    val primaryComponent: FocusRequester,
    val stateContainer: MutableState<FlashState>,
    val colorState: State<Color>,
    val actionLabel: String,
    val iconState: LazyListState,
    val dataState: SnapshotStateList<String>,
    val onClickAction: HomeViewModel,
    val visibilityState: MutableState<Boolean>,
    val layoutState: MutableIntState
) {
    /**
     * Scaffold padding is applied first and the fixed 16 dp inset after it, so content clears the
     * bars and then gets its own margin. The focus requester and the preview key handler sit on
     * the same column. The handler is remembered without keys, so it keeps the state container
     * seen on first composition.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(16.dp)
                .focusRequester(primaryComponent)
                .onPreviewKeyEvent(remember { ScrollEffect(stateContainer) }),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Reading colorState.value here makes the status card recolour whenever that state
            // changes.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = colorState.value)
            ) {
                ComposeScreenLambda(2, actionLabel, stateContainer)(this)
            }
            // The weight gives the console card whatever height the status card and button row
            // leave, so a long log stays inside a bounded area instead of pushing the buttons
            // down.
            Card(
                modifier = Modifier.fillMaxWidth().weight(1.0f),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                )
            ) {
                // The line list and the scroll state belong to the caller, so the console's
                // contents and position outlive recompositions of this body.
                ConsoleContent(iconState, dataState, 1)(this)
            }
            // The buttons are hidden while flashing is in progress
            if (stateContainer.value != FlashState.FLASHING) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Keyed on the view model, the callback is rebuilt only when a different
                    // HomeViewModel instance is passed, not on every recomposition.
                    OutlinedActionButton(
                        onClick = remember(onClickAction) { ActionCallback(onClickAction, 6) },
                        modifier = Modifier.weight(1.0f),
                        contentColor = MaterialTheme.colorScheme.onSurface,
                        shape = RoundedCornerShape(12.dp),
                        content = FlashScreenSingletons.actionButtonContent
                    )
                    // Second button only on a rooted device after a successful run that was not a patch
                    if (Info.isRooted && stateContainer.value == FlashState.SUCCESS && actionLabel != "patch") {
                        // enabled is the negation of visibilityState, so the button is disabled
                        // whenever that flag is true, and its content reads the same flag together
                        // with layoutState. The click action is remembered without keys and keeps
                        // the holder from first composition.
                        ActionButton(
                            onClick = remember { FlagSetterAction(visibilityState, 5) }::invoke,
                            modifier = Modifier.weight(1.0f),
                            enabled = !visibilityState.value,
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                            shape = RoundedCornerShape(12.dp),
                            content = { SecondaryButtonContent(visibilityState, layoutState, 2)(this) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Scaffold content of the online modules screen: a pull-to-refresh box around the module list.
 */
class OnlineModulesContentLambda(
    val scope: CoroutineScope,
    val repoService: OnlineRepoService,
    val isRefreshing: MutableState<Boolean>,
    val refreshResult: MutableState<*>,
    val modulesState: MutableState<*>,
    val filterState: MutableState<*>,
    val expandedState: MutableState<*>,
    val errorState: MutableState<*>,
    val selectedState: MutableState<*>
) {
    /**
     * Only the top of the scaffold padding is applied, so the list runs to the bottom edge.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Keyed on scope and repo service, the refresh action is rebuilt only when either changes;
        // the two state holders it captured on first build are kept.
        val onRefresh = remember(scope, repoService) {
            RepoRefreshAction(scope, repoService, isRefreshing, refreshResult, 1)
        }
        // The indicator follows isRefreshing.value, so the spinner stays up until something sets
        // that state back to false.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = onRefresh::invoke,
            modifier = Modifier.fillMaxSize().padding(top = contentPadding.calculateTopPadding())
        ) {
            // The five untyped states go straight through to the list body, which alone gives them
            // meaning.
            ScreenLambda(modulesState, filterState, expandedState, errorState, selectedState)(this)
        }
    }
}

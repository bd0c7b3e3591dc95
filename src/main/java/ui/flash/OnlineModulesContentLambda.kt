package ui.flash

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose2.ScreenLambda
import app.ui.module.RepoRefreshAction
import com.topjohnwu.magisk.core.repository.OnlineRepoService
import kotlinx.coroutines.CoroutineScope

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
     * Opting in is required because PullToRefreshBox is an experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Keyed on scope and repoService only, so changing the other states does not rebuild the
        // refresh action.
        val onRefresh = remember(scope, repoService) {
            RepoRefreshAction(scope, repoService, isRefreshing, refreshResult, 1)
        }
        // Only the top inset is applied, so the list can draw under the bottom and side bars.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize().padding(top = contentPadding.calculateTopPadding())
        ) {
            ScreenLambda(modulesState, filterState, expandedState, errorState, selectedState)(this)
        }
    }
}

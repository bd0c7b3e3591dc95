package app.tasks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.model.su.SuPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.superuser.SelectableApp
import kotlin.coroutines.Continuation

/**
 * Grant-root click (kind 14): writes an allow policy for the app, drops it from the list of apps
 * without a policy and returns to the previous screen.
 */
class DialogHostContent(
    private val app: SelectableApp,
    private val appListState: MutableState<List<SelectableApp>?>,
    private val nav: NavHostController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 2 allows; no time limit, logging and notification on
        ServiceLocator.policyDB.update(SuPolicy(app.uid, 2, 0L, true, true))
        appListState.value = appListState.value?.filter { it.uid != app.uid }
        withContext(Dispatchers.Main) { nav.popBackStack() }
    }
}

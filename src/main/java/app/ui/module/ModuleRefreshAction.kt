package app.ui.module

import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.repository.OnlineRepoService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Функция обновления списка модулей
 */
private suspend fun ModuleRefreshAction(
    updateType: Int,
    onlineRepoService: OnlineRepoService,
    loadingState: MutableState<Any?>,
    repositoriesLoadedState: MutableState<Any?>
) {
    // Types 0 and 1 both force a full reload. Any other value loads repositories once.
    when (updateType) {
        0, 1 -> {
            // Показываем индикатор загрузки
            loadingState.value = true
            
            // The cache is cleared before fetching, so fetchAllModules starts from an empty cache.
            onlineRepoService.clearCache()
            
            // Загружаем новые данные
            val list = onlineRepoService.fetchAllModules(true)
            
            repositoriesLoadedState.value = list
            
            // Скрываем индикатор загрузки
            loadingState.value = false
        }
        else -> { // loadRepositories
            // Здесь первое состояние хранит список, второе - индикатор загрузки
            // Загружаем репозитории только если они ещё не загружены
            if ((loadingState.value as List<*>).isEmpty()) {
                // loadingState must hold a List here, or the cast throws. An empty list means
                // nothing has loaded yet.
                repositoriesLoadedState.value = true
                val loaded = onlineRepoService.fetchRepositories()
                loadingState.value = loaded
                repositoriesLoadedState.value = false
            }
        }
    }
}

/**
 * The refresh above as a launchable block, as RepoRefreshAction hands it to launch: the
 * constructor takes the states, the unused completion and the update type.
 */
class ModuleRefreshAction(
    private val service: OnlineRepoService,
    private val loadingState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val updateType: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { ModuleRefreshAction(updateType, service, loadingState, resultState) }
            .startCoroutineUninterceptedOrReturn(completion)
}

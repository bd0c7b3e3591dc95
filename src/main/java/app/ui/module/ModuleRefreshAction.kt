package app.ui.module

import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.repository.OnlineRepoService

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

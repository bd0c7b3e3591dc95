package app.ui.module

import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.model.module.LocalModule
import kotlinx.coroutines.CoroutineScope

/** The coroutine body ModuleToggleAction kind 0 launches: [moduleRemoveTask] with the toggled flag. */
class ModuleRemoveTask(
    private val module: LocalModule,
    private val removeFlag: Boolean,
    private val installedState: MutableState<List<LocalModule>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = moduleRemoveTask(module, removeFlag, installedState)
}

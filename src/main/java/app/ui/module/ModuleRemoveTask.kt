/*
 * Sets a module's remove flag, then reloads the installed list into the Compose state so the
 * change is picked up.
 */
package app.ui.module

import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.model.module.LocalModule

suspend fun moduleRemoveTask(module: LocalModule, removeFlag: Boolean, installedState: MutableState<List<LocalModule>>) {
    module.remove = removeFlag
    installedState.value = LocalModule.installed()
}

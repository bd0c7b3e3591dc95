/*
 * Loads module lists for the restore flow and runs the restore, reporting progress through Compose
 * mutable states that the screen reads. loadMissingModules fills the lists and may open the
 * restore dialog. restoreModules then runs ModuleRestoreTask on the IO dispatcher.
 */
package app.ui.module

import android.content.Context
import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMissingModules(
    context: Context,
    isLoading: MutableState<Boolean>,
    missingModules: MutableState<List<Any>>,
    pendingModules: MutableState<List<Any>>,
    showRestoreDialog: MutableState<Boolean>
) {
    isLoading.value = true
    // The module listing runs on Dispatchers.IO. Its result, the installed modules, is written
    // into missingModules back on the caller's context.
    withContext(Dispatchers.IO) {
        installedModules()
    }.let { missingModules.value = it }

    val missing = ModuleBackupManager.getMissingModules()
    if (missing.isNotEmpty()) {
        val sharedPreferences = context.getSharedPreferences("module_restore", Context.MODE_PRIVATE)
        val dismissedModules = sharedPreferences.getStringSet("dismissed_modules", emptySet()) ?: emptySet()

        // Only missing entries absent from the dismissed set count. For example, missing [a, b]
        // with dismissed {a} leaves [b], so the dialog opens; dismissed {a, b} leaves nothing and
        // no dialog.
        val modulesToDisplay = missing.filter { module -> module !in dismissedModules }

        if (modulesToDisplay.isNotEmpty()) {
            // pendingModules gets the whole missing list, dismissed entries included, not the
            // filtered one.
            pendingModules.value = missing
            showRestoreDialog.value = true
        }
    }
    isLoading.value = false
}

suspend fun restoreModules(
    tempState: MutableState<Boolean>,
    context: Context,
    isLoading: MutableState<Boolean>,
    missingModules: MutableState<List<Any>>,
    pendingModules: MutableState<List<Any>>,
    showRestoreDialog: MutableState<Boolean>
) {
    // tempState is true only while ModuleRestoreTask runs as the withContext block on
    // Dispatchers.IO.
    tempState.value = true
    withContext(
        Dispatchers.IO,
        ModuleRestoreTask(context, pendingModules, missingModules, isLoading, showRestoreDialog)
    )
    tempState.value = false
}

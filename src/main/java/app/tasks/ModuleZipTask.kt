package app.tasks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.module.InstallStage
import com.topjohnwu.magisk.core.tasks.FlashZip
import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.tasks.SuspendTask
import java.io.IOException
import ui.flash.OutputLines
import ui.flash.StringOnlyList
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies of the module zip jobs that DeferredAction launches, chosen by [kind]:
 * 9 installs the zip [first] (a Uri) with its output lines in [second] (the log list of the
 * install dialog) and then sets the dialog's stage [third] to SUCCESS or FAILED;
 * 10 writes a backup of the stored module zips (ModuleBackupManager.createBackup) while
 * [second] (busy flag) is true, with its progress in [third]; a failed backup shows the
 * modules_backup_failed toast (SuspendTask case 7) with context [first].
 */
class ModuleZipTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            9 -> {
                val stage = third as MutableState<InstallStage>
                val success = FlashZip(first as Uri, OutputLines(second as SnapshotStateList<String>, 0), StringOnlyList(0)).exec()
                withContext(Dispatchers.Main) { stage.value = if (success) InstallStage.SUCCESS else InstallStage.FAILED }
            }
            10 -> {
                val busy = second as MutableState<Boolean>
                val progress = third as MutableFloatState
                busy.value = true
                progress.floatValue = 0f
                try {
                    // createBackup returns null when it fails (the reason goes to the log).
                    ModuleBackupManager.createBackup { progress.floatValue = it } ?: throw IOException("no backup written")
                } catch (e: IOException) {
                    scope.launch(Dispatchers.Main, block = SuspendTask(first, e, null, 7) as suspend CoroutineScope.() -> Unit)
                } finally {
                    busy.value = false
                }
            }
        }
    }
}

/*
 * Flashes each zip file in turn through FlashZip, logging and skipping any that throw, then writes
 * the fresh installed list into the state.
 */
package app.ui.module

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.model.module.LocalModule
import com.topjohnwu.magisk.core.tasks.FlashZip
import java.io.File

suspend fun moduleFlashTask(files: List<File>, state: MutableState<List<LocalModule>>) {
    files.forEach { file ->
        try {
            // The console and log buffers are local and dropped after exec.
            val consoleOutput = arrayListOf<String>()
            val logs = arrayListOf<String>()
            val flashTask = FlashZip(Uri.fromFile(file), consoleOutput, logs)
            flashTask.exec()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    state.value = LocalModule.installed()
}

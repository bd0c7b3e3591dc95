/*
 * Performs one flash-screen action selected by the action string, streaming shell output into
 * console and logs. The actions are: run a module's action script, flash a zip, patch the given
 * uri, install to the second slot, install directly or for an emulator, and uninstall. An unknown
 * action counts as failure. Afterwards, the success flag and showConsoleSheet go to
 * StateUpdateCoroutine on the main thread. The class is itself a suspend (CoroutineScope) -> Unit,
 * so it can be launched as a coroutine body, and invoke just calls run.
 */
package ui.flash

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.tasks.FlashZip
import com.topjohnwu.magisk.core.tasks.MagiskInstaller
import com.topjohnwu.superuser.Shell
import com.topjohnwu.superuser.internal.UiThreadHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallActionRunner(
    private val action: String,
    private val uri: Uri?,
    private val console: ProgressTrackingList,
    private val logs: StringOnlyList,
    private val context: Context,
    private val showConsoleSheet: MutableState<FlashState>,
) : suspend (CoroutineScope) -> Unit {

    suspend fun run(): Any {
        val success: Boolean = when (action) {
            "action" -> {
                var modulePath: String? = null
                if (uri != null) {
                    // The module id is the path segment after the first "modules" segment. For
                    // example, a/modules/foo/b splits into [a, modules, foo, b], which gives foo.
                    // A path ending at "modules" leaves the id null.
                    val parts = uri.toString().split("/")
                    val modulesIndex: Int = parts.indexOf("modules")
                    if (modulesIndex >= 0 && modulesIndex + 1 < parts.size) {
                        modulePath = parts[modulesIndex + 1]
                    }
                }
                if (modulePath != null) {
                    // Console lines are posted through UiThreadHandler rather than added from this
                    // coroutine's thread.
                    UiThreadHandler.run { console.add("- Running action: $modulePath") }
                    // The id is single-quoted, so spaces or shell metacharacters in it reach
                    // run_action as one literal argument.
                    Shell.cmd("run_action ${shellQuote(modulePath)}").to(console, logs).exec().isSuccess
                } else {
                    UiThreadHandler.run { console.add("! Module not found") }
                    false
                }
            }

            "flash" -> {
                var zipUri = uri
                // "pending" refers to the file that was handed over beforehand
                if (uri?.toString() == "pending") {
                    // The handed-over uri is read and then cleared, so a later "pending" request
                    // cannot pick it up again.
                    zipUri = app.ui.module.uri
                    app.ui.module.uri = null
                }
                if (zipUri != null) {
                    FlashZip(zipUri, console, logs).exec()
                } else {
                    // A missing zip is reported with the platform's unknown-name string, and the
                    // action fails.
                    UiThreadHandler.run { console.add("! " + context.getString(android.R.string.unknownName)) }
                    false
                }
            }

            "patch" -> if (uri == null) {
                // Without a uri, patching fails without writing anything to the console.
                false
            } else {
                val patch = MagiskInstaller.Patch(uri, console, logs)
                patch.exec()
            }

            "slot" -> {
                val secondSlot = MagiskInstaller.SecondSlot(console, logs)
                secondSlot.exec()
            }

            "magisk" -> {
                // The emulator check selects which installer variant runs, and both variants
                // report success the same way.
                if (Info.isEmulator()) {
                    val emulator = MagiskInstaller.Emulator(console, logs)
                    emulator.exec()
                } else {
                    val direct = MagiskInstaller.Direct(console, logs)
                    direct.exec()
                }
            }

            "uninstall" -> {
                val uninstall = MagiskInstaller.Uninstall(console, logs)
                uninstall.exec()
            }
            else -> {
                false
            }
        }
        // StateUpdateCoroutine is built and invoked at once with the Main-dispatcher scope, so the
        // state change happens on the main thread only after the action has finished.
        withContext(Dispatchers.Main) { StateUpdateCoroutine(success, showConsoleSheet, 0)(this) }
        return Unit
    }

    /** Runs as the launched coroutine's body. */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /**
     * Each embedded quote closes the string, adds an escaped quote and reopens it. For example,
     * it's becomes 'it'\''s'.
     */
    private fun shellQuote(value: String): String =
        "'" + value.replace("'", "'\\''") + "'"
}

package com.topjohnwu.magisk.core.tasks

import app.files.RequestedFeatures
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.superuser.Shell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.IOException

/**
 * Base of the install tasks: runs [operations] off the main thread; output lines go to [console]
 * as they come, error lines to [logs]. The install options (keep verity, keep force encryption,
 * recovery mode, patch vbmeta) reach the commands as environment variables.
 */
abstract class MagiskInstallImpl protected constructor(
    protected val console: MutableList<String>,
    protected val logs: MutableList<String>
) {

    protected val installDir = File(AppContext.cacheDir, "install")

    protected abstract suspend fun operations(): Boolean

    open suspend fun exec(): Boolean = withContext(Dispatchers.IO) {
        try {
            operations()
        } catch (e: IOException) {
            Timber.e(e)
            console.add("! ${e.message}")
            false
        }
    }

    /** Runs the commands in one shell after exporting the install options. */
    protected fun shell(vararg cmds: String): Boolean {
        val env = "export KEEPVERITY=${Config.keepVerity} KEEPFORCEENCRYPT=${Config.keepEnc} " +
            "RECOVERYMODE=${Config.recovery} PATCHVBMETAFLAG=${Info.patchBootVbmeta}"
        return Shell.cmd(env, *cmds).to(console, logs).exec().isSuccess
    }

    companion object {
        /** The feature check that DisposeCallback id 3 calls; nothing in the app asks for it. */
        fun checkFeatures(features: RequestedFeatures) = Unit
    }
}

/** An install task whose result is handed to a callback. */
abstract class CallBackInstaller : MagiskInstallImpl(mutableListOf(), mutableListOf()) {

    suspend fun exec(callback: (Boolean) -> Unit) {
        val success = exec()
        withContext(Dispatchers.Main) { callback(success) }
    }
}

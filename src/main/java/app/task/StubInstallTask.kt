/*
 * Extracts the stub APK bundled in assets into the cache directory and passes it to
 * AppMigration.upgradeStub, launching any intent that call returns. The copy must finish before
 * the upgrade reads the file.
 */
package app.task

import android.content.Context
import android.content.Intent
import com.topjohnwu.magisk.core.ktx.copyAll
import com.topjohnwu.magisk.core.tasks.AppMigration
import com.topjohnwu.magisk.ui.MainActivityCompose
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class StubInstallTask(private val activity: MainActivityCompose) {
    // Copies the bundled stub.apk into the cache, upgrades the stub from it and starts the returned intent
    suspend operator fun invoke() {
        val context: Context = activity
        // The fixed name means each run overwrites the previous cached copy.
        val stubFile = File(context.cacheDir, "stub.apk")
        try {
            // Both streams close even if copying throws.
            context.assets.open("stub.apk").use { input ->
                FileOutputStream(stubFile).use { out ->
                    input.copyAll(out, 8192, Dispatchers.IO)
                }
            }
            val intent: Intent? = AppMigration.upgradeStub(context, stubFile)
            // A null intent launches nothing.
            if (intent != null) {
                context.startActivity(intent)
            }
        } catch (e: IOException) {
            // Only IOException is logged here; other exceptions reach the caller.
            Timber.e(e)
        }
    }
}

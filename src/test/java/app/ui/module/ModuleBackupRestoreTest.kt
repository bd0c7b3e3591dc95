package app.ui.module

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.backupFolder
import com.topjohnwu.magisk.writeZip
import com.topjohnwu.magisk.tap
import com.topjohnwu.magisk.startRule
import io.github.x0eg0.magisk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Module backups and restore over the stand-ins, from the start on section "modules", with a
 * backed-up module zip in the auto-backup folder made before the app starts (removed after): the
 * restore banner, a zip installed, backed up and restored from that backup, a module zip restored
 * itself, a failed backup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: all speed-dial actions fit
class ModuleBackupRestoreTest {
    private val compose = startRule("modules")
    private val stub = StubRoot()

    private val autoBackup get() = backupFolder("AUTO_BACKUP_PATH")

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(object : ExternalResource() {
        override fun before() {
            val zip = File(autoBackup, "zz_restore_one.zip").apply { parentFile!!.mkdirs() }
            writeZip(zip.outputStream(), "module.prop" to "id=zz_restore_one\nname=zz_restore_one\nversion=1\n")
        }

        override fun after() {
            autoBackup.deleteRecursively()
        }
    }).around(compose)

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun bannerRestoresBackedUpModuleThatIsMissing() {
        compose.waitUntil(15_000) { shows("zz_restore_one") }
        compose.tap(hasText(compose.activity.getString(R.string.action_restore_all)))
        compose.waitUntil(30_000) { File(stub.root, "data/adb/modules/zz_restore_one/module.prop").isFile }
        // the banner goes when the restore has ended (its zip stored, so StubRoot removes it)
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(compose.activity.getString(R.string.modules_restore))).fetchSemanticsNodes().isEmpty() }
    }

    // The toast is posted to the main looper, which waitUntil alone does not run.
    private fun waitForToasts(count: Int) =
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.shownToastCount() == count }

    // Answers the picker that the speed dial's [action] opens with [file] (the dial opened first
    // unless still [open]).
    private fun pick(action: Int, file: File, open: Boolean = false) {
        if (!open) compose.tap(hasContentDescription("Actions"))
        compose.tap(hasContentDescription(compose.activity.getString(action)))
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun installedZipIsBackedUpAndTheBackupRestoresItsModule() {
        val zip = File(stub.root, "backup_one.zip")
        writeZip(zip.outputStream(), "module.prop" to "id=zz_backup_one\nname=Backup One\nversion=1\n")
        val installed = File(stub.root, "data/adb/modules/zz_backup_one")
        pick(R.string.install, zip)
        compose.tap(hasText(compose.activity.getString(R.string.install)) and hasAnyAncestor(isDialog()))
        compose.waitUntil(30_000) { shows(compose.activity.getString(R.string.flash_status_success)) }
        assertTrue(File("/data/adb/modules_zips/zz_backup_one.zip").isFile)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

        // the speed dial's Backup writes a zip of the stored module zips
        val backups = backupFolder("BACKUP_PATH")
        compose.tap(hasContentDescription("Actions"))
        compose.tap(hasContentDescription(compose.activity.getString(R.string.modules_backup)))
        compose.waitUntil(30_000) { backups.listFiles().orEmpty().any { it.name.startsWith("magisk_modules_backup_") } }
        val backup = backups.listFiles()!!.first { it.name.startsWith("magisk_modules_backup_") }

        // the module goes (as a reboot after Remove does); Restore, in the dial still open, installs
        // it from the backup
        installed.deleteRecursively()
        pick(R.string.modules_restore, backup, open = true)
        compose.waitUntil(30_000) { File(installed, "module.prop").isFile }
        // the restore ends by removing its extracted zips, after it has stored the module's zip
        compose.waitUntil(30_000) { !File(compose.activity.cacheDir, "backup_extract").exists() }
        backups.deleteRecursively()
    }

    @Test
    fun restorePicksAModuleZipAndInstallsIt() {
        // a plain module zip (the auto-backup copy), not a backup, is flashed itself
        val installed = File(stub.root, "data/adb/modules/zz_restore_one/module.prop")
        pick(R.string.modules_restore, File(autoBackup, "zz_restore_one.zip"))
        compose.waitUntil(30_000) { installed.isFile }
        compose.waitUntil(30_000) { !File(compose.activity.cacheDir, "backup_extract").exists() }
    }

    @Test
    fun failedBackupShowsItsFailure() {
        // No module zips are stored, so createBackup writes nothing and returns null.
        val backup = hasContentDescription(compose.activity.getString(R.string.modules_backup))
        compose.tap(hasContentDescription("Actions"))
        compose.tap(backup)
        waitForToasts(1)
        assertEquals(compose.activity.getString(R.string.modules_backup_failed, "no backup written"), ShadowToast.getTextOfLatestToast())
        // The busy flag is cleared again, so a second tap starts a second backup.
        compose.tap(backup)
        waitForToasts(2)
    }
}

package app.ui.module

import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.writeZip
import com.topjohnwu.magisk.tap
import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import com.topjohnwu.magisk.startRule
import io.github.x0eg0.magisk.R
import org.junit.Assert.assertEquals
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
 * backed-up module zip in the auto-backup folder made before the app starts (removed after).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen: all speed-dial actions fit
class ModuleBackupRestoreTest {
    private val compose = startRule("modules")
    private val stub = StubRoot()

    // The manager fixes its auto-backup folder (under external storage) when first used.
    private val autoBackup get() = File(ModuleBackupManager::class.java.getDeclaredField("AUTO_BACKUP_PATH")
        .apply { isAccessible = true }.get(null) as String)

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
        compose.waitUntil(10_000) { !shows(compose.activity.getString(R.string.action_restore_all)) }
    }

    // The toast is posted to the main looper, which waitUntil alone does not run.
    private fun waitForToasts(count: Int) =
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.shownToastCount() == count }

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

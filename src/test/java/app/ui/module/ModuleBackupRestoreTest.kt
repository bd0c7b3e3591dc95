package app.ui.module

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.compose.bridge.DeferredAction
import com.topjohnwu.magisk.StubRoot
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.flash.BulkFlashScreen
import ui.flash.ModuleReviewScreen
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Module backups and restore, and the speed dial's bulk-install picker result, over the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ModuleBackupRestoreTest {
    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val stub = StubRoot()

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    // The manager fixes its auto-backup folder (under external storage) when first used.
    private val autoBackup get() = File(ModuleBackupManager::class.java.getDeclaredField("AUTO_BACKUP_PATH")
        .apply { isAccessible = true }.get(null) as String)

    @Before
    fun setUp() {
        AppContext.attach(context)
    }

    @After
    fun tearDown() {
        autoBackup.deleteRecursively()
    }

    private fun moduleZip(file: File, id: String) = file.apply {
        parentFile!!.mkdirs()
        ZipOutputStream(outputStream()).use { out ->
            out.putNextEntry(ZipEntry("module.prop"))
            out.write("id=$id\nname=$id\nversion=1\n".toByteArray())
            out.closeEntry()
        }
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun bannerRestoresBackedUpModuleThatIsMissing() {
        moduleZip(File(autoBackup, "zz_restore_one.zip"), "zz_restore_one")
        compose.setContent { modulesScreen(rememberNavController()) }
        compose.waitUntil(15_000) { shows("zz_restore_one") }
        compose.onNode(hasText(context.getString(R.string.action_restore_all))).performClick()
        compose.waitUntil(30_000) { File(stub.root, "data/adb/modules/zz_restore_one/module.prop").isFile }
        compose.waitUntil(10_000) { !shows(context.getString(R.string.action_restore_all)) }
    }

    @Test
    fun failedBackupShowsItsFailure() {
        // No module zips are stored, so createBackup writes nothing and returns null.
        val scope = CoroutineScope(Dispatchers.Main + Job())
        val busy = mutableStateOf(false)
        DeferredAction(scope, busy, context, mutableFloatStateOf(0f), 7).invoke()
        val deadline = System.currentTimeMillis() + 20_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        scope.cancel()
        assertEquals(context.getString(R.string.modules_backup_failed, "no backup written"), ShadowToast.getTextOfLatestToast())
        assertEquals(false, busy.value)
    }

    @Test
    fun pickedZipsReachTheBulkFlash() {
        val one = Uri.fromFile(moduleZip(File(stub.root, "one.zip"), "zz_picked_one"))
        val two = Uri.fromFile(moduleZip(File(stub.root, "two.zip"), "zz_picked_two"))
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "modules") {
                composable("modules") { LaunchedEffect(Unit) { BulkInstallPicked(context, nav)(listOf(one, two)) } }
                composable("module_review") { ModuleReviewScreen(nav) }
                composable("bulk_flash") { BulkFlashScreen(nav) }
            }
        }
        compose.waitUntil(10_000) { shows(context.getString(R.string.module_review_install_fmt, 2)) }
        compose.onNode(hasText(context.getString(R.string.module_review_install_fmt, 2))).performClick()
        compose.waitUntil(30_000) {
            File(stub.root, "data/adb/modules/zz_picked_one/module.prop").isFile &&
                File(stub.root, "data/adb/modules/zz_picked_two/module.prop").isFile
        }
    }
}

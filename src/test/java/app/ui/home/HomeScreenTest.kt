package app.ui.home

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.ui.components.DownloadProgress
import app.ui.components.DownloadState
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.model.UpdateInfo
import com.topjohnwu.magisk.serveUpdateChannel
import com.topjohnwu.magisk.startRule
import com.topjohnwu.magisk.tap
import com.topjohnwu.superuser.Shell
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Route "home", the start's default route. The daemon, its policy table and the modules folder
 * are the stand-ins' (stubs/bin/magisk, /data/adb); the update JSON comes from a MockWebServer on
 * loopback, set as the custom update channel before the start (the home route's check waits there
 * until a test queues its answers).
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val server = MockWebServer()
    private val modules = File("/data/adb/modules")
    private val ids = listOf("zz_home_one", "zz_home_two")
    private val uid = 99_001
    private var modulesBefore = 0
    private var grantedBefore = 0

    @get:Rule(order = 0)
    val setUp = object : ExternalResource() {
        override fun before() {
            serveUpdateChannel(server)
            Info.update = UpdateInfo()
            Info.appUpdate = UpdateInfo()
            // two more modules and one more granted policy for the stats card, which counts once at the start
            modulesBefore = modules.list()?.count { !it.startsWith(".") } ?: 0
            ids.forEach { id ->
                File(modules, id).mkdirs()
                File(modules, "$id/module.prop").writeText("id=$id\nname=$id\nversion=1\nversionCode=1\n")
            }
            grantedBefore = runBlocking { ServiceLocator.policyDB.fetchAll().count { it.policy == 2 } }
            Shell.cmd("magisk --sqlite 'REPLACE INTO policies (uid,policy,until,logging,notification) VALUES($uid,2,0,1,1)'").exec()
        }

        override fun after() {
            server.close()
            ids.forEach { File(modules, it).deleteRecursively() }
            Shell.cmd("magisk --sqlite 'DELETE FROM policies WHERE uid=$uid'").exec()
        }
    }

    @get:Rule(order = 1)
    val compose = startRule()

    private fun exists(vararg texts: String) =
        compose.onAllNodes(texts.map { hasText(it) }.reduce { a, b -> a and b }).fetchSemanticsNodes().isNotEmpty()

    private fun update(version: String, code: Int, link: String = "") = MockResponse.Builder()
        .body("""{"magisk":{"version":"$version","versionCode":$code,"link":"$link","note":"- fixes"}}""")
        .build()

    @Test
    fun servedUpdateShowsUpdateCard() {
        server.enqueue(update("31.0", 31000))
        server.enqueue(update("31.0", 31000))
        compose.waitUntil(20_000) { exists("31.0") }
        compose.onNodeWithText("Latest").assertExists()
        assertEquals(31000, Info.appUpdate.versionCode)
    }

    @Test
    fun failedCheckKeepsOldValue() {
        Info.appUpdate = UpdateInfo(version = "31.0", versionCode = 31000)
        // every check fails, however many the start makes (a queue would leave a later one unanswered)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse.Builder().code(500).build()
        }
        compose.waitUntil(20_000) { server.requestCount >= 2 && exists("31.0") }
        assertEquals(31000, Info.appUpdate.versionCode)
    }

    @Test
    fun updateNowDownloadsTheAppAndOpensTheInstaller() {
        val link = server.url("/app.apk").toString()
        val apk = "app package bytes ".repeat(4000)
        server.enqueue(update("31.0", 31000, link))
        server.enqueue(update("31.0", 31000, link))
        // sent slowly, so the download runs for a while
        server.enqueue(MockResponse.Builder().body(apk).throttleBody(8192, 100, TimeUnit.MILLISECONDS).build())
        // the pager turns to the update card after 3 s
        compose.waitUntil(20_000) { runCatching { compose.onNodeWithText("See update").assertIsDisplayed() }.isSuccess }
        compose.onNodeWithText("See update").performClick()
        compose.waitUntil(10_000) { exists("Update now") }
        compose.onNodeWithText("Update now").performClick()
        // the status line under the top bar follows the download
        // (the download reports through the main looper, which waitUntil alone does not run)
        compose.waitUntil(10_000) { Shadows.shadowOf(Looper.getMainLooper()).idle(); DownloadProgress.state.value == DownloadState.DOWNLOADING }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        compose.waitUntil(20_000) { Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val intent = Shadows.shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        // the installer gets a content link that it may read, not the path of a private file
        assertEquals("content", intent.data?.scheme)
        assertEquals(apk, app.contentResolver.openInputStream(intent.data!!)!!.reader().readText())
        assertEquals(apk, File(app.cacheDir, "app-31000.apk").readText())
        // the download's end reaches the card and the line
        compose.waitUntil(10_000) { Shadows.shadowOf(Looper.getMainLooper()).idle(); runCatching { compose.onNodeWithText("See update").assertIsEnabled() }.isSuccess }
        assertEquals(DownloadState.IDLE, DownloadProgress.state.value)
    }

    @Test
    fun statusCardShowsInstalledAndAppVersions() {
        compose.waitUntil(20_000) { exists("30.7:stub") }
        compose.onNodeWithText("30.7-kitsune").assertExists()
    }

    @Test
    fun statsCardCountsModulesAndGrantedPolicies() {
        compose.waitUntil(20_000) { exists("${modulesBefore + 2}", "Modules") && exists("${grantedBefore + 1}", "Superuser") }
    }

    @Test
    fun statsCardOpensModulesAndTheBarsHomeComesBack() {
        // Only the selected bar item shows its label, so on home the texts are the stats card's.
        compose.waitUntil(20_000) { exists("Modules") }
        compose.onNode(hasText("Modules") and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(20_000) { !exists("Superuser") }
        compose.tap(hasContentDescription("Home"))
        compose.waitUntil(20_000) { exists("Superuser") }
    }
}

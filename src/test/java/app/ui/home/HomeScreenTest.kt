package app.ui.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ui.compose.MagiskTheme
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.model.UpdateInfo
import com.topjohnwu.superuser.Shell
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import java.io.File

/**
 * Route "home" content, composed directly with its own NavController (the coordinator joins the
 * route in MagiskApp). The daemon, its policy table and the modules folder are the stand-ins'
 * (stubs/bin/magisk, /data/adb); the update JSON comes from a MockWebServer on loopback, set as
 * the custom update channel.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = MockWebServer()
    private val modules = File("/data/adb/modules")
    private val ids = listOf("zz_home_one", "zz_home_two")
    private val uid = 99_001

    @Before
    fun setUp() {
        AppContext.attach(ApplicationProvider.getApplicationContext())
        server.start()
        Config.updateChannel = Config.Value.CUSTOM_CHANNEL
        Config.customChannelUrl = server.url("/update.json").toString()
        Info.update = UpdateInfo()
        Info.appUpdate = UpdateInfo()
    }

    @After
    fun tearDown() {
        server.close()
        ids.forEach { File(modules, it).deleteRecursively() }
        Shell.cmd("magisk --sqlite 'DELETE FROM policies WHERE uid=$uid'").exec()
    }

    private fun show() = compose.setContent {
        MagiskTheme(false, false) { HomeScreen(rememberNavController()) }
    }

    private fun exists(vararg texts: String) =
        compose.onAllNodes(texts.map { hasText(it) }.reduce { a, b -> a and b }).fetchSemanticsNodes().isNotEmpty()

    private fun update(version: String, code: Int) = MockResponse.Builder()
        .body("""{"magisk":{"version":"$version","versionCode":$code,"link":"","note":"- fixes"}}""")
        .build()

    @Test
    fun statusCardShowsDaemonVersion() {
        show()
        compose.waitUntil(10_000) { exists("Installed") }
        compose.onNodeWithText(Info.env.versionString).assertExists()
        assertEquals("30.7:stub", Info.env.versionString)
        compose.onNodeWithText("Active").assertExists()
    }

    @Test
    fun servedUpdateShowsUpdateCard() {
        server.enqueue(update("31.0", 31000))
        server.enqueue(update("31.0", 31000))
        show()
        compose.waitUntil(10_000) { exists("31.0") }
        compose.onNodeWithText("Latest").assertExists()
        assertEquals(31000, Info.appUpdate.versionCode)
    }

    @Test
    fun failedCheckKeepsOldValue() {
        Info.appUpdate = UpdateInfo(version = "31.0", versionCode = 31000)
        server.enqueue(MockResponse.Builder().code(500).build())
        server.enqueue(MockResponse.Builder().code(500).build())
        runBlocking { refreshUpdateInfo() }
        assertEquals(2, server.requestCount)
        assertEquals(31000, Info.appUpdate.versionCode)
        show()
        compose.waitUntil(10_000) { exists("31.0") }
    }

    @Test
    fun updateNowDownloadsTheAppAndOpensTheInstaller() {
        server.enqueue(MockResponse.Builder().body("app package bytes").build())
        val info = UpdateInfo("31.0", 31000, server.url("/app.apk").toString(), "- fixes")
        compose.setContent { MagiskTheme(false, false) { UpdateDialog(info) {} } }
        compose.onNodeWithText("Update now").performClick()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        compose.waitUntil(10_000) { Shadows.shadowOf(app).peekNextStartedActivity() != null }
        val intent = Shadows.shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("app package bytes", File(app.cacheDir, "app-31000.apk").readText())
    }

    @Test
    fun statsCardCountsModulesAndGrantedPolicies() {
        val before = modules.list()?.count { !it.startsWith(".") } ?: 0
        ids.forEach { id ->
            File(modules, id).mkdirs()
            File(modules, "$id/module.prop").writeText("id=$id\nname=$id\nversion=1\nversionCode=1\n")
        }
        val grantedBefore = runBlocking { ServiceLocator.policyDB.fetchAll().count { it.policy == 2 } }
        Shell.cmd("magisk --sqlite 'REPLACE INTO policies (uid,policy,until,logging,notification) VALUES($uid,2,0,1,1)'").exec()
        show()
        compose.waitUntil(10_000) { exists("${before + 2}", "Modules") && exists("${grantedBefore + 1}", "Superuser") }
    }
}

/*
 * Writes a module with a webroot index.html under /data/adb/modules, opens WebUIActivity for it
 * and checks the first page load, the page the WebView client serves and the shell bridge exposed
 * to JavaScript. The files are removed after each test.
 */
package com.topjohnwu.magisk.ui.webui

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A module with a webroot under /data/adb/modules, opened in WebUIActivity. */
@RunWith(RobolectricTestRunner::class)
class WebUIActivityTest {

    /**
     * An absolute path; setUp creates it and tearDown deletes it with everything under it.
     */
    private val moduleDir = File("/data/adb/modules/webui_test_module")
    private val page = "<html><body>webui test page</body></html>"

    @Before
    fun setUp() {
        File(moduleDir, "webroot").mkdirs()
        File(moduleDir, "webroot/index.html").writeText(page)
        File(moduleDir, "module.prop").writeText("id=webui_test_module\nname=WebUI Test\n")
    }

    @After
    fun tearDown() {
        moduleDir.deleteRecursively()
    }

    /**
     * setup() takes the activity through create, start and resume, so the WebView has loaded its
     * first URL; the id extra picks the module and the name becomes the title.
     */
    private fun launch(): WebUIActivity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebUIActivity::class.java)
            .putExtra("id", "webui_test_module")
            .putExtra("name", "WebUI Test")
        return Robolectric.buildActivity(WebUIActivity::class.java, intent).setup().get()
    }

    /**
     * A main-frame GET with no headers, so the client's interception can be called directly
     * without a WebView request.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun loadsModuleIndexHtml() {
        val activity = launch()
        val webView = shadowOf(activity.webView)
        // The first load is index.html on the activity's own host.
        assertEquals("https://${WebUIActivity.HOST}/index.html", webView.lastLoadedUrl)
        assertEquals("WebUI Test", activity.title)
        // The client answers that URL from the module's webroot file, so the body is the page
        // written in setUp.
        val response = webView.webViewClient.shouldInterceptRequest(activity.webView, request(webView.lastLoadedUrl))!!
        assertEquals("text/html", response.mimeType)
        assertEquals(page, response.data.bufferedReader().readText())
    }

    @Test
    fun execRunsShellCommandAndReturnsOutput() {
        val activity = launch()
        val iface = shadowOf(activity.webView).getJavascriptInterface("webui") as WebViewInterface
        // Output lines of both commands joined with a newline and no trailing newline, e.g. hello
        // then the module path.
        assertEquals("hello\n" + moduleDir.path, iface.exec("echo hello; ls -d ${moduleDir.path}"))
    }
}

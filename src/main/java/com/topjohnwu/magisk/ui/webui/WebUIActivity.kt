/*
 * Shows a module's web page in a WebView and serves its files from the module's webroot. onCreate
 * needs the id extra. It builds the WebView with JavaScript, DOM storage, a WebRootClient for the
 * module and the window.webui interface, then loads index.html from HOST, which that client
 * answers. start is the way in from any Context, and WebViewInterface.applyFlag forwards to
 * applyFlag here.
 */
package com.topjohnwu.magisk.ui.webui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import com.topjohnwu.superuser.Shell
import webui.tasks.FileSystemStarter

/**
 * A module's WebUI: its webroot/index.html (under /data/adb/modules/<id>) in a WebView, with
 * WebViewInterface as window.webui. Page files are read through FileSystemService.
 */
class WebUIActivity : ComponentActivity() {

    lateinit var webView: WebView
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra("id")
        // Without an id there is nothing to load, so the activity closes before webView is set,
        // and any read of webView after that would throw.
        if (id == null) {
            finish()
            return
        }
        val name = intent.getStringExtra("name") ?: id
        title = name
        val moduleDir = "$MODULES/$id"
        Shell.EXECUTOR.execute(FileSystemStarter())

        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // For id foo this serves files from /data/adb/modules/foo/webroot.
            webViewClient = WebRootClient("$moduleDir/webroot")
            addJavascriptInterface(WebViewInterface(this@WebUIActivity, this, id, name, moduleDir), "webui")
        }
        setContentView(webView)
        webView.loadUrl("https://$HOST/index.html")
    }

    /** Serves https://HOST/<path> from the module's webroot. */
    private class WebRootClient(private val webroot: String) : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val url = request.url
            // Returning null lets the WebView fetch any other host itself.
            if (url.host != HOST) return null
            FileSystemService.start()
            val path = url.path.orEmpty().ifEmpty { "/index.html" }
            val file = FileSystemService.fs!!.getFile(webroot + path)
            // Missing paths and directories both get a 404 with no body.
            if (!file.isFile) return WebResourceResponse("text/plain", "UTF-8", 404, "Not Found", emptyMap(), null)
            // The platform's table is tried first; the when only covers extensions it does not
            // know, and anything else is sent as binary.
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: when (file.extension) {
                "html", "htm" -> "text/html"
                "js" -> "text/javascript"
                "css" -> "text/css"
                else -> "application/octet-stream"
            }
            return WebResourceResponse(mime, "UTF-8", file.newInputStream())
        }
    }

    companion object {
        private const val MODULES = "/data/adb/modules"
        const val HOST = "webui.localhost"

        fun start(context: Context, id: String, name: String) {
            val intent = Intent(context, WebUIActivity::class.java)
                .putExtra("id", id)
                .putExtra("name", name)
            // Starting an activity from a context that is not an activity needs a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Full screen on (bars hidden) or off for the WebUI window. */
        @JvmStatic
        fun applyFlag(activity: WebUIActivity, flag: Boolean) {
            if (flag) hideSystemUI(activity.window) else showSystemUI(activity.window)
        }
    }
}

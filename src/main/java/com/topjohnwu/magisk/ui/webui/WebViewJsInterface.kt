package com.topjohnwu.magisk.ui.webui

import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.topjohnwu.superuser.Shell
import org.json.JSONObject
import timber.log.Timber
import webui.tasks.WebUiRunnable
import webui.tasks.WebViewRunnable

/**
 * The JavaScript interface of a module's WebUI page (window.webui): shell commands through the root
 * shell, toasts, full screen and the module's info. Work for the UI thread goes out as
 * WebViewRunnable / WebUiRunnable.
 */
class WebViewInterface(
    val activity: WebUIActivity,
    val webView: WebView,
    private val moduleId: String,
    private val moduleName: String,
    private val moduleDir: String,
) {

    /** Runs the command in the root shell and returns its output lines. */
    @JavascriptInterface
    fun exec(cmd: String): String =
        Shell.cmd(cmd).exec().out.joinToString("\n")

    /** Runs the command off the UI thread, then calls the page's function with stdout and stderr. */
    @JavascriptInterface
    fun exec(cmd: String, callbackFunc: String) {
        Shell.EXECUTOR.execute {
            val result = Shell.cmd(cmd).exec()
            handleResult(callbackFunc, this, result.out.joinToString("\n"), result.err.joinToString("\n"))
        }
    }

    @JavascriptInterface
    fun toast(msg: String) {
        activity.runOnUiThread(WebViewRunnable(this, msg, 0))
    }

    @JavascriptInterface
    fun fullScreen(enable: Boolean) {
        activity.runOnUiThread(WebUiRunnable(enable, this))
    }

    @JavascriptInterface
    fun moduleInfo(): String = JSONObject()
        .put("id", moduleId)
        .put("name", moduleName)
        .put("moduleDir", moduleDir)
        .toString()

    companion object {
        @JvmStatic
        fun handleText(iface: WebViewInterface, text: String) {
            Toast.makeText(iface.activity, text, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun applyText(iface: WebViewInterface, text: String) {
            iface.webView.evaluateJavascript(text, null)
        }

        @JvmStatic
        fun postText(iface: WebViewInterface, text: String) {
            iface.webView.loadUrl(text)
        }

        @JvmStatic
        fun sendText(iface: WebViewInterface, text: String) {
            iface.activity.title = text
        }

        @JvmStatic
        fun showText(iface: WebViewInterface, text: String) {
            Toast.makeText(iface.activity, text, Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun applyFlag(flag: Boolean, iface: WebViewInterface) {
            WebUIActivity.applyFlag(iface.activity, flag)
        }

        /** The page's callback, called as callbackFunc(stdout, stderr) on the UI thread. */
        @JvmStatic
        fun handleResult(callbackFunc: String, iface: WebViewInterface, out: String?, err: String?) {
            val js = callbackFunc + "(" + JSONObject.quote(out.orEmpty()) + ", " + JSONObject.quote(err.orEmpty()) + ")"
            iface.activity.runOnUiThread(WebViewRunnable(iface, js, 1))
        }

        /** Closes a shell opened for the page once its work is done. */
        @JvmStatic
        fun handleCompletion(iface: WebViewInterface, shell: Shell, unused: Void?, error: Throwable?) {
            if (error != null) Timber.e(error, "WebUI shell of %s", iface.moduleId)
            shell.close()
        }
    }
}

/*
 * Helpers for a web UI screen that hide or show the system bars through a compat insets controller
 * and open root shells through the libsu Shell builder. Both bar helpers get their controller from
 * getApiLevelBasedController. withNewRootShell wraps createRootShell so that each shell lasts only
 * as long as one block.
 */
package com.topjohnwu.magisk.ui.webui

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.topjohnwu.superuser.Shell as Worker
import com.topjohnwu.superuser.Shell.Builder as ShellBuilder

/**
 * Hides the status and navigation bars; a swipe from the edge brings them back only for a while
 * before they hide again.
 */
fun hideSystemUI(window: Window) {
    val windowInsetsController = getApiLevelBasedController(window, window.decorView)
    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/**
 * Returns a compat controller tied to the given window and its decor view.
 */
private fun getApiLevelBasedController(
    window: Window,
    decorView: View,
): WindowInsetsControllerCompat {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> WindowInsetsControllerCompat(window, decorView)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowInsetsControllerCompat(window, decorView)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> WindowInsetsControllerCompat(window, decorView)
        else -> WindowInsetsControllerCompat(window, decorView)
    }
}

fun showSystemUI(window: Window) {
    val windowInsetsController = getApiLevelBasedController(window, window.decorView)
    // Inset type mask of the system bars to reveal
    val typeMask = 519
    windowInsetsController.show(typeMask)
}

/**
 * With globalMnt false, the builder keeps its default flags.
 */
fun createRootShell(globalMnt: Boolean = false): Worker {
    val builder = ShellBuilder().apply {
        if (globalMnt) {
            // Run the shell in the global mount namespace
            flags = 2
        }
    }
    return builder.build()
}

fun <T> withNewRootShell(
    globalMnt: Boolean = false,
    block: (Worker) -> Any?
): T {
    // use closes the shell when block returns or throws, so callers must not keep the Worker
    // beyond the block.
    return createRootShell(globalMnt).use { worker ->
        block.invoke(worker) as T
    }
}

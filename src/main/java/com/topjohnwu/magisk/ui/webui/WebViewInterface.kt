package com.topjohnwu.magisk.ui.webui

import android.os.Build
import android.view.View
import android.view.Window
import callback.BooleanCallback
import helpers.ComposeEffectHelper
import insets.ApiV26Controller
import insets.ApiV30Controller
import insets.ApiV35Controller
import insets.BaseController
import insets.DecorViewWrapper
import app.observe.Worker
import shellbuilder.ShellBuilder

/**
 * Hides the bars and then applies the bar behaviour on the same controller, picked for the running
 * API level.
 */
fun hideSystemUI(window: Window) {
    val windowInsetsController = getApiLevelBasedController(window, window.decorView)
    windowInsetsController.hideBars()
    windowInsetsController.setBarsBehavior()
}

private fun getApiLevelBasedController(
    window: Window,
    decorView: View,
): ComposeEffectHelper {
    val wrappedView = DecorViewWrapper(decorView)
    // Checks run from the newest API level down, so a device gets the most recent controller it
    // supports.
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> ApiV35Controller(window, wrappedView)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> ApiV30Controller(window, wrappedView)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> ApiV26Controller(window, wrappedView)
        else -> BaseController(window, wrappedView)
    }
}

fun showSystemUI(window: Window) {
    val windowInsetsController = getApiLevelBasedController(window, window.decorView)
    // Inset type mask of the system bars to reveal
    val typeMask = 519
    windowInsetsController.showBars(typeMask)
}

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
    block: BooleanCallback
): T {
    // `use` closes the worker after the block returns or throws, so each call gets a new shell
    // that never outlives it.
    return createRootShell(globalMnt).use { worker ->
        block.invoke(worker) as T
    }
}

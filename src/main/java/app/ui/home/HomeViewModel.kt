package app.ui.home

import android.app.Activity
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import app.ui.compose2.NavHostBuilder

/**
 * The home screen names the navigator without an import; it is the one in package navigation.
 */
typealias HomeViewModel = navigation.HomeViewModel

/**
 * Blurs the activity's content behind a dialog (glow mode), or clears the blur; needs API 31.
 */
fun HomeViewModel.applyBackgroundBlur(enabled: Boolean) {
    val activity = context as? Activity ?: return
    if (Build.VERSION.SDK_INT >= 31) {
        activity.window.decorView.setRenderEffect(
            if (enabled) RenderEffect.createBlurEffect(24f, 24f, Shader.TileMode.CLAMP) else null
        )
    }
}

/** The stats card opens modules and superuser as the bottom bar does (NavHostBuilder kind 1). */
fun HomeViewModel.navigateToModules() = navigate("modules") { NavHostBuilder(this@navigateToModules, 1).invoke(this) }

fun HomeViewModel.navigateToSuperuser() = navigate("superuser") { NavHostBuilder(this@navigateToSuperuser, 1).invoke(this) }

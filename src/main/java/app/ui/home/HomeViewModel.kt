package app.ui.home

import android.app.Activity
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build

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

fun HomeViewModel.navigateToModules() = navigate("modules")

fun HomeViewModel.navigateToSuperuser() = navigate("superuser")

package app.ui.compose

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.compose.composeIn
import com.topjohnwu.magisk.core.Config

/**
 * The app theme. Dark mode follows Config.darkTheme (-1 system, 0 light, else dark) unless
 * forceDark is set; dynamicColor takes the system colours where the platform has them, otherwise
 * the chosen ThemeMode seeds the scheme; pure black turns the dark backgrounds black.
 */
@Composable
fun MagiskTheme(forceDark: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    val dark = forceDark || when (Config.darkTheme) {
        -1 -> isSystemInDarkTheme()
        0 -> false
        else -> true
    }
    val context = LocalContext.current
    var scheme: ColorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        if (dark) darkColorScheme() else lightColorScheme()
    }
    val theme = ThemeMode.current()
    if (!dynamicColor && theme != ThemeMode.Default) {
        scheme = scheme.copy(primary = theme.topStartColor, secondary = theme.topEndColor, tertiary = theme.bottomStartColor)
        if (dark) scheme = scheme.copy(background = theme.bottomEndColor, surface = theme.bottomEndColor)
    }
    if (dark && Config.pureBlack) {
        scheme = scheme.copy(background = Color.Black, surface = Color.Black)
    }
    MaterialTheme(colorScheme = scheme, typography = AppTypography.typography, content = content)
}

/** The compiled shape that decompiled callers use: MagiskTheme(false, monet, content, composer, changed). */
@JvmName("MagiskThemeCompiled")
fun MagiskTheme(forceDark: Boolean, dynamicColor: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
    composeIn(composer) { MagiskTheme(forceDark, dynamicColor) { content(androidx.compose.runtime.currentComposer, 0) } }
}

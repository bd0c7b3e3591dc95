package app.ui.compose

import androidx.compose.ui.graphics.Color
import com.topjohnwu.magisk.core.Config

/**
 * The app themes the theme screen offers; the four colours are the swatches of each theme card
 * and the seed colours of its colour scheme. Config.themeOrdinal stores the choice.
 */
enum class ThemeMode(
    val topStartColor: Color,
    val topEndColor: Color,
    val bottomStartColor: Color,
    val bottomEndColor: Color,
) {
    Default(Color(0xFF6750A4), Color(0xFF625B71), Color(0xFF7D5260), Color(0xFF1C1B1F)),
    Piplup(Color(0xFF1E88E5), Color(0xFF90CAF9), Color(0xFFFFD54F), Color(0xFF0D47A1)),
    Fraxure(Color(0xFF558B2F), Color(0xFF8BC34A), Color(0xFFD32F2F), Color(0xFF33691E)),
    Ramadan(Color(0xFF1A3A5C), Color(0xFFFFD54F), Color(0xFF2E7D52), Color(0xFF0D1B2A));

    companion object {
        @JvmStatic
        fun current(): ThemeMode = entries.getOrElse(Config.themeOrdinal) { Default }
    }
}

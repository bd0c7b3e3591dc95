package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Stand-in for the content of the SU settings' error-coloured confirm button (EnvFixComposables'
 * default kind); no file defines it, so it draws nothing.
 */
object SettingsLambdas {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = {}
}

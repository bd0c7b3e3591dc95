package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.module.ComposableLambdas

/**
 * The content of the SU settings' error-coloured confirm button (EnvFixComposables' default kind):
 * the confirm label, ComposableLambdas 27.
 */
object SettingsLambdas {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { ComposableLambdas(27)(this, currentComposer, 0) }
}

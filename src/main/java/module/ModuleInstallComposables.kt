package module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.compose3.ComposableLambdaSwitch

/**
 * The module-install lambda that ComposableLambdaSwitch's last kind (held beside kind 28 as
 * ModuleSectionLambdas.switchLambda29) draws inside its 48 dp error-container circle: kind 28,
 * the error-tinted warning icon padded 12 dp to fill its container. Written from that caller.
 */
object ModuleInstallComposables {
    val descriptionRowLambda: @Composable () -> Unit = { ComposableLambdaSwitch(28).invoke(currentComposer, 0) }
}

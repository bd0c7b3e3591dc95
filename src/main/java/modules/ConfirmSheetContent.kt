package modules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import app.ui.module.ComposableLambdas
import app.ui.module.ModuleDetailsBody
import app.ui.module.ModuleDisplayInfo

/**
 * The parts of the module confirm sheet (ModuleConfirmSheet.kt) that its body, ScreenLambda branch
 * 2, calls with the composer it holds: the title with the module's name and version, the module's
 * details (ModuleDetailsBody kind 0, "ModuleDetails" in ModuleConfirmSheet.kt) and the two buttons,
 * cancel and install, each already wrapped to hide the sheet first.
 */
object ConfirmSheetContent {
    fun Header(module: ModuleDisplayInfo, title: String, composer: Composer, changed: Int) = composeIn(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            Text(
                module.name + " " + module.version,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    fun Details(module: ModuleDisplayInfo, composer: Composer, changed: Int) = composeIn(composer) {
        Surface(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        ) { ModuleDetailsBody(module, 0).invoke(currentComposer, 0) }
    }

    fun ActionButtons(onCancel: () -> Unit, onInstall: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onCancel, Modifier.weight(1f)) { ComposableLambdas(8).invoke(this, currentComposer, 0) }
            Button(onInstall, Modifier.weight(1f)) { ComposableLambdas(7).invoke(this, currentComposer, 0) }
        }
    }
}

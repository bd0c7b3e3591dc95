package app.ui.module

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.compose.composeIn

/**
 * The module dialogs. The app shell also keeps the item of its install confirm dialog under this
 * type.
 */
object MagiskDialogs {
    /** A detail row (ModuleDetailsBody kind 0): [icon], then [label] over [value]. */
    @JvmStatic
    fun iconInfoRow(icon: ImageVector, label: String, value: String, composer: Composer, changed: Int) = composeIn(composer) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Icon(icon, null, Modifier.size(20.dp), MaterialTheme.colorScheme.primary)
            Column {
                Text(label, style = MaterialTheme.typography.labelMedium)
                Text(value, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

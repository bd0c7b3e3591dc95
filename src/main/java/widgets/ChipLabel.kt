/*
 * Supplies a category chip's parts. ChipLabel draws the chip's name as Text into the composer it
 * is invoked with, through composeIn, and ChipSingletons keeps one shared check icon sized to the
 * chip's icon size.
 */
package widgets

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.composeIn

/** Label of a category chip (ModuleItemContent): the category's name. */
class ChipLabel(private val label: String) : (Composer, Int) -> Unit {
    /**
     * The changed flags go unread; only the composer is handed on.
     */
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { Text(label) }
}

object ChipSingletons {
    /** Leading icon of the selected category chip. */
    @JvmField
    val selectedIcon: @Composable () -> Unit = { Icon(Icons.Filled.Done, null, Modifier.size(FilterChipDefaults.IconSize)) }
}

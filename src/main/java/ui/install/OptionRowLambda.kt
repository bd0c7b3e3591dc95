/*
 * Renders one selectable install-option row: a radio button, the option's icon, and a title above
 * a description in a column that fills the remaining width. Each constructor stores its arguments
 * in the shared untyped fields first and content and fixes mode. invoke then casts those fields
 * back according to mode. The mode 0 constructor is the only one that takes an InstallMethod, and
 * mode 0 draws the row.
 */
package ui.install

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds one row's inputs in untyped fields, so a single invoke can serve several argument shapes.
 * What each field holds depends on which constructor set mode.
 */
class OptionRowLambda {
    // Selects which of the bodies in invoke is run.
    val mode: Int
    /**
     * Holds the click callback in modes 0 and 1 and a TextFieldColors in mode 2, so its cast in
     * invoke must match mode.
     */
    val first: Any?
    val selected: Boolean
    val enabled: Boolean
    /**
     * Holds the InstallMethod in mode 0, a lambda in mode 1 and a Shape in mode 2.
     */
    val content: Any?

    constructor(selected: Boolean, onClick: () -> Unit, enabled: Boolean, content: InstallMethod) { this.first = onClick; this.selected = selected; this.content = content; this.enabled = enabled; this.mode = 0 }
    constructor(first: () -> Unit, selected: Boolean, content: () -> Unit, enabled: Boolean) { this.mode = 1; this.first = first; this.selected = selected; this.content = content; this.enabled = enabled }
    constructor(colors: TextFieldColors, selected: Boolean, enabled: Boolean, shape: Shape) { this.mode = 2; this.first = colors; this.selected = selected; this.enabled = enabled; this.content = shape }

    /**
     * The casts hold only because each constructor pairs a fixed mode with fixed field types. A
     * field filled by another constructor would fail with ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val onClick = first as () -> Unit
                val method = content as InstallMethod
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.padding(16.dp)
                ) {
                    // enabled reaches only the radio button; the icon and both texts render the
                    // same either way.
                    RadioButton(
                        selected = selected,
                        onClick = onClick,
                        enabled = enabled
                    )
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services rely on the title text.
                    Icon(
                        imageVector = method.icon,
                        contentDescription = null,
                        tint = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface
                    )
                    // weight(1f) gives the texts whatever width is left after the radio button,
                    // the icon and the two 12 dp gaps. Long titles therefore wrap instead of
                    // widening the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title and the icon share one selected/unselected color choice, so
                        // they switch together when selected changes.
                        Text(
                            text = stringResource(method.title),
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Medium,
                            color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface
                        )
                        // When selected, the description dims the title color to 70 percent alpha
                        // instead of switching to a separate variant color.
                        Text(
                            text = stringResource(method.description),
                            style = MaterialTheme.typography.bodySmall,
                            color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f) else MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
            1 -> {
                error("library-internal")
            }
            else -> {
                error("library-internal")
            }
        }
    }
}

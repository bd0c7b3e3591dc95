/*
 * Packs four lambda bodies into one Function2 class, chosen by kind, that share a loosely typed
 * payload and two Boolean flags. Kinds 0 to 2 pass the payload, the flags and both arguments to
 * single-letter helpers on Material3 classes and return whatever those helpers return. Every other
 * kind draws one language row, using the payload as its label. The first flag marks the current
 * choice with primary colour, semibold weight and a trailing check icon. The second flag marks the
 * system default with a container tint and an extra caption.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Text
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import app.ui.compose4.TextLambda
import io.github.x0eg0.magisk.R

class LanguageSelectorLambda(
    val payload: Any?,
    val selected: Boolean,
    val systemDefault: Boolean,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Lets callers pass both flags first; it only reorders the arguments into the primary
     * constructor, so payload, flags and kind keep the same meaning.
     */
    constructor(
        selected: Boolean,
        systemDefault: Boolean,
        payload: Any?,
        kind: Int
    ) : this(payload, selected, systemDefault, kind)

    /**
     * What the arguments must be depends on kind: kind 0 needs a Composer and an Int, kinds 1 and
     * 2 need an IntSize and Constraints, and the row branch reads only the first, as a Composer.
     */
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        // Several unrelated lambda bodies share this class; kind selects which one runs.
        when (this.kind) {
            0 -> {
                // For kind 0 the payload must be TextFieldColors, otherwise the cast throws before
                // the helper runs.
                return SearchBarDefaults.x(
                    payload as TextFieldColors, selected, systemDefault, first as Composer,
                    second as Int
                )
            }

            1 -> {
                return SwipeToDismissBoxKt.c(
                    payload as SwipeToDismissBoxState, selected, systemDefault, first as IntSize,
                    second as Constraints
                )
            }

            2 -> {
                // Here the two flags go ahead of the payload in the call, unlike kinds 0 and 1,
                // and the payload must be a ModalWideNavigationRailState.
                return WideNavigationRailKt.c(
                    selected,
                    systemDefault,
                    payload as ModalWideNavigationRailState,
                    first as IntSize,
                    second as Constraints
                )
            }

            else -> {
                // Any kind outside 0 to 2 lands in this branch, so the payload must then be a
                // String label.
                val label = this.payload as String
                // SpaceBetween on a full-width row pushes the check icon to the far end, while the
                // badge and text group stays at the start.
                composeIn(first as Composer) { Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The same system-default flag picks the badge colour, secondaryContainer
                        // rather than surfaceVariant, and is handed to TextLambda with the label
                        // and kind 1 to build the badge content.
                        val tag = systemDefault
                        Surface(
                            modifier = Modifier.size(40.dp),
                            shape = RoundedCornerShape(8.dp),
                            color = if (tag) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                            content = TextLambda(label, 1, tag)
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A selected row gets primary colour and SemiBold weight; an
                            // unselected one gets onSurface and Normal weight.
                            Text(
                                text = label,
                                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            // The caption line appears only for the system-default entry, so other
                            // rows show the label alone.
                            if (systemDefault) {
                                Text(
                                    text = stringResource(R.string.settings_language_system),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                    // An unselected row has no trailing icon; with SpaceBetween and a single
                    // child, the text group then simply sits at the start.
                    if (selected) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = stringResource(R.string.selected),
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                } }
                // This branch returns Unit while kinds 0 to 2 return the helpers' results, so
                // invoke is typed Any? to carry either.
                return Unit
            }
        }
    }
}

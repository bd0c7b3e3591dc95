/*
 * Holds three composable slot contents as values, so each is created once and can be passed around
 * as a parameter. They are an add row drawn in the primary colour, plus the label and check icon
 * of a filter chip.
 */
package lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R

/** Contents that app/ui/components/RowContentLambda.kt names here. */
object ComposableLambdas {
    /** Kind 7's surface: add a repository. */
    val surfaceContent: @Composable () -> Unit = {
        Row(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            // No content description is given, because the label beside the icon already says what
            // the row does.
            Icon(Icons.Filled.Add, null, tint = MaterialTheme.colorScheme.primary)
            Text(stringResource(R.string.action_add), color = MaterialTheme.colorScheme.primary)
        }
    }

    /** Kind 8's chip, the one that selects every category. */
    val filterChipLabel: @Composable () -> Unit = { Text(stringResource(R.string.online_category_all)) }

    /**
     * Sized with FilterChipDefaults.IconSize, the size a filter chip lays out its leading icon at.
     */
    val filterChipLeadingIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, null, Modifier.size(FilterChipDefaults.IconSize))
    }
}

package lambdas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size

/**
 * Stand-in for the content lambdas that app.ui.components.RowContentLambda kinds 7 and 8 name and
 * that no file defines: the "all" filter chip's label and its leading check mark, and the tinted
 * surface's content, whose body nothing gives (left empty).
 */
object ComposableLambdas {
    val surfaceContent: @Composable () -> Unit = {}

    val filterChipLabel: @Composable () -> Unit = { Text("All") }

    val filterChipLeadingIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Check, null, Modifier.size(FilterChipDefaults.IconSize))
    }
}

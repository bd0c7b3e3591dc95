/*
 * Draws one of ten small composable contents from a single shared state holder, chosen by a fixed
 * integer. What the state holds differs by case: a progress or choice flag, a list whose size is
 * shown, or a nullable string filter. Compiled Compose callers run the class as a three-argument
 * function, and that entry forwards into the parameterless invoke through composeIn. Two cases
 * build click handlers that pass the same state and a numeric code to a flag-setting action.
 * Because each branch reads state.value while composing, a change to the state redraws the
 * content.
 */
package app.ui.components

import app.ui.compose2.FlagSetterAction as StateAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.InstallMobile
import androidx.compose.material.icons.filled.Undo
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.composeIn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R
import lambdas.ComposableLambdas

// Button, row and list item contents that read [state]; [kind] selects which one is drawn.
class RowContentLambda(val state: MutableState<*>, val kind: Int) : (Any?, Composer, Int) -> Unit {
    /** As the compiled callers run it: a button or list item content. */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composeIn(composer) { invoke() }

    /**
     * Each branch casts state.value to the type it expects, so the holder's value must match the
     * kind given to the constructor. A mismatched value throws while composing.
     */
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The label reads cancel while RebootMenuUtils reports the state as in progress,
                // and close otherwise.
                val showCancel = RebootMenuUtils.isInProgress(state)
                Text(
                    text = if (showCancel) stringResource(id = R.string.action_cancel)
                    else stringResource(id = R.string.action_close),
                    fontWeight = FontWeight.Bold
                )
            }

            1 -> {
                Icon(
                    imageVector = Icons.Filled.InstallMobile,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The list's size is the format argument, so a list of three items fills the
                // install label with 3.
                Text(
                    text = stringResource(
                        id = R.string.module_review_install_fmt,
                        (state.value as List<*>).size
                    ),
                    fontWeight = FontWeight.SemiBold
                )
            }

            2 -> {
                val restoringImages = state.value as Boolean
                // While the flag is true, a 16dp indicator and an 8dp gap are drawn before the
                // label. The restore text is shown in both states.
                if (restoringImages) {
                    LoadingIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.onErrorContainer
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(
                    text = stringResource(id = R.string.restore_images)
                )
            }

            // Here the flag swaps the content entirely, showing a 20dp spinner instead of the text
            // while true.
            3 -> if (state.value as Boolean) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    strokeWidth = 2.dp
                )
            } else {
                Text(text = "Load More")
            }

            // As in case 3, the indicator replaces the restore-all label rather than sitting
            // beside it.
            4 -> if (state.value as Boolean) {
                LoadingIndicator(
                    modifier = Modifier.size(16.dp),
                    color = MaterialTheme.colorScheme.primaryContainer
                )
            } else {
                Text(
                    text = stringResource(id = R.string.action_restore_all)
                )
            }

            5 -> {
                // True picks the undo icon with the restore label, and false picks the delete icon
                // with the remove label. Both parts read the same flag.
                val isRestoreAction = state.value as Boolean
                Icon(
                    imageVector = if (isRestoreAction) Icons.Default.Undo else Icons.Default.Delete,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                val isRestoreAction2 = state.value as Boolean
                Text(
                    text = if (isRestoreAction2) stringResource(id = R.string.module_action_restore)
                    else stringResource(id = R.string.module_action_remove),
                    style = MaterialTheme.typography.labelSmall
                )
            }

            // The row fills the width with SpaceBetween, but it has only one child, so the count
            // text sits at the start.
            6 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(
                        id = R.string.online_modules_count_fmt,
                        (state.value as List<*>).size
                    ),
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            7 -> {
                Spacer(modifier = Modifier.height(8.dp))
                // remember has no keys, so the action is built on first composition and keeps the
                // state it captured then. Each click invokes that action with code 29.
                Surface(
                    onClick = remember { StateAction(state, 29) }::invoke,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                    content = ComposableLambdas.surfaceContent
                )
            }

            8 -> {
                // A null string means no filter is chosen. The chip then shows as selected and
                // gets its leading icon.
                val isAllSelected = state.value as String? == null
                FilterChip(
                    selected = isAllSelected,
                    onClick = remember { StateAction(state, 28) }::invoke,
                    label = ComposableLambdas.filterChipLabel,
                    leadingIcon = if (state.value as String? == null) ComposableLambdas.filterChipLeadingIcon else null
                )
            }

            else -> if (state.value as Boolean) {
                // Any kind outside 0 to 8, negatives included, ends here. It shows an indicator
                // while the flag is true and the hide label otherwise.
                LoadingIndicator(
                    modifier = Modifier.size(16.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            } else {
                Text(
                    text = stringResource(id = R.string.hide)
                )
            }
        }
    }
}

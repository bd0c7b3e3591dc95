package app.ui.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R

/**
 * The uninstall dialog the status card's danger button opens: cancel and complete uninstall
 * (CardContentLambda theme 0), which closes the dialog and opens flash/uninstall, and restore
 * images (home/ComposeLambda2 kind 0: RestoreLaunchAction, disabled while restoring, with the
 * label of RowContentLambda kind 2).
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun UninstallDialog(viewModel: HomeViewModel, dialogState: MutableState<Boolean>, onDismiss: () -> Unit) {
    val restoring = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = {
            dialogState.value = false
            onDismiss()
        },
        title = { Text(stringResource(R.string.uninstall_magisk_title)) },
        text = { Text(stringResource(R.string.uninstall_magisk_msg)) },
        confirmButton = {
            CardContentLambda(viewModel, dialogState, restoring, 0).invoke(currentComposer, 0)
        },
        dismissButton = {
            val colors = MaterialTheme.colorScheme
            Button(
                onClick = remember(scope, context) { RestoreLaunchAction(scope, restoring, context, dialogState) },
                enabled = !restoring.value,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.errorContainer,
                    contentColor = colors.onErrorContainer,
                    disabledContainerColor = colors.errorContainer.copy(alpha = 0.5f),
                    disabledContentColor = colors.onErrorContainer.copy(alpha = 0.5f)
                )
            ) {
                if (restoring.value) {
                    LoadingIndicator(modifier = Modifier.size(16.dp), color = colors.onErrorContainer)
                    Spacer(modifier = Modifier.width(8.dp))
                }
                Text(stringResource(R.string.restore_images))
            }
        }
    )
}

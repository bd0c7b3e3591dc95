package app.ui.home

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import io.github.x0eg0.magisk.R

/**
 * The uninstall dialog the status card's danger button opens: cancel and complete uninstall
 * (CardContentLambda theme 0), which closes the dialog and opens flash/uninstall.
 */
@Composable
fun UninstallDialog(viewModel: HomeViewModel, dialogState: MutableState<Boolean>, onDismiss: () -> Unit) {
    val restoring = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = {
            dialogState.value = false
            onDismiss()
        },
        title = { Text(stringResource(R.string.uninstall_magisk_title)) },
        text = { Text(stringResource(R.string.uninstall_magisk_msg)) },
        confirmButton = {
            CardContentLambda(viewModel, dialogState, restoring, 0).invoke(currentComposer, 0)
        }
    )
}

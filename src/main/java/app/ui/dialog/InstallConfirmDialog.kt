/*
 * Shows an OK and cancel alert dialog with the given text, but only while visible is true. Tapping
 * outside and the cancel button both call onDismiss, and OK calls onConfirm. Whether the dialog
 * hides after either one depends on the caller setting visible to false.
 */
package app.ui.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.module.MagiskDialogs

/** Asks to install what an activity result handed back; text names it. */
@Composable
fun InstallConfirmDialog(
    visible: Boolean,
    item: MagiskDialogs?,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Returning early leaves no dialog in the tree, so each time visible turns true again a fresh
    // dialog is built.
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        text = { Text(text) }
    )
}

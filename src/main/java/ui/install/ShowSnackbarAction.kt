/*
 * Shows a snackbar chosen by actionId: 0 gives the short selection-canceled message, and any other
 * value, including negatives, gives the long permission-denied message. The call suspends until
 * that snackbar is dismissed.
 */
package ui.install

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import io.github.x0eg0.magisk.R

internal suspend fun ShowSnackbarAction(
    actionId: Int,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    when (actionId) {
        0 -> snackbarHostState.showSnackbar(
            context.getString(R.string.install_file_selection_canceled),
            duration = SnackbarDuration.Short
        )

        else -> snackbarHostState.showSnackbar(
            context.getString(R.string.external_rw_permission_denied),
            duration = SnackbarDuration.Long
        )
    }
}

package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Stand-in for the label of the stub-restore button (StubDialogContent kind 0), which no file
 * defines: the OK that the stub-restore dialog's own confirm button reads.
 */
object ButtonIconSet {
    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }
}

package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Button bodies of the app shell (MagiskApp) that the compiled lambdas name.
 */
object ComposeSingletons {
    // The shell's placeholder dialogs have an OK button only (ContentLambda2 kind 5).
    @JvmField
    val ComposableSlot01: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }
}

package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.github.x0eg0.magisk.R

/**
 * Button bodies of the app shell (MagiskApp) that the compiled lambdas name.
 */
object ComposeSingletons {
    // The shell's placeholder dialogs have an OK button only (ContentLambda2 kind 5).
    @JvmField
    val ComposableSlot01: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    // The outlined icon button of ComposableLambda2 kind 0, which takes the navigator back
    // (ActionCallback 2): the back arrow, as the top bar's back button draws it.
    @JvmField
    val composableSlot22: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
    }
}

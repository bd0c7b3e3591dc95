package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.compose.composeIn
import io.github.x0eg0.magisk.R

/**
 * A dialog's dismiss button: Cancel, which closes the dialog that [shown] keeps open (kind 17 the
 * language dialog, 18 the disable-su dialog). Compiled callers hand it on as a composable lambda;
 * Kotlin bodies call it with no arguments.
 */
class DialogDismissAction(private val shown: MutableState<Boolean>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { this() }

    // The composable form compiles to the same (Composer, Int) shape, so it takes another JVM name.
    @JvmName("button")
    @Composable
    operator fun invoke() {
        TextButton({ shown.value = false }) { Text(stringResource(R.string.cancel)) }
    }
}

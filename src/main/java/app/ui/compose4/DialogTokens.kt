package app.ui.compose4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.github.x0eg0.magisk.R

/** Dialog parts that app/ui/compose/ComposeScreenLambda.kt kind 13 names here. */
object DialogTokens {
    /** The language dialog's title. */
    @JvmField
    val alertDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.settings_language_select)) }
}

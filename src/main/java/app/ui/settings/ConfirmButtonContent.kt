package app.ui.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Stand-in for the label of the settings' confirm-with-input button (app/ui/home/ComposeLambda.kt
 * kind 9), which no file defines: a spinner while [loading], else OK.
 */
@Composable
fun ConfirmButtonContent(loading: MutableState<Boolean>) {
    if (loading.value) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    else Text(stringResource(android.R.string.ok))
}

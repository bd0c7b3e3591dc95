package app.ui.home

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the click action of the settings' confirm-with-input button (ComposeLambda kind 9);
 * no file defines it and nothing builds that kind.
 */
class SettingsConfirmAction(
    private val context: Context,
    private val input: MutableState<String>,
    private val fileName: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke(): Unit = throw UnsupportedOperationException("SettingsConfirmAction: no body in the first commit")
}

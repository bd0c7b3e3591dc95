package app.ui.components

import androidx.compose.runtime.MutableState

/**
 * Click action of a dialog button (app/ui/compose3/ComposeLambda.kt kind 3, the floating module
 * install dialog's dismiss button): kind 2 clears the dialog's flag, then dismisses it.
 */
class DialogButtonLambda(
    private val onDismiss: () -> Unit,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        state.value = false
        onDismiss()
    }
}

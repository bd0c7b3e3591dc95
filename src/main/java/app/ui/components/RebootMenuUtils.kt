package app.ui.components

import androidx.compose.runtime.MutableState

/** What the reboot menu's close button reads (RowContentLambda kind 0). */
object RebootMenuUtils {
    /** Whether the menu is counting down to a reboot: its confirm state holds true. */
    fun isInProgress(state: MutableState<*>) = state.value as Boolean
}

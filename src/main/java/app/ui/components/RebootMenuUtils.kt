package app.ui.components

import androidx.compose.runtime.MutableState

/** What RowContentLambda kind 0 asks of the reboot menu. */
object RebootMenuUtils {
    /** The menu is in its confirm step (its confirmState is set), so the label offers Cancel. */
    fun isInProgress(state: MutableState<*>): Boolean = state.value as Boolean
}

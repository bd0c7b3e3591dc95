package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import common.Empty

/**
 * The private constructor blocks instances, so this state lives only in the companion and is
 * shared by all callers.
 */
abstract class IndicatorState private constructor() {
    companion object {
        val content = mutableStateOf(Empty.VALUE)
        val visible: MutableState<Boolean> = mutableStateOf(false)

        fun showGlobal(show: Boolean) {
            visible.value = show
        }
    }
}

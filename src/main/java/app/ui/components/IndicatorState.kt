package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The private constructor blocks instances, so this state lives only in the companion and is
 * shared by all callers.
 */
abstract class IndicatorState private constructor() {
    companion object {
        val content = mutableStateOf(emptyList<SpeedDialAction>())
        val visible: MutableState<Boolean> = mutableStateOf(false)

        fun showGlobal(show: Boolean) {
            visible.value = show
        }

        // Names the callers use: the speed-dial action list is content, the flag is visible.
        @JvmField
        val sharedState = content
        @JvmField
        val listState = content

        @JvmStatic
        fun setVisible(show: Boolean) = showGlobal(show)

        @JvmStatic
        fun setActive(active: Boolean) = showGlobal(active)
    }
}

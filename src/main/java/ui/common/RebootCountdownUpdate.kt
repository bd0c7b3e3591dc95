package ui.common

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * What RebootButtonContent variant 1 posts to the main thread for each report (value, text):
 * [value] goes to [count], [text] to [label].
 */
class RebootCountdownUpdate(
    private val value: Int,
    private val text: String,
    private val count: MutableIntState,
    private val label: MutableState<Any?>
) : Runnable {
    override fun run() {
        count.intValue = value
        label.value = text
    }
}

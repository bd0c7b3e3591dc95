package app.ui.compose3

import androidx.compose.runtime.MutableState
import app.ui.compose4.suNotification
import com.topjohnwu.magisk.core.Config

/**
 * The superuser notification row (kind 1): [popup]'s label stores 1 (toast), any other 0 (none),
 * in the state and then in Config.
 */
class NotificationCallback(
    private val popup: String,
    private val state: MutableState<Int>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(label: String) {
        val code = if (label == popup) 1 else 0
        state.value = code
        Config.suNotification = code
    }
}

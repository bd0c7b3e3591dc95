package app.ui.home

import androidx.compose.runtime.MutableState

/**
 * The env-fix task's result callback (runEnvFixTask, kind 0): the task is no longer busy and
 * [installState] holds whether the fix succeeded. [logState] is handed over by the caller but
 * this kind writes nothing to it.
 */
class AccessChoiceCallback(
    private val installState: MutableState<Boolean?>,
    private val logState: MutableState<String?>,
    private val busyState: MutableState<Boolean?>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        busyState.value = false
        installState.value = success
    }
}

package app.ui.home

import androidx.compose.runtime.MutableState

/**
 * The env-fix dialog's state reads that its icon and title (EnvFixComposables 0 and 1) make: the
 * dialog keeps the fix's success and its failure in two Boolean states.
 */
object EnvFixState {
    @JvmStatic
    fun isSuccess(state: MutableState<*>) = state.value as Boolean

    @JvmStatic
    fun isFailed(state: MutableState<*>) = state.value as Boolean
}

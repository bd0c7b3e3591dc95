package actions

import androidx.compose.runtime.MutableState

/**
 * Click actions of ModuleItemContent's rows: kind 1 takes the picked zip [second] out of the list
 * in [first] (a review row's remove); kind 3 selects the category [first] in [second] (a chip).
 */
@Suppress("UNCHECKED_CAST")
class ModuleActionCallback(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            val list = first as MutableState<List<Any?>>
            list.value = list.value - second
        } else {
            (second as MutableState<Any?>).value = first
        }
    }
}

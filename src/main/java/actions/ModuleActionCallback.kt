package actions

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.topjohnwu.magisk.core.model.module.LocalModule
import java.io.File

/**
 * Click actions of ModuleItemContent's rows: kind 1 takes the picked zip [second] out of the list
 * in [first] (a review row's remove); kind 3 selects the category [first] in [second] (a chip).
 * Kind 2 runs the action script of the installed module [first] on the flash screen, through the
 * navigator [second] (ModuleItemsContent's card, which names this class pa.ActionCallback).
 */
@Suppress("UNCHECKED_CAST")
class ModuleActionCallback(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            val list = first as MutableState<List<Any?>>
            list.value = list.value - second
        } else if (kind == 2) {
            (second as NavHostController).navigate("flash/action?uri=" + Uri.encode(File((first as LocalModule).base, "action.sh").path))
        } else {
            (second as MutableState<Any?>).value = first
        }
    }
}

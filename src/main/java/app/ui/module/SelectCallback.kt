package app.ui.module

import com.topjohnwu.magisk.core.model.module.LocalModule
import kotlinx.coroutines.CoroutineScope

/**
 * The installed-modules card's switch (ModuleItemsContent, kind 1): switched on, a module not
 * marked for removal is turned on; otherwise its enable flag flips.
 */
class SelectCallback(private val kind: Int, private val scope: CoroutineScope, private val module: LocalModule) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        module.enable = (isOn && scope.canAutoEnableModule(module)) || !module.enable
    }
}

package lists

import com.topjohnwu.magisk.core.model.module.LocalModule
import com.topjohnwu.magisk.core.repository.RepoSource

/**
 * Item key of a lazy list, by kind: 17 keys a repository row by its URL (DecorationsDrawLambda
 * variant 18); 27 keys a daemon-log line by its index (UriSelectCallback kind 2, which names this
 * class app.ui.keys.KeyLambda); 19 keys an installed module by its id (DateRangePickerLambda's
 * modules list, which names this class app.ui.module.ModuleKeyLambda).
 */
class ItemKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        27 -> item
        19 -> (item as LocalModule).id
        else -> (item as RepoSource).url
    }
}

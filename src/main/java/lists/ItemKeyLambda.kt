package lists

import com.topjohnwu.magisk.core.repository.RepoSource

/**
 * Item key of a lazy list, by kind: 17 keys a repository row by its URL (DecorationsDrawLambda
 * variant 18); 27 keys a daemon-log line by its index (UriSelectCallback kind 2, which names this
 * class app.ui.keys.KeyLambda).
 */
class ItemKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (kind == 27) item else (item as RepoSource).url
}

package lists

import com.topjohnwu.magisk.core.repository.RepoSource

/** Item key of a lazy list; kind 17 keys a repository row by its URL (DecorationsDrawLambda variant 18). */
class ItemKeyLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as RepoSource).url
}

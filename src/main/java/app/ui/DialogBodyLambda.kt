package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The "Load More" block of a paged list that ActionLambda mode 0 launches (ScreenLambda branch 1's
 * button): [page] counts the pages shown; one more page of [source] goes to [shown], [hasMore]
 * tells whether any is left, and [busy], set by ActionLambda, is cleared.
 */
@Suppress("UNCHECKED_CAST")
class DialogBodyLambda(
    private val page: MutableState<Any?>,
    private val source: MutableState<Any?>,
    private val shown: MutableState<Any?>,
    private val hasMore: MutableState<Any?>,
    private val busy: MutableState<Any?>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val next = page.value as Int + 1
        val items = source.value as List<Any?>
        shown.value = items.take(next * PAGE_SIZE)
        hasMore.value = items.size > next * PAGE_SIZE
        page.value = next
        busy.value = false
    }

    private companion object {
        /** Items added by each press (the size is not given by the callers). */
        const val PAGE_SIZE = 20
    }
}

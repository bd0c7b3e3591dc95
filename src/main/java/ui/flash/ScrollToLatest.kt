/*
 * Scrolls the given list state, with animation, to the last entry of items. If items is empty,
 * nothing happens.
 */
package ui.flash

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ScrollToLatest(
    private val items: SnapshotStateList<String>,
    private val listState: LazyListState,
    private val kind: Int
) {

    suspend fun run() {
        if (items.isNotEmpty()) listState.animateScrollToItem(items.size - 1)
    }
}

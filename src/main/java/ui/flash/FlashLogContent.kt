/*
 * Shows the flash log as a full-size lazy column with 12 dp padding and 2 dp between rows. The
 * caller supplies the scroll state, and each row is built by FlashLogItems, which gets the same
 * list and kind.
 */
package ui.flash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * items is a snapshot list, so adding a line recomposes the column. kind is passed to
 * FlashLogItems as it is.
 */
internal class FlashLogContent(
    private val listState: LazyListState,
    private val items: SnapshotStateList<String>,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Because listState belongs to the caller, code outside this class can move this list, for
        // example by scrolling it to the newest line.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(12.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(2.dp),
            content = { FlashLogItems(items, kind).invoke(this) }
        )
    }
}

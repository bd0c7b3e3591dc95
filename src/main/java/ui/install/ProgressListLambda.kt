/*
 * Renders install log items as a lazy list scrolled through a LazyListState that the caller owns,
 * so every mode and recomposition uses the same scroll state. The mode fixed at construction picks
 * the layout. Mode 0 shows a centered waiting message while items is empty, then a padded list.
 * Other modes always show a full-size padded list. Each path builds the list body with
 * LogListContent, passing a mode-specific second argument, and remembers it per items.
 */
package ui.install

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R

class ProgressListLambda {
    /**
     * Passed straight to every LazyColumn below, so scroll position is kept by the caller rather
     * than by this class.
     */
    val listState: LazyListState
    val items: List<Any?>

    // Selects which of the bodies in invoke is rendered.
    val mode: Int

    /**
     * Always sets mode 0. Its parameter order is the reverse of the three-argument form.
     */
    constructor(items: List<Any?>, listState: LazyListState) { this.listState = listState; this.items = items; this.mode = 0 }
    /**
     * Passing 0 behaves like the two-argument constructor; 1 and any other value select the
     * full-size list bodies.
     */
    constructor(listState: LazyListState, items: List<Any?>, mode: Int) { this.listState = listState; this.items = items; this.mode = mode }

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // An empty list shows only the waiting text. The list replaces it on the first
                // recomposition with non-empty items.
                if (items.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.install_logs_waiting),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                } else {
                    // Keyed on items, so a new LogListContent is built only when items stops being
                    // equal to the previous list. For example, replacing 5 log lines with 6 builds
                    // a new one, while a recomposition with an equal list reuses it.
                    val content = remember(items) { LogListContent(items, 0) }
                    // Unlike the other modes, this list has no fillMaxSize, so it takes only the
                    // size its content and the 12 dp padding need.
                    LazyColumn(
                        modifier = Modifier.padding(12.dp),
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        content = content
                    )
                }
            }
            1 -> {
                // Mode 1 and the fallback differ only in this argument, 3 here and 2 below.
                val content = remember(items) { LogListContent(items, 3) }
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(12.dp),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    content = content
                )
            }
            else -> {
                // Any mode other than 0 or 1, for example 5, lands here.
                val content = remember(items) { LogListContent(items, 2) }
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(12.dp),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    content = content
                )
            }
        }
    }
}

/*
 * Renders a bulk flashing screen from state objects owned by the caller: a status card, a console
 * card with the log lines and, once the status leaves FLASHING, a row of action buttons. The class
 * only holds references and reads their values during composition, so a change to status, color,
 * items, logs, confirmState or pageIndex recomposes the parts that read them. Key events reaching
 * the column pass first through a VolumeKeyFilter2 built over the same status state, in the
 * preview phase.
 */
package ui.flash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp

import app.ui.compose2.FlagSetterAction
import app.ui.components.ActionButton
import app.ui.components.ColoredActionButton
import com.topjohnwu.magisk.core.Info
import navigation.ActionCallback
import navigation.HomeViewModel

/**
 * index is a plain Int fixed at construction, unlike most other parameters, which are observable
 * state; it is only forwarded to BulkFlashStatusRow.
 */
class BulkFlashContent(
    private val focusRequester: FocusRequester,
    private val status: MutableState<FlashState2>,
    private val backgroundColor: State<Color>,
    private val items: SnapshotStateList<Module>,
    private val current: MutableState<String>,
    private val index: Int,
    private val count: MutableIntState,
    private val listState: LazyListState,
    private val logs: SnapshotStateList<String>,
    private val model: HomeViewModel,
    private val confirmState: MutableState<Boolean>,
    private val pageIndex: MutableIntState,
) {
    /**
     * The incoming padding is applied before a fixed 16 dp inset, so the two stack. The key filter
     * is remembered without keys, so the first instance built is kept across recompositions.
     */
    @Composable
    operator fun invoke(values: PaddingValues) =
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
                .padding(16.dp)
                .focusRequester(focusRequester)
                .onPreviewKeyEvent(remember { VolumeKeyFilter2(status) }),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The container color is read from backgroundColor on each composition, so the card
            // recolors whenever that state changes.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = backgroundColor.value)
            ) {
                // The row gets the state objects rather than their current values, so it reads
                // them and recomposes on its own.
                BulkFlashStatusRow(items, status, current, index, count)
            }
            // weight(1f) gives this card all height left after the status card and the button row,
            // so the log area grows or shrinks with them.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                )
            ) {
                // ConsoleContent is built and then invoked with this card's ColumnScope as
                // receiver.
                ConsoleContent(listState, logs, 1)(this)
            }

            // The buttons are hidden for as long as status is FLASHING and come back for any other
            // state.
            if (status.value != FlashState2.FLASHING) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // With weight(1f) it splits the row width equally with the second button when
                    // that one is shown, and otherwise fills the row alone.
                    ActionButton(
                        onClick = remember(model) { ActionCallback(model, 3) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(12.dp),
                        content = ButtonIcon.actionContent
                    )

                    // The second button needs both a rooted device per Info.isRooted and a SUCCESS
                    // or PARTIAL status; any other state shows only the first button.
                    if (Info.isRooted && (status.value == FlashState2.SUCCESS || status.value == FlashState2.PARTIAL)) {
                        // The action object is remembered once and passed as a bound invoke
                        // reference. The button is enabled only while confirmState is false, and
                        // its content reads confirmState and pageIndex.
                        ColoredActionButton(
                            onClick = remember { FlagSetterAction(confirmState, 4) }::invoke,
                            modifier = Modifier.weight(1f),
                            enabled = !confirmState.value,
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                            shape = RoundedCornerShape(12.dp),
                            content = { SecondaryButtonContent(confirmState, pageIndex, 0)(this) }
                        )
                    }
                }
            }
        }
}

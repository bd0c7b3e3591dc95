/*
 * Builds the reboot menu card as composable content driven by shared state holders. With
 * `switchId` 0 it draws a full-width rounded surface, and that surface's content is a second
 * `RebootMenuContent` with `switchId` 1 that carries the same states, items and callback. The
 * inner instance lays out a column with a title, then either a list of item buttons or a
 * confirmation description, then a bottom button row. Which of these appears depends on
 * `confirmState`, which is read during composition, so a change to it recomposes the card. Item
 * buttons get remembered `ComposeLambdaAction` handlers that hold `expandedState` and
 * `confirmState`. The bottom button gets a remembered `DeferredAction` that holds the reboot
 * callback and all three states.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import app.compose.CompiledStatics as ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.compose.CompiledCalls as PaddingKt
import app.compose.CompiledStatics as RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.CompiledCalls as SizeKt
import app.compose.CompiledStatics as SpacerKt
import app.compose.CompiledCalls as RoundedCornerShapeKt
import app.compose.CompiledCalls as LoadingIndicatorKt
import androidx.compose.material3.MaterialTheme
import app.compose.CompiledCalls as SurfaceKt
import app.compose.CompiledCalls as TextKt
import app.compose.CompiledStatics as ComposablesKt
import androidx.compose.runtime.Composer
import app.compose.CompiledStatics as ComposerKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.compose.CompiledCalls as Updater
import app.compose.CompiledStatics as ComposableLambdaKt
import androidx.compose.ui.Alignment
import app.compose.CompiledStatics as ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.compose.CompiledStatics as StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.compose.bridge.DeferredAction
import app.compose.singletons.ComposeLambdaAction
import io.github.x0eg0.magisk.R
import app.compose.CompiledStatics as ComposeNodeHelper
import app.ui.compose.ComposeUtils
import app.ui.theme.SpacerHelper
import app.compose.compiled.*
import app.ui.components.ThemedButtons as ActionButton
import java.util.ArrayList

/**
 * All state holders are shared by reference with the inner instance, so both levels observe the
 * same values. Each element of `items` is read as a pair with a String label first and a String
 * action second. Any other element types fail their casts during composition.
 */
class RebootMenuContent(
    val confirmState: MutableState<Boolean>,
    val countState: MutableIntState,
    val items: ArrayList<Pair<*, *>>,
    val expandedState: MutableState<Boolean>,
    val onRebootClick: Function0<*>,
    // 0: the outer surface, otherwise: the menu content inside it
    val switchId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * `o` is the `Composer` and `o1` holds the change flags. A non-zero `switchId` runs the inner
     * content and returns early. Only `switchId` 0 reaches the outer surface code at the end.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        if (this.switchId != 0) {
            val composer = o as Composer
            val changed = o1 as Int
            // The body is skipped when the composer allows skipping and nothing has changed. In
            // that case `skipToGroupEnd` reuses the previous output of the whole card body.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        264654033,
                        changed,
                        -1,
                        "com.sampledev.magisk.ui.components.RebootMenu.<anonymous>.<anonymous> (RebootMenu.kt:93)",
                    )
                }
                val companion = Modifier.Companion
                // `f` (24dp) is used twice: as the padding of the outer column and as the size of
                // the loading indicator in confirm mode.
                val f = 24f
                val modifier = PaddingKt.padding_3ABfNKs(companion, Dp.constructor_impl(f))
                val alignment = Alignment.Companion
                val centerHorizontally = alignment.getCenterHorizontally()
                val arrangement = Arrangement
                // Children of the column sit 16dp apart and are centred horizontally.
                val policy = ColumnKt.columnMeasurePolicy(
                    arrangement.spacedBy_0680j_4(Dp.constructor_impl(16f)),
                    centerHorizontally,
                    composer,
                    54,
                )
                val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.getConstructor()
                // A layout node can only be emitted when an applier is present. Otherwise
                // `invalidApplier` is called before any node work starts.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // On the first composition the node is created. On recomposition the existing node
                // is reused, so the column's children keep their identity.
                if (composer.getInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater.constructor_impl(composer)
                val setCompositeKeyHash = ComposeNodeHelper.applyMeasurePolicy(
                    nodeCompanion,
                    nodeComposer,
                    policy,
                    nodeComposer,
                    currentCompositionLocalMap,
                )
                // The composite key hash is written only when the node is new or the stored value
                // differs. This avoids rewriting it on every recomposition.
                if (nodeComposer.getInserting() || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                    ComposeNodeHelper.applyCompositeKeyHash(
                        setCompositeKeyHash,
                        currentCompositeKeyHash,
                        nodeComposer,
                        currentCompositeKeyHash,
                    )
                }
                // The modifier is set after the measure policy and key hash. Children emitted
                // below belong to this column node while it stays open.
                Updater.set_impl(nodeComposer, materializedModifier, nodeCompanion.getSetModifier())
                val columnScope = ColumnScopeInstance
                // Confirm mode replaces the plain title with a spinner row. `confirmState` is read
                // again below, and both reads happen in the same composition pass.
                val booleanValue = this.confirmState.getValue()
                if (booleanValue) {
                    // Each branch uses its own replace-group key. Switching between confirm mode
                    // and normal mode therefore discards the other branch's slots instead of
                    // reusing them.
                    composer.startReplaceGroup(-1917672450)
                    val centerVertically = alignment.getCenterVertically()
                    val center = arrangement.getCenter()
                    // The row takes the full width and centres the spinner, spacer and title both
                    // horizontally and vertically.
                    val rowModifier = SizeKt.`fillMaxWidth$default`(companion, 0f, 1, null)
                    val rowPolicy = RowKt.rowMeasurePolicy(center, centerVertically, composer, 54)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap = composer.getCurrentCompositionLocalMap()
                    val rowMaterializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val rowConstructor = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    val rowSetKeyHash = ComposeNodeHelper.applyMeasurePolicy(
                        nodeCompanion,
                        rowComposer,
                        rowPolicy,
                        rowComposer,
                        rowLocalMap,
                    )
                    if (rowComposer.getInserting() || rowComposer.rememberedValue() != rowKeyHash) {
                        ComposeNodeHelper.applyCompositeKeyHash(rowSetKeyHash, rowKeyHash, rowComposer, rowKeyHash)
                    }
                    Updater.set_impl(rowComposer, rowMaterializedModifier, nodeCompanion.getSetModifier())
                    val rowScope = RowScopeInstance
                    // The loading indicator is 24dp in the theme's primary colour, followed by a
                    // 12dp gap before the title.
                    LoadingIndicatorKt.LoadingIndicator_3IgeMak(
                        SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(f)),
                        MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary_0d7_KjU(),
                        null,
                        composer,
                        6,
                        4,
                    )
                    SpacerKt.Spacer(
                        SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(12f)),
                        composer,
                        6,
                    )
                    // The title is formatted with the current count as its only argument. For
                    // example, a count of 3 fills the string's placeholder with 3. Reading
                    // `countState` here recomposes the title each time the count changes.
                    val str2 = StringResources_androidKt.stringResource(
                        R.string.reboot_confirm_title,
                        arrayOf<Any>(this.countState.getIntValue()),
                        composer,
                        6,
                    )
                    val headlineSmall = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getHeadlineSmall()
                    // The bold on-surface title uses headline-small typography. It is not
                    // centre-aligned, unlike the normal-mode title, because the row already
                    // centres it.
                    TextKt.Text_Nvy7gAk(
                        str2,
                        null,
                        MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurface_0d7_KjU(),
                        null,
                        0L,
                        null,
                        FontWeight.Companion.getBold(),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        headlineSmall,
                        composer,
                        1572864,
                        0,
                        131002,
                    )
                    // The row node must be closed before its replace group ends. Closing them in
                    // the opposite order would unbalance the composer.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // Normal mode shows only the plain reboot title, bold and centre-aligned. No
                    // extra node is opened here.
                    composer.startReplaceGroup(-1916654162)
                    val str3 = StringResources_androidKt.stringResource(
                        R.string.reboot_title,
                        composer,
                        6,
                    )
                    val headlineSmall2 = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getHeadlineSmall()
                    TextKt.Text_Nvy7gAk(
                        str3,
                        null,
                        MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurface_0d7_KjU(),
                        null,
                        0L,
                        null,
                        FontWeight.Companion.getBold(),
                        null,
                        0L,
                        null,
                        TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        headlineSmall2,
                        composer,
                        1572864,
                        0,
                        129978,
                    )
                    composer.endReplaceGroup()
                }
                val booleanValue2 = this.confirmState.getValue()
                // Confirm mode shows a centred description in the on-surface-variant colour where
                // normal mode shows the item list.
                if (booleanValue2) {
                    composer.startReplaceGroup(-1916208103)
                    val str4 = StringResources_androidKt.stringResource(
                        R.string.reboot_confirm_desc,
                        composer,
                        6,
                    )
                    val bodyMedium = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getBodyMedium()
                    TextKt.Text_Nvy7gAk(
                        str4,
                        null,
                        MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(),
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyMedium,
                        composer,
                        0,
                        0,
                        130042,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1915869645)
                    // The item list is its own column, start-aligned with 8dp between buttons. It
                    // has no modifier beyond the empty one.
                    val listPolicy = ColumnKt.columnMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(8f)),
                        alignment.getStart(),
                        composer,
                        6,
                    )
                    val listKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val listLocalMap = composer.getCurrentCompositionLocalMap()
                    val listMaterializedModifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val listConstructor = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(listConstructor)
                    } else {
                        composer.useNode()
                    }
                    val listComposer = Updater.constructor_impl(composer)
                    val listSetKeyHash = ComposeNodeHelper.applyMeasurePolicy(
                        nodeCompanion,
                        listComposer,
                        listPolicy,
                        listComposer,
                        listLocalMap,
                    )
                    if (listComposer.getInserting() || listComposer.rememberedValue() != listKeyHash) {
                        ComposeNodeHelper.applyCompositeKeyHash(listSetKeyHash, listKeyHash, listComposer, listKeyHash)
                    }
                    Updater.set_impl(listComposer, listMaterializedModifier, nodeCompanion.getSetModifier())
                    // The loop sits in its own replace group, so a change in the number of items
                    // is contained within this group.
                    composer.startReplaceGroup(2046478053)
                    val items = this.items
                    val size = items.size
                    var i = 0
                    // The loop walks the list by index. An empty list emits no buttons but still
                    // creates the empty list column.
                    while (i < size) {
                        val next = items.get(i)
                        i++
                        val label = next.first as String
                        val action = next.second as String
                        // Remembered values inside the loop are matched by position, because the
                        // loop uses no keys. Comparing `action` makes a new `ComposeLambdaAction`
                        // whenever the action at this position differs from last time. It also
                        // makes one on the first composition, when the slot is empty.
                        val changed2 = composer.changed(action)
                        var rememberedValue2 = composer.rememberedValue()
                        if (changed2 || rememberedValue2 === Composer.Companion.getEmpty()) {
                            rememberedValue2 = ComposeLambdaAction(
                                action,
                                this.expandedState,
                                this.confirmState,
                                2,
                            )
                            composer.updateRememberedValue(rememberedValue2)
                        }
                        // Each button fills the width and is clicked through the remembered
                        // handler. Its label is `ComposeLambda2(label, 0)`, which draws the label
                        // in title-medium text.
                        ActionButton.listItem(
                            rememberedValue2 as Function0<*>,
                            SizeKt.`fillMaxWidth$default`(
                                Modifier.Companion,
                                0f,
                                1, null,
                            ),
                            false,
                            0L,
                            null,
                            null,
                            ComposableLambdaKt.rememberComposableLambda(
                                395022534,
                                true,
                                ComposeLambda2(label, 0),
                                composer,
                                54,
                            ),
                            composer,
                            1572912,
                            60,
                        )
                    }
                    // The groups close in reverse order of opening: the loop group, then the list
                    // node, then the else branch's replace group.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                val companion3 = Modifier.Companion
                val f1 = 8f
                // `f1` (8dp) is used both for the spacer above the button row and for the spacing
                // between the row's buttons.
                SpacerHelper.spacer(f1, companion3, composer, 6)
                val modifier2 = SizeKt.`fillMaxWidth$default`(
                    companion3,
                    0f,
                    1, null,
                )
                // The button row fills the width, spaces its children 8dp apart and aligns them to
                // the top.
                val buttonRowPolicy = RowKt.rowMeasurePolicy(
                    Arrangement.spacedBy_0680j_4(Dp.constructor_impl(f1)),
                    Alignment.Companion.getTop(),
                    composer,
                    6,
                )
                val buttonRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val buttonRowLocalMap = composer.getCurrentCompositionLocalMap()
                val buttonRowMaterializedModifier = ComposedModifierKt.materializeModifier(composer, modifier2)
                val buttonRowNodeCompanion = ComposeUiNode.Companion
                val buttonRowConstructor = buttonRowNodeCompanion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(buttonRowConstructor)
                } else {
                    composer.useNode()
                }
                val buttonRowComposer = Updater.constructor_impl(composer)
                val buttonRowSetKeyHash = ComposeNodeHelper.applyMeasurePolicy(
                    buttonRowNodeCompanion,
                    buttonRowComposer,
                    buttonRowPolicy,
                    buttonRowComposer,
                    buttonRowLocalMap,
                )
                if (buttonRowComposer.getInserting() || buttonRowComposer.rememberedValue() != buttonRowKeyHash) {
                    ComposeNodeHelper.applyCompositeKeyHash(
                        buttonRowSetKeyHash,
                        buttonRowKeyHash,
                        buttonRowComposer,
                        buttonRowKeyHash,
                    )
                }
                Updater.set_impl(buttonRowComposer, buttonRowMaterializedModifier, buttonRowNodeCompanion.getSetModifier())
                val rowScope = RowScopeInstance
                // The click handler is rebuilt only when `onRebootClick` changes. The state
                // holders it receives are the ones captured when it was created.
                val changed3 = composer.changed(this.onRebootClick)
                var rememberedValue3 = composer.rememberedValue()
                if (changed3 || rememberedValue3 === Composer.Companion.getEmpty()) {
                    rememberedValue3 = DeferredAction(
                        this.onRebootClick,
                        this.confirmState,
                        this.expandedState,
                        this.countState,
                        1,
                    )
                    composer.updateRememberedValue(rememberedValue3)
                }
                val onClick = rememberedValue3 as Function0<*>
                val modifierChangeSize = SizeKt.`fillMaxWidth$default`(
                    companion3,
                    0f,
                    1, null,
                )
                val buttonColor: Long
                // The button colour depends on confirm mode, and each branch uses its own group
                // key. Only the non-confirm branch calls `endReplaceGroup` in this method.
                if (this.confirmState.getValue()) {
                    composer.startReplaceGroup(-1686307170)
                    buttonColor = SpacerHelper.confirmColorEndingGroup(
                        MaterialTheme,
                        composer,
                        MaterialTheme.`$stable`,
                    )
                } else {
                    composer.startReplaceGroup(-1686305920)
                    buttonColor = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurface_0d7_KjU()
                    composer.endReplaceGroup()
                }
                // The button's content is a remembered `RowContentLambda` that receives
                // `confirmState`, so its content can follow the same flag as the rest of the card.
                ActionButton.coloredButton(
                    onClick,
                    modifierChangeSize,
                    false,
                    buttonColor,
                    null,
                    null,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                        -2130761332,
                        true,
                        RowContentLambda(this.confirmState, 0),
                        composer,
                        54,
                    ),
                    composer,
                    12582960,
                    116,
                )
                // Tracing ends only when `ComposeUtils.endNodesAndIsTracing` returns true. This
                // keeps the trace end paired with the start above.
                if (ComposeUtils.endNodesAndIsTracing(composer)) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        // This path is reached only when `switchId` is 0. It builds the outer container, and the
        // inner content comes from a second instance.
        val composer = o as Composer
        val changed = o1 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1756573686,
                    changed,
                    -1,
                    "com.sampledev.magisk.ui.components.RebootMenu.<anonymous> (RebootMenu.kt:85)",
                )
            }
            // The card has 32dp rounded corners, the surface-variant colour and 6dp tonal
            // elevation. It fills the width and adds 8dp of padding.
            val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(32f))
            val surfaceVariant = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).getSurfaceVariant_0d7_KjU()
            val tonalElevation = Dp.constructor_impl(6f)
            val companion2 = Modifier.Companion
            SurfaceKt.Surface_T9BRK9s(
                PaddingKt.`padding_VpY3zN4$default`(
                    SizeKt.`fillMaxWidth$default`(
                        companion2,
                        0f,
                        1, null,
                    ),
                    Dp.constructor_impl(8f),
                    0f,
                    2, null,
                ),
                shape,
                surfaceVariant,
                0L,
                tonalElevation,
                0f,
                null,
                ComposableLambdaKt.rememberComposableLambda(
                    264654033,
                    true,
                    RebootMenuContent(this.confirmState, this.countState, this.items, this.expandedState, this.onRebootClick, 1),
                    composer,
                    54,
                ),
                composer,
                12607494,
                104,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipped, the whole surface and its contents are kept as previously composed.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

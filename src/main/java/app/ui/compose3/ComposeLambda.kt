/*
 * Runs one of several composable bodies, chosen by the integer kind, using the two values captured
 * at construction; invoke receives the composer and the change flags as untyped arguments and
 * casts them. Kind 1 draws a row of selectable tab pills bound to an Int state. Kind 3 draws a
 * text button with a remembered click handler. Kind 4 draws a repository source row with an icon,
 * a name, an optional description, an optional count badge and a switch, and kind 5 draws a small
 * row with an icon and a formatted update date. Kinds 0, 2 and 6, and every other value, pass
 * their cast arguments to libraryInternal, while kinds 1, 3, 4 and 5 first check whether they may
 * skip, then trace when tracing is on, and pair every start call on the composer with a matching
 * end call.
 */
package app.ui.compose3

import app.compose.CompiledCalls as SingleValueAnimationKt
import app.compose.CompiledCalls as BackgroundKt
import app.compose.CompiledCalls as ClickableKt
import androidx.compose.foundation.layout.Arrangement
import app.compose.CompiledStatics as BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import app.compose.CompiledStatics as ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.compose.CompiledCalls as PaddingKt
import app.compose.CompiledStatics as RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.CompiledCalls as SizeKt
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import app.compose.CompiledCalls as RoundedCornerShapeKt
import app.compose.CompiledStatics as ButtonKt
import app.compose.CompiledCalls as IconKt
import androidx.compose.material3.MaterialTheme
import app.compose.CompiledCalls as SurfaceKt
import androidx.compose.material3.SwitchDefaults
import app.compose.CompiledStatics as SwitchKt
import app.compose.CompiledCalls as TextKt
import app.compose.libraryInternal
import app.compose.CompiledStatics as ComposablesKt
import androidx.compose.runtime.Composer
import app.compose.CompiledStatics as ComposerKt
import androidx.compose.runtime.MutableState
import app.compose.CompiledCalls as Updater
import app.compose.CompiledStatics as ComposableLambdaKt
import app.compose.CompiledStatics as ComposedModifierKt
import androidx.compose.ui.Modifier
import app.compose.CompiledStatics as ClipKt
import androidx.compose.ui.unit.Dp
import app.compose.compiled.*

import app.compose.CompiledCalls as RowPolicies
import app.ui.components.DialogButtonLambda
import app.compose.CompiledCalls as Spacers
import app.ui.module.ComposableLambdas

import com.topjohnwu.magisk.core.repository.OnlineModuleInfo
import com.topjohnwu.magisk.core.repository.RepoSource

import java.text.SimpleDateFormat

// Each kind is a separate composable lambda body; second and first hold its captured values.
class ComposeLambda(
    val kind: Int,
    val second: Any?,
    val first: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Secondary constructor for callers that hold a MutableState. Kotlin picks it over the primary
     * constructor whenever the second argument's static type is MutableState. It only widens that
     * state to Any?, so both paths build the same object.
     */
    constructor(kind: Int, state: MutableState<*>, first: Any?) : this(kind, state as Any?, first)

    /**
     * Dispatches purely on kind. Each branch casts second, first and the two call arguments to the
     * types it expects, so a ComposeLambda built with mismatched values fails with
     * ClassCastException when invoked, not when constructed. Any kind outside 0 to 6, including a
     * negative one, falls to the last branch. Kinds 1, 3, 4 and 5 evaluate to Unit; the others
     * return whatever libraryInternal returns.
     */
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any {
        return when (kind) {
            // Passes the captured Boolean state and the captured two-argument function, together
            // with the composer and flags, to libraryInternal.
            0 -> libraryInternal(
                second as MutableState<Boolean>,
                first as (Any?, Any?) -> Any?,
                composerArg as Composer,
                (flagsArg as Int)
            )
            1 -> {
                // tabs supplies the labels and their order. Each label's position in this list is
                // the value written into state when that label is tapped, so reordering the list
                // changes which stored index means which tab.
                val tabs = first as List<String>
                val state = second as MutableState<Int>
                val composer = composerArg as Composer
                val icount = (flagsArg as Int)
                // Under Compose's flag convention, low two bits equal to 2 mean the caller reports
                // nothing relevant changed, so the body may be skipped. For example, flags 2 gives
                // (2 and 3) == 2, so false is passed and the composer may skip; flags 0 or 1
                // passes true and the body runs.
                if (composer.shouldExecute((icount and 3) != 2, icount and 1)) {
                    // The start event is recorded only while a trace is in progress, and the end
                    // event at the bottom is guarded by the same test.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            245993897,
                            icount,
                            -1,
                            "com.topjohnwu.magisk.ui.log.LogScreen.<anonymous>.<anonymous> (LogScreen.kt:74)"
                        )
                    }
                    // Row of tabs, evenly spaced; the selected tab gets a highlighted pill.
                    val rowModifier = PaddingKt.padding_3ABfNKs(
                        androidx.compose.ui.Modifier.Companion,
                        androidx.compose.ui.unit.Dp.constructor_impl(4f)
                    )
                    // Children are spread with SpaceEvenly and aligned to the top. The policy, key
                    // hash, composition locals and materialized modifier are all gathered before
                    // the node starts, because the setters below write them into it.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
                        androidx.compose.ui.Alignment.Companion.Top,
                        composer,
                        6
                    )
                    // The composite key hash identifies this node's position in the composition.
                    // It is written into the node only when the node is new or when the remembered
                    // value no longer matches; see the test below.
                    val rowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowCurrent = composer.getCurrentCompositionLocalMap()
                    val rowMod = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val rowCompanion = androidx.compose.ui.node.ComposeUiNode.Companion
                    val rowFactory = rowCompanion.getConstructor()
                    // Emitting a node needs an applier, so invalidApplier is called when there is
                    // none, before any node call is made.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the row node. When the composer is inserting (on first composition or
                    // at a newly added position), a fresh node is created from the factory;
                    // otherwise the existing node is reused. The endNode after the tab loop closes
                    // it.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    // rowComposer is derived from the same composer, and the node setters that
                    // follow write through it before any child is emitted.
                    val rowComposer = Updater.constructor_impl(composer)
                    // Receives the row's measure policy and its composition local map; the result
                    // is then passed to the key-hash step below.
                    val rowSetPolicy = app.util.ComposeNodeHelper.applyPolicyAndLocals(rowCompanion, rowComposer, rowPolicy, rowComposer, rowCurrent)
                    // The key hash is rewritten only on insert or when the stored value differs
                    // from rowKey, so a recomposition at an unchanged position leaves it alone.
                    if (rowComposer.getInserting() || rowComposer.rememberedValue() != rowKey) {
                        app.util.ComposeNodeHelper.applyCompositeKeyHash(
                            rowSetPolicy,
                            rowKey,
                            rowComposer,
                            rowKey
                        )
                    }
                    // The materialized modifier, 4dp of padding on every side, is set on the row
                    // node last, after the policy and the key.
                    Updater.set_impl_2(rowComposer, rowMod, rowCompanion.getSetModifier())
                    val rowScope = RowScopeInstance
                    // This replace group wraps the whole loop, so a change in the number of tabs
                    // stays inside one group. It is closed by the endReplaceGroup after the loop.
                    composer.startReplaceGroup(286707562)
                    // Each tab emits one Box node, which is closed by the endNode at the end of
                    // the iteration. With an empty list, the row is emitted with no children.
                    tabs.forEachIndexed { index, tab ->
                        val selected = (state.value as Number).toInt() == index
                        // Each branch opens and closes its own replace group with a distinct key,
                        // even the unselected branch, which reads nothing, so the composer sees a
                        // differently keyed group whenever a tab's selection flips. For example,
                        // with state 1 and tabs A, B and C, only B is selected: B gets
                        // primaryContainer, while A and C get Transparent.
                        val bgColor = if (selected) {
                            composer.startReplaceGroup(-1977989693)
                            val c = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).primaryContainer
                            composer.endReplaceGroup()
                            c
                        } else {
                            composer.startReplaceGroup(-1977988802)
                            composer.endReplaceGroup()
                            androidx.compose.ui.graphics.Color.Companion.Transparent
                        }
                        // The background color is passed through animateColorAsState_euL9pac, and
                        // the pill is drawn with bgAnim's current value, not with bgColor itself.
                        val bgAnim = SingleValueAnimationKt.animateColorAsState_euL9pac(
                            bgColor,
                            null,
                            null,
                            null,
                            composer,
                            0,
                            14
                        )
                        // The text color uses the same selected test: onPrimaryContainer for the
                        // selected tab and onSurfaceVariant otherwise, again with one distinctly
                        // keyed replace group per branch.
                        val fgColor = if (selected) {
                            composer.startReplaceGroup(-1977984251)
                            val c2 = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).onPrimaryContainer
                            composer.endReplaceGroup()
                            c2
                        } else {
                            composer.startReplaceGroup(-1977982653)
                            val c3 = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).onSurfaceVariant
                            composer.endReplaceGroup()
                            c3
                        }
                        // As with the background, the label is drawn with fgAnim's value, not with
                        // fgColor directly.
                        val fgAnim = SingleValueAnimationKt.animateColorAsState_euL9pac(
                            fgColor,
                            null,
                            null,
                            null,
                            composer,
                            0,
                            14
                        )

                        // The modifier chain reads from the inside out. weight(1f) gives every tab
                        // an equal share of the width left inside the row's padding, so with three
                        // tabs each gets a third. Clipping to a 28dp rounded shape comes before
                        // the background, so the fill is drawn with rounded corners, and the
                        // background uses the animated color.
                        val backgroundMod = BackgroundKt.`background_bw27NRU$default`(
                            ClipKt.clip(
                                app.layout.RowModifiers.weight(
                                    rowScope,
                                    Modifier.Companion,
                                    1.0f,
                                    false,
                                    2,
                                    null
                                ),
                                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                                    Dp.constructor_impl(28f)
                                )
                            ),
                            bgAnim.value.unbox_impl(),
                            null,
                            2,
                            null
                        )
                        // changed(index) compares index with the value stored at this slot and
                        // records the new one. Together with the Empty check on first composition,
                        // it decides whether the click lambda is rebuilt.
                        val cb = composer.changed(index)
                        var existing = composer.rememberedValue()
                        // A new lambda is created only on first composition or when this
                        // position's index has changed, so clickable receives the same instance
                        // across recompositions. For example, the tab at index 2 stores {
                        // state.value = 2 } once and keeps it until its index changes.
                        if (cb || existing == Composer.Companion.getEmpty()) {
                            // A tap writes this tab's index into the shared state, which changes
                            // selected for every tab on the next recomposition.
                            existing = { state.value = index }
                            composer.updateRememberedValue(existing)
                        }
                        // clickable wraps the rounded background, so the tap target matches the
                        // pill. The padding added after it puts 12dp vertically inside that target
                        // and leaves the horizontal value at its default.
                        val itemMod = PaddingKt.`padding_VpY3zN4$default`(
                            ClickableKt.`clickable_XHw0xAI$default`(
                                backgroundMod,
                                false,
                                null,
                                null,
                                existing as () -> Unit,
                                7,
                                null
                            ),
                            0.0f,
                            Dp.constructor_impl(12f),
                            1,
                            null
                        )

                        // Each tab's Box centres its single label. It repeats the row's node
                        // sequence (key, locals, modifier, applier check, reusable node, setters),
                        // once per tab.
                        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                            androidx.compose.ui.Alignment.Companion.Center,
                            false
                        )
                        val boxKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val boxCurrent = composer.getCurrentCompositionLocalMap()
                        // The box's modifier is the full tab chain built above, so weight, clip,
                        // background, click handling and padding all apply to this node.
                        val boxMod = ComposedModifierKt.materializeModifier(composer, itemMod)
                        val boxCompanion = androidx.compose.ui.node.ComposeUiNode.Companion
                        val boxFactory = boxCompanion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(boxFactory)
                        } else {
                            composer.useNode()
                        }
                        val boxComposer = Updater.constructor_impl(composer)
                        val boxSetPolicy = app.util.ComposeNodeHelper.applyPolicyAndLocals(boxCompanion, boxComposer, boxPolicy, boxComposer, boxCurrent)
                        // Same rule as for the row: the box's key hash is written only on insert
                        // or when the remembered value differs.
                        if (boxComposer.getInserting() || boxComposer.rememberedValue() != boxKey) {
                            app.util.ComposeNodeHelper.applyCompositeKeyHash(
                                boxSetPolicy,
                                boxKey,
                                boxComposer,
                                boxKey
                            )
                        }
                        Updater.set_impl_2(boxComposer, boxMod, boxCompanion.getSetModifier())
                        val boxScope = BoxScopeInstance
                        // The label uses the labelLarge style, with a bold weight passed
                        // separately; in Compose's Text, an explicit fontWeight takes precedence
                        // over the weight inside the style.
                        val labelStyle = androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, androidx.compose.material3.MaterialTheme.`$stable`).getLabelLarge()
                        val boldWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold()
                        // Draws the tab label in the animated foreground color, with labelStyle
                        // and boldWeight.
                        TextKt.Text_Nvy7gAk(
                            tab,
                            null,
                            fgAnim.value.unbox_impl(),
                            null,
                            0L,
                            null,
                            boldWeight,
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
                            labelStyle,
                            composer,
                            1572864,
                            0,
                            131002
                        )
                        // Closes this tab's Box. One endNode per loop pass balances the
                        // startReusableNode made inside the loop.
                        composer.endNode()
                    }
                    // Closes the replace group opened before the loop, then the row node itself,
                    // in the reverse of the order they were opened.
                    composer.endReplaceGroup()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping is allowed, the composer jumps to the end of this group and
                    // keeps the nodes emitted last time, so no node calls run here.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Passes a LazyLayoutScrollScope and two Float values to libraryInternal. In this
                // kind, the argument slots used elsewhere for the composer and flags carry Floats,
                // so the caller must pass Floats there.
                libraryInternal(second, first as LazyLayoutScrollScope, composerArg as Float, flagsArg as Float)
            }
            3 -> {
                // onDismiss is the key for remembering the click handler. state is captured
                // alongside it but is not part of that key.
                val onDismiss = first as () -> Unit
                val state = second as MutableState<Boolean>
                val composer = composerArg as Composer
                val icount = (flagsArg as Int)
                if (composer.shouldExecute((icount and 3) != 2, icount and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1406937595,
                            icount,
                            -1,
                            "com.topjohnwu.magisk.ui.module.FloatingModuleInstallDialog.<anonymous> (ModuleInstallActivity.kt:225)"
                        )
                    }
                    // FloatingModuleInstallDialog body — explicit TextButton call.
                    val cb = composer.changed(onDismiss)
                    var existing = composer.rememberedValue()
                    // The handler is rebuilt only on first composition or when onDismiss differs
                    // from last time; a different state object on its own does not rebuild it.
                    if (cb || existing == Composer.Companion.getEmpty()) {
                        // The remembered handler is built from onDismiss, state and the number 2,
                        // and it becomes the TextButton's onClick.
                        existing = DialogButtonLambda(onDismiss, state, 2)
                        composer.updateRememberedValue(existing)
                    }
                    // TextButton gets the remembered handler as onClick, colors whose content
                    // color is the theme's onSurfaceVariant, and ComposableLambdas(8) as its
                    // content.
                    ButtonKt.TextButton(
                        existing as () -> Unit,
                        null,
                        false,
                        null,
                        androidx.compose.material3.ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(
                            0L,
                            androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).onSurfaceVariant,
                            0L,
                            0L,
                            composer,
                            androidx.compose.material3.ButtonDefaults.`$stable` shl 12,
                            13
                        ),
                        null,
                        null,
                        null,
                        null,
                        ComposableLambdas(8),
                        composer,
                        805306368,
                        494
                    )
                    // Kind 3 emits no layout node of its own, so only the trace end follows the
                    // button.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // The row only reads source and never changes it, so the switch position, the icon
                // tint and the name color all reflect source.enabled exactly as the caller
                // supplied it.
                val source = second as RepoSource
                val onToggle = first as (Boolean) -> Unit
                val composer = composerArg as Composer
                val icount = (flagsArg as Int)
                if (composer.shouldExecute((icount and 3) != 2, icount and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            81575049,
                            icount,
                            -1,
                            "com.topjohnwu.magisk.ui.module.RepoItem.<anonymous> (OnlineModulesScreen.kt:1236)"
                        )
                    }
                    // Outer Row: fillMaxWidth + padding(16) + SpaceBetween.
                    val outerModifier = PaddingKt.padding_3ABfNKs(
                        SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                        androidx.compose.ui.unit.Dp.constructor_impl(16f)
                    )
                    // SpaceBetween, combined with the inner row's 1f weight, pushes the switch to
                    // the end. CenterVertically lines the switch up with the middle of the text
                    // block.
                    val outerPolicy = RowKt.rowMeasurePolicy(
                        androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                        androidx.compose.ui.Alignment.Companion.CenterVertically,
                        composer,
                        54
                    )
                    val outerKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val outerCurrent = composer.getCurrentCompositionLocalMap()
                    val outerMod = ComposedModifierKt.materializeModifier(composer, outerModifier)
                    val outerCompanion = androidx.compose.ui.node.ComposeUiNode.Companion
                    val outerFactory = outerCompanion.getConstructor()
                    // The outer row follows the same sequence as the rows in kind 1: applier
                    // check, reusable node start, create or reuse, policy and locals, conditional
                    // key hash, then the modifier (full width, padded by 16dp).
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(outerFactory)
                    } else {
                        composer.useNode()
                    }
                    val outerComposer = Updater.constructor_impl(composer)
                    val outerSetPolicy =
                        app.util.ComposeNodeHelper.applyPolicyAndLocals(outerCompanion, outerComposer, outerPolicy, outerComposer, outerCurrent)
                    if (outerComposer.getInserting() ||
                        outerComposer.rememberedValue() != outerKey
                    ) {
                        app.util.ComposeNodeHelper.applyCompositeKeyHash(outerSetPolicy, outerKey, outerComposer, outerKey)
                    }
                    Updater.set_impl_2(outerComposer, outerMod, outerCompanion.getSetModifier())
                    val outerRowScope = RowScopeInstance

                    // Inner Row: weight(1f), spacedBy(14dp).
                    val innerModifier = app.layout.RowModifiers.weight(
                        outerRowScope,
                        androidx.compose.ui.Modifier.Companion,
                        1.0f,
                        false,
                        2,
                        null
                    )

                    // The inner row keeps 14dp between the icon surface and the text column, and
                    // its weight makes it take all the width left after the switch.
                    val innerPolicy = RowKt.rowMeasurePolicy(
                        androidx.compose.foundation.layout.Arrangement.INSTANCE.spacedBy_0680j_4(
                            androidx.compose.ui.unit.Dp.constructor_impl(14f)
                        ),
                        androidx.compose.ui.Alignment.Companion.CenterVertically,
                        composer,
                        54
                    )
                    val innerKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val innerCurrent = composer.getCurrentCompositionLocalMap()
                    val innerMod = ComposedModifierKt.materializeModifier(composer, innerModifier)
                    val innerCompanion = androidx.compose.ui.node.ComposeUiNode.Companion
                    val innerFactory = innerCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(innerFactory)
                    } else {
                        composer.useNode()
                    }
                    val innerComposer = Updater.constructor_impl(composer)
                    val innerSetPolicy =
                        app.util.ComposeNodeHelper.applyPolicyAndLocals(innerCompanion, innerComposer, innerPolicy, innerComposer, innerCurrent)
                    if (innerComposer.getInserting() ||
                        innerComposer.rememberedValue() != innerKey
                    ) {
                        // Same conditional key-hash rule; the inner row is configured before the
                        // icon surface and the column are emitted inside it.
                        app.util.ComposeNodeHelper.applyCompositeKeyHash(innerSetPolicy, innerKey, innerComposer, innerKey)
                    }
                    Updater.set_impl_2(innerComposer, innerMod, innerCompanion.getSetModifier())
                    val innerRowScope = RowScopeInstance

                    // Icon surface tint depends on whether the source is enabled.
                    val iconBoxColor = if (source.enabled) {
                        // An enabled source gets the primary color at 15% alpha behind the icon,
                        // and a disabled one gets onSurfaceVariant at 10%; each branch has its own
                        // replace group key.
                        composer.startReplaceGroup(648443508)
                        val c = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).getPrimary().copy(0.15f)
                        composer.endReplaceGroup()
                        c
                    } else {
                        composer.startReplaceGroup(648447091)
                        val c = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).getOnSurfaceVariant().copy(0.1f)
                        composer.endReplaceGroup()
                        c
                    }
                    // Surface(color = iconBoxColor, shape = RoundedCornerShape(12.dp)) wrapping the icon.
                    val iconBoxShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                        androidx.compose.ui.unit.Dp.constructor_impl(12f)
                    )
                    // The icon surface takes the shape and tint computed above. Its content is a
                    // composable lambda, remembered under a fixed key and built from source, so
                    // the icon body reads the current source.
                    SurfaceKt.Surface_T9BRK9s(
                        null,
                        iconBoxShape,
                        iconBoxColor,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -1023006714,
                            true,
                            app.compose.bridge.ComposeLambda(source, 23),
                            composer,
                            54
                        ),
                        composer,
                        12582912,
                        121
                    )

                    // Middle Column: modifier = Modifier.weight(1f)
                    val flexModifier = app.layout.RowModifiers.weight(
                        outerRowScope,
                        androidx.compose.ui.Modifier.Companion,
                        1.0f,
                        false,
                        2,
                        null
                    )

                    // The text column stacks its children from the top, aligned to the start, and
                    // its weight makes it fill the width left in the inner row after the icon
                    // surface.
                    val colPolicy = ColumnKt.columnMeasurePolicy(
                        androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(),
                        androidx.compose.ui.Alignment.Companion.Start,
                        composer,
                        0
                    )
                    val colKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val colCurrent = composer.getCurrentCompositionLocalMap()
                    val colMod = ComposedModifierKt.materializeModifier(composer, flexModifier)
                    val colCompanion = androidx.compose.ui.node.ComposeUiNode.Companion
                    val colFactory = colCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(colFactory)
                    } else {
                        composer.useNode()
                    }
                    val colComposer = Updater.constructor_impl(composer)
                    val colSetPolicy =
                        app.util.ComposeNodeHelper.applyPolicyAndLocals(colCompanion, colComposer, colPolicy, colComposer, colCurrent)
                    if (colComposer.getInserting() ||
                        colComposer.rememberedValue() != colKey
                    ) {
                        // Same key-hash rule for the column node; after its modifier is set, the
                        // name, the description and the badge are emitted into it in that order.
                        app.util.ComposeNodeHelper.applyCompositeKeyHash(colSetPolicy, colKey, colComposer, colKey)
                    }
                    Updater.set_impl_2(colComposer, colMod, colCompanion.getSetModifier())
                    val colScope = ColumnScopeInstance

                    // Text #1: source.name, titleSmall, semibold, colorScheme.onSurface if enabled else onSurfaceVariant
                    val nameColor = if (source.enabled) {
                        // The name uses onSurface when the source is enabled and onSurfaceVariant
                        // when it is disabled, following the same enabled test as the icon tint.
                        composer.startReplaceGroup(993298420)
                        val c = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).getOnSurface()
                        composer.endReplaceGroup()
                        c
                    } else {
                        composer.startReplaceGroup(993301403)
                        val c = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).getOnSurfaceVariant()
                        composer.endReplaceGroup()
                        c
                    }
                    // Draws the name in titleSmall, with the semibold weight passed explicitly so
                    // it takes precedence over the style's weight.
                    TextKt.Text_Nvy7gAk(
                        source.name,
                        null,
                        nameColor,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(),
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
                        androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, androidx.compose.material3.MaterialTheme.`$stable`).getTitleSmall(),
                        composer,
                        1572864,
                        0,
                        131002
                    )

                    // If the description is present and not blank:
                    //   spacing of 2, Text(description, bodySmall, onSurfaceVariant, maxLines=1, ellipsis)
                    val description = source.description
                    // Null and non-null take different outer group keys, and the non-null case
                    // nests a second group whose key depends on whether the text is blank, so
                    // every path closes exactly the groups it opened. For example, null opens one
                    // group; "  " opens two and emits nothing; "Modules" opens two and emits the
                    // spacer and the text.
                    if (description == null) {
                        composer.startReplaceGroup(727665298)
                    } else {
                        composer.startReplaceGroup(727665299)
                        // isBlank treats text made only of whitespace as absent, so a description
                        // of spaces shows nothing and adds no spacer.
                        if (!description.isBlank()) {
                            composer.startReplaceGroup(1920158024)
                            Spacers.space(2, Modifier.Companion, composer, 6)
                            TextKt.Text_Nvy7gAk(
                                description,
                                null,
                                androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).getOnSurfaceVariant(),
                                null,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                androidx.compose.ui.text.style.TextOverflow.Companion.getEllipsis(),
                                false,
                                1,
                                0,
                                null,
                                androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, androidx.compose.material3.MaterialTheme.`$stable`).getBodySmall(),
                                composer,
                                0,
                                24960,
                                110586
                            )
                        } else {
                            composer.startReplaceGroup(1862862553)
                        }
                        // Closes the blank or non-blank group; the endReplaceGroup after the if
                        // then closes the null or non-null group on both paths.
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()

                    // If the module count is present and above zero:
                    //   spacing of 6, Surface(color=primary@10%, shape=RoundedCornerShape(8.dp)) with a count badge
                    val modulesCount = source.modulesCount
                    // Same two-level group shape as the description: one group for null and two
                    // for a value, with the badge emitted only for a count above zero.
                    if (modulesCount == null) {
                        composer.startReplaceGroup(728280865)
                    } else {
                        composer.startReplaceGroup(728280866)
                        // The count is converted to Int before the test, so a zero or negative
                        // count shows no badge. This Int value is also what the badge lambda
                        // receives.
                        val count = modulesCount.toInt()
                        if (count > 0) {
                            composer.startReplaceGroup(-1528713969)
                            Spacers.space(6, Modifier.Companion, composer, 6)
                            val badgeShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                                androidx.compose.ui.unit.Dp.constructor_impl(8f)
                            )
                            val badgeColor = androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.`$stable`).getPrimary().copy(0.1f)
                            // The badge surface gets an 8dp rounded shape and the primary color at
                            // 10% alpha; its content is a remembered lambda built from count and
                            // 6.
                            SurfaceKt.Surface_T9BRK9s(
                                null,
                                badgeShape,
                                badgeColor,
                                0L,
                                0.0f,
                                0.0f,
                                null,
                                ComposableLambdaKt.rememberComposableLambda(
                                    1151457844,
                                    true,
                                    app.ui.about.BadgeLambda(
                                        count,
                                        6
                                    ),
                                    composer,
                                    54
                                ),
                                composer,
                                12582912,
                                121
                            )
                        } else {
                            composer.startReplaceGroup(-1586618280)
                        }
                        composer.endReplaceGroup()
                    }
                    // Closes the null or non-null count group. This comes before the endNode
                    // calls, so the group closes inside the column where it was opened.
                    composer.endReplaceGroup()

                    // The first endNode closes the text column and the second closes the inner
                    // row, so the switch that follows is a direct child of the outer row, placed
                    // after the weighted inner row.
                    composer.endNode()
                    composer.endNode()

                    // Switch(checked=source.enabled, onCheckedChange=onToggle, colors=...)
                    val switchColors = SwitchDefaults.INSTANCE.colors_V1nXRL4(
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getPrimary(),
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getPrimaryContainer(),
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        composer,
                        0,
                        SwitchDefaults.`$stable`.shl(18),
                        65532
                    )
                    // checked mirrors source.enabled, and onToggle receives the requested new
                    // value. The switch does not flip by itself; it moves only when the caller
                    // supplies a source with a different enabled flag.
                    val switchChecked = source.enabled
                    // The colors passed here set the checked thumb to primary and the checked
                    // track to primaryContainer, leaving every other color slot at the value
                    // passed in.
                    SwitchKt.Switch(
                        switchChecked,
                        onToggle,
                        null,
                        null,
                        false,
                        switchColors,
                        null,
                        composer,
                        0,
                        92
                    )

                    // End Row
                    composer.endNode()

                    // Ends the trace started at the top, after the outer row's endNode has closed
                    // the last node.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // A skipped row keeps its previous nodes, including the switch, until the
                    // caller passes flags that report a change.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // The same date format instance comes from the capture and is used on every run of
                // this body; module provides the timestamp shown.
                val dateFormat = second as SimpleDateFormat
                val module = first as OnlineModuleInfo
                val composer = composerArg as Composer
                val icount = (flagsArg as Int)
                if (composer.shouldExecute((icount and 3) != 2, icount and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -980696889,
                            icount,
                            -1,
                            "com.topjohnwu.magisk.ui.module.ModuleInstallSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnlineModulesScreen.kt:775)"
                        )
                    }
                    // Row: align=CenterVertically, padding(horizontal=14dp, vertical=10dp), spacing 8.
                    val outerRowModifier = PaddingKt.padding_VpY3zN4(
                        androidx.compose.ui.Modifier.Companion,
                        androidx.compose.ui.unit.Dp.constructor_impl(14f),
                        androidx.compose.ui.unit.Dp.constructor_impl(10f)
                    )
                    // The row's policy comes from spacedRowPolicy with 8, the Arrangement instance
                    // and vertical centring, so the icon and the date line up on their middles.
                    val outerRowPolicy = RowPolicies.spacedRowPolicy(
                        8,
                        Arrangement.INSTANCE,
                        androidx.compose.ui.Alignment.Companion.CenterVertically,
                        composer,
                        54
                    )
                    val outerRowKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val outerRowCurrent = composer.getCurrentCompositionLocalMap()
                    val outerRowMod = ComposedModifierKt.materializeModifier(composer, outerRowModifier)
                    val outerRowCompanion = androidx.compose.ui.node.ComposeUiNode.Companion
                    val outerRowFactory = outerRowCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Same sequence as the other rows: create or reuse the node, apply the policy
                    // and locals, rewrite the key hash only on insert or mismatch, then set the
                    // padded modifier.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(outerRowFactory)
                    } else {
                        composer.useNode()
                    }
                    val outerRowComposer = Updater.constructor_impl(composer)
                    val outerRowSetPolicy = app.util.ComposeNodeHelper.applyPolicyAndLocals(
                        outerRowCompanion,
                        outerRowComposer,
                        outerRowPolicy,
                        outerRowComposer,
                        outerRowCurrent
                    )
                    if (outerRowComposer.getInserting() ||
                        outerRowComposer.rememberedValue() != outerRowKey
                    ) {
                        app.util.ComposeNodeHelper.applyCompositeKeyHash(
                            outerRowSetPolicy,
                            outerRowKey,
                            outerRowComposer,
                            outerRowKey
                        )
                    }
                    Updater.set_impl_2(outerRowComposer, outerRowMod, outerRowCompanion.getSetModifier())
                    val outerRowScope = RowScopeInstance

                    // Body slot 1: Icon(Icons.Outlined.Schedule, size=18dp, tint=White)
                    val scheduleImageVector = IconKt.getSchedule(
                        androidx.compose.material.icons.Icons.Outlined
                    )
                    // Passes null as the content description, so accessibility services treat the
                    // icon as decorative.
                    IconKt.Icon_ww6aTOc(
                        scheduleImageVector,
                        null,
                        SizeKt.size_3ABfNKs(
                            androidx.compose.ui.Modifier.Companion,
                            androidx.compose.ui.unit.Dp.constructor_impl(18f)
                        ),
                        androidx.compose.ui.graphics.Color.Companion.White,
                        composer,
                        3504,
                        0
                    )

                    // Body slot 2: Text(dateFormat.format(module.lastUpdate),
                    //   labelMedium, color=White, fontWeight=Medium)
                    val formattedDateText = dateFormat.format(
                        java.util.Date(module.lastUpdate)
                    )
                    // The text is module.lastUpdate turned into a Date, which reads it as
                    // milliseconds since the epoch, then formatted by dateFormat with that
                    // format's own pattern, locale and time zone. For example, a lastUpdate of
                    // 86400000 is one day after the epoch.
                    TextKt.Text_Nvy7gAk(
                        formattedDateText,
                        null,
                        androidx.compose.ui.graphics.Color.Companion.White,
                        null,
                        0L,
                        null,
                        androidx.compose.ui.text.font.FontWeight.Companion.getMedium(),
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
                        androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(
                            composer,
                            androidx.compose.material3.MaterialTheme.`$stable`
                        ).getLabelMedium(),
                        composer,
                        1573248,
                        0,
                        131002
                    )

                    // End Row
                    composer.endNode()

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Passes a captured String and a two-argument function, together with the composer and
            // flags, to libraryInternal.
            6 -> libraryInternal(
                second as String,
                first as (Any?, Any?) -> Any?,
                composerArg as Composer,
                (flagsArg as Int)
            )
            else -> libraryInternal(
                second as (Any?, Any?, Any?) -> Any?,
                first,
                composerArg as Composer,
                (flagsArg as Int)
            )
        }
    }
}

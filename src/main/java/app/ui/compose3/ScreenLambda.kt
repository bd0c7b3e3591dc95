/*
 * Packs the captured values of several UI pieces into one three-argument function object: a layout
 * measure step and three composable bodies. The composable bodies are a full-width button, a
 * module confirmation sheet and an online repository bottom sheet. Each constructor fixes the
 * branch number and stores its arguments in the shared slots holder and first through fifth, and
 * invoke casts those slots back to the types that branch expects. The measure branch reads its
 * three arguments as measure scope, measurable and constraints, while the composable branches read
 * the second argument as the Composer and the third as the changed flags, ignore the first and
 * return Unit. Click handlers and list content are cached in the composer's remembered slots and
 * are rebuilt only when the values they are keyed on change.
 */
package app.ui.compose3

import app.ui.home.SequentialAction
import androidx.compose.animation.core.FiniteAnimationSpec
import app.compose.CompiledStatics as ScrollKt
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import app.compose.CompiledStatics as BoxKt
import app.compose.CompiledStatics as ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import app.compose.CompiledStatics as RowKt
import app.compose.CompiledStatics as SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import app.compose.CompiledStatics as LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import app.compose.CompiledCalls as ButtonDefaults
import app.compose.CompiledStatics as ButtonKt
import app.compose.libraryInternal
import app.compose.CompiledCalls as IconKt
import app.compose.CompiledStatics as MaterialTheme
import androidx.compose.material3.SheetState
import app.compose.CompiledCalls as SurfaceKt
import app.compose.CompiledCalls as TextKt
import app.compose.CompiledStatics as ComposablesKt
import androidx.compose.runtime.Composer
import app.compose.CompiledStatics as ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import app.compose.CompiledStatics as ComposableLambdaKt
import androidx.compose.ui.Alignment
import app.compose.CompiledStatics as ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import app.compose.CompiledStatics as StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.topjohnwu.magisk.core.repository.OnlineRepoService
import common.StateContentLambda
import app.compose.CompiledCalls as CommonComponentsKt
import app.ui.components.RowContentLambda
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import app.compose.CompiledCalls as ComposeUtils
import app.ui.ActionLambda
import modules.ConfirmSheetContent
import app.ui.module.ModuleDisplayInfo as ModuleInfo
import app.ui.module.OnlineModulesSingletons
import app.compose.CompiledStatics as ComposeNodeHelper
import app.ui.compose.DecorationsDrawLambda
import app.compose.CompiledCalls as SpacerHelper

// Shared lambda body for several screens; branch selects which body runs.
class ScreenLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Fixed by whichever constructor ran: 0 for the measure step, 1 for the button, 2 for the
     * confirmation sheet and 3 for the repository sheet. Invoke routes 3 through its else arm, so
     * any value other than 0, 1 or 2 takes that arm.
     */
    val branch: Int
    /**
     * Untyped slot whose meaning depends on branch: a CoroutineScope for branches 0, 1 and 2, and
     * a click action for branch 3. The fields first through fifth are reused the same way, so
     * reading a slot with the wrong branch fails its cast with a ClassCastException.
     */
    val holder: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>, holder: CoroutineScope) {
        // The five states land in first through fifth in argument order and the scope goes in
        // holder, and branch 1 reads them back in that same order.
        this.branch = 1
        this.holder = holder
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Only branch 0 returns whatever its callee produces; every composable arm returns Unit once
     * its UI has been emitted or skipped.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (branch) {
            // The argument order here differs from the slot order: the scope comes second and the
            // two animation specs are interleaved with the float states, matching the branch 0
            // constructor's parameter list, so the two must be changed together.
            0 -> libraryInternal(
                first as MutableState<Boolean>,
                holder as CoroutineScope,
                fourth as FiniteAnimationSpec<Float>,
                second as MutableState<Float>,
                fifth as FiniteAnimationSpec<Float>,
                third as MutableState<Float>,
                p1 as MeasureScope,
                p2 as Measurable,
                p3 as Constraints
            )
            1 -> {
                val scope = holder as CoroutineScope
                val state = first as MutableState<*>
                val state1 = second as MutableState<*>
                val state2 = third as MutableState<*>
                val state3 = fourth as MutableState<*>
                val state4 = fifth as MutableState<*>
                // The composable branches treat p2 as the Composer and p3 as the packed changed
                // flags, and p1 is never read.
                val composer = p2 as Composer
                val changed = p3 as Int
                // When the composer decides from the changed flags that nothing needs redoing, the
                // else arm skips the whole group and keeps what was emitted last time.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The trace start and end are both guarded by the same in-progress check, so
                    // each traceEventStart is matched by exactly one traceEventEnd.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1382524295, changed, -1,
                            "com.topjohnwu.magisk.ui.log.MagiskLogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LogScreen.kt:281)")
                    }
                    val changedInstance = composer.changedInstance(scope)
                    // Reads the next remembered slot. The click lambda is rebuilt only when the
                    // scope instance changes or the slot is still empty on first composition, so
                    // the five states are captured once and the same lambda object is handed to
                    // Button on later passes.
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        onClick = ActionLambda(state, state1, state2, state3, state4, scope)
                        composer.updateRememberedValue(onClick)
                    }
                    // Full width with 16dp above and below, so the button spans its container and
                    // keeps vertical spacing from its neighbours.
                    val modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)
                    val stable = MaterialTheme.`$stable`
                    // The button background is the theme's primaryContainer and its content color
                    // is onPrimaryContainer. Its row content is a remembered composable lambda
                    // built from the first state, with 3 as its second argument.
                    ButtonKt.Button(
                        onClick as () -> Unit, modifier, false, null,
                        ButtonDefaults.buttonColors(
                            MaterialTheme.getColorScheme(composer, stable).primaryContainer,
                            MaterialTheme.getColorScheme(composer, stable).onPrimaryContainer,
                            0L, 0L, composer, ButtonDefaults.`$stable` shl 12, 12
                        ),
                        null, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(181961079, true, RowContentLambda(state, 3), composer, 54),
                        composer, 805306416, 492
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping still advances past the group, so the slots read after it stay
                    // aligned with the previous composition.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Slot types for branch 2 follow its constructor: module info, title text, scope,
                // sheet state and two actions.
                val module = first as ModuleInfo
                val title = second as String
                val scope = holder as CoroutineScope
                val sheetState = third as SheetState
                val firstAction = fourth as () -> Unit
                val secondAction = fifth as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2046378754, changed, -1,
                            "com.topjohnwu.magisk.ui.module.ModuleConfirmSheet.<anonymous> (ModuleConfirmSheet.kt:115)")
                    }
                    // The column fills the width, has 24dp side padding and 32dp extra bottom
                    // padding, and scrolls vertically with a scroll state remembered from position
                    // 0. This keeps long details reachable on a short screen.
                    val sheetModifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 32.dp)
                        .verticalScroll(ScrollKt.rememberScrollState(0, composer, 0, 1))
                    // The column measure policy stacks children from the top and aligns them to
                    // the start edge.
                    val sheetPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val sheetKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val sheetLocals = composer.currentCompositionLocalMap
                    val sheetMaterialized = ComposedModifierKt.materializeModifier(composer, sheetModifier)
                    val sheetConstructor = ComposeUiNode.Constructor
                    // Node emission needs an applier; without one, invalidApplier is called before
                    // any node work.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens a reusable layout node: it is created fresh while inserting for the
                    // first time, and otherwise the existing node at this position is reused.
                    // Every such start is closed by one endNode once its children are emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(sheetConstructor)
                    } else {
                        composer.useNode()
                    }
                    // Applies the measure policy and composition locals to the node. The key hash
                    // is reapplied only on insert or when the remembered hash differs, so
                    // recompositions with no change skip that update.
                    val sheetSetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, sheetPolicy, composer, sheetLocals)
                    if (composer.inserting || composer.rememberedValue() != sheetKeyHash) {
                        ComposeNodeHelper.applyKeyHash(sheetSetKeyHash, sheetKeyHash, composer, sheetKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(sheetMaterialized, ComposeUiNode.SetModifier)
                    // Children, from top to bottom: header, 20dp spacer, details, 24dp spacer,
                    // then the two action buttons.
                    ConfirmSheetContent.Header(module, title, composer, 0)
                    SpacerHelper.heightSpacer(20f, Modifier, composer, 6)
                    ConfirmSheetContent.Details(module, composer, 0)
                    SpacerKt.Spacer(Modifier.height(24.dp), composer, 6)
                    // Uses the non-short-circuit or so that every changed call runs. Each call
                    // reads and records a slot, and skipping any of them would shift the slots
                    // read after it. The handler is rebuilt when the scope instance, the sheet
                    // state or the first action differs.
                    val firstChanged = composer.changedInstance(scope) or composer.changed(sheetState) or composer.changed(firstAction)
                    var onFirst = composer.rememberedValue()
                    if (firstChanged || onFirst === Composer.Empty) {
                        // The first handler passes 2 and the second passes 3 as the last argument
                        // of SheetStateActionLambda; both capture the same scope and sheet state.
                        onFirst = SheetStateActionLambda(scope, sheetState, firstAction, 2)
                        composer.updateRememberedValue(onFirst)
                    }
                    val firstHandler = onFirst as () -> Unit
                    // Same keying as the first handler, but on the second action, with its own
                    // remembered slot read right after the first.
                    val secondChanged = composer.changedInstance(scope) or composer.changed(sheetState) or composer.changed(secondAction)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond === Composer.Empty) {
                        onSecond = SheetStateActionLambda(scope, sheetState, secondAction, 3)
                        composer.updateRememberedValue(onSecond)
                    }
                    ConfirmSheetContent.ActionButtons(firstHandler, onSecond as () -> Unit, composer, 0)
                    // Closes the sheet column opened above. It must come after ActionButtons so
                    // the buttons become the column's last child.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Slot types for the repository sheet follow its constructor: holder and fourth
                // are actions, fifth is the repo service, second is a loading flag, and first and
                // third are editable states.
                val firstAction = holder as () -> Unit
                val secondAction = fourth as () -> Unit
                val state = first as MutableState<Boolean>
                val service = fifth as OnlineRepoService
                val loading = second as State<Boolean>
                val state2 = third as MutableState<String?>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-702854767, changed, -1,
                            "com.topjohnwu.magisk.ui.module.RepoBottomSheet.<anonymous> (OnlineModulesScreen.kt:983)")
                    }
                    // Whole sheet
                    val sheetModifier = Modifier.fillMaxWidth()
                    // The outer column holds the header and the body. It has no padding of its
                    // own, so the gradient header reaches both edges.
                    val sheetPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val sheetKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val sheetLocals = composer.currentCompositionLocalMap
                    val sheetMaterialized = ComposedModifierKt.materializeModifier(composer, sheetModifier)
                    val sheetConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(sheetConstructor)
                    } else {
                        composer.useNode()
                    }
                    val sheetSetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, sheetPolicy, composer, sheetLocals)
                    if (composer.inserting || composer.rememberedValue() != sheetKeyHash) {
                        ComposeNodeHelper.applyKeyHash(sheetSetKeyHash, sheetKeyHash, composer, sheetKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(sheetMaterialized, ComposeUiNode.SetModifier)

                    // Header with a gradient of the darkened primary and secondary colors
                    val headerBase = Modifier.fillMaxWidth()
                    val stable = MaterialTheme.`$stable`
                    val primary = MaterialTheme.getColorScheme(composer, stable).primary
                    // Halves each color channel and forces full opacity. For a primary of (0.8,
                    // 0.4, 0.2), the gradient starts at (0.4, 0.2, 0.1, 1.0), and any transparency
                    // in the theme color is dropped.
                    val darkPrimary = Color(primary.red * 0.5f, primary.green * 0.5f, primary.blue * 0.5f, 1.0f)
                    val secondary = MaterialTheme.getColorScheme(composer, stable).secondary
                    // The gradient runs left to right across the header width, from the darkened
                    // primary to the secondary darkened the same way.
                    val headerModifier = headerBase.background(
                        Brush.horizontalGradient(
                            listOf(
                                darkPrimary,
                                Color(secondary.red * 0.5f, secondary.green * 0.5f, secondary.blue * 0.5f, 1.0f)
                            )
                        )
                    )
                    // The gradient header column contains the drag handle and the title row. It is
                    // closed by the second of the two endNode calls that follow the action
                    // surface.
                    val headerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier)
                    val headerConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(headerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val headerSetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, headerPolicy, composer, headerLocals)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        ComposeNodeHelper.applyKeyHash(headerSetKeyHash, headerKeyHash, composer, headerKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(headerMaterialized, ComposeUiNode.SetModifier)

                    // Drag handle
                    val handleModifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)
                    // The box policy centers its single child, placing the handle in the middle of
                    // a full-width strip with 12dp above and below.
                    val handlePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val handleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val handleLocals = composer.currentCompositionLocalMap
                    val handleMaterialized = ComposedModifierKt.materializeModifier(composer, handleModifier)
                    val handleConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(handleConstructor)
                    } else {
                        composer.useNode()
                    }
                    val handleSetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, handlePolicy, composer, handleLocals)
                    if (composer.inserting || composer.rememberedValue() != handleKeyHash) {
                        ComposeNodeHelper.applyKeyHash(handleSetKeyHash, handleKeyHash, composer, handleKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(handleMaterialized, ComposeUiNode.SetModifier)
                    // The handle is 32 by 4dp. Its 2dp corner radius equals half its height, so
                    // the ends are fully round, and the 40 percent white shows against the dark
                    // gradient.
                    BoxKt.Box(
                        Modifier.width(32.dp).height(4.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(Color.White.copy(alpha = 0.4f)),
                        composer, 0
                    )
                    // Closes the handle box, so the title row that follows becomes its sibling
                    // inside the header.
                    composer.endNode()

                    // Title row
                    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp)
                    // SpaceBetween pushes the title column to the start and the action surface to
                    // the end, both centered vertically, with 24dp side padding and 24dp below.
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val rowConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowSetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, rowPolicy, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeNodeHelper.applyKeyHash(rowSetKeyHash, rowKeyHash, composer, rowKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)

                    // Title column
                    val titlePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val titleLocals = composer.currentCompositionLocalMap
                    val titleMaterialized = ComposedModifierKt.materializeModifier(composer, Modifier)
                    val titleConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(titleConstructor)
                    } else {
                        composer.useNode()
                    }
                    val titleSetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, titlePolicy, composer, titleLocals)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        ComposeNodeHelper.applyKeyHash(titleSetKeyHash, titleKeyHash, composer, titleKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(titleMaterialized, ComposeUiNode.SetModifier)

                    // Icon and title text
                    val linePolicy = ComposeUtils.spacedRowPolicy(10f, Arrangement, Alignment.CenterVertically, composer, 54)
                    val lineKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val lineLocals = composer.currentCompositionLocalMap
                    val lineMaterialized = ComposedModifierKt.materializeModifier(composer, Modifier)
                    val lineConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(lineConstructor)
                    } else {
                        composer.useNode()
                    }
                    val lineSetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, linePolicy, composer, lineLocals)
                    if (composer.inserting || composer.rememberedValue() != lineKeyHash) {
                        ComposeNodeHelper.applyKeyHash(lineSetKeyHash, lineKeyHash, composer, lineKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(lineMaterialized, ComposeUiNode.SetModifier)
                    // The icon is 28dp and white, and has a null content description.
                    IconKt.Icon(Icons.Filled.Storage, null, Modifier.size(28.dp), Color.White, composer, 3504, 0)
                    val title = StringResources_androidKt.stringResource(R.string.online_repos_title, composer, 6)
                    val headlineSmall = MaterialTheme.getTypography(composer, stable).headlineSmall
                    val bold = FontWeight.Bold
                    // The title uses the theme's headlineSmall style, with the color forced to
                    // white and the weight to bold.
                    TextKt.Text(title, null, Color.White, null, 0L, null, bold, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, headlineSmall, composer, 1573248, 0, 131002)
                    // Closes the icon-and-title row, so the spacer and surface after it stack
                    // below it in the title column.
                    composer.endNode()
                    SpacerKt.Spacer(Modifier.height(4.dp), composer, 6)
                    // A 12dp rounded surface at 20 percent white. Its content is a remembered
                    // lambda built from the first state, with 9 as its second argument.
                    SurfaceKt.Surface(
                        null,
                        RoundedCornerShape(12.dp),
                        Color.White.copy(alpha = 0.2f),
                        0L, 0.0f, 0.0f, null,
                        ComposableLambdaKt.rememberComposableLambda(-1535261360, true, StateContentLambda(state, 9), composer, 54),
                        composer, 12583296, 121
                    )
                    // Closes the title column, so the action surface next becomes the row's second
                    // child.
                    composer.endNode()
                    // The non-short-circuit or keeps both changed calls running. SequentialAction
                    // is rebuilt when either action differs, and it receives 1 followed by the two
                    // actions in order.
                    val actionsChanged = composer.changed(firstAction) or composer.changed(secondAction)
                    var onClick = composer.rememberedValue()
                    if (actionsChanged || onClick === Composer.Empty) {
                        onClick = SequentialAction(1, firstAction, secondAction)
                        composer.updateRememberedValue(onClick)
                    }
                    // A clickable surface with 14dp rounded corners and 20 percent white. Its
                    // content is the shared actionButtonContent value from
                    // OnlineModulesSingletons, so it captures nothing from this sheet.
                    SurfaceKt.Surface(
                        onClick as () -> Unit, null, false,
                        RoundedCornerShape(14.dp),
                        Color.White.copy(alpha = 0.2f),
                        0L, 0.0f, 0.0f, null, null, OnlineModulesSingletons.actionButtonContent,
                        composer, 24576, 6, 998
                    )
                    // The first endNode closes the title row and the second closes the gradient
                    // header. After them, the body column is the header's sibling inside the
                    // sheet.
                    composer.endNode()
                    composer.endNode()

                    // Body
                    val bodyModifier = Modifier.padding(bottom = 32.dp)
                    // The body column, with 32dp bottom padding, holds a 16dp spacer and then
                    // either the loading view or the list.
                    val bodyPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val bodyKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val bodyLocals = composer.currentCompositionLocalMap
                    val bodyMaterialized = ComposedModifierKt.materializeModifier(composer, bodyModifier)
                    val bodyConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(bodyConstructor)
                    } else {
                        composer.useNode()
                    }
                    val bodySetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, bodyPolicy, composer, bodyLocals)
                    if (composer.inserting || composer.rememberedValue() != bodyKeyHash) {
                        ComposeNodeHelper.applyKeyHash(bodySetKeyHash, bodyKeyHash, composer, bodyKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(bodyMaterialized, ComposeUiNode.SetModifier)
                    SpacerKt.Spacer(Modifier.height(16.dp), composer, 6)
                    // Reading loading.value during composition subscribes this scope, so toggling
                    // it recomposes and swaps the two arms. Each arm runs in its own replace group
                    // with a distinct key, so the slots of one are never matched to the other.
                    if (loading.value) {
                        composer.startReplaceGroup(1514081893)
                        val loadingModifier = Modifier.fillMaxWidth().height(200.dp)
                        val loadingPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val loadingKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val loadingLocals = composer.currentCompositionLocalMap
                        val loadingMaterialized = ComposedModifierKt.materializeModifier(composer, loadingModifier)
                        val loadingConstructor = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(loadingConstructor)
                        } else {
                            composer.useNode()
                        }
                        val loadingSetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, loadingPolicy, composer, loadingLocals)
                        if (composer.inserting || composer.rememberedValue() != loadingKeyHash) {
                            ComposeNodeHelper.applyKeyHash(loadingSetKeyHash, loadingKeyHash, composer, loadingKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(loadingMaterialized, ComposeUiNode.SetModifier)
                        val progressPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(12.dp),
                            Alignment.CenterHorizontally, composer, 54)
                        val progressKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val progressLocals = composer.currentCompositionLocalMap
                        val progressMaterialized = ComposedModifierKt.materializeModifier(composer, Modifier)
                        val progressConstructor = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(progressConstructor)
                        } else {
                            composer.useNode()
                        }
                        val progressSetKeyHash = ComposeNodeHelper.setPolicyAndLocals(ComposeUiNode.Companion, composer, progressPolicy, composer, progressLocals)
                        if (composer.inserting || composer.rememberedValue() != progressKeyHash) {
                            ComposeNodeHelper.applyKeyHash(progressSetKeyHash, progressKeyHash, composer, progressKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(progressMaterialized, ComposeUiNode.SetModifier)
                        CommonComponentsKt.LoadingIndicator(null, 0L, composer, 0)
                        val loadingText = StringResources_androidKt.stringResource(R.string.repo_loading, composer, 6)
                        val bodyMedium = MaterialTheme.getTypography(composer, stable).bodyMedium
                        // The loading text uses bodyMedium with the theme's onSurfaceVariant
                        // color.
                        TextKt.Text(loadingText, null,
                            MaterialTheme.getColorScheme(composer, stable).onSurfaceVariant, null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0,
                            131066)
                        // Closes the inner column and then the loading box, in that order, before
                        // the replace group ends.
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1515038119)
                        // List height is capped at 400dp, so a long repo list scrolls inside the
                        // sheet. It has 16dp side content padding and 10dp between items.
                        val listModifier = Modifier.heightIn(max = 400.dp)
                        val listPadding = PaddingValues(horizontal = 16.dp)
                        val listArrangement = Arrangement.spacedBy(10.dp)
                        // The item content lambda is rebuilt only when the service instance
                        // changes. It captures the first and third states and the service, with 18
                        // as its last argument.
                        val serviceChanged = composer.changedInstance(service)
                        var content = composer.rememberedValue()
                        if (serviceChanged || content === Composer.Empty) {
                            content = DecorationsDrawLambda(state, service, state2, 18)
                            composer.updateRememberedValue(content)
                        }
                        LazyDslKt.LazyColumn(listModifier, null, listPadding, false, listArrangement, null, null, false, null,
                            content as LazyListScope.() -> Unit, composer, 24966, 490)
                        composer.endReplaceGroup()
                    }
                    // The boolean result decides whether the trace started for this branch is
                    // closed.
                    if (ComposeUtils.endColumnsAndIsTracing(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // As in the other branches, an unchanged group is skipped whole and its
                    // previous UI is kept.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Constructor for the measure step. Its parameter order differs from the slot order, and
     * invoke's branch 0 arm passes the slots on in this same parameter order.
     */
    constructor(first: MutableState<*>, holder: CoroutineScope, fourth: FiniteAnimationSpec<*>, second: MutableState<*>, fifth: FiniteAnimationSpec<*>, third: MutableState<*>) {
        this.branch = 0
        this.first = first
        this.holder = holder
        this.fourth = fourth
        this.second = second
        this.fifth = fifth
        this.third = third
    }

    /**
     * Constructor for the repository sheet; branch 3 is served by invoke's else arm. That arm
     * reads first back as MutableState<Boolean>, second as State<Boolean> and third as
     * MutableState<String?>.
     */
    constructor(holder: () -> Unit, fourth: () -> Unit, first: MutableState<*>, fifth: OnlineRepoService, second: MutableState<*>, third: MutableState<*>) {
        this.branch = 3
        this.holder = holder
        this.fourth = fourth
        this.first = first
        this.fifth = fifth
        this.second = second
        this.third = third
    }

    /**
     * Constructor for the confirmation sheet. The module and title fill first and second, the
     * sheet state fills third, and the two actions fill fourth and fifth, in the order
     * ActionButtons receives their handlers.
     */
    constructor(first: ModuleInfo, second: String, holder: CoroutineScope, third: SheetState, fourth: () -> Unit, fifth: () -> Unit) {
        this.branch = 2
        this.first = first
        this.second = second
        this.holder = holder
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }
}

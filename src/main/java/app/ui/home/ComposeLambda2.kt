/*
 * Packs several unrelated two-argument callbacks into one class: four untyped fields plus an
 * integer kind choose, inside invoke, which body runs and how each field is cast. Most kinds are
 * composable bodies that take a Composer and change flags, remember a click action keyed on some
 * fields, and emit a Material button, a row of buttons or a column of selectable surfaces. Six
 * other kinds only cast the fields and forward them to libraryInternal. The last two branches
 * parse zip extra-field records from an okio BufferedSource and write the decoded values into
 * ObjectRef cells passed as fields. The secondary constructors fix the kind and reorder their
 * arguments into the fields, so each branch's casts must match the constructor that builds that
 * kind.
 */
package app.ui.home

import android.content.Context
import app.compose.bridge.DeferredAction
import app.compose.singletons.ComposeLambdaAction
import app.ui.components.ActionButton
import app.ui.components.RowContentLambda
import app.ui.compose4.TextLambda
import app.ui.module.ModuleDialogAction
import app.ui.module.ModuleListLambdas
import app.ui.module.ModuleStateLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.CompiledStatics.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import app.compose.CompiledStatics.rowMeasurePolicy
import app.compose.CompiledCalls.RoundedCornerShape_0680j_4
import androidx.compose.material3.ButtonDefaults
import app.compose.CompiledStatics.Button
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.material3.MaterialTheme
import app.compose.libraryInternal
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarState
import app.compose.CompiledCalls.Surface_o_FOJdg
import androidx.compose.material3.TextFieldLabelPosition
import app.compose.compiled.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.CompiledCalls as Updater
import app.compose.CompiledStatics.getCurrentCompositeKeyHash
import app.compose.CompiledStatics.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.CompiledStatics.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import app.compose.CompiledStatics.materializeModifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import com.topjohnwu.magisk.core.repository.OnlineRepoService
import app.compose.CompiledStatics as ComposeNodeHelper
import okio.BufferedSource as ZipDataInput
import okio.BufferedSource as ZipLittleEndianInput
import navigation.HomeViewModel
import app.compose.CompiledCalls as StringUtils
import kotlin.jvm.internal.Intrinsics as ObjectsUtil
import java.io.IOException

/**
 * Fields have no fixed type: each branch of invoke casts them differently, so a field that holds a
 * Context for one kind may hold a List or a zip input for another. Any kind outside 0 to 10 falls
 * through to the NTFS-attribute parser.
 */
class ComposeLambda2(
    @JvmField val second: Any?,
    @JvmField val first: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : ComposableFunction2 {

    /**
     * Argument names match field names, not positions, and the delegation passes second before
     * first because the primary constructor takes second first. Builds kind 5, whose branch reads
     * first as the Context and second as the HomeViewModel.
     */
    constructor(first: Context, second: HomeViewModel, third: MutableState<*>, fourth: MutableState<*>) :
        this(second, first, third, fourth, 5)

    /**
     * Builds kind 1, which forwards the menu scope, the state and the two functions to
     * libraryInternal in that order.
     */
    constructor(second: FloatingActionButtonMenuScope, third: MutableState<*>, first: ComposableFunction2, fourth: ComposableFunction2) :
        this(second, first, third, fourth, 1)

    /**
     * Builds kind 8; the fields are cast back in the same order as these parameters before
     * forwarding.
     */
    constructor(third: MutableState<*>, second: TextFieldLabelPosition, first: PaddingValues, fourth: ComposableFunction2) :
        this(second, first, third, fourth, 8)

    /**
     * Builds kind 6: the service goes into second and the three states into third, fourth and
     * first, which is the order that branch's DeferredAction receives them.
     */
    constructor(second: OnlineRepoService, third: MutableState<*>, fourth: MutableState<*>, first: MutableState<*>) :
        this(second, first, third, fourth, 6)

    /**
     * Builds kind 9: the entries go into second, the current value into first, the selection
     * callback into fourth and a state into third.
     */
    constructor(second: List<*>, first: String, fourth: ComposableFunction1, third: MutableState<*>) :
        this(second, first, third, fourth, 9)

    /**
     * For kinds 0 to 9, arg0 must be a Composer and arg1 the Int change flags. For kind 10 and
     * above, arg0 is an Int header id and arg1 a Long data size. A wrong type for the chosen kind
     * throws ClassCastException.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = second as CoroutineScope
                val context = first as Context
                val state = third as MutableState<Boolean>
                val state1 = fourth as MutableState<Boolean>
                val composer = arg0 as Composer
                val changed = arg1 as Int
                // Runs the body unless the low two bits of changed equal 2 and the composer allows
                // skipping; otherwise skipToGroupEnd keeps the previous output. Example: changed =
                // 6 gives 6 and 3 = 2, so the body may be skipped, while changed = 5 gives 1 and
                // the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Tracing is paired: it starts here only while a trace is running, and the
                        // traceEventEnd at the end of the body is guarded the same way.
                        traceEventStart(-1509761961, changed, -1, "com.example.magisk.ui.home.MagiskStatusCard.<anonymous> (HomeScreen.kt:590)")
                    }

                    // The action is keyed only on the scope and context instances. The two
                    // MutableState fields are captured but are not keys, so replacing only them
                    // keeps the old action.
                    val changedScope = composer.changedInstance(scope) or composer.changedInstance(context)
                    var targetObject = composer.rememberedValue()
                    targetObject =
                        if (changedScope || targetObject == Composer.Empty) {
                            RestoreLaunchAction(scope, state, context, state1)
                                .also { composer.updateRememberedValue(it) }
                        } else targetObject

                    // The button is disabled while state.value is true.
                    val someBool = state.value
                    val stable = MaterialTheme.`$stable`
                    // Enabled colors are the error container pair; the disabled colors are the
                    // same pair at 0.5 alpha.
                    Button(
                        targetObject as ComposeNodeFactory,
                        null, !someBool, null,
                        ButtonDefaults.buttonColors_ro_MJ88(
                            MaterialTheme.getColorScheme(composer, stable).errorContainer,
                            MaterialTheme.getColorScheme(composer, stable).onErrorContainer,
                            MaterialTheme.getColorScheme(composer, stable).errorContainer.copy(0.5f),
                            MaterialTheme.getColorScheme(composer, stable).onErrorContainer.copy(0.5f),
                            composer, ButtonDefaults.`$stable` shl 12, 0
                        ), null,
                        null, null, null,
                        rememberComposableLambda(
                            -1987753369, true,
                            RowContentLambda(
                                state,
                                2
                            ), composer, 54
                        ), composer, 805306368, 490
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }

            // Forwarding kinds return libraryInternal's result directly. The order of the casts,
            // not the field names, decides which argument each field becomes.
            1 -> return libraryInternal(
                second as FloatingActionButtonMenuScope,
                third as MutableState<*>,
                first as ComposableFunction2,
                fourth as ComposableFunction2, arg0 as Composer, arg1 as Int
            )

            // Kind 2 has no secondary constructor, so it can only be built through the primary
            // one, with second holding a RowScope.
            2 -> return libraryInternal(
                second as RowScope,
                first as ComposableFunction2,
                third as ComposableFunction2,
                fourth as ComposableFunction2, arg0 as Composer, arg1 as Int
            )

            // Kind 3 is also reachable only through the primary constructor.
            3 -> return libraryInternal(
                second as ComposableFunction2,
                first as SearchBarState,
                third as SearchBarColors,
                fourth as ComposableFunction3, arg0 as Composer, arg1 as Int
            )

            // Kind 4 is reachable only through the primary constructor, with third holding the
            // tooltip colors.
            4 -> return libraryInternal(
                second as ComposableFunction2,
                first as ComposableFunction2,
                third as RichTooltipColors,
                fourth as ComposableFunction2, arg0 as Composer, arg1 as Int
            )

            5 -> {
                val context = first as Context
                // The cast result is unused. The cast throws ClassCastException if second is not a
                // HomeViewModel, and the later uses pass second untyped.
                second as HomeViewModel
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(106323387, changed, -1, "com.example.magisk.ui.module.ModulesScreen.<anonymous> (ModulesScreen.kt:675)")
                    }

                    // Row children sit 8 dp apart and are aligned to the top.
                    val row = rowMeasurePolicy(Arrangement.spacedBy_0680j_4(8.dp), Alignment.Top, composer, 6)
                    val rememberedValue = getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = materializeModifier(composer, Modifier)
                    val applierArg = ComposeUiNode.Constructor
                    // Node emission follows a fixed order: check the applier, call
                    // startReusableNode, then createNode on first insertion or useNode when
                    // reusing, then set the measure policy, locals, key hash and modifier. endNode
                    // below closes the node, so both buttons become its children.
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(applierArg) else composer.useNode()
                    val constructedRow = Updater.constructor_impl(composer)
                    val setRow = ComposeNodeHelper.setMeasurePolicyAndLocals(ComposeUiNode.Companion, constructedRow, row, constructedRow, localMap)
                    // The composite key hash is rewritten only on insertion or when the stored
                    // value differs, so an unchanged hash is not written again on every
                    // recomposition.
                    if (constructedRow.inserting || !ObjectsUtil.areEqual(constructedRow.rememberedValue(), rememberedValue))
                        ComposeNodeHelper.setCompositeKeyHash(setRow, rememberedValue, constructedRow, rememberedValue)
                    Updater.set_impl_2(constructedRow, modifier, ComposeUiNode.SetModifier)
                    val rowScope = RowScopeInstance

                    // The action is keyed on the context only, even though it also captures third
                    // and fourth.
                    val changedContext = composer.changedInstance(context)
                    var targetObject = composer.rememberedValue()
                    targetObject =
                        if (changedContext || targetObject == Composer.Empty) {
                            ModuleDialogAction(third as MutableState<*>, context, fourth as MutableState<*>)
                                .also { composer.updateRememberedValue(it) }
                        } else targetObject

                    val stable = MaterialTheme.`$stable`
                    // This plain button uses onPrimaryContainer as its content color and a shared
                    // lambda for its label.
                    ActionButton.plain(
                        targetObject as ComposeNodeFactory,
                        null, false, MaterialTheme.getColorScheme(composer, stable).onPrimaryContainer, null,
                        null, null, ModuleListLambdas.sharedLambda6, composer, 12582912, 118
                    )

                    // The second remembered slot is read right after the first, so the two
                    // rememberedValue reads keep a fixed order. This one is keyed on both the view
                    // model and the context.
                    val changed2 = composer.changedInstance(second) or composer.changedInstance(context)
                    var targetObject2 = composer.rememberedValue()
                    targetObject2 =
                        if (changed2 || targetObject2 == Composer.Empty) {
                            // DeferredAction kind 8 receives third, second, the context and
                            // fourth, in that order.
                            DeferredAction(
                                third,
                                second, context, fourth, 8
                            )
                                .also { composer.updateRememberedValue(it) }
                        } else targetObject2

                    ActionButton.filled(
                        targetObject2 as ComposeNodeFactory,
                        null, false,
                        MaterialTheme.getColorScheme(composer, stable).primaryContainer,
                        MaterialTheme.getColorScheme(composer, stable).onPrimaryContainer,
                        null, null, ModuleListLambdas.sharedLambda7, composer, 12582912, 102
                    )
                    // Matches startReusableNode above; without it, the composer's node nesting
                    // would be unbalanced.
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }

            6 -> {
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2014842438, changed, -1, "com.example.magisk.ui.module.RepoBottomSheet.<anonymous> (OnlineModulesScreen.kt:1184)")
                    }

                    // Only checks the type; the remember key below uses second directly.
                    second as OnlineRepoService
                    // Only the service is a key. The three states are captured when the action is
                    // first built.
                    val changedService = composer.changedInstance(second)
                    var targetObject = composer.rememberedValue()
                    targetObject =
                        if (changedService || targetObject == Composer.Empty) {
                            // DeferredAction kind 9 receives the service, then third, fourth and
                            // first.
                            DeferredAction(
                                second,
                                third, fourth,
                                first, 9
                            ).also {
                                composer.updateRememberedValue(
                                    it
                                )
                            }
                        } else targetObject

                    val stable = MaterialTheme.`$stable`
                    // The button is enabled when isBlank is false for third's value. That value
                    // must be a non-null String, or the cast throws.
                    ActionButton.primary(
                        targetObject as ComposeNodeFactory,
                        null, !StringUtils.isBlank((third as MutableState<*>).value as String),
                        MaterialTheme.getColorScheme(composer, stable).primaryContainer,
                        MaterialTheme.getColorScheme(composer, stable).onPrimaryContainer, null, null,
                        ModuleStateLambdas.sharedLambda13, composer, 12582912, 98
                    )

                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }

            7 -> return libraryInternal(
                second as Modifier,
                first as State<*>,
                third as State<*>,
                fourth as State<*>, arg0 as Composer, arg1 as Int
            )

            8 -> return libraryInternal(
                third as MutableState<*>,
                second as TextFieldLabelPosition,
                first as PaddingValues,
                fourth as ComposableFunction2, arg0 as Composer, arg1 as Int
            )

            9 -> {
                // Entries are compared with current using areEqual, so every duplicate copy of
                // current in the list is shown as selected.
                val entries = second as List<String>
                val current = first as String
                val onSelect = fourth as ComposableFunction1
                val state = third as MutableState<*>
                val composer = arg0 as Composer
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(522527030, changed, -1, "com.example.magisk.ui.settings.ListPreference.<anonymous> (SettingsScreen.kt:1192)")
                    }

                    // Column children sit 8 dp apart and are aligned to the start edge. The node
                    // is built in the same sequence as the row in kind 5.
                    val row = columnMeasurePolicy(Arrangement.spacedBy_0680j_4(8.dp), Alignment.Start, composer, 6)
                    val rememberedValue = getCurrentCompositeKeyHash(composer, 0)
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = materializeModifier(composer, Modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val constructedColumn = Updater.constructor_impl(composer)
                    val setColumn = ComposeNodeHelper.setMeasurePolicyAndLocals(ComposeUiNode.Companion, constructedColumn, row, constructedColumn, localMap)
                    if (constructedColumn.inserting || !ObjectsUtil.areEqual(constructedColumn.rememberedValue(), rememberedValue))
                        ComposeNodeHelper.setCompositeKeyHash(setColumn, rememberedValue, constructedColumn, rememberedValue)
                    Updater.set_impl_2(constructedColumn, modifier, ComposeUiNode.SetModifier)
                    val columnScope = ColumnScopeInstance

                    // One replace group wraps the whole loop, so a change in the number of entries
                    // replaces this group's contents together. An empty list emits an empty
                    // column.
                    composer.startReplaceGroup(-576900791)
                    for (item in entries) {
                        val selected = ObjectsUtil.areEqual(item, current)
                        val shape = RoundedCornerShape_0680j_4(24.dp)
                        // Each color branch has its own replace-group key, so an entry switching
                        // between selected and unselected swaps groups instead of reading the
                        // other branch's slots.
                        val selectedColor: Color = if (selected) {
                            composer.startReplaceGroup(406215104)
                            val color = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).primaryContainer
                            composer.endReplaceGroup()
                            color
                        } else {
                            composer.startReplaceGroup(406218018)
                            // Unselected entries use surfaceVariant at half alpha.
                            val color = MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`)
                                .surfaceVariant
                                .copy(alpha = 0.5f)
                            composer.endReplaceGroup()
                            color
                        }
                        val cardShape: Shape = shape

                        // Uses changed, which compares by equality, rather than changedInstance.
                        // The keys are the callback and the entry; state is captured but is not a
                        // key.
                        val changedHandler =
                            composer.changed(onSelect) or composer.changed(item)
                        // The read happens inside the loop, so each entry gets its own remembered
                        // slot in iteration order.
                        var handledLambda = composer.rememberedValue()
                        if (changedHandler || handledLambda == Composer.Empty) {
                            // ComposeLambdaAction kind 10, built from the callback, the entry and
                            // the state, becomes the Surface's click action.
                            handledLambda = ComposeLambdaAction(
                                onSelect,
                                item,
                                state,
                                10
                            ).also { composer.updateRememberedValue(it) }
                        }

                        // Full-width surface with the 24 dp rounded shape and the selection color.
                        // Its content is a TextLambda of the entry, told whether the entry is
                        // selected.
                        Surface_o_FOJdg(
                            handledLambda as ComposeNodeFactory,
                            Modifier.fillMaxWidth(),
                            false,
                            cardShape,
                            selectedColor,
                            0L, 0.0f, 0.0f, null, null,
                            rememberComposableLambda(
                                1883091963, true,
                                TextLambda(
                                    item,
                                    0,
                                    selected
                                ), composer, 54
                            ),
                            composer, 48, 6, 996
                        )

                    }
                    composer.endReplaceGroup()
                    // Closes the column node; the replace group above must already be ended.
                    composer.endNode()

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                // Here arg0 is a record's header id and arg1 the byte count of its data, with
                // input positioned at the start of that data. Records with any other id are left
                // unread.
                val input = second as ZipDataInput
                val firstState = first as FabMenuState
                val menuState = third as FabMenuState
                val menuState2 = fourth as FabMenuState
                val id = arg0 as Int
                val dataSize = arg1 as Long
                // extended timestamp extra field tag
                if (id == 21589) {
                    // The data must hold at least the flags byte.
                    if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")
                    val flags = input.readByte().toInt()
                    val hasModTime = (flags and 0x1) == 0x1
                    val hasLastAccessTime = (flags and 0x2) == 0x2
                    val hasCreationTime = (flags and 0x4) == 0x4
                    // The expected length counts the flags byte plus 4 bytes per flagged time,
                    // with the modification time's 4 bytes folded into the starting 5. Example:
                    // flags 0x5 gives 5 + 4 = 9, so a dataSize of 9 reads two little-endian Ints,
                    // into firstState and menuState2.
                    var expecting = if (hasModTime) 5L else 1L
                    if (hasLastAccessTime) expecting += 4

                    if (hasCreationTime) expecting += 4

                    // Bytes beyond the expected length are not read. A shorter record throws
                    // before any timestamp is stored.
                    if (dataSize >= expecting) {
                        if (hasModTime) firstState.value = input.readIntLe()
                        if (hasLastAccessTime) menuState.value = input.readIntLe()
                        if (hasCreationTime) menuState2.value = input.readIntLe()
                    } else {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                }
            }
            else -> {
                // Here the first ObjectRef is in second and the input is in first, the reverse of
                // kind 10.
                val firstState = second as FabMenuState
                val input = first as ZipLittleEndianInput
                val menuState = third as FabMenuState
                val menuState2 = fourth as FabMenuState
                val id = arg0 as Int
                val dataSize = arg1 as Long
                // NTFS attribute tag 0x0001
                if (id == 1) {
                    // A repeated 0x0001 attribute is rejected, because firstState is non-null once
                    // the first one has been read.
                    if (firstState.value != null) throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
                    // The attribute must be exactly three 8-byte little-endian Longs (3 × 8 = 24
                    // bytes), stored in order into firstState, menuState and menuState2.
                    if (dataSize != 24L) throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
                    firstState.value = input.readLongLe()
                    menuState.value = input.readLongLe()
                    menuState2.value = input.readLongLe()
                }
            }
        }
        // Every branch that did not return early ends here, and the composable and parser kinds
        // produce no value.
        return Unit
    }
}

// The compiled names of the function types and the zip parsers' reference cells (../shared/names.md).
private typealias ComposableFunction1 = (Any?) -> Any?
private typealias ComposableFunction2 = (Any?, Any?) -> Any?
private typealias ComposableFunction3 = (Any?, Any?, Any?) -> Any?
private typealias ComposeNodeFactory = () -> Any?
private typealias FabMenuState = kotlin.jvm.internal.Ref.ObjectRef<Any?>
/**
 * Exposes ObjectRef.element as value, so the parsers read and write the cells like state holders.
 * It applies to any ObjectRef<Any?> in the file.
 */
private var FabMenuState.value: Any?
    get() = element
    set(value) { element = value }

/*
 * Renders several unrelated Compose screen fragments, and forwards some layout helpers, through
 * one three-argument function object whose kind picks the body. Each call casts its two captured
 * values and three arguments to the types that kind expects. For the composable kinds the
 * arguments are a receiver scope, the current Composer and the changed-flags integer, and the body
 * either runs or skips to its group end. Kinds 0–3, 12 and 13 build a toggle row, an
 * icon-and-label row content, a flash status line, an install button content, a module-sheet chip
 * and a settings section. Kinds 4–11 hand their values to libraryInternal, and any other kind
 * draws the per-process rows of a deny-list app card. Layout nodes and groups are opened by hand,
 * so each startReusableNode or startReplaceGroup must be matched by an endNode or endReplaceGroup
 * in the same order on every composition.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import app.compose.CompiledStatics as ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import app.compose.CompiledStatics as RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.CompiledStatics as SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.outlined.Palette
import app.compose.CompiledCalls as AndroidAlertDialog_androidKt
import androidx.compose.material3.FloatingActionButtonMenuScope
import app.compose.CompiledCalls as IconKt
import app.compose.CompiledStatics as MaterialTheme
import androidx.compose.material3.SearchBarColors
import app.compose.CompiledCalls as SurfaceKt
import app.compose.CompiledCalls as SwitchDefaults
import app.compose.CompiledStatics as SwitchKt
import app.compose.CompiledCalls as TextKt
import app.compose.CompiledStatics as ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import app.compose.CompiledCalls as Updater
import app.compose.CompiledStatics as ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import app.compose.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.compose.CompiledStatics as StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.compose.CompiledStatics as ComposeNodeHelper
import app.tasks.ComposeLambda as TaskComposeLambda
import app.compose.libraryInternal
import app.ui.compose.ThemeMode as AppThemeType
import app.ui.compose.callbacks.GrantRootItemsCallback
import app.ui.compose2.DialogDismissAction
import app.ui.compose3.ComposeLambda
import app.ui.compose3.DispatchLambda
import app.ui.compose4.DialogTokens
import app.compose.CompiledStatics.clickablePreference
import app.ui.compose4.findActivity
import app.compose.CompiledStatics.listPreference
import ui.flash.FlashState
import app.ui.module.StateResetAction
import ui.superuser.AppInfoEntry
import ui.superuser.ProcessInfo
import app.ui.superuser.DenyListClickHandler
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.repository.OnlineModuleInfo
import com.topjohnwu.magisk.core.utils.LocaleSetting
import io.github.x0eg0.magisk.R
import java.text.SimpleDateFormat
import java.util.Locale
import navigation.ActionCallback
import navigation.HomeViewModel
import ui.install.InstallMethod

/**
 * Function object with three Any? parameters, so one instance can stand in for a scoped composable
 * lambda (scope, Composer, flags), a measure block (MeasureScope, Measurable, Constraints) or a
 * block taking a Path, Size and LayoutDirection, depending on kind. kind, capturedArg and
 * capturedState are fixed at construction. Each branch decides which types the two captured slots
 * must hold, and a mismatch surfaces as a ClassCastException when that branch runs.
 */
class ComposeScreenLambda(val kind: Int, val capturedArg: Any?, val capturedState: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes the state first and stores it as capturedState, and the third argument becomes
     * capturedArg. Kotlin picks this overload when the second argument's static type is
     * MutableState. For kind 3, a call (3, methodState, waitingState) therefore yields
     * capturedState = methodState and capturedArg = waitingState, which matches what that branch
     * casts.
     */
    constructor(kind: Int, state: MutableState<*>, capturedArg: Any?) : this(kind, capturedArg, state)

    /** As ScreenContentLambda calls kind 2 inside the status card's column. */
    @Composable
    operator fun invoke(scope: Any?) {
        // Passing 0 as flags makes (0 and 17) equal 0, not 16, so the shouldExecute check sees the
        // parameters as changed and the content is composed rather than skipped.
        invoke(scope, currentComposer, 0)
    }

    /**
     * Dispatches on kind. It returns Unit for the composable bodies, or whatever libraryInternal
     * returns for kinds 4 to 11. Any kind outside 0–13 falls through to the deny-list process
     * rows, and that includes negative values.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                // capturedArg must be a Context and capturedState the Boolean flag the switch
                // shows; arg1 is cast to ColumnScope but not otherwise used.
                val context = capturedArg as Context
                val state = capturedState as MutableState<Boolean>
                val columnScope = arg1 as ColumnScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                // Bits 0 and 4 of flags are masked. With flags = 16 the test gives 16 == 16, so
                // parametersChanged is false and the composer may skip, taking the skipToGroupEnd
                // branch below. With flags = 0 or 17 the body runs. Bit 0 is passed on as the
                // second argument.
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(338052850, flags, -1, "com.topjohnwu.magisk.ui.theme.ThemeScreen.<anonymous>.<anonymous> (ThemeScreen.kt:115)")
                    }
                    val modifier_check = Modifier
                    // The outer row fills the width with 16 dp padding on every side. SpaceBetween
                    // pushes its two children to opposite ends and they are centered vertically,
                    // so the text column sits at the start and the switch at the end.
                    val modifier = modifier_check.fillMaxWidth().padding(Dp(16f))
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap = composer.currentCompositionLocalMap
                    // The node is emitted in the order the foundation layouts use. The key hash,
                    // composition locals and materialized modifier are read before the node is
                    // started.
                    val rowMaterialized = composer.materializeModifier(modifier)
                    val rowFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode opens a node that must be closed by endNode. For this row
                    // that is the endNode after the switch, while the inner column is closed right
                    // after its two texts. On first composition (inserting) a new node is created
                    // from ComposeUiNode.Constructor; on later passes the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater.`constructor-impl`(composer)
                    val rowKeyHashSetter = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode, rowUpdater, rowMeasurePolicy, rowUpdater, rowLocalMap)
                    // The key hash is written when the node is new or when the remembered hash
                    // differs from the current one; otherwise the write is skipped.
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(rowKeyHashSetter, rowKeyHash, rowUpdater, rowKeyHash)
                    }
                    // The modifier is set after the measure policy and key hash, which completes
                    // the node's setup before its children are composed into it.
                    Updater.`set-impl`(rowUpdater, rowMaterialized, ComposeUiNode.SetModifier)
                    // weight(1f) lets the text column take all the width the switch leaves, so a
                    // long description wraps instead of pushing the switch out of the row.
                    val columnModifier = with(RowScopeInstance) { modifier_check.weight(1.0f) }
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val columnFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.`constructor-impl`(composer)
                    val columnKeyHashSetter = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode, columnUpdater, columnMeasurePolicy, columnUpdater, columnLocalMap)
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(columnKeyHashSetter, columnKeyHash, columnUpdater, columnKeyHash)
                    }
                    Updater.`set-impl`(columnUpdater, columnMaterialized, ComposeUiNode.SetModifier)
                    // The title is in bold titleMedium and the description in bodySmall, stacked
                    // top-aligned at the start. The description uses the theme's onSurfaceVariant
                    // color.
                    val text = StringResources_androidKt.stringResource(R.string.theme_system_colors, composer, 6)
                    val stable = MaterialTheme.`$stable`
                    val titleMedium = MaterialTheme.getTypography(composer, stable).titleMedium
                    TextKt.`Text-Nvy7gAk`(text, null, 0L, null, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1572864, 0, 131006)
                    val description = StringResources_androidKt.stringResource(R.string.theme_system_colors_desc, composer, 6)
                    val bodySmall = MaterialTheme.getTypography(composer, stable).bodySmall
                    TextKt.`Text-Nvy7gAk`(description, null, MaterialTheme.getColorScheme(composer, stable).onSurfaceVariant, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 131066)
                    // Closes the column node, so the Switch that follows becomes the row's second
                    // child.
                    composer.endNode()
                    // Reading state.value during composition subscribes this body, so a change to
                    // the flag recomposes it and moves the switch.
                    val checked = state.value
                    // changedInstance is evaluated on every pass, before rememberedValue, so the
                    // slot table is read in the same order each time. The handler is rebuilt only
                    // when the Context instance differs, and it holds the same state object across
                    // rebuilds.
                    val contextChanged = composer.changedInstance(context)
                    var onCheckedChange = composer.rememberedValue()
                    // Composer.Empty marks a slot never written, so the first composition always
                    // builds the handler.
                    if (contextChanged || onCheckedChange === Composer.Empty) {
                        onCheckedChange = SettingToggleHandler(context, state, 1)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // Seven of the switch's colors come from the current color scheme on each
                    // composition, so a theme change recolors it. Most have reduced alpha:
                    // primaryContainer 0.7, primary 0.5, onSurfaceVariant 0.6, surfaceVariant and
                    // outline 0.3.
                    SwitchKt.Switch(
                        checked,
                        onCheckedChange as (Boolean) -> Unit,
                        null,
                        null,
                        false,
                        SwitchDefaults.`colors-V1nXRL4`(
                            MaterialTheme.getColorScheme(composer, stable).primary,
                            MaterialTheme.getColorScheme(composer, stable).primaryContainer.copy(alpha = 0.7f),
                            MaterialTheme.getColorScheme(composer, stable).primary.copy(alpha = 0.5f),
                            0L,
                            MaterialTheme.getColorScheme(composer, stable).onSurfaceVariant.copy(alpha = 0.6f),
                            MaterialTheme.getColorScheme(composer, stable).surfaceVariant.copy(alpha = 0.3f),
                            MaterialTheme.getColorScheme(composer, stable).outline.copy(alpha = 0.3f),
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            composer, 0, SwitchDefaults.`$stable` shl 18, 65416
                        ),
                        null,
                        composer,
                        0,
                        92
                    )
                    // Closes the outer row opened by the first startReusableNode. Removing or
                    // moving either endNode would misalign the node tree.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped body jumps over the whole group and keeps the nodes and remembered
                    // values from the last pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Expects the icon in capturedArg, the label text in capturedState and a RowScope
                // in arg1, so this is content placed inside an enclosing row-like container.
                val imageVector = capturedArg as androidx.compose.ui.graphics.vector.ImageVector
                val label = capturedState as String
                val rowScope = arg1 as RowScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1803739016, flags, -1, "com.topjohnwu.magisk.ui.about.LinkButton.<anonymous> (AboutScreen.kt:364)")
                    }
                    val modifier_check = Modifier
                    // A 16 dp icon, a 6 dp gap and the label in labelMedium are laid out by the
                    // enclosing row. This branch emits no container node of its own, so it has no
                    // endNode.
                    IconKt.`Icon-ww6aTOc`(imageVector, null, modifier_check.size(Dp(16f)), 0L, composer, 432, 8)
                    SpacerKt.Spacer(modifier_check.width(Dp(6f)), composer, 6)
                    TextKt.`Text-Nvy7gAk`(label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).labelMedium, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // capturedArg is compared against an operation name below, and capturedState holds
                // a FlashState.
                val str = capturedArg as String
                val state = capturedState as MutableState<*>
                val columnScope = arg1 as ColumnScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1072263650, flags, -1, "com.topjohnwu.magisk.ui.flash.FlashScreen.<anonymous>.<anonymous>.<anonymous> (FlashScreen.kt:308)")
                    }
                    val modifier_check = Modifier
                    val spacing = 16f
                    // The same 16 dp value serves both as padding around the row and as the gap
                    // between its children.
                    val modifier = modifier_check.fillMaxWidth().padding(Dp(spacing))
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.CenterVertically, composer, 54)
                    val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.`constructor-impl`(composer)
                    val keyHashSetter = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode, updater, measurePolicy, updater, compositionLocalMap)
                    if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(keyHashSetter, compositeKeyHash, updater, compositeKeyHash)
                    }
                    Updater.`set-impl`(updater, materialized, ComposeUiNode.SetModifier)
                    // Branches on the enum ordinal, so the mapping depends on FlashState's
                    // declaration order. Ordinal 0 shows the in-progress text, 1 a check icon in
                    // primary with the success text, and 2 an error icon with the failure text in
                    // the error color. Reordering the enum constants would swap what each state
                    // displays.
                    when ((state.value as FlashState).ordinal) {
                        0 -> {
                            // Each branch runs inside its own replace group with a distinct key,
                            // so switching states discards the old branch's slots instead of
                            // reusing them for different content.
                            composer.startReplaceGroup(-1107123395)
                            val text = StringResources_androidKt.stringResource(R.string.flash_status_progress, composer, 6)
                            val titleMedium = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).titleMedium
                            TextKt.`Text-Nvy7gAk`(text, null, 0L, null, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1572864, 0, 131006)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(-1106768941)
                            val checkCircle = Icons.Filled.CheckCircle
                            val stable = MaterialTheme.`$stable`
                            val primary = MaterialTheme.getColorScheme(composer, stable).primary
                            IconKt.`Icon-ww6aTOc`(checkCircle, null, modifier_check.size(Dp(24f)), primary, composer, 432, 0)
                            val success: String
                            // When str equals "patch", the success line is fixed text and no
                            // resource is read. Example: ordinal 1 with str "patch" shows the
                            // check icon and "Patched Successfully" in primary. Any other str
                            // shows the flash_status_success string.
                            if (str == "patch") {
                                composer.startReplaceGroup(1461926412)
                                composer.endReplaceGroup()
                                success = "Patched Successfully"
                            } else {
                                composer.startReplaceGroup(-1144064437)
                                success = StringResources_androidKt.stringResource(R.string.flash_status_success, composer, 6)
                                composer.endReplaceGroup()
                            }
                            val titleMedium = MaterialTheme.getTypography(composer, stable).titleMedium
                            val medium = FontWeight.Medium
                            TextKt.`Text-Nvy7gAk`(success, null, MaterialTheme.getColorScheme(composer, stable).primary, null, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1572864, 0, 131002)
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(-1105792999)
                            val errorIcon = Icons.Filled.Error
                            val stable = MaterialTheme.`$stable`
                            val errorColor = MaterialTheme.getColorScheme(composer, stable).error
                            IconKt.`Icon-ww6aTOc`(errorIcon, null, modifier_check.size(Dp(24f)), errorColor, composer, 432, 0)
                            val message = StringResources_androidKt.stringResource(R.string.flash_status_failed, composer, 6)
                            val titleMedium = MaterialTheme.getTypography(composer, stable).titleMedium
                            val medium = FontWeight.Medium
                            TextKt.`Text-Nvy7gAk`(message, null, MaterialTheme.getColorScheme(composer, stable).error, null, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1572864, 0, 131002)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(-1144093521)
                            composer.endReplaceGroup()
                            // An ordinal outside 0 to 2 closes its group and then throws, so a new
                            // FlashState constant needs its own branch here before it can be
                            // displayed.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // Closes the row node opened above, after whichever status branch ran.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // capturedState holds the InstallMethod and capturedArg the waiting flag. Both are
                // read during composition, so a change to either recomposes the icon and text.
                val state = capturedState as MutableState<*>
                val waitingState = capturedArg as MutableState<*>
                val rowScope = arg1 as RowScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(220993836, flags, -1, "com.topjohnwu.magisk.ui.install.InstallScreen.<anonymous>.<anonymous>.<anonymous> (InstallScreen.kt:244)")
                    }
                    // SELECT_FILE shows a file-open icon; every other method shows the download
                    // icon.
                    val imageVector = when (state.value as InstallMethod) {
                        InstallMethod.SELECT_FILE -> Icons.Filled.FileOpen
                        else -> Icons.Filled.Download
                    }
                    val modifier_check = Modifier
                    IconKt.`Icon-ww6aTOc`(imageVector, null, modifier_check.size(Dp(24f)), 0L, composer, 432, 8)
                    SpacerKt.Spacer(modifier_check.width(Dp(12f)), composer, 6)
                    val groupKey: Int
                    val textId: Int
                    // The text follows a fixed priority: the waiting text first, then the
                    // file-selection text, then the generic action. Example: waiting true with
                    // SELECT_FILE gives the file-open icon but the waiting text, because the icon
                    // ignores the waiting flag.
                    if (waitingState.value as Boolean) {
                        groupKey = 1921696377
                        textId = R.string.install_waiting_file
                    } else if ((state.value as InstallMethod) == InstallMethod.SELECT_FILE) {
                        groupKey = 1921700252
                        textId = R.string.install_select_file_btn
                    } else {
                        groupKey = 1921702963
                        textId = R.string.install_action
                    }
                    // The group key is chosen together with the text, so each of the three texts
                    // owns a separate group.
                    composer.startReplaceGroup(groupKey)
                    val text = StringResources_androidKt.stringResource(textId, composer, 6)
                    composer.endReplaceGroup()
                    TextKt.`Text-Nvy7gAk`(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).titleMedium, composer, 0, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kinds 4 to 11 cast their values to the types libraryInternal takes and return its
            // result unchanged; this class adds nothing else for them.
            4 -> return libraryInternal(capturedArg as LayoutDirection, capturedState as Function2<*, *, *>, arg1 as FlowRowScope, arg2 as Composer, arg3 as Int)
            5 -> return libraryInternal(capturedArg as Function3<*, *, *, *>, capturedState as Function2<*, *, *>, arg1 as RowScope, arg2 as Composer, arg3 as Int)
            // Kinds 6, 7, 10 and 11 receive measure-pass arguments rather than a Composer, so they
            // run during layout, not composition. Kind 6 passes both captured values uncast, and
            // kinds 10 and 11 pass capturedState uncast.
            6 -> return libraryInternal(capturedArg, capturedState, arg1 as MeasureScope, arg2 as Measurable, arg3 as Constraints)
            7 -> return libraryInternal(capturedState as MutableState<*>, capturedArg as FloatingActionButtonMenuScope, arg1 as MeasureScope, arg2 as Measurable, arg3 as Constraints)
            // Kind 8 receives a Path, a Size and the LayoutDirection, together with a Density and
            // an Animatable held from construction.
            8 -> return libraryInternal(capturedArg as Density, capturedState as Animatable<*, *>, arg1 as Path, arg2 as Size, arg3 as LayoutDirection)
            9 -> return libraryInternal(capturedArg as SearchBarColors, capturedState as Function3<*, *, *, *>, arg1 as AnimatedVisibilityScope, arg2 as Composer, arg3 as Int)
            10 -> return libraryInternal(capturedArg as Function4<*, *, *, *, *>, capturedState, arg1 as MeasureScope, arg2 as Measurable, arg3 as Constraints)
            11 -> return libraryInternal(capturedArg as Function4<*, *, *, *, *>, capturedState, arg1 as MeasureScope, arg2 as Measurable, arg3 as Constraints)
            12 -> {
                // Runs as a lazy-list item. The date format and the module info are both handed on
                // to the Surface's content lambda.
                val simpleDateFormat = capturedArg as SimpleDateFormat
                val onlineModuleInfo = capturedState as OnlineModuleInfo
                val lazyItemScope = arg1 as LazyItemScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1516011476, flags, -1, "com.topjohnwu.magisk.ui.module.ModuleInstallSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnlineModulesScreen.kt:771)")
                    }
                    // A surface with 20 dp rounded corners, filled with white at 20% alpha, wraps
                    // the content. rememberComposableLambda with a fixed key keeps one lambda
                    // instance across recompositions of this item.
                    SurfaceKt.`Surface-T9BRK9s`(
                        null,
                        RoundedCornerShape(Dp(20f)),
                        Color.White.copy(alpha = 0.2f),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(-980696889, true, ComposeLambda(5, simpleDateFormat, onlineModuleInfo), composer, 54),
                        composer,
                        12583296,
                        121
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val context = capturedArg as Context
                val viewModel = capturedState as HomeViewModel
                val columnScope = arg1 as ColumnScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 17 != 16, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-966180728, flags, -1, "com.topjohnwu.magisk.ui.settings.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:628)")
                    }
                    // The dark-mode state is created from Config.darkTheme only on first
                    // composition. After that it keeps its own value, so a change to
                    // Config.darkTheme made elsewhere is not read back while this slot lives.
                    var rememberedDarkTheme = composer.rememberedValue()
                    if (rememberedDarkTheme === Composer.Empty) {
                        rememberedDarkTheme = mutableStateOf(Config.darkTheme)
                        composer.updateRememberedValue(rememberedDarkTheme)
                    }
                    val darkTheme = rememberedDarkTheme as MutableState<Int>
                    // findActivity resolves an Activity from the Context, and that result is one
                    // of the keys for rebuilding the mode handler.
                    val activity = findActivity(context)
                    val systemMode = StringResources_androidKt.stringResource(R.string.settings_dark_mode_system, composer, 6)
                    val lightMode = StringResources_androidKt.stringResource(R.string.settings_dark_mode_light, composer, 6)
                    val darkMode = StringResources_androidKt.stringResource(R.string.settings_dark_mode_dark, composer, 6)
                    val title = StringResources_androidKt.stringResource(R.string.settings_dark_mode_title, composer, 6)
                    // -1 follows the system, 0 is light, anything else is dark
                    val currentModeText = when (darkTheme.value) {
                        -1 -> systemMode
                        0 -> lightMode
                        else -> darkMode
                    }
                    // Both texts come from the same state through the same mapping, and they are
                    // passed as listPreference's second and third arguments.
                    val selectedModeText = when (darkTheme.value) {
                        -1 -> systemMode
                        0 -> lightMode
                        else -> darkMode
                    }
                    // The entries are ordered system, light, dark, the same order as the -1, 0,
                    // other mapping above.
                    val entries = listOf(systemMode, lightMode, darkMode)
                    // Uses the non-short-circuit or, so all three changed checks run on every pass
                    // and consume their slots in order. With ||, a true first check would skip the
                    // others and shift every slot read that follows.
                    val modeChanged = composer.changed(lightMode) or composer.changed(darkMode) or composer.changedInstance(activity)
                    var onModeChange = composer.rememberedValue()
                    if (modeChanged || onModeChange === Composer.Empty) {
                        // The handler receives the light and dark labels, the activity and the
                        // dark-mode state. It is rebuilt when either label or the activity
                        // changes.
                        onModeChange = TaskComposeLambda(lightMode, darkMode, activity, darkTheme, 7)
                        composer.updateRememberedValue(onModeChange)
                    }
                    listPreference(title, currentModeText, selectedModeText, entries, false, onModeChange as (String) -> Unit, composer, 0, 16)
                    // Config.locale holds a language tag, and an empty tag is shown with the
                    // system-language string.
                    val currentLocaleTag = Config.locale
                    val localeEntries = LocaleSetting.available
                    val currentLocaleText: String
                    // Each branch opens a replace group with its own key, so switching between an
                    // empty and a non-empty tag changes group identity. The stringResource slot
                    // belongs only to the empty-tag branch.
                    if (currentLocaleTag.length != 0) {
                        composer.startReplaceGroup(1382393907)
                        composer.endReplaceGroup()
                        // tags and names are read as parallel lists: a tag found at index i is
                        // shown as names[i]. A tag missing from LocaleSetting.available falls back
                        // to the display name that Locale.forLanguageTag gives in the default
                        // locale.
                        val index = localeEntries.tags.indexOf(currentLocaleTag)
                        currentLocaleText = if (index >= 0) localeEntries.names[index] else Locale.forLanguageTag(currentLocaleTag).displayName
                    } else {
                        composer.startReplaceGroup(1382299977)
                        currentLocaleText = StringResources_androidKt.stringResource(R.string.settings_language_system, composer, 6)
                        composer.endReplaceGroup()
                    }
                    // The dialog flag starts false on first composition and persists across
                    // recompositions. The open action, the dismiss action and the dialog's two
                    // lambdas all share this one state object.
                    var rememberedDialogState = composer.rememberedValue()
                    if (rememberedDialogState === Composer.Empty) {
                        rememberedDialogState = mutableStateOf(false)
                        composer.updateRememberedValue(rememberedDialogState)
                    }
                    val showLocaleDialog = rememberedDialogState as MutableState<Boolean>
                    val languageTitle = StringResources_androidKt.stringResource(R.string.settings_language_select, composer, 6)
                    val filled = Icons.Filled
                    val languageIcon = filled.Language
                    var openLocaleDialog = composer.rememberedValue()
                    if (openLocaleDialog === Composer.Empty) {
                        // Built once, since no key is checked. The flag it holds is itself
                        // remembered, so the same instance stays tied to the live state.
                        openLocaleDialog = StateResetAction(showLocaleDialog, 10)
                        composer.updateRememberedValue(openLocaleDialog)
                    }
                    clickablePreference(languageTitle, currentLocaleText, languageIcon, openLocaleDialog as () -> Unit, composer, 3072)
                    // The dialog is composed only while the flag is true. Each branch opens one
                    // replace group with a different key, and the single endReplaceGroup after the
                    // if closes whichever one was opened.
                    if (showLocaleDialog.value) {
                        composer.startReplaceGroup(1383167450)
                        var dismissLocaleDialog = composer.rememberedValue()
                        if (dismissLocaleDialog === Composer.Empty) {
                            dismissLocaleDialog = StateResetAction(showLocaleDialog, 12)
                            composer.updateRememberedValue(dismissLocaleDialog)
                        }
                        // The dialog gets the dismiss action, a button lambda tied to the flag, a
                        // title from DialogTokens, and a content lambda given the locale list, the
                        // current tag and the flag. Both lambdas are held by
                        // rememberComposableLambda under fixed keys.
                        AndroidAlertDialog_androidKt.`AlertDialog-Oix01E0`(
                            dismissLocaleDialog as () -> Unit,
                            ComposableLambdaKt.rememberComposableLambda(841247509, true, DialogDismissAction(showLocaleDialog, 17), composer, 54),
                            null,
                            null,
                            null,
                            DialogTokens.alertDialogTitle,
                            ComposableLambdaKt.rememberComposableLambda(1989965082, true, GrantRootItemsCallback(localeEntries, currentLocaleTag, showLocaleDialog, 15), composer, 54),
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0.0f,
                            null,
                            composer,
                            1769526,
                            0,
                            16284
                        )
                    } else {
                        composer.startReplaceGroup(1348658746)
                    }
                    // Closes the group opened in either branch of the dialog check. Adding another
                    // start or end in only one branch would unbalance the groups.
                    composer.endReplaceGroup()
                    val themeTitle = StringResources_androidKt.stringResource(R.string.settings_theme_title, composer, 6)
                    // The name of AppThemeType.current() is shown directly as the summary, without
                    // a string resource.
                    val themeName = AppThemeType.current().name
                    val paletteIcon = Icons.Outlined.Palette
                    // The theme action and the about action below both carry the view model and
                    // are rebuilt only when its instance changes. They differ only in the number
                    // passed to ActionCallback.
                    val themeChanged = composer.changedInstance(viewModel)
                    var openTheme = composer.rememberedValue()
                    if (themeChanged || openTheme === Composer.Empty) {
                        openTheme = ActionCallback(viewModel, 15)
                        composer.updateRememberedValue(openTheme)
                    }
                    clickablePreference(themeTitle, themeName, paletteIcon, openTheme as () -> Unit, composer, 0)
                    val aboutTitle = StringResources_androidKt.stringResource(R.string.about, composer, 6)
                    val aboutSummary = StringResources_androidKt.stringResource(R.string.about_summary, composer, 6)
                    val infoIcon = filled.Info
                    val aboutChanged = composer.changedInstance(viewModel)
                    var openAbout = composer.rememberedValue()
                    if (aboutChanged || openAbout === Composer.Empty) {
                        openAbout = ActionCallback(viewModel, 16)
                        composer.updateRememberedValue(openAbout)
                    }
                    clickablePreference(aboutTitle, aboutSummary, infoIcon, openAbout as () -> Unit, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind not matched above lands here. capturedArg is the app entry whose
                // components are listed, and capturedState is the two-argument callback that the
                // click and toggle handlers receive for each process. This body has no skip check,
                // so it composes its rows on each call.
                val appInfo = capturedArg as AppInfoEntry
                val processCallback = capturedState as Function2<*, *, *>
                val animatedVisibilityScope = arg1 as AnimatedVisibilityScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(1906194905, flags, -1, "com.topjohnwu.magisk.ui.superuser.DenyListAppCard.<anonymous>.<anonymous>.<anonymous> (DenyListScreen.kt:341)")
                }
                // The container spans the full width over the theme surface color at 50% alpha. It
                // is padded 24 dp at the start, 4 dp at the top, 16 dp at the end and 12 dp at the
                // bottom.
                val modifier = Modifier.fillMaxWidth().background(MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).surface.copy(alpha = 0.5f))
                val start = Dp(24f)
                val end = Dp(16f)
                val top = Dp(4f)
                val spacing = 12f
                val paddedModifier = modifier.padding(start = start, top = top, end = end, bottom = Dp(spacing))
                val listMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val listKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val listLocalMap = composer.currentCompositionLocalMap
                val listMaterialized = composer.materializeModifier(paddedModifier)
                val listFactory = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(listFactory)
                } else {
                    composer.useNode()
                }
                val listUpdater = Updater.`constructor-impl`(composer)
                val listKeyHashSetter = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode, listUpdater, listMeasurePolicy, listUpdater, listLocalMap)
                if (listUpdater.inserting || listUpdater.rememberedValue() != listKeyHash) {
                    ComposeNodeHelper.setCompositeKeyHash(listKeyHashSetter, listKeyHash, listUpdater, listKeyHash)
                }
                Updater.`set-impl`(listUpdater, listMaterialized, ComposeUiNode.SetModifier)
                // All rows are composed inside one replace group, so the loop's slots are
                // positional: row i reads the remembered values written by row i on the last pass.
                composer.startReplaceGroup(1457214663)
                // An empty components list leaves the container node with no children.
                for (process in appInfo.components as Iterable<ProcessInfo>) {
                    val modifier_check = Modifier
                    // Each row is clipped to 12 dp rounded corners before clickable, so the press
                    // indication stays inside the rounded shape. Padding is applied after
                    // clickable, so the padded area is part of the touch target.
                    val clipped = modifier_check.fillMaxWidth().clip(RoundedCornerShape(Dp(spacing)))
                    // Keyed on both the callback and the process instance. If the list changes
                    // order, the process at a position differs, changedInstance reports it, and
                    // that row's handler is rebuilt with the right process.
                    val clickChanged = composer.changed(processCallback) or composer.changedInstance(process)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        // The click handler and the switch handler below are given the same
                        // callback and process.
                        onClick = DenyListClickHandler(2, processCallback, process)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = clipped.clickable(onClick = onClick as () -> Unit)
                    val rowModifier = clickable.padding(horizontal = Dp(spacing), vertical = Dp(8f))
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val rowFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater.`constructor-impl`(composer)
                    val rowKeyHashSetter = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode, rowUpdater, rowMeasurePolicy, rowUpdater, rowLocalMap)
                    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(rowKeyHashSetter, rowKeyHash, rowUpdater, rowKeyHash)
                    }
                    Updater.`set-impl`(rowUpdater, rowMaterialized, ComposeUiNode.SetModifier)
                    val columnModifier = with(RowScopeInstance) { modifier_check.weight(1.0f) }
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(columnModifier)
                    val columnFactory = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.`constructor-impl`(composer)
                    val columnKeyHashSetter = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode, columnUpdater, columnMeasurePolicy, columnUpdater, columnLocalMap)
                    if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
                        ComposeNodeHelper.setCompositeKeyHash(columnKeyHashSetter, columnKeyHash, columnUpdater, columnKeyHash)
                    }
                    Updater.`set-impl`(columnUpdater, columnMaterialized, ComposeUiNode.SetModifier)
                    // Isolated is checked before zygote, so a process flagged as both gets only
                    // the isolated prefix. Example: an isolated process named svc is shown as
                    // "(isolated) svc".
                    var displayName = process.name
                    if (process.isolated) {
                        displayName = "(isolated) " + displayName
                    } else if (process.zygote) {
                        displayName = "(zygote) " + displayName
                    }
                    val stable = MaterialTheme.`$stable`
                    val bodyMedium = MaterialTheme.getTypography(composer, stable).bodyMedium
                    val contentColor: Color
                    // Enabled processes use onSurface and the others the dimmer onSurfaceVariant.
                    // Each color is read in its own replace group.
                    if (process.enabled) {
                        composer.startReplaceGroup(-1986475496)
                        contentColor = MaterialTheme.getColorScheme(composer, stable).onSurface
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1986473025)
                        contentColor = MaterialTheme.getColorScheme(composer, stable).onSurfaceVariant
                        composer.endReplaceGroup()
                    }
                    TextKt.`Text-Nvy7gAk`(displayName, null, contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 131066)
                    // Closes the weighted text column, so the switch becomes the row's second
                    // child.
                    composer.endNode()
                    val enabled = process.enabled
                    // Uses the same non-short-circuit keys as the click handler above, so both
                    // checks consume their slots on every pass.
                    val toggleChanged = composer.changed(processCallback) or composer.changedInstance(process)
                    var onCheckedChange = composer.rememberedValue()
                    if (toggleChanged || onCheckedChange === Composer.Empty) {
                        onCheckedChange = DispatchLambda(6, processCallback, process)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // The switch is drawn at 80% scale. Scaling changes only the drawing, so the
                    // switch still occupies its full measured size in the row.
                    SwitchKt.Switch(enabled, onCheckedChange as (Boolean) -> Unit, modifier_check.scale(0.8f), null, false, null, null, composer, 384, 120)
                    // Closes this process's row. The container node is closed only after the loop
                    // and its replace group.
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // Closes the column node opened before the loop, after the loop's replace group
                // has been ended.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}

// The process fields as the deny-list kind reads them.
private val ProcessInfo.enabled get() = isEnabled
/**
 * These private accessors rename isEnabled and isZygote for the rows above; isolated is read from
 * ProcessInfo directly.
 */
private val ProcessInfo.zygote get() = isZygote

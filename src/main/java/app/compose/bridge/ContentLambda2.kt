/*
 * Dispatches one two-argument function object to one of thirty behaviours chosen by an integer
 * selector, so a single class can act as many different lambdas that each capture two values. Each
 * instance fixes selector, first and second when it is built. On every call, invoke casts those
 * two values and its own two arguments to the types that branch expects, so a mismatched pairing
 * fails with an exception only at call time. Most branches hand the four values to
 * libraryInternal. The rest are two callbacks on WebViewInterface, one download-progress listener,
 * and five composable bodies driven by a Composer and an Int of changed flags. Every composable
 * branch follows the same order: decide whether to run, open a trace section if tracing is on,
 * emit or remember its content, close the trace, or else skip the whole group.
 */
package app.compose.bridge

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import android.net.Uri
import app.compose.libraryInternal
import app.compose.composeIn
import app.compose.CompiledStatics as ColumnKt
import app.compose.CompiledStatics as RowKt
import app.compose.CompiledStatics as ComposablesKt
import app.compose.CompiledStatics as ComposerKt
import app.compose.CompiledStatics as ComposedModifierKt
import app.compose.CompiledStatics as StringResources_androidKt
import app.compose.CompiledCalls as SurfaceKt
import app.compose.CompiledCalls as TextKt
import app.compose.outlines.IconButtonCalls as IconButtonKt
import app.compose.compiled.*
import app.ui.node.ComposeNodeHelper
import ui.flash.DialogComposables
import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.currentComposer
import app.ui.components.ThemedButtons
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.material3.Typography
import androidx.compose.material3.internal.MappedInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.CompiledCalls as Updater
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.topjohnwu.magisk.core.download.Subject
import com.topjohnwu.magisk.ui.webui.WebViewInterface
import io.github.x0eg0.magisk.R
import java.net.URLDecoder
import java.util.ArrayList
import androidx.activity.ComponentActivity as ActivityContext
import app.ui.components.ActionButton
import app.ui.components.DownloadProgress
import app.ui.compose2.CapturedLambda
import app.compose.singletons.ComposableSingletons
import ui.flash.StringContentLambda
import app.ui.flash.flashScreen
import app.ui.home.HomeComposables
import app.ui.home.SequentialAction

/**
 * selector picks the branch in invoke, and first and second are the captured values whose expected
 * types depend entirely on selector. Nothing checks the combination at construction, so a wrong
 * pairing surfaces only as a cast failure when invoke runs.
 */
class ContentLambda2(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * The meaning of p1 and p2 changes per branch. In the composable branches they are the
     * Composer and its changed flags. In branch 9 they are a progress Float and a download
     * Subject. In branch 1 they are a completion value and an error. Composable and listener
     * branches return Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Selectors 0 to 28 each have their own branch, and every other value, including
        // negatives, falls into the final else, which casts for the time-picker pair.
        when (selector) {
            // first and second pass through uncast here, while p1 must be an Int or null; any
            // other type throws before libraryInternal is reached.
            0 ->
                return libraryInternal(
                    first,
                    second,
                    p1 as Int?,
                    p2,
                )

            // p1 is cast to Void? and p2 to Throwable?, so a completion that carries no value
            // passes the casts whether or not an error is present.
            1 ->
                return WebViewInterface.handleCompletion(
                    first as WebViewInterface,
                    second as com.topjohnwu.superuser.Shell,
                    p1 as Void?,
                    p2 as Throwable?,
                )

            // The captured String comes first and the WebViewInterface second, the reverse of
            // branch 1's order, and both call arguments may be null.
            2 ->
                return WebViewInterface.handleResult(
                    first as String,
                    second as WebViewInterface,
                    p1 as String?,
                    p2 as String?,
                )

            // p1 is cast to the non-null SaverScope, so a null p1 throws, unlike the nullable Int
            // in branch 0.
            3 ->
                return libraryInternal(
                    first,
                    second,
                    p1 as SaverScope,
                    p2,
                )

            // arg1 supplies the route arguments and arg2 the controller handed to flashScreen.
            4 -> {
                val arg1 = first as androidx.navigation.NavBackStackEntry
                val arg2 = second as androidx.navigation.NavHostController
                // The body runs unless the low two bits of p2 equal 2 and the composer allows
                // skipping. For example, p2 = 2 gives 2 and 3 = 2, so the first argument is false
                // and the group may be skipped. p2 = 0 gives 0, which differs from 2, so the body
                // runs.
                if ((p1 as Composer).shouldExecute((p2 as Int) and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2094273308,
                            p2,
                            -1,
                            "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1167)",
                        )
                    }
                    // action falls back to an empty string when either the arguments bundle or the
                    // "action" key is missing. The uri becomes null when absent, so flashScreen
                    // must accept a null Uri.
                    flashScreen(
                        arg2,
                        arg1
                            .arguments
                            ?.getString("action") ?: "",
                        (
                            arg1
                                .arguments
                                ?.getString("uri")
                                ?.let {
                                    // keep the raw value if it cannot be decoded
                                    try {
                                        // Decoding turns percent escapes and plus signs into their
                                        // characters, for example "a%20b+c" becomes "a b c". Only
                                        // then is the text parsed by Uri.parse.
                                        URLDecoder.decode(it, "UTF-8")
                                    } catch (e: Exception) {
                                        it
                                    }
                                }
                        )?.let { Uri.parse(it) },
                        p1,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the content emitted by the previous composition in place;
                    // nothing inside the branch is re-evaluated.
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // The scope and activity are only used to build the remembered click action below.
                val scope = first as kotlinx.coroutines.CoroutineScope
                val context = second as ActivityContext
                if ((p1 as Composer).shouldExecute((p2 as Int) and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1021248879,
                            p2,
                            -1,
                            "com.topjohnwu.magisk.ui.MagiskApp.<anonymous> (MainActivityCompose.kt:525)",
                        )
                    }
                    // The non-short-circuit or makes both changedInstance calls run every time.
                    // This keeps the number of slot reads the same on each recomposition. Each
                    // call compares by identity, so a new but equal object still counts as
                    // changed.
                    val changed = p1.changedInstance(scope) or p1.changedInstance(context)
                    var onClick = p1.rememberedValue()
                    // Composer.Empty marks a slot with nothing stored yet, so on first composition
                    // the action is always created. After that it is rebuilt only when scope or
                    // context changed.
                    if (changed || onClick == Composer.Empty) {
                        onClick = CompositionAction(6, scope, context)
                        p1.updateRememberedValue(onClick)
                    }
                    // The remembered action is cast back to a no-argument function for the button.
                    // The button's label content comes from ComposableSingletons.okButtonText.
                    composeIn(p1) { ActionButton(onClick as () -> Unit, content = ComposableSingletons.okButtonText) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // arg0 is the icon button's click handler and arg1 the title text shown in bold.
                val arg0 = first as () -> Unit
                val arg1 = second as String
                if ((p1 as Composer).shouldExecute((p2 as Int) and 3 != 2, p2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -754806174,
                            p2,
                            -1,
                            "com.topjohnwu.magisk.ui.flash.ModuleItem.<anonymous> (ModuleReviewScreen.kt:214)",
                        )
                    }
                    // The same companion supplies the node constructor and the setters for all
                    // three layout nodes emitted below.
                    val nodeCompanion = ComposeUiNode.Companion

                    // Outer row: module info on the left, icon button on the right
                    val rowModifier = Modifier.fillMaxWidth().padding(16.dp)
                    // SpaceBetween pushes the inner row to the start and the icon button to the
                    // end, both centred vertically.
                    val rowPolicy =
                        RowKt.rowMeasurePolicy(
                            Arrangement.SpaceBetween,
                            Alignment.CenterVertically,
                            p1,
                            54,
                        )
                    // The key hash, the local map and the materialized modifier are read before
                    // startReusableNode, so they belong to the parent's position rather than the
                    // new node.
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(p1, 0)
                    val rowLocals = p1.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.materializeModifier(p1, rowModifier)
                    val rowConstructor = nodeCompanion.Constructor
                    // A composer without an applier cannot emit layout nodes, so invalidApplier is
                    // called before any node is started.
                    if (p1.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    p1.startReusableNode()
                    // On first insertion a new node is created from the constructor; on
                    // recomposition the existing node at this position is reused instead.
                    if (p1.inserting) {
                        p1.createNode(rowConstructor)
                    } else {
                        p1.useNode()
                    }
                    val rowComposer = Updater.`constructor-impl`(p1)
                    // setupNode receives the measure policy and composition locals for the node.
                    // Its result is the setter passed to updateNode when the key hash needs
                    // refreshing.
                    val rowSetKeyHash = ComposeNodeHelper.setupNode(nodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocals)
                    // The key hash is written when the node is new or when the stored value
                    // differs from the current hash. Otherwise this step is skipped.
                    if (rowComposer.inserting || rowComposer.rememberedValue() != rowKeyHash) {
                        ComposeNodeHelper.updateNode(rowSetKeyHash, rowKeyHash, rowComposer, rowKeyHash)
                    }
                    // The modifier is applied last, after the policy and locals are in place.
                    Updater.`set-impl`(rowComposer, rowMaterialized, nodeCompanion.SetModifier)
                    val rowScope = RowScopeInstance

                    // Inner row: icon surface followed by the texts
                    val innerModifier = with(rowScope) { Modifier.weight(1.0f) }
                    // This single value sets both the gap between the icon surface and the texts
                    // and the corner radius of that surface, so changing it changes both.
                    val spacing = 12f
                    val innerPolicy =
                        RowKt.rowMeasurePolicy(
                            Arrangement.spacedBy(spacing.dp),
                            Alignment.CenterVertically,
                            p1,
                            54,
                        )
                    val innerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(p1, 0)
                    val innerLocals = p1.currentCompositionLocalMap
                    val innerMaterialized = ComposedModifierKt.materializeModifier(p1, innerModifier)
                    val innerConstructor = nodeCompanion.Constructor
                    if (p1.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(innerConstructor)
                    } else {
                        p1.useNode()
                    }
                    // The inner row repeats the outer row's node steps against its own policy, key
                    // hash and modifier.
                    val innerComposer = Updater.`constructor-impl`(p1)
                    val innerSetKeyHash =
                        ComposeNodeHelper.setupNode(nodeCompanion, innerComposer, innerPolicy, innerComposer, innerLocals)
                    if (innerComposer.inserting || innerComposer.rememberedValue() != innerKeyHash) {
                        ComposeNodeHelper.updateNode(innerSetKeyHash, innerKeyHash, innerComposer, innerKeyHash)
                    }
                    Updater.`set-impl`(innerComposer, innerMaterialized, nodeCompanion.SetModifier)
                    val shape = RoundedCornerShape(spacing.dp)
                    val theme = MaterialTheme
                    val stable = MaterialTheme.`$stable`
                    // primaryContainer is drawn at 30 percent opacity, so the background behind
                    // the surface shows through.
                    val surfaceColor =
                        theme
                            .getColorScheme(p1, stable)
                            .primaryContainer
                            .copy(alpha = 0.3f)
                    // A fixed 48 dp square with the rounded shape. Its content is the shared
                    // DialogComposables.lambda4 rather than anything captured here.
                    SurfaceKt.Surface(
                        Modifier.size(48.dp),
                        shape,
                        surfaceColor,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        DialogComposables.lambda4,
                        p1,
                        12582918,
                        120,
                    )

                    // Column with the title and the status line
                    val columnModifier = with(rowScope) { Modifier.weight(1.0f) }
                    // Children are stacked from the start edge with 4 dp between the title and the
                    // status line.
                    val columnPolicy =
                        ColumnKt.columnMeasurePolicy(
                            Arrangement.spacedBy(4.dp),
                            Alignment.Start,
                            p1,
                            6,
                        )
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(p1, 0)
                    val columnLocals = p1.currentCompositionLocalMap
                    val columnMaterialized = ComposedModifierKt.materializeModifier(p1, columnModifier)
                    val columnConstructor = nodeCompanion.Constructor
                    if (p1.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(columnConstructor)
                    } else {
                        p1.useNode()
                    }
                    val columnComposer = Updater.`constructor-impl`(p1)
                    val columnSetKeyHash =
                        ComposeNodeHelper.setupNode(nodeCompanion, columnComposer, columnPolicy, columnComposer, columnLocals)
                    // As with the rows, the column's key hash is written only when inserting or
                    // when the stored hash differs.
                    if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                        ComposeNodeHelper.updateNode(columnSetKeyHash, columnKeyHash, columnComposer, columnKeyHash)
                    }
                    Updater.`set-impl`(columnComposer, columnMaterialized, nodeCompanion.SetModifier)
                    // The title uses titleMedium with a bold weight override and the onSurface
                    // colour.
                    val titleMedium = theme.getTypography(p1, stable).titleMedium
                    val bold = FontWeight.Bold
                    TextKt.Text(
                        arg1,
                        null,
                        theme.getColorScheme(p1, stable).onSurface,
                        null,
                        0L,
                        null,
                        bold,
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
                        titleMedium,
                        p1,
                        1572864,
                        0,
                        131002,
                    )
                    // The status line is always the same resource string, whatever the module,
                    // shown smaller in onSurfaceVariant.
                    val readyText = StringResources_androidKt.stringResource(R.string.module_review_ready, p1, 6)
                    val bodySmall = theme.getTypography(p1, stable).bodySmall
                    TextKt.Text(
                        readyText,
                        null,
                        theme.getColorScheme(p1, stable).onSurfaceVariant,
                        null,
                        0L,
                        null,
                        null,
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
                        bodySmall,
                        p1,
                        0,
                        0,
                        131066,
                    )
                    // The first endNode closes the column and the second closes the inner row. The
                    // icon button must come after both so it is placed as the outer row's last
                    // child.
                    p1.endNode()
                    p1.endNode()
                    // The button is 40 dp and calls arg0 when tapped. Its content is the shared
                    // DialogComposables.lambda5.
                    IconButtonKt.IconButton(
                        arg0,
                        Modifier.size(40.dp),
                        false,
                        null,
                        null,
                        null,
                        DialogComposables.lambda5,
                        p1,
                        1572912,
                        60,
                    )
                    // Closes the outer row; starts and ends must stay balanced, or the node tree
                    // for the rest of the screen would be misnested.
                    p1.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val s = first as String
                val navController = second as androidx.navigation.NavHostController
                if ((p1 as Composer).shouldExecute((p2 as Int) and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -902698176,
                            p2,
                            -1,
                            "com.topjohnwu.magisk.ui.flash.ModuleReviewScreen.<anonymous> (ModuleReviewScreen.kt:66)",
                        )
                    }
                    // Title and navigation icon are drawn by StringContentLambda and CapturedLambda.
                    app.compose.composeIn(p1) {
                        // The title and navigation-icon lambdas are built anew each time this
                        // branch runs, not remembered. The title captures s and the icon captures
                        // the controller.
                        androidx.compose.material3.TopAppBar(
                            { StringContentLambda(s, 1)(androidx.compose.runtime.currentComposer, 0) },
                            navigationIcon = { CapturedLambda(navController, 13)(androidx.compose.runtime.currentComposer, 0) },
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val arg0 = first as () -> Unit
                val arg1 = second as () -> Unit
                if ((p1 as Composer).shouldExecute((p2 as Int) and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1514699350,
                            p2,
                            -1,
                            "com.topjohnwu.magisk.ui.home.ReflashRequiredDialog.<anonymous> (EnvFix.kt:324)",
                        )
                    }
                    // Corner radius of the button built below.
                    val shape = RoundedCornerShape(12.dp)
                    val theme = MaterialTheme
                    // changed compares by equality, unlike the identity check in branch 5. A
                    // lambda equal to the stored one therefore keeps the existing action.
                    val changed = p1.changed(arg0) or p1.changed(arg1)
                    var onClick = p1.rememberedValue()
                    if (changed || onClick == Composer.Empty) {
                        // The remembered action is built from both callbacks and recreated only
                        // when one of them changes or on first composition.
                        onClick = SequentialAction(0, arg0, arg1)
                        p1.updateRememberedValue(onClick)
                    }
                    // The container and content colours are passed as the raw Long of
                    // primaryContainer and onPrimaryContainer, and the content is
                    // HomeComposables.homeCardLambda.
                    composeIn(p1) { ThemedButtons.colored(onClick as () -> Unit, null, false, theme.colorScheme.primaryContainer.value.toLong(), theme.colorScheme.onPrimaryContainer.value.toLong(), shape, null, HomeComposables.homeCardLambda, currentComposer, 12582912, 70) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                // Both states are written only for Subject.App updates; downloads of any other
                // subject leave them untouched.
                val isDownloading = first as MutableState<Boolean>
                val downloadProgress = second as MutableFloatState
                val progress = p1 as Float
                // A null subject fails the type check too, so null updates are ignored.
                if ((p2 as Subject?) is Subject.App) {
                    // A progress in [0, 1) marks the download active and mirrors the value into
                    // both states. For example, 0.42 sets the flag, stores 0.42 and shows the
                    // indicator at 0.42.
                    if (progress >= 0f && progress < 1f) {
                        isDownloading.value = true
                        downloadProgress.floatValue = progress
                        DownloadProgress.show()
                        val clamped = progress.coerceIn(0.0f, 1.0f)
                        DownloadProgress.progress.value = clamped
                    } else if (progress == -1f) {
                        isDownloading.value = true
                        downloadProgress.floatValue = -1f
                        DownloadProgress.show()
                    } else {
                        isDownloading.value = false
                        DownloadProgress.hide()
                    }
                }
                return Unit
            }

            // Cases 10 through 28 and the final else share one shape. The two captured values get
            // branch-specific casts, p1 must be a Composer, and p2 may be a null Int.
            10 -> return libraryInternal(
                first as Function3<*, *, *, *>,
                second as BottomSheetScaffoldState,
                p1 as Composer,
                p2 as Int?,
            )

            11 -> return libraryInternal(
                first as String,
                second as DatePickerColors,
                p1 as Composer,
                p2 as Int?,
            )

            12 -> return libraryInternal(
                first as RowScope,
                second as Function2<*, *, *>,
                p1 as Composer,
                p2 as Int?,
            )

            13 -> return libraryInternal(
                first as Function2<*, *, *>,
                second as State<*>,
                p1 as Composer,
                p2 as Int?,
            )

            14 -> return libraryInternal(
                first as Function3<*, *, *, *>,
                second as ColumnScope,
                p1 as Composer,
                p2 as Int?,
            )

            15 -> return libraryInternal(
                first as kotlin.jvm.internal.Ref.ObjectRef<*>,
                second as Function2<*, *, *>,
                p1 as Composer,
                p2 as Int?,
            )

            16 -> return libraryInternal(
                first as Function3<*, *, *, *>,
                second as TooltipScopeImpl,
                p1 as Composer,
                p2 as Int?,
            )

            17 -> return libraryInternal(
                first as Typography,
                second as Function2<*, *, *>,
                p1 as Composer,
                p2 as Int?,
            )

            18 -> return libraryInternal(
                first as State<*>,
                second as NavigationBarItemColors,
                p1 as Composer,
                p2 as Int?,
            )

            19 -> return libraryInternal(
                first as Shape,
                second as MappedInteractionSource,
                p1 as Composer,
                p2 as Int?,
            )

            // Branches 20, 26 and 27 apply identical casts and differ only in the selector value
            // stored in the instance.
            20 -> return libraryInternal(
                first as Function3<*, *, *, *>,
                second as Any,
                p1 as Composer,
                p2 as Int?,
            )

            21 -> return libraryInternal(
                first as SearchBarColors,
                second as Function3<*, *, *, *>,
                p1 as Composer,
                p2 as Int?,
            )

            22 -> return libraryInternal(
                first as Function3<*, *, *, *>,
                second as SnackbarData,
                p1 as Composer,
                p2 as Int?,
            )

            23 -> return libraryInternal(
                first as SnackbarData,
                second as String,
                p1 as Composer,
                p2 as Int?,
            )

            // An ArrayList here is required, not just any List. A different List implementation
            // belongs to branch 25.
            24 -> return libraryInternal(
                first as Function3<*, *, *, *>,
                second as ArrayList<*>,
                p1 as Composer,
                p2 as Int?,
            )

            25 -> return libraryInternal(
                first as Function3<*, *, *, *>,
                second as List<*>,
                p1 as Composer,
                p2 as Int?,
            )

            26 -> return libraryInternal(
                first as Function3<*, *, *, *>,
                second as Any,
                p1 as Composer,
                p2 as Int?,
            )

            27 -> return libraryInternal(
                first as Function3<*, *, *, *>,
                second as Any,
                p1 as Composer,
                p2 as Int?,
            )

            28 -> return libraryInternal(
                first as MutableInteractionSource,
                second as TextFieldColors,
                p1 as Composer,
                p2 as Int?,
            )

            else -> return libraryInternal(
                first as TimePickerState,
                second as TimePickerColors,
                p1 as Composer,
                p2 as Int?,
            )
        }
    }
}

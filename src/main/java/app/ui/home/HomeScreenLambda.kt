/*
 * Draws one of two home-screen composable bodies from one three-argument function object, with the
 * body picked by a mode that each constructor fixes. Mode 0 builds a status card: a gradient
 * header with a title column, a status chip and a round emblem, then a padded body with a version
 * row and a row of action buttons. Mode 1 reads a pager state in place of a context. Both modes
 * take the Composer from the second argument and the change flags from the third. Each layout node
 * is started, created or reused, given its measure policy, key hash and modifier, filled, then
 * ended in reverse nesting order.
 */
package app.ui.home

import android.content.Context
import app.compose.CompiledCalls as BackgroundKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import app.compose.CompiledStatics as BoxKt
import app.compose.CompiledStatics as ColumnKt
import app.compose.CompiledCalls as PaddingKt
import app.compose.CompiledStatics as RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import app.compose.CompiledCalls as SizeKt
import app.compose.compiled.*
import androidx.compose.foundation.pager.PagerState
import app.compose.CompiledCalls as RoundedCornerShapeKt
import app.compose.CompiledCalls as IconKt
import androidx.compose.material3.MaterialTheme
import app.compose.CompiledCalls as SurfaceKt
import app.compose.CompiledCalls as TextKt
import app.compose.CompiledStatics as ComposablesKt
import androidx.compose.runtime.Composer
import app.compose.CompiledStatics as ComposerKt
import androidx.compose.runtime.MutableState
import app.compose.CompiledCalls as Updater
import app.compose.CompiledStatics as ComposableLambdaKt
import androidx.compose.ui.Alignment
import app.compose.CompiledStatics as ComposedModifierKt
import androidx.compose.ui.Modifier
import app.compose.CompiledStatics as ClipKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.compose.CompiledCalls as ColorKt
import androidx.compose.ui.node.ComposeUiNode
import app.compose.CompiledStatics as PainterResources_androidKt
import app.compose.CompiledStatics as StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.compose.bridge.CompositionAction
import app.compose.CompiledStatics as ComposeNodeHelper
import app.layout.RowModifiers
import app.compose.singletons.ComposableSingletons
import app.ui.components.ThemedButtons as ActionButton
import app.ui.compose.AppColors
import app.ui.compose2.FlagSetterAction
import app.ui.theme.SpacerHelper
import app.ui.compose.StringResources
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.model.UpdateInfo
import io.github.x0eg0.magisk.R
import navigation.HomeViewModel
import java.util.Locale

/**
 * Acts as a composable lambda of three arguments. Only the two public constructors below can set
 * mode and source, and each sets them together, so source always has the type that its mode casts
 * it to. The installed field chooses the chip color, the version text and whether the second
 * button appears. updateState feeds the update check, and dialogState is handed to the second
 * button's action.
 */
class HomeScreenLambda private constructor(
    private val mode: Int,
    private val scrollState: ScrollState,
    private val installed: Boolean,
    private val updateState: MutableState<UpdateInfo?>,
    // Context for the status card (mode 0), PagerState for the pager (mode 1)
    private val source: Any,
    private val navigator: HomeViewModel,
    private val dialogState: MutableState<Boolean>
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds a mode 0 instance. The context becomes source, and together with the navigator it is
     * the key for re-creating the install button's click action.
     */
    constructor(
        scrollState: ScrollState,
        installed: Boolean,
        updateState: MutableState<UpdateInfo?>,
        context: Context,
        navigator: HomeViewModel,
        dialogState: MutableState<Boolean>
    ) : this(0, scrollState, installed, updateState, context, navigator, dialogState)

    /**
     * Builds a mode 1 instance and stores the pager state as source. Its argument order differs
     * from the mode 0 constructor.
     */
    constructor(
        pagerState: PagerState,
        navigator: HomeViewModel,
        scrollState: ScrollState,
        installed: Boolean,
        updateState: MutableState<UpdateInfo?>,
        dialogState: MutableState<Boolean>
    ) : this(1, scrollState, installed, updateState, pagerState, navigator, dialogState)

    /**
     * Runs the body for the current mode and returns Unit. p2 must be the Composer and p3 the Int
     * change flags.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val context = source as Context
                val composer = p2 as Composer
                val flags = p3 as Int
                // The first argument is false only when bits 0x11 of flags equal 16, for example
                // flags 16 or 48 (48 and 0x11 is 16). Flags 17 or 1 give true, so the body runs.
                // When shouldExecute returns false, the else branch skips to the group end.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // The matching traceEventEnd sits at the end of this branch under the same
                    // check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1389586422, flags, -1, "com.topjohnwu.magisk.ui.home.MagiskStatusCard.<anonymous> (HomeScreen.kt:331)")
                    }
                    // The empty modifier is reused for the outer card column and for the title
                    // column, and neither gets size or padding.
                    val modifier: Modifier = Modifier.Companion

                    // Card column
                    val cardPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0)
                    // The key hash, the current composition locals and the materialized modifier
                    // are gathered before the node starts, because the updater below writes them
                    // into the node. The same sequence repeats for every box, row and column in
                    // this method.
                    val cardKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val cardLocals = composer.getCurrentCompositionLocalMap()
                    val cardModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val cardFactory = ComposeUiNode.Companion.getConstructor()
                    // The applier check comes before the node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode then either creates a fresh node while inserting or reuses
                    // the existing one on recomposition. Each such start is closed by exactly one
                    // endNode further down.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(cardFactory)
                    } else {
                        composer.useNode()
                    }
                    // The updater wraps the composer so that it can write into the node just
                    // started.
                    val cardUpdater = Updater.constructor_impl(composer)
                    val cardSetKeyHash = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode.Companion, cardUpdater, cardPolicy, cardUpdater, cardLocals)
                    // The key hash is written only on first insertion or when the stored hash
                    // differs, so an unchanged node skips the write on recomposition.
                    if (cardUpdater.getInserting() || cardUpdater.rememberedValue() != cardKeyHash) {
                        ComposeNodeHelper.setKeyHash(cardSetKeyHash, cardKeyHash, cardUpdater, cardKeyHash)
                    }
                    Updater.set_impl_2(cardUpdater, cardModifier, ComposeUiNode.Companion.getSetModifier())
                    val materialThemeClass = MaterialTheme.INSTANCE
                    // The theme's stable flag is passed as the change flags for each color scheme
                    // and typography read below.
                    val themeStable = MaterialTheme.`$stable`
                    val primary = materialThemeClass.getColorScheme(composer, themeStable).getPrimary_0d7_KjU()
                    // Both colors are read from the current theme, so a theme change alters the
                    // inputs checked by the remember steps that follow.
                    val secondary = materialThemeClass.getColorScheme(composer, themeStable).getSecondary_0d7_KjU()

                    // Darkened copies of the theme colors for the header gradient
                    val primaryChanged = composer.changed(primary)
                    // Each darkened color is remembered in its own slot and rebuilt only when its
                    // source color changes or the slot is still empty. The two changed/remember
                    // pairs must keep this order so that the slots line up on recomposition.
                    var primaryRemembered = composer.rememberedValue()
                    if (primaryChanged || primaryRemembered == Composer.Companion.getEmpty()) {
                        // Scales each channel by 0.7 at full alpha. A primary of red 0.5, green
                        // 0.2 and blue 1.0 becomes 0.35, 0.14 and 0.7.
                        primaryRemembered = Color.box_impl(ColorKt.`Color$default`(0.7f * Color.getRed_impl(primary), 0.7f * Color.getGreen_impl(primary), 0.7f * Color.getBlue_impl(primary), 1.0f, null, 16, null))
                        composer.updateRememberedValue(primaryRemembered)
                    }
                    // The remembered slot holds a boxed Color, so it is unboxed before use.
                    val primaryDark = (primaryRemembered as Color).unbox_impl()
                    val secondaryChanged = composer.changed(secondary)
                    var secondaryRemembered = composer.rememberedValue()
                    if (secondaryChanged || secondaryRemembered == Composer.Companion.getEmpty()) {
                        // The secondary color gets the same 0.7 darkening and gives the right end
                        // of the gradient, since the list puts the primary first.
                        secondaryRemembered = Color.box_impl(ColorKt.`Color$default`(0.7f * Color.getRed_impl(secondary), 0.7f * Color.getGreen_impl(secondary), 0.7f * Color.getBlue_impl(secondary), 1.0f, null, 16, null))
                        composer.updateRememberedValue(secondaryRemembered)
                    }
                    val secondaryDark = (secondaryRemembered as Color).unbox_impl()

                    // The gradient shifts with the scroll position
                    val gradientOffset = (this.scrollState.getValue() * 0.2f).coerceIn(-100.0f, 100.0f)
                    // Because the scroll value is read, the header recomposes as the scroll
                    // changes. The offset is 0.2 of the scroll value clamped to -100..100, and the
                    // gradient runs from that offset to 1000 pixels past it. A scroll of 300 gives
                    // 60 to 1060; a scroll of 800 gives 160, clamped to 100, so 100 to 1100.
                    val gradientBackground = BackgroundKt.`background$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null), Brush.Companion.`horizontalGradient_8A_3gB4$default`(Brush.Companion, listOf(Color.box_impl(primaryDark), Color.box_impl(secondaryDark)), gradientOffset, gradientOffset + 1000.0f, 0, 8, null), null, 0.0f, 6, null)
                    // The 24 dp padding is applied after the background, so the gradient also
                    // covers the padded area.
                    val headerPadded = PaddingKt.padding_3ABfNKs(gradientBackground, Dp.constructor_impl(24f))

                    // Gradient header box
                    val headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false)
                    // The header box places its child at the top start and does not propagate
                    // minimum constraints.
                    val headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val headerLocals = composer.getCurrentCompositionLocalMap()
                    val headerModifier = ComposedModifierKt.materializeModifier(composer, headerPadded)
                    val headerFactory = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(headerFactory)
                    } else {
                        composer.useNode()
                    }
                    val headerUpdater = Updater.constructor_impl(composer)
                    val headerSetKeyHash = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode.Companion, headerUpdater, headerPolicy, headerUpdater, headerLocals)
                    if (headerUpdater.getInserting() || headerUpdater.rememberedValue() != headerKeyHash) {
                        ComposeNodeHelper.setKeyHash(headerSetKeyHash, headerKeyHash, headerUpdater, headerKeyHash)
                    }
                    Updater.set_impl_2(headerUpdater, headerModifier, ComposeUiNode.Companion.getSetModifier())

                    // Header row: title column and emblem
                    val headerRowWidth = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    // Space-between pushes the title column to the left edge and the emblem to the
                    // right, with both vertically centered.
                    val headerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54)
                    val headerRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val headerRowLocals = composer.getCurrentCompositionLocalMap()
                    val headerRowModifier = ComposedModifierKt.materializeModifier(composer, headerRowWidth)
                    val headerRowFactory = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(headerRowFactory)
                    } else {
                        composer.useNode()
                    }
                    val headerRowUpdater = Updater.constructor_impl(composer)
                    val headerRowSetKeyHash = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode.Companion, headerRowUpdater, headerRowPolicy, headerRowUpdater, headerRowLocals)
                    if (headerRowUpdater.getInserting() || headerRowUpdater.rememberedValue() != headerRowKeyHash) {
                        ComposeNodeHelper.setKeyHash(headerRowSetKeyHash, headerRowKeyHash, headerRowUpdater, headerRowKeyHash)
                    }
                    Updater.set_impl_2(headerRowUpdater, headerRowModifier, ComposeUiNode.Companion.getSetModifier())
                    // Row scope is needed later for the weight modifiers of the two action
                    // buttons.
                    val rowScope = RowScopeInstance.INSTANCE

                    // Title column
                    val titlePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0)
                    val titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val titleLocals = composer.getCurrentCompositionLocalMap()
                    // The title column reuses the empty modifier and stacks its texts and chip
                    // from the top start.
                    val titleModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val titleFactory = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(titleFactory)
                    } else {
                        composer.useNode()
                    }
                    val titleUpdater = Updater.constructor_impl(composer)
                    val titleSetKeyHash = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode.Companion, titleUpdater, titlePolicy, titleUpdater, titleLocals)
                    if (titleUpdater.getInserting() || titleUpdater.rememberedValue() != titleKeyHash) {
                        ComposeNodeHelper.setKeyHash(titleSetKeyHash, titleKeyHash, titleUpdater, titleKeyHash)
                    }
                    Updater.set_impl_2(titleUpdater, titleModifier, ComposeUiNode.Companion.getSetModifier())
                    // The title is drawn in bold white with the headlineMedium style.
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.home_kitsune_title, composer, 6), null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, materialThemeClass.getTypography(composer, themeStable).getHeadlineMedium(), composer, 1573248, 0, 131002)
                    // The subtitle is white at 0.9 alpha with the titleLarge style.
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.home_magisk_subtitle, composer, 6), null, Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.9f, 0.0f, 0.0f, 0.0f, 14, null), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialThemeClass.getTypography(composer, themeStable).getTitleLarge(), composer, 384, 0, 131066)
                    SpacerHelper.spacer(8f, Modifier.Companion, composer, 6)
                    // The status chip is a surface with 20 dp rounded corners. It is tinted with
                    // the active status color at 0.2 alpha when installed, otherwise with the
                    // inactive status color at 0.2 alpha. Its content lambda also receives
                    // installed.
                    SurfaceKt.Surface_T9BRK9s(null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(20f)), if (installed) Color.`copy_wmQWz5c$default`(AppColors.activeStatus, 0.2f, 0.0f, 0.0f, 0.0f, 14, null) else Color.`copy_wmQWz5c$default`(AppColors.inactiveStatus, 0.2f, 0.0f, 0.0f, 0.0f, 14, null), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(244062183, true, ComposableLambdas(installed, 0), composer, 54), composer, 12582912, 121)
                    // Closes the title column.
                    composer.endNode()

                    // Round emblem box
                    val emblemBackground = BackgroundKt.`background_bw27NRU$default`(ClipKt.clip(SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(80f)), RoundedCornerShapeKt.getCircleShape()), Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null)
                    // The emblem is an 80 dp square clipped to a circle before its 0.1-alpha white
                    // background is applied, so the background takes the circle shape. The box
                    // centers its icon.
                    val emblemPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false)
                    val emblemKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val emblemLocals = composer.getCurrentCompositionLocalMap()
                    val emblemModifier = ComposedModifierKt.materializeModifier(composer, emblemBackground)
                    val emblemFactory = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(emblemFactory)
                    } else {
                        composer.useNode()
                    }
                    val emblemUpdater = Updater.constructor_impl(composer)
                    val emblemSetKeyHash = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode.Companion, emblemUpdater, emblemPolicy, emblemUpdater, emblemLocals)
                    if (emblemUpdater.getInserting() || emblemUpdater.rememberedValue() != emblemKeyHash) {
                        ComposeNodeHelper.setKeyHash(emblemSetKeyHash, emblemKeyHash, emblemUpdater, emblemKeyHash)
                    }
                    Updater.set_impl_2(emblemUpdater, emblemModifier, ComposeUiNode.Companion.getSetModifier())
                    // The icon is 64 dp with an unspecified tint, so it keeps its own colors.
                    // Centered in the 80 dp circle, it leaves 8 dp on each side.
                    IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_kitsune_home, composer, 6), "Kitsune", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(64f)), Color.Companion.getUnspecified_0d7_KjU(), composer, 3504, 0)
                    // Closes the emblem box, then the header row, then the header box, in reverse
                    // nesting order.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()

                    // Body column: versions and actions
                    val bodyPadded = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20f))
                    // The body column stacks the version row and the button row with 16 dp between
                    // them, inside 20 dp padding.
                    val bodyPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(16f)), Alignment.Companion.getStart(), composer, 6)
                    val bodyKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val bodyLocals = composer.getCurrentCompositionLocalMap()
                    val bodyModifier = ComposedModifierKt.materializeModifier(composer, bodyPadded)
                    val bodyFactory = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(bodyFactory)
                    } else {
                        composer.useNode()
                    }
                    val bodyUpdater = Updater.constructor_impl(composer)
                    val bodySetKeyHash = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode.Companion, bodyUpdater, bodyPolicy, bodyUpdater, bodyLocals)
                    if (bodyUpdater.getInserting() || bodyUpdater.rememberedValue() != bodyKeyHash) {
                        ComposeNodeHelper.setKeyHash(bodySetKeyHash, bodyKeyHash, bodyUpdater, bodyKeyHash)
                    }
                    Updater.set_impl_2(bodyUpdater, bodyModifier, ComposeUiNode.Companion.getSetModifier())

                    // Version row
                    val versionRowWidth = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    // The version row puts the installed label on the left and the app label on
                    // the right with space-between, aligned to the top.
                    val versionRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(), composer, 6)
                    val versionRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val versionRowLocals = composer.getCurrentCompositionLocalMap()
                    val versionRowModifier = ComposedModifierKt.materializeModifier(composer, versionRowWidth)
                    val versionRowFactory = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(versionRowFactory)
                    } else {
                        composer.useNode()
                    }
                    val versionRowUpdater = Updater.constructor_impl(composer)
                    val versionRowSetKeyHash = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode.Companion, versionRowUpdater, versionRowPolicy, versionRowUpdater, versionRowLocals)
                    if (versionRowUpdater.getInserting() || versionRowUpdater.rememberedValue() != versionRowKeyHash) {
                        ComposeNodeHelper.setKeyHash(versionRowSetKeyHash, versionRowKeyHash, versionRowUpdater, versionRowKeyHash)
                    }
                    Updater.set_impl_2(versionRowUpdater, versionRowModifier, ComposeUiNode.Companion.getSetModifier())
                    val installedLabel = StringResources_androidKt.stringResource(R.string.home_installed_version, composer, 6)
                    val versionString: String
                    // When installed, the version string is read from Info.env; otherwise a
                    // not-available string is shown. Each branch carries its own group key.
                    if (installed) {
                        // The group is opened and closed empty because this branch composes
                        // nothing itself.
                        composer.startReplaceGroup(-2055332909)
                        composer.endReplaceGroup()
                        versionString = Info.env.versionString
                    } else {
                        versionString = StringResources.groupedString(composer, -2055332276, R.string.not_available, composer, 6)
                    }
                    // Shows the installed version on the left with the default alignment.
                    LabeledText.show(installedLabel, versionString, null, composer, 0, 4)
                    // Shows the app version on the right, end aligned, with fixed version text.
                    LabeledText.show(StringResources_androidKt.stringResource(R.string.home_app_title, composer, 6), "30.7-kitsune", Alignment.Companion.getEnd(), composer, 432, 0)
                    // Closes the version row.
                    composer.endNode()

                    // Highlight the install button when the installed build differs, an update exists or the version is too old
                    val installedVersion = Info.env.versionString.trim()
                    // Both strings are trimmed and lowercased with the root locale. Case and
                    // surrounding spaces then do not count, and locale-specific case rules cannot
                    // change the result.
                    val locale = Locale.ROOT
                    val installedNormalized = installedVersion.lowercase(locale)
                    val bundledNormalized = "46f5f839".trim().lowercase(locale)
                    // A mismatch needs both strings non-empty, unequal, and neither a prefix of
                    // the other. For example, abc against abcdef is no mismatch, but abd against
                    // abcdef is one. An empty installed version never counts as a mismatch.
                    val versionMismatch = installedNormalized.length > 0 && bundledNormalized.length > 0 && installedNormalized != bundledNormalized && !installedNormalized.startsWith(bundledNormalized, false) && !bundledNormalized.startsWith(installedNormalized, false)
                    // An update counts only when the update's version code is positive and above
                    // the installed one. For example, 30800 against 30700 is true, while 0 against
                    // any installed code is false. The state's value is cast to a non-null
                    // UpdateInfo, so the state is expected to hold one here.
                    val updateAvailable = (updateState.value as UpdateInfo).versionCode > Info.env.versionCode && (updateState.value as UpdateInfo).versionCode > 0
                    // Outdated means the installed version code is below 30700, for example 30600.
                    val outdated = 30700 > Info.env.versionCode
                    // Nothing is highlighted unless the component is installed; when it is, any
                    // one of the three checks is enough.
                    val showUpdate = installed && (versionMismatch || updateAvailable || outdated)

                    // Button row
                    val buttonRowWidth = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    // The button row spaces its buttons 12 dp apart.
                    val buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12f)), Alignment.Companion.getTop(), composer, 6)
                    val buttonRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val buttonRowLocals = composer.getCurrentCompositionLocalMap()
                    val buttonRowModifier = ComposedModifierKt.materializeModifier(composer, buttonRowWidth)
                    val buttonRowFactory = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(buttonRowFactory)
                    } else {
                        composer.useNode()
                    }
                    val buttonRowUpdater = Updater.constructor_impl(composer)
                    val buttonRowSetKeyHash = ComposeNodeHelper.setMeasurePolicy(ComposeUiNode.Companion, buttonRowUpdater, buttonRowPolicy, buttonRowUpdater, buttonRowLocals)
                    if (buttonRowUpdater.getInserting() || buttonRowUpdater.rememberedValue() != buttonRowKeyHash) {
                        ComposeNodeHelper.setKeyHash(buttonRowSetKeyHash, buttonRowKeyHash, buttonRowUpdater, buttonRowKeyHash)
                    }
                    Updater.set_impl_2(buttonRowUpdater, buttonRowModifier, ComposeUiNode.Companion.getSetModifier())
                    // Weight 1 and a height of 56 dp. When both buttons are present they share the
                    // width left after the 12 dp gap equally, so a 300 dp row gives 144 dp each.
                    // Without the second button, the install button takes the whole row.
                    val installButtonModifier = SizeKt.height_3ABfNKs(RowModifiers.weight(rowScope, Modifier.Companion, 1.0f, false, 2, null), Dp.constructor_impl(56f))
                    val installButtonShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24f))
                    // The install button's colors come from the theme's primary container pair.
                    val primaryContainer = materialThemeClass.getColorScheme(composer, themeStable).getPrimaryContainer_0d7_KjU()
                    val onPrimaryContainer = materialThemeClass.getColorScheme(composer, themeStable).getOnPrimaryContainer_0d7_KjU()
                    val contextChanged = composer.changedInstance(context)
                    // Uses or rather than || so that changedInstance runs for the navigator even
                    // when the context has already changed. Each changed call must run on every
                    // recomposition to keep the composer's slots in step.
                    val clickInputsChanged = contextChanged or composer.changedInstance(navigator)
                    var onInstallClick = composer.rememberedValue()
                    // The click action is rebuilt only on first composition or when the context or
                    // navigator is a different instance.
                    if (clickInputsChanged || onInstallClick == Composer.Companion.getEmpty()) {
                        onInstallClick = CompositionAction(11, context, navigator)
                        composer.updateRememberedValue(onInstallClick)
                    }
                    // The button content is remembered as a composable lambda built from
                    // showUpdate and installed.
                    ActionButton.filled(onInstallClick as () -> Unit, installButtonModifier, false, primaryContainer, onPrimaryContainer, installButtonShape, null, ComposableLambdaKt.rememberComposableLambda(-1791775994, true, InstallButtonContent(showUpdate, installed), composer, 54), composer, 12582912, 68)
                    // Only the installed state gets the second, error-colored button. Each branch
                    // opens its own replace group, and the single endReplaceGroup after the if
                    // closes whichever one was opened.
                    if (installed) {
                        composer.startReplaceGroup(-1388532293)
                        val dangerButtonModifier = SizeKt.height_3ABfNKs(RowModifiers.weight(rowScope, Modifier.Companion, 1.0f, false, 2, null), Dp.constructor_impl(56f))
                        val dangerButtonShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24f))
                        val errorColor = materialThemeClass.getColorScheme(composer, themeStable).getError_0d7_KjU()
                        var onDangerClick = composer.rememberedValue()
                        // This action has no changed check, so it is created once per group and
                        // then kept. It is given dialogState.
                        if (onDangerClick == Composer.Companion.getEmpty()) {
                            onDangerClick = FlagSetterAction(dialogState, 7)
                            composer.updateRememberedValue(onDangerClick)
                        }
                        // An accent button in the error color with the shared singleton content,
                        // using the same 56 dp height and 24 dp corner shape as the install
                        // button.
                        ActionButton.accent(onDangerClick as () -> Unit, dangerButtonModifier, false, errorColor, dangerButtonShape, null, null, ComposableSingletons.uninstallButtonContent, composer, 12582918, 100)
                    } else {
                        // The empty group keeps the group structure balanced when no second button
                        // is drawn.
                        composer.startReplaceGroup(-1411063899)
                    }
                    composer.endReplaceGroup()
                    // Closes the button row, then the body column, then the outer card column.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    // Ends the trace started at the top of this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping, the composer leaves the previously emitted card in place.
                    composer.skipToGroupEnd()
                }
                // Returns Unit as the Any? result of the function type.
                return Unit
            }
            else -> {
                // Mode 1 expects source to be the pager state given to the second constructor.
                val pagerState = source as PagerState
                val composer = p2 as Composer
                val flags = p3 as Int
                // When tracing is active, this body reports under its own key and label.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(338399951, flags, -1, "com.topjohnwu.magisk.ui.home.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:185)")
                }
                val pagerModifier = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                // The compiled pager (HorizontalPager over HomePagerContent) stays out: page 0 of
                // HomePagerContent calls HomeScreenKt.HomeContent, which no file defines, and
                // HomeScreen.kt draws this pager itself.
                throw UnsupportedOperationException("the compiled pager (HomePagerContent) stays out; HomeScreen.kt draws the pager")
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                return Unit
            }
        }
    }
}

package app.ui.home

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import app.ui.compose.AppColors
import functions.ComposableFunction2
import io.github.x0eg0.magisk.R
import nodes.ComposeNodeHelper
import objects.ObjectsUtil
import results.UnitResult
import spacing.SpacerHelper
import strings.StringResources
import theme.ThemeColors

/**
 * Composable content lambdas; [kind] selects the content and [state] switches
 * between its two variants.
 */
class ComposableLambdas(@JvmField val state: Boolean, @JvmField val kind: Int) : ComposableFunction2 {

    /**
     * Renders the content chosen by kind. p1 must be a Composer and p2 an Int, or the casts throw
     * ClassCastException. Every kind returns the shared unit result except 2 to 5, which return
     * whatever their delegate returns.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val result = UnitResult.INSTANCE
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // If the low two bits of changed equal 2, the caller reports nothing changed and
                // the body may be skipped. The low bit is passed on too, so the composer can still
                // choose to run it.
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            244062183,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.home.MagiskStatusCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:397)"
                        )
                    }
                    val companion = Modifier.Companion
                    // Padding of 12dp horizontal and 6dp vertical adds 24dp to the row's width and
                    // 12dp to its height around the dot and label.
                    val horizontalPadding = Dp.constructor_impl(12f)
                    val spacing = 6f
                    val modifier = PaddingKt.padding_VpY3zN4(companion, horizontalPadding, Dp.constructor_impl(spacing))
                    val centerVertically = Alignment.Companion.CenterVertically
                    // The same 6 goes to both the vertical padding and this row policy, so
                    // changing it moves both.
                    val policy = SpacerHelper.spacedRowMeasurePolicy(spacing, Arrangement, centerVertically, composer, 54)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // Layout nodes can only be emitted through a UI applier. This check fails
                    // before any node or slot is touched.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // This start must be matched by the endNode after the children. Anything
                    // emitted between the two becomes a child of this row.
                    composer.startReusableNode()
                    // The first composition creates a new layout node. Later compositions reuse
                    // the existing one, so its measured state carries over.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    val setCompositeKeyHash = ComposeNodeHelper.updatePolicyAndLocals(
                        nodeCompanion,
                        updater,
                        policy,
                        updater,
                        currentCompositionLocalMap
                    )
                    // The key hash is written only when the node is new or the hash changed. An
                    // unchanged recomposition leaves the node as it is.
                    if (updater.inserting || !ObjectsUtil.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeNodeHelper.updateCompositeKeyHash(
                            setCompositeKeyHash,
                            currentCompositeKeyHash,
                            updater,
                            currentCompositeKeyHash
                        )
                    }
                    Updater.set_impl_2(updater, materialized, nodeCompanion.SetModifier)
                    val rowScope = RowScopeInstance.INSTANCE
                    // The clip comes before the background in the chain, so the 8dp fill is drawn
                    // as a circle rather than a square.
                    BoxKt.Box(
                        BackgroundKt.`background_bw27NRU$default`(
                            SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(8f)).clip(CircleShape),
                            if (state) AppColors.activeStatus else AppColors.inactiveStatus,
                            null,
                            2,
                            null
                        ),
                        composer,
                        0
                    )
                    val groupKey: Int
                    val resId: Int
                    // Each branch has its own group key, so switching state never reuses the
                    // remembered string of the other branch.
                    if (state) {
                        groupKey = 249996046
                        resId = R.string.home_status_active
                    } else {
                        groupKey = 249997621
                        resId = R.string.home_status_not_installed
                    }
                    val text = StringResources.groupedString(composer, groupKey, resId, composer, 6)
                    val labelMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).labelMedium
                    // The label colour is fixed white rather than taken from the theme, so it does
                    // not follow the colour scheme.
                    TextKt.Text_Nvy7gAk(
                        text, null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null,
                        FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelMedium, composer, 1573248, 0, 131002
                    )
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // A skipped body must jump over its whole group, so the slot table stays
                    // aligned for the composables that follow.
                    composer.skipToGroupEnd()
                }
                result
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            171480456,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.install.InstallProgressCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InstallScreen.kt:779)"
                        )
                    }
                    val save = Icons.Filled.Save
                    // The content description is read on every composition, whichever tint branch
                    // runs.
                    val contentDescription = StringResources_androidKt.stringResource(R.string.content_desc_save_log, composer, 6)
                    val tint: Long
                    // Each state opens a replace group with its own key, so flipping state
                    // replaces the tint slots instead of reusing them.
                    if (state) {
                        composer.startReplaceGroup(1583970543)
                        tint = ThemeColors.accentColor(MaterialTheme.INSTANCE, composer, MaterialTheme.`$stable`)
                    } else {
                        composer.startReplaceGroup(1583974266)
                        // The tint is onSurfaceVariant at half alpha (0.5f). Only alpha changes,
                        // and the colour channels are kept.
                        tint = Color.`copy_wmQWz5c$default`(
                            MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getOnSurfaceVariant_0d7_KjU(),
                            0.5f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null
                        )
                        composer.endReplaceGroup()
                    }
                    IconKt.Icon_ww6aTOc(save, contentDescription, null, tint, composer, 0, 4)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            // Kinds 2 to 5 forward state, composer and changed unchanged to SegmentedButtonKt.
            // There is no skip check or trace here; the callee handles both.
            2 -> SegmentedButtonKt.a(state, p1 as Composer, p2 as Int)
            3 -> SegmentedButtonKt.k(state, p1 as Composer, p2 as Int)
            4 -> SegmentedButtonKt.p(state, p1 as Composer, p2 as Int)
            5 -> SegmentedButtonKt.h(state, p1 as Composer, p2 as Int)

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1537121450,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.module.ResultContent.<anonymous>.<anonymous> (ModuleInstallActivity.kt:589)"
                        )
                    }
                    val companion = Modifier.Companion
                    // fillMaxWidth comes before padding, so the 16dp sits inside the full width.
                    // On a 360dp-wide parent the content gets 328dp.
                    val modifier = PaddingKt.padding_3ABfNKs(
                        SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                        Dp.constructor_impl(16f)
                    )
                    // The row centers its children horizontally, so the icon and label stay
                    // together in the middle rather than at the start.
                    val policy = RowKt.rowMeasurePolicy(
                        Arrangement.Center,
                        Alignment.Companion.CenterVertically,
                        composer,
                        54
                    )
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    val setCompositeKeyHash = ComposeNodeHelper.updatePolicyAndLocals(
                        nodeCompanion,
                        updater,
                        policy,
                        updater,
                        currentCompositionLocalMap
                    )
                    if (updater.inserting || !ObjectsUtil.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeNodeHelper.updateCompositeKeyHash(
                            setCompositeKeyHash,
                            currentCompositeKeyHash,
                            updater,
                            currentCompositeKeyHash
                        )
                    }
                    Updater.set_impl_2(updater, materialized, nodeCompanion.SetModifier)
                    val rowScope = RowScopeInstance.INSTANCE
                    val filled = Icons.Filled
                    // State true shows CheckCircle and false shows Error. The text and colour
                    // below follow the same flag.
                    val vector = if (state) filled.CheckCircle else filled.Error
                    val tint: Long
                    if (state) {
                        composer.startReplaceGroup(-1593057279)
                        tint = ThemeColors.accentColor(MaterialTheme.INSTANCE, composer, MaterialTheme.`$stable`)
                    } else {
                        composer.startReplaceGroup(-1593056033)
                        tint = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).getError_0d7_KjU()
                        composer.endReplaceGroup()
                    }
                    // The icon has a null content description because the label next to it already
                    // says the same thing.
                    IconKt.Icon_ww6aTOc(
                        vector,
                        null,
                        SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(28f)),
                        tint,
                        composer,
                        432,
                        0
                    )
                    // This puts a fixed 12dp gap between the 28dp icon and the label.
                    SpacerHelper.horizontalSpace(12f, companion, composer, 6)
                    val groupKey: Int
                    val resId: Int
                    if (state) {
                        groupKey = -1593050007
                        resId = R.string.module_install_success
                    } else {
                        groupKey = -1593048312
                        resId = R.string.module_install_failed
                    }
                    val text = StringResources.groupedString(composer, groupKey, resId, composer, 6)
                    val theme = MaterialTheme.INSTANCE
                    val stable = MaterialTheme.`$stable`
                    val titleMedium = theme.getTypography(composer, stable).titleMedium
                    val bold = FontWeight.Bold
                    val color: Long
                    // The title follows the same flag: primary on success and error on failure.
                    // The success icon uses accentColor instead, so the two can differ.
                    if (state) {
                        composer.startReplaceGroup(-1593040895)
                        color = theme.getColorScheme(composer, stable).getPrimary_0d7_KjU()
                    } else {
                        composer.startReplaceGroup(-1593039649)
                        color = theme.getColorScheme(composer, stable).getError_0d7_KjU()
                    }
                    // One end closes whichever of the two groups above was opened.
                    composer.endReplaceGroup()
                    TextKt.Text_Nvy7gAk(
                        text, null, color, null, 0L, null, bold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleMedium, composer, 1572864, 0, 131002
                    )
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2070551584,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.module.ConfirmContent.<anonymous>.<anonymous> (ModuleInstallActivity.kt:358)"
                        )
                    }
                    val center = Alignment.Companion.Center
                    val companion = Modifier.Companion
                    // Passing false leaves the child's minimum size unforced, so the 40dp icon
                    // keeps its size and sits centered.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    // The box has no modifier of its own, so its size comes from the icon alone.
                    val materialized = composer.materializeModifier(companion)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    val setCompositeKeyHash = ComposeNodeHelper.updatePolicyAndLocals(
                        nodeCompanion,
                        updater,
                        policy,
                        updater,
                        currentCompositionLocalMap
                    )
                    if (updater.inserting || !ObjectsUtil.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                        ComposeNodeHelper.updateCompositeKeyHash(
                            setCompositeKeyHash,
                            currentCompositeKeyHash,
                            updater,
                            currentCompositeKeyHash
                        )
                    }
                    Updater.set_impl_2(updater, materialized, nodeCompanion.SetModifier)
                    val boxScope = BoxScopeInstance.INSTANCE
                    // State true shows Extension tinted onPrimaryContainer. False shows Warning
                    // tinted onErrorContainer.
                    val vector = if (state) Icons.Filled.Extension else Icons.Outlined.Warning
                    val modifier = SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(40f))
                    val tint: Long
                    if (state) {
                        composer.startReplaceGroup(-1151368564)
                        tint = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)
                            .getOnPrimaryContainer_0d7_KjU()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1151366102)
                        tint = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)
                            .getOnErrorContainer_0d7_KjU()
                        composer.endReplaceGroup()
                    }
                    IconKt.Icon_ww6aTOc(vector, null, modifier, tint, composer, 432, 0)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -79225965,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.superuser.ComposableSingletons\$SuperuserScreenKt.lambda\$1723899988.<anonymous>.<anonymous>.<anonymous> (SuperuserScreen.kt:636)"
                        )
                    }
                    val rounded = Icons.Rounded
                    val vector = if (state) rounded.AddCircle else rounded.Settings
                    // Padding adds 14dp on each side, 28dp in total, around the icon's own size.
                    val modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(14f))
                    val tint: Long
                    // The tint is onPrimary when state is true and onTertiary otherwise.
                    if (state) {
                        composer.startReplaceGroup(1173268476)
                        tint = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)
                            .getOnPrimary_0d7_KjU()
                    } else {
                        composer.startReplaceGroup(1173269789)
                        tint = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`)
                            .getOnTertiary_0d7_KjU()
                    }
                    // A single end closes whichever branch group was opened.
                    composer.endReplaceGroup()
                    IconKt.Icon_ww6aTOc(vector, null, modifier, tint, composer, 432, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            79307115,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.superuser.SuperuserScreen.<anonymous>.<anonymous> (SuperuserScreen.kt:454)"
                        )
                    }
                    // State true shows the message about switching to the SU list, and false shows
                    // the one about switching to the deny list.
                    val text = if (state)
                        StringResources.groupedString(composer, -1095271456, R.string.su_mode_switch_to_sulist_msg, composer, 6)
                    else
                        StringResources.groupedString(composer, -1095269566, R.string.su_mode_switch_to_denylist_msg, composer, 6)
                    val theme = MaterialTheme.INSTANCE
                    val stable = MaterialTheme.`$stable`
                    val bodyMedium = theme.getTypography(composer, stable).bodyMedium
                    // The message uses bodyMedium in onSurfaceVariant, a lower emphasis than the
                    // headlineSmall title used by the default branch.
                    TextKt.Text_Nvy7gAk(
                        text, null, theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU(),
                        null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium,
                        composer, 0, 0, 131066
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -499585790,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.superuser.SuperuserScreen.<anonymous>.<anonymous> (SuperuserScreen.kt:381)"
                        )
                    }
                    // This renders the same text as kind 9, but under different trace and group
                    // keys, so both can appear in one composition without sharing slots.
                    val text = if (state)
                        StringResources.groupedString(composer, 934395287, R.string.su_mode_switch_to_sulist_msg, composer, 6)
                    else
                        StringResources.groupedString(composer, 934397177, R.string.su_mode_switch_to_denylist_msg, composer, 6)
                    val theme = MaterialTheme.INSTANCE
                    val stable = MaterialTheme.`$stable`
                    val bodyMedium = theme.getTypography(composer, stable).bodyMedium
                    TextKt.Text_Nvy7gAk(
                        text, null, theme.getColorScheme(composer, stable).getOnSurfaceVariant_0d7_KjU(),
                        null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium,
                        composer, 0, 0, 131066
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            else -> {
                // Any kind not matched above lands here, including negative values and values
                // above 10. It shows the current mode name as a headline.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            69536554,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.superuser.SuperuserScreen.<anonymous>.<anonymous> (SuperuserScreen.kt:447)"
                        )
                    }
                    val groupKey: Int
                    val resId: Int
                    // State true names the SU list mode and false names the deny list mode, each
                    // under its own group key.
                    if (state) {
                        groupKey = -1894845999
                        resId = R.string.su_mode_sulist
                    } else {
                        groupKey = -1894844557
                        resId = R.string.su_mode_denylist
                    }
                    val text = StringResources.groupedString(composer, groupKey, resId, composer, 6)
                    val theme = MaterialTheme.INSTANCE
                    val stable = MaterialTheme.`$stable`
                    val headlineSmall = theme.getTypography(composer, stable).headlineSmall
                    // Colour and style are the only arguments set; everything else stays at the
                    // Text defaults.
                    TextKt.Text_Nvy7gAk(
                        text, null, theme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(), null,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineSmall, composer,
                        0, 0, 131066
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }
        }
    }
}

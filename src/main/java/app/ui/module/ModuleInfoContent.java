package app.ui.module;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.NewReleasesKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import com.topjohnwu.magisk.core.repository.OnlineModuleInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import layout.RowPolicies;
import nodes.NodeUpdates;

/**
 * Composable content for an online module: its description (variant 0), the version badge of the
 * install sheet (variant 1) or the version badge of the module card (any other variant).
 */
public final class ModuleInfoContent implements Function2 {
    public final int variant;
    public final OnlineModuleInfo moduleInfo;

    public ModuleInfoContent(OnlineModuleInfo moduleInfo, int variant) {
        this.variant = variant;
        this.moduleInfo = moduleInfo;
    }

    /**
     * Compose calls this with the Composer and the changed-flags int. Each branch pairs its trace
     * start and end. The badge branches also pair one node start with one end, so an early return
     * between them would leave the composer unbalanced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        OnlineModuleInfo moduleInfo = this.moduleInfo;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // The low two bits of the mask equal 2 when the inputs are unchanged. The body is
                // then skipped through skipToGroupEnd, unless bit 0 forces it to run.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1768609695, i, -1, "com.topjohnwu.magisk.ui.module.ModuleInstallSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnlineModulesScreen.kt:841)");
                    }
                    String description = moduleInfo.getDescription();
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle bodyMedium = theme.getTypography(composer, stable).getBodyMedium();
                    long onSurface = theme.getColorScheme(composer, stable).getOnSurface_0d7_KjU();
                    // Pads the description by 16 dp on every side.
                    Modifier modifierPadding = PaddingKt.padding_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(16));
                    // checkArithmetic rejects an unspecified TextUnit, so the theme's bodyMedium
                    // must define a line height. For example, a 20 sp line height becomes 26 sp,
                    // and pack keeps the original sp or em type.
                    long lineHeight = theme.getTypography(composer, stable).getBodyMedium().getLineHeight_XSAIIZE();
                    TextUnitKt.checkArithmetic__R2X_6o(lineHeight);
                    // Line height is 1.3 times the body style's line height
                    TextKt.Text_Nvy7gAk(description, modifierPadding, onSurface, null, 0L, null, null, null, 0L, null, null,
                            TextUnitKt.pack(TextUnit.getRawType_impl(lineHeight), TextUnit.getValue_impl(lineHeight) * 1.3F),
                            0, false, 0, 0, null, bodyMedium, composer, 48, 0, 129016);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // Same skip rule as the description: a mask value of 2 with no force bit skips the
                // badge.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-234004436, i, -1, "com.topjohnwu.magisk.ui.module.ModuleInstallSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnlineModulesScreen.kt:749)");
                    }
                    Modifier.Companion companion = Modifier.Companion_2;
                    // The install sheet badge gets 14 dp of horizontal and 10 dp of vertical
                    // padding.
                    Modifier modifierPadding = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(14), Dp.constructor_impl(10));
                    Alignment.Vertical centerVertically = Alignment.Companion_2.getCenterVertically();
                    // The row's measure policy gets 8 as its spacing value and centers its
                    // children vertically.
                    MeasurePolicy measurePolicy = RowPolicies.spacedRowPolicy(8, Arrangement.INSTANCE, centerVertically, composer, 54);
                    // The key hash, locals and materialized modifier are read before the node
                    // starts, so they belong to the enclosing composition.
                    int current = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierPadding);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
                    Function0 constructor = nodeCompanion.getConstructor();
                    // A composer without an applier cannot hold UI nodes, so invalidApplier stops
                    // here before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // The first composition creates the node, and recomposition reuses the node
                    // already in this slot. Either way, the endNode after the text must close it.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updaterComposer = Updater.constructor_impl(composer);
                    Function2 setCompositeKeyHash = NodeUpdates.setPolicyAndLocals(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
                    // The key hash is written only for a new node or when the remembered hash
                    // differs, so unchanged recompositions skip that write.
                    if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), current)) {
                        NodeUpdates.applyKeyHash(setCompositeKeyHash, current, updaterComposer, current);
                    }
                    Updater.set_impl_2(updaterComposer, materializedModifier, nodeCompanion.getSetModifier());
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    // The icon has no content description because the version text beside it
                    // carries the information.
                    ImageVector newReleases = NewReleasesKt.getNewReleases(Icons.Outlined.INSTANCE);
                    Modifier iconModifier = SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(18));
                    Color.Companion colorCompanion = Color.Companion;
                    IconKt.Icon_ww6aTOc(newReleases, null, iconModifier, colorCompanion.getWhite_0d7_KjU(), composer, 3504, 0);
                    // The prefix check ignores case. "V2.0" stays as it is, "2.0" becomes "v2.0",
                    // and an empty version becomes just "v".
                    String version = moduleInfo.getVersion();
                    // Prefix the version with "v" unless it already starts with one
                    String versionLabel = !StringsKt.startsWith(version, "v", true) ? "v".concat(version) : version;
                    TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium();
                    FontWeight medium = FontWeight.Companion.getMedium();
                    TextKt.Text_Nvy7gAk(versionLabel, null, colorCompanion.getWhite_0d7_KjU(), null, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 1573248, 0, 131002);
                    // Closes the node opened by startReusableNode; the icon and text emitted above
                    // are its only children.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(841841461, i, -1, "com.topjohnwu.magisk.ui.module.ModuleCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnlineModulesScreen.kt:468)");
                    }
                    Modifier.Companion companion = Modifier.Companion_2;
                    float horizontalPadding = Dp.constructor_impl(8);
                    // This one value sets both the vertical padding and the spacing passed to the
                    // row policy, so changing it moves both.
                    float spacing = 4;
                    Modifier modifierPadding = PaddingKt.padding_VpY3zN4(companion, horizontalPadding, Dp.constructor_impl(spacing));
                    Alignment.Vertical centerVertically = Alignment.Companion_2.getCenterVertically();
                    MeasurePolicy measurePolicy = RowPolicies.spacedRowPolicy(spacing, Arrangement.INSTANCE, centerVertically, composer, 54);
                    int current = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierPadding);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
                    Function0 constructor = nodeCompanion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updaterComposer = Updater.constructor_impl(composer);
                    Function2 setCompositeKeyHash = NodeUpdates.setPolicyAndLocals(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
                    if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), current)) {
                        NodeUpdates.applyKeyHash(setCompositeKeyHash, current, updaterComposer, current);
                    }
                    Updater.set_impl_2(updaterComposer, materializedModifier, nodeCompanion.getSetModifier());
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    ImageVector newReleases = NewReleasesKt.getNewReleases(Icons.Outlined.INSTANCE);
                    // The card badge uses a 12 dp icon and labelSmall, smaller than the sheet
                    // badge's 18 dp icon and labelMedium.
                    Modifier iconModifier = SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(12));
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    // The icon and the text share onPrimaryContainer, where the sheet badge uses
                    // white for both.
                    IconKt.Icon_ww6aTOc(newReleases, null, iconModifier, theme.getColorScheme(composer, stable).getOnPrimaryContainer_0d7_KjU(), composer, 432, 0);
                    // Same prefix rule as the sheet badge: "V1" is kept, and "1" becomes "v1".
                    String version = moduleInfo.getVersion();
                    // Prefix the version with "v" unless it already starts with one
                    String versionLabel = !StringsKt.startsWith(version, "v", true) ? "v".concat(version) : version;
                    TextStyle labelSmall = theme.getTypography(composer, stable).getLabelSmall();
                    FontWeight semiBold = FontWeight.Companion.getSemiBold();
                    TextKt.Text_Nvy7gAk(versionLabel, null, theme.getColorScheme(composer, stable).getOnPrimaryContainer_0d7_KjU(), null, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, composer, 1572864, 0, 131002);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

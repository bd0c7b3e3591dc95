/*
 * Composable lambda that takes a Composer and a changed-flags integer and draws one of three
 * pieces of module UI, chosen by the variant fixed at construction. Each branch first asks the
 * composer whether it must run, and otherwise jumps to the end of the group. It brackets its work
 * with trace events only while tracing is active, then returns Unit. The description branch draws
 * themed body text. The two badge branches each build a row layout node step by step (create or
 * reuse it, then set the measure policy, locals, key hash and modifier), emit an icon and a
 * version label inside it, and close the node.
 */
package app.ui.module;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.NewReleasesKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.topjohnwu.magisk.core.repository.OnlineModuleInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.foundation.layout.RowKt;

import app.ui.compose2.NavTitleCalls;
import app.ui.node.ComposeNodeHelper;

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
     * obj must be the Composer and obj2 a boxed Integer; any other type fails with a
     * ClassCastException at the casts in each branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        OnlineModuleInfo moduleInfo = this.moduleInfo;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // The first argument is false only when the low two bits equal 2. For example, i =
                // 6 gives 6 & 3 = 2, so the composer may skip, while i = 1 gives 1 and the body
                // always runs.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1768609695, i, -1, "com.topjohnwu.magisk.ui.module.ModuleInstallSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnlineModulesScreen.kt:841)");
                    }
                    String description = moduleInfo.getDescription();
                    // MaterialTheme lookups take the composer because typography and colors come
                    // from composition locals, so the text follows whatever theme encloses this
                    // call.
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    TextStyle bodyMedium = theme.getTypography(composer, stable).getBodyMedium();
                    long onSurface = NavTitleCalls.onSurface(theme.getColorScheme(composer, stable));
                    // The description is padded by 16 and colored onSurface, so it keeps the
                    // theme's text color rather than a fixed one.
                    Modifier modifierPadding = ModuleInfoCalls.padding(Modifier.Companion, 16);
                    // checkArithmetic rejects an unspecified TextUnit, so the theme's bodyMedium
                    // must define a line height. For example, a 20 sp line height becomes 26 sp,
                    // and pack keeps the original sp or em type.
                    // Line height is 1.3 times the body style's line height
                    ModuleInfoCalls.descriptionText(description, modifierPadding, onSurface, bodyMedium, composer, 48);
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
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-234004436, i, -1, "com.topjohnwu.magisk.ui.module.ModuleInstallSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnlineModulesScreen.kt:749)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // The sheet badge uses padding 14 and 10, spaces its children 8 apart, and
                    // centers them vertically.
                    Modifier modifierPadding = ModuleInfoCalls.padding(companion, 14, 10);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(NavTitleCalls.spacedBy(8), centerVertically, composer, 54);
                    // The key hash, the locals map and the materialized modifier are captured
                    // before the node starts, because they describe the current position in the
                    // composition and are written into the node below.
                    int current = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierPadding);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = nodeCompanion.getConstructor();
                    // A null applier means this lambda is not running inside a UI composition, and
                    // invalidApplier reports that as an error before any node is touched.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition a new layout node is built from the constructor; on
                    // recomposition the existing node is reused, so layout state already held by
                    // it carries over.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updaterComposer = composer;
                    Function2 setCompositeKeyHash = ComposeNodeHelper.setupNode(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, which avoids rewriting it on every
                    // recomposition.
                    if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), current)) {
                        ComposeNodeHelper.updateNode(setCompositeKeyHash, current, updaterComposer, current);
                    }
                    NavTitleCalls.setModifier(updaterComposer, materializedModifier, nodeCompanion.getSetModifier());
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    ImageVector newReleases = NewReleasesKt.getNewReleases(Icons.Outlined.INSTANCE);
                    Modifier iconModifier = NavTitleCalls.size(companion, 18);
                    // Both the 18-sized icon and the label use the helper's white color, so
                    // everything in the sheet badge shares one color.
                    NavTitleCalls.icon(newReleases, iconModifier, ModuleInfoCalls.white(), composer, 3504);
                    String version = moduleInfo.getVersion();
                    // Prefix the version with "v" unless it already starts with one
                    String versionLabel = !StringsKt.startsWith(version, "v", true) ? "v".concat(version) : version;
                    TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium();
                    FontWeight medium = FontWeight.Companion.getMedium();
                    NavTitleCalls.text(versionLabel, ModuleInfoCalls.white(), medium, labelMedium, composer, 1573248);
                    // endNode closes the node opened by startReusableNode; the icon and text
                    // emitted between the two calls become its children, so the calls must stay
                    // paired.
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
                    Modifier.Companion companion = Modifier.Companion;
                    // The value 4 is the second padding argument and also, cast to int, the gap
                    // between icon and label.
                    float horizontalPadding = 8;
                    float spacing = 4;
                    Modifier modifierPadding = ModuleInfoCalls.padding(companion, horizontalPadding, spacing);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(NavTitleCalls.spacedBy((int) spacing), centerVertically, composer, 54);
                    int current = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierPadding);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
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
                    Composer updaterComposer = composer;
                    Function2 setCompositeKeyHash = ComposeNodeHelper.setupNode(nodeCompanion, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
                    if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), current)) {
                        ComposeNodeHelper.updateNode(setCompositeKeyHash, current, updaterComposer, current);
                    }
                    NavTitleCalls.setModifier(updaterComposer, materializedModifier, nodeCompanion.getSetModifier());
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    ImageVector newReleases = NewReleasesKt.getNewReleases(Icons.Outlined.INSTANCE);
                    // The card badge is smaller than the sheet badge (12 against 18). It takes
                    // onPrimaryContainer from the theme for both icon and text, so it follows the
                    // color scheme instead of using a fixed white.
                    Modifier iconModifier = NavTitleCalls.size(companion, 12);
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    NavTitleCalls.icon(newReleases, iconModifier, ModuleInfoCalls.onPrimaryContainer(theme.getColorScheme(composer, stable)), composer, 432);
                    String version = moduleInfo.getVersion();
                    // Prefix the version with "v" unless it already starts with one
                    String versionLabel = !StringsKt.startsWith(version, "v", true) ? "v".concat(version) : version;
                    // The card uses labelSmall with semi-bold weight, while the sheet badge uses
                    // labelMedium with medium weight.
                    TextStyle labelSmall = theme.getTypography(composer, stable).getLabelSmall();
                    FontWeight semiBold = FontWeight.Companion.getSemiBold();
                    NavTitleCalls.text(versionLabel, ModuleInfoCalls.onPrimaryContainer(theme.getColorScheme(composer, stable)), semiBold, labelSmall, composer, 1572864);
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

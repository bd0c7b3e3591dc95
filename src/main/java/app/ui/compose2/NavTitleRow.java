/*
 * Draws one animated title frame for a TitleState inside AnimatedContent. The frame is a
 * vertically centred row with spacing 8, holding either a loading indicator or the state's icon,
 * followed by the title text. The row's layout node is created or reused directly through the
 * composer, so startReusableNode, node setup and endNode must stay paired. The icon and the text
 * follow the same colour rule on the title text: "Success" picks successColor, otherwise "Failed"
 * picks failColor, otherwise theme colours apply.
 */
package app.ui.compose2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.LoadingIndicatorKt;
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.ui.node.ComposeNodeHelper;
import app.ui.theme.SpacerHelper;

/**
 * Content lambda for AnimatedContent, taking (scope, target state, composer, changed flags). The
 * scope argument is cast but not used for layout.
 */
public final class NavTitleRow implements kotlin.jvm.functions.Function4 {
    public final long successColor;
    public final long failColor;
    /**
     * Captured from NavTitleContent when it composed; it is not read from state here.
     */
    public final boolean loading;

    public NavTitleRow(long successColor, long failColor, boolean loading) {
        this.loading = loading;
        this.successColor = successColor;
        this.failColor = failColor;
    }

    @Override
    public final Object invoke(Object scopeObj, Object stateObj, Object composerObj, Object changedObj) {
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) scopeObj;
        TitleState titleState = (TitleState) stateObj;
        Composer $this$AnimatedContent = (Composer) composerObj;
        int $changed = ((Number) changedObj).intValue();
        // Read once so both colour choices and the drawn text use the same string.
        String text = titleState.title;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(198058170, $changed, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:912)");
        }
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        Arrangement.HorizontalOrVertical spacing = NavTitleCalls.spacedBy(8);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Built before the node is started so that setupNode can attach it to the row.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, $this$AnimatedContent, 54);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($this$AnimatedContent, 0);
        CompositionLocalMap currentCompositionLocalMap = $this$AnimatedContent.getCurrentCompositionLocalMap();
        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier($this$AnimatedContent, modifierCompanion);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
        // A composer without an applier cannot host UI nodes, so composition is stopped here with
        // an error.
        if ($this$AnimatedContent.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // On first composition a new UI node is built from the constructor. On recomposition the
        // existing node is reused. endNode at the end closes it.
        $this$AnimatedContent.startReusableNode();
        if ($this$AnimatedContent.getInserting()) {
            $this$AnimatedContent.createNode(constructor);
        } else {
            $this$AnimatedContent.useNode();
        }
        Composer composerBox = $this$AnimatedContent;
        kotlin.jvm.functions.Function2 compositeKeyHashUpdate = ComposeNodeHelper.setupNode(companion, composerBox, rowMeasurePolicy, composerBox, currentCompositionLocalMap);
        // The composite key hash is written only when the node is new or the stored hash differs,
        // which avoids redundant node updates on recomposition.
        if (composerBox.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerBox.rememberedValue(), currentCompositeKeyHash)) {
            ComposeNodeHelper.updateNode(compositeKeyHashUpdate, currentCompositeKeyHash, composerBox, currentCompositeKeyHash);
        }
        NavTitleCalls.setModifier(composerBox, modifierMaterializeModifier, companion.getSetModifier());
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        // While busy, an indicator of size 28 tinted with the primary colour takes the icon's
        // place; the title text is still drawn after it.
        if (this.loading) {
            $this$AnimatedContent.startReplaceGroup(91967006);
            NavTitleCalls.loadingIndicator(NavTitleCalls.size(modifierCompanion, 28), NavTitleCalls.primary(MaterialTheme.INSTANCE.getColorScheme($this$AnimatedContent, MaterialTheme.$stable)), $this$AnimatedContent, 6);
            $this$AnimatedContent.endReplaceGroup();
        } else {
            // A null icon still opens a group, so the single endReplaceGroup after both branches
            // is always balanced.
            if (titleState.icon != null) {
                $this$AnimatedContent.startReplaceGroup(92423512);
                ImageVector icon = titleState.icon;
                Modifier iconModifier = NavTitleCalls.size(modifierCompanion, 24);
                long iconColor;
                // Example: "Module Install Success" picks successColor, "Install Failed" picks
                // failColor, and a page title such as "Settings" picks the theme icon colour. The
                // test is case-sensitive, and "Success" wins if both words appear.
                if (kotlin.text.StringsKt.contains(text, "Success", false)) {
                    $this$AnimatedContent.startReplaceGroup(-1659574998);
                    $this$AnimatedContent.endReplaceGroup();
                    iconColor = this.successColor;
                } else if (kotlin.text.StringsKt.contains(text, "Failed", false)) {
                    $this$AnimatedContent.startReplaceGroup(-1659572088);
                    $this$AnimatedContent.endReplaceGroup();
                    iconColor = this.failColor;
                } else {
                    $this$AnimatedContent.startReplaceGroup(-1659569243);
                    iconColor = SpacerHelper.iconColorEndingGroup(MaterialTheme.INSTANCE, $this$AnimatedContent, MaterialTheme.$stable);
                }
                // Icon drawn at size 24 with the colour chosen above.
                NavTitleCalls.icon(icon, iconModifier, iconColor, $this$AnimatedContent, 432);
            } else {
                $this$AnimatedContent.startReplaceGroup(52813572);
            }
            $this$AnimatedContent.endReplaceGroup();
        }
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        TextStyle titleLarge = materialTheme.getTypography($this$AnimatedContent, MaterialTheme.$stable).getTitleLarge();
        FontWeight black = FontWeight.Companion.getBlack();
        long color;
        // Same rule as for the icon, but the fallback is the colour scheme's onSurface colour.
        if (kotlin.text.StringsKt.contains(text, "Success", false)) {
            $this$AnimatedContent.startReplaceGroup(-1659552598);
            $this$AnimatedContent.endReplaceGroup();
            color = this.successColor;
        } else if (kotlin.text.StringsKt.contains(text, "Failed", false)) {
            $this$AnimatedContent.startReplaceGroup(-1659549816);
            $this$AnimatedContent.endReplaceGroup();
            color = this.failColor;
        } else {
            $this$AnimatedContent.startReplaceGroup(-1659547097);
            color = NavTitleCalls.onSurface(materialTheme.getColorScheme($this$AnimatedContent, MaterialTheme.$stable));
            $this$AnimatedContent.endReplaceGroup();
        }
        // Title drawn in the titleLarge style with black font weight and the colour chosen above.
        NavTitleCalls.text(text, color, black, titleLarge, $this$AnimatedContent, 1572864);
        // Closes the row node opened by startReusableNode.
        $this$AnimatedContent.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Provides a composable body, called with a Composer and an Integer change mask, that shows an
 * optional icon and a label. Kind 0 forwards the icon and label to libraryInternal; every other
 * kind builds a row layout node in place, emitting the icon only when one was captured and then
 * the label in the small label style with medium weight. The inline path follows the composer's
 * node protocol: start a reusable node, create or reuse it, apply policy, locals, key hash and
 * modifier, emit children, then end the node.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.Arrangement;
import app.compose.outlines.labelitem.PaddingKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.compose.outlines.labelitem.SizeKt;
import androidx.compose.material3.DatePickerKt;
import app.compose.outlines.labelitem.IconKt;
import androidx.compose.material3.MaterialTheme;
import app.compose.outlines.labelitem.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import app.compose.outlines.labelitem.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import app.compose.outlines.labelitem.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.outlines.labelitem.Dp;

import app.compose.outlines.labelitem.ComposeUtils;

import app.compose.outlines.labelitem.ComposeNodeHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LabelItemLambda implements Function2 {
    public final int kind;
    public final ImageVector icon;
    /**
     * label is passed to the text call as is; icon may be null, which drops the icon and leaves
     * only the text.
     */
    public final String label;

    public LabelItemLambda(int kind, ImageVector icon, String label) {
        this.kind = kind;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                int i2 = (Integer) p2;
                // Kind 0 returns libraryInternal's result and does not build the inline row.
                return app.compose.ComposeCallsKt.libraryInternal((ImageVector) icon,
                        (String) label,
                        (Composer) composer,
                        (int) i2);
            default:
                // Any kind other than 0 runs the inline row body below.
                return LabelItem_ModulesScreen(p1, p2);
        }
    }

    // Row with an optional small icon followed by the label text
    private Object LabelItem_ModulesScreen(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int p2int = (Integer) p2;
        // Low mask bits equal to 2 tell the composer the inputs are unchanged, so it may skip; for
        // example a mask of 2 gives false here and leads to skipToGroupEnd when skipping is
        // allowed.
        if (composer.shouldExecute((p2int & 3) != 2, p2int & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-825509650, p2int, -1, "com.example.magisk.ui.module.LabelItem.<anonymous> (ModulesScreen.kt:785)");
            }

            Modifier.Companion companion = Modifier.Companion;
            // The value 4 is used both in the padding call and as the row's spacing, so changing
            // it moves both.
            float spacing = 4;
            Modifier modifier_ = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(10), Dp.constructor_impl(spacing));
            Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = ComposeUtils.spacedRowMeasurePolicy(spacing, Arrangement.INSTANCE, vertical, composer, 54);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifier_);
            Function0 constructor = ComposeUiNode.Companion_2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            // On first composition the node is created from the constructor; on recomposition the
            // existing node is reused, and both paths depend on the endNode call below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Composer composer$ = Updater.constructor_impl(composer);
            Function2 setCompositeKeyHash = ComposeNodeHelper.applyPolicyAndLocals(ComposeUiNode.Companion_2, composer$, measurePolicy, composer$, currentCompositionLocalMap);
            // The key hash is written only on insert or when the remembered hash differs, avoiding
            // a write on every recomposition.
            if (composer$.getInserting() || !Intrinsics.areEqual(composer$.rememberedValue(), currentCompositeKeyHash)) {
                ComposeNodeHelper.applyCompositeKeyHash(setCompositeKeyHash, currentCompositeKeyHash, composer$, currentCompositeKeyHash);
            }

            Updater.set_impl_2(composer$, modifier, ComposeUiNode.Companion_2.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ImageVector imageVector = icon;
            if (imageVector != null) {
                // Separate group keys for the icon and no-icon branches keep the composer from
                // matching one branch's slots against the other's; the single endReplaceGroup
                // below closes whichever group was opened.
                composer.startReplaceGroup(1810635062);

                // The icon gets a null second argument and a 14 Dp size modifier.
                IconKt.Icon_ww6aTOc(imageVector,
                        (String) null,
                        SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(14)),
                        0L,
                        (Composer) composer,
                        (int) 432,
                        (int) 8);
            } else {
                composer.startReplaceGroup(1771004600);
            }

            composer.endReplaceGroup();
            // Style and weight are resolved from the current MaterialTheme on each composition, so
            // theme changes reach the label.
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            FontWeight medium = FontWeight.Companion.getMedium();
            TextKt.Text_Nvy7gAk(label,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    medium,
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
                    labelSmall,
                    composer,
                    1572864,
                    0,
                    131006);
            // Closes the node begun by startReusableNode; without it the composer's node nesting
            // would be unbalanced.
            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped composition keeps its previous output by jumping over the whole group.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}

/*
 * Renders one cell of a lazy grid of theme cards. It looks up the ThemeMode at the given index and
 * wraps it in a Box layout node, faded to half alpha when dimmed. It then draws
 * ThemeScreen.themeCard with a selected flag and a remembered ThemeSelectAction as its click
 * handler. The themes array, dimmed flag, context and the two states are captured at construction
 * and shared by every cell, while the grid supplies the scope, index, Composer and changed flags
 * on each call.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeGridItemContent extends Lambda implements Function4 {
    public final Object[] $themes;
    public final boolean dimmed;
    public final Context $context;
    public final MutableState $themeState;
    public final MutableState $pureBlackState;

    public ThemeGridItemContent(Object[] themes, boolean dimmed, Context context, MutableState themeState, MutableState pureBlackState) {
        super(4);
        this.$themes = themes;
        this.dimmed = dimmed;
        this.$context = context;
        this.$themeState = themeState;
        this.$pureBlackState = pureBlackState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits 1-2 describe the scope argument: when the caller left them at 0, the composer
        // compares it now and records 4 if it changed or 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lazyGridItemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-5 do the same for the index, recording 32 for a change and 16 for no change.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        boolean selected = true;
        // The body may be skipped only when dirty & 0x93 equals 146 (bits 2, 16 and 128 set, low
        // bit clear); the low bit, passed as the second argument, can still force it to run.
        // Example: changed 0 with both arguments unchanged gives dirty 2 | 16 = 18, and 18 & 0x93
        // = 18, so the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(407562193, dirty, -1,
                        "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:616)");
            }
            // The index must lie within the themes array; an index past its end throws
            // ArrayIndexOutOfBoundsException here.
            ThemeMode theme = (ThemeMode) this.$themes[index];
            composer.startReplaceGroup(-1703679552);
            Modifier.Companion companion = Modifier.Companion;
            boolean dimmed = this.dimmed;
            Modifier modifier = AlphaKt.alpha(companion, dimmed ? 0.5F : 1.0F);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // A layout node needs an applier; without one invalidApplier is called before any node
            // work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is built from the ComposeUiNode constructor; on
            // later passes the existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeUpdater = LayoutNodes.updater(composer);
            Function2 setCompositeKeyHash = LayoutNodes.setPolicyAndLocals(nodeCompanion, nodeUpdater, measurePolicy, nodeUpdater, compositionLocalMap);
            // The key hash is written only when the node is new or the remembered hash differs
            // from the current one, avoiding a rewrite on every recomposition.
            if (nodeUpdater.getInserting() || !Intrinsics.areEqual(nodeUpdater.rememberedValue(), compositeKeyHash)) {
                LayoutNodes.setKeyHash(setCompositeKeyHash, compositeKeyHash, nodeUpdater, compositeKeyHash);
            }
            LayoutNodes.set(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance instance = BoxScopeInstance.INSTANCE;
            // A dimmed grid shows no card as selected; otherwise only the card whose theme equals
            // the state's current value is selected.
            if (dimmed || theme != this.$themeState.getValue()) {
                selected = false;
            }
            // The click action is rebuilt when dimmed, the theme's ordinal or the context instance
            // changes, or when nothing is remembered yet; the non-short-circuit | makes every
            // changed() call run so each key is recorded.
            boolean invalid = composer.changed(dimmed) | composer.changed(theme.ordinal()) | composer.changedInstance(this.$context);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                ThemeSelectAction action = new ThemeSelectAction(this.dimmed, theme, this.$context, this.$themeState, this.$pureBlackState);
                composer.updateRememberedValue(action);
                remembered = action;
            }
            ThemeScreen.themeCard(theme, selected, (Function0) remembered, composer, 0);
            // endNode and endReplaceGroup close the node and group in reverse order of their start
            // calls; dropping either would leave the composer's groups unbalanced.
            composer.endNode();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

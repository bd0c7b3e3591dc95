/*
 * Draws one page of a pager inside a Box whose layer shrinks, fades and slides by how far the page
 * sits from the current scroll position. invoke computes the page offset from the PagerState and
 * remembers a GraphicsLayerBlock for the derived values. It then emits the Box node directly and
 * fills it. Page 0 shows the home content with the shared scroll state. Page 1 shows the
 * app-update card only when hasUpdate is true, with a remembered FlagSetterAction over the dialog
 * state as its click handler. Any other page leaves the Box empty.
 */
package app.ui.home;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.topjohnwu.magisk.core.model.UpdateInfo;

import app.compose.nodes.ComposeNodeHelper;
import app.ui.compose2.FlagSetterAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import navigation.HomeViewModel;

/* compiled from: HomeScreen.kt */
public final class HomePagerContent implements Function4 {
    /**
     * Read only on page 1 when hasUpdate is true. Its value must then be non-null for getVersion
     * to be called.
     */
    public final MutableState<UpdateInfo> updateInfoState;
    public final ScrollState scrollState;
    /**
     * Final, so a change in update availability needs a new HomePagerContent.
     */
    public final boolean hasUpdate;
    public final HomeViewModel homeViewModel;
    public final PagerState pagerState;
    /**
     * Only handed to FlagSetterAction; this class itself never reads it.
     */
    public final MutableState<Boolean> updateDialogState;

    public HomePagerContent(PagerState pagerState, HomeViewModel homeViewModel, ScrollState scrollState,
                            boolean hasUpdate, MutableState<UpdateInfo> updateInfoState,
                            MutableState<Boolean> updateDialogState) {
        this.pagerState = pagerState;
        this.homeViewModel = homeViewModel;
        this.scrollState = scrollState;
        this.hasUpdate = hasUpdate;
        this.updateInfoState = updateInfoState;
        this.updateDialogState = updateDialogState;
    }

    @Override
    public final Object invoke(Object scope, Object pageArg, Object composerArg, Object flagsArg) {
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1120647728, flags, -1, "com.topjohnwu.magisk.ui.home.HomeScreen.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:191)");
        }
        // Positive when the current page is ahead of this one. For example, current page 1, this
        // page 0 and an offset fraction of 0.25 give a pageOffset of 1.25.
        float pageDistance = pagerState.getCurrentPage() - page;
        float pageOffset = pagerState.getCurrentPageOffsetFraction() + pageDistance;

        // With a pageOffset of 1.25, scale is 0.9, alpha 0.375, translationX 312.5 and zIndex
        // -0.25. At offset 0 the page is full size, opaque, unshifted and on top. Alpha reaches 0
        // at an offset of 2.
        final float scale = 1.0F - (Math.abs(pageOffset) * 0.08F);
        final float alpha = 1.0F - (Math.abs(pageOffset) * 0.5F);
        final float translationX = pageOffset * 250.0F;
        final float zIndex = 1.0F - Math.abs(pageOffset);

        // The bitwise OR, rather than ||, makes all three changed() calls run, so the composer
        // records every value each time. The block is rebuilt when any value differs, or when
        // nothing is stored yet.
        boolean layerChanged = composer.changed(scale) | composer.changed(alpha) | composer.changed(translationX);
        Object layerBlock = composer.rememberedValue();
        if (layerChanged || layerBlock == Composer.Companion.getEmpty()) {
            layerBlock = new GraphicsLayerBlock(scale, alpha, translationX);
            composer.updateRememberedValue(layerBlock);
        }
        // The zIndex draws the page nearest the current position above its neighbours where they
        // overlap after translation.
        Modifier modifier = ZIndexModifierKt.zIndex(GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, (Function1) layerBlock), zIndex);
        MeasurePolicy measurePolicyMaybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();

        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion.getConstructor();
        // If the composer's applier is not an Applier, invalidApplier is called before any node is
        // emitted.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // startReusableNode must be matched by the endNode after the page content. createNode runs
        // while inserting; otherwise useNode takes over the existing node.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerM3832constructorimpl = Updater.constructor_impl(composer);
        // Applies the Box measure policy and the composition locals to the node before the
        // modifier is set.
        Function2 setCompositeKey = ComposeNodeHelper.rememberNodeBlock(companion, composerM3832constructorimpl, measurePolicyMaybeCachedBoxMeasurePolicy, composerM3832constructorimpl, currentCompositionLocalMap);
        // The key hash is written only for a new node, or when g9.o_2.b returns false for the
        // stored value and the current hash.
        if (composerM3832constructorimpl.getInserting() || !g9.o_2.b(composerM3832constructorimpl.rememberedValue(), compositeKeyHash)) {
            ComposeNodeHelper.setCompositeKey(setCompositeKey, compositeKeyHash, composerM3832constructorimpl, compositeKeyHash);
        }
        Updater.set_impl_2(composerM3832constructorimpl, modifierMaterializeModifier, companion.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;

        ScrollState scrollState = this.scrollState;
        // Each branch opens a replace group with its own key, so moving a page between states does
        // not reuse the wrong slot contents.
        switch (page) {
            case 0:
                composer.startReplaceGroup(-560295774);
                HomeScreenKt.HomeContent(this.homeViewModel, scrollState, composer, 0);
                composer.endReplaceGroup();
                break;
            case 1:
                composer.startReplaceGroup(-189212574);
                if (hasUpdate) {
                    composer.startReplaceGroup(-189161486);
                    UpdateInfo value = updateInfoState.getValue();
                    Object objRememberedValue = composer.rememberedValue();
                    // Built once and kept, so the card receives the same handler on every
                    // recomposition.
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new FlagSetterAction(updateDialogState, 12);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    HomeScreenKt.AppUpdateCard(value.getVersion(), (Function0) objRememberedValue, scrollState, composer, 390);
                    composer.endReplaceGroup();
                } else {
                    // This is the same empty group as the default branch, so the slot structure
                    // keeps one shape whichever branch runs.
                    composer.startReplaceGroup(-197491124);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                break;
            default:
                composer.startReplaceGroup(-197491124);
                composer.endReplaceGroup();
                break;
        }

        // Closes the Box node that startReusableNode opened.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

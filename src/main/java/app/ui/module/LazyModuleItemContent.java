/*
 * Supplies the per-index body of a Compose lazy list, with the branch fixed by mode at
 * construction. Each call reads the item at the given index from the shared list and builds
 * remembered callbacks from that item, the shared MutableState and the target object. It then
 * passes them to the matching card composable. The type of target depends on mode: a MutableState
 * for mode 0, an OnlineRepoService for mode 1 and a CoroutineScope otherwise, so a mismatched pair
 * fails with ClassCastException. Every branch first folds the scope and index change bits, then
 * either skips the group or composes it inside a replace group with optional tracing.
 */
package app.ui.module;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.topjohnwu.magisk.core.repository.OnlineModuleInfo;
import com.topjohnwu.magisk.core.repository.OnlineRepoService;
import com.topjohnwu.magisk.core.repository.RepoSource;

import java.util.List;

import ui.superuser.SuperuserApp;
import ui.superuser.SuperuserScreenKt;

// Lazy list item content: online modules (mode 0), repo sources (mode 1), superuser apps (other modes)
public final class LazyModuleItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    /**
     * Selects which branch of invoke runs for every item, and so how target and the list elements
     * are cast.
     */
    public final int mode;
    /**
     * Read by index on every item; its elements must match mode (OnlineModuleInfo, RepoSource or
     * SuperuserApp), and an index past its size throws from List.get.
     */
    public final List modules;
    /**
     * Never read here, only passed unchanged into every callback this class builds.
     */
    public final MutableState state;
    /**
     * Typed per mode inside invoke and then handed to the callbacks.
     */
    public final Object target;

    /**
     * Fixes mode 0, so target is always the MutableState later cast for ModuleSelectAction.
     */
    public LazyModuleItemContent(List list, MutableState mutableState, MutableState targetState) {
        super(4);
        this.mode = 0;
        this.modules = list;
        this.state = mutableState;
        this.target = targetState;
    }

    /**
     * Any mode other than 0 or 1 takes the superuser-app branch, so target must then be a
     * CoroutineScope.
     */
    public LazyModuleItemContent(List list, Object target, MutableState mutableState, int i) {
        super(4);
        this.mode = i;
        this.modules = list;
        this.target = target;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int i;
        int mode = this.mode;
        Object target = this.target;
        MutableState mutableState = this.state;
        List list = this.modules;
        switch (mode) {
            case 0:
                final LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                final int intValue = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                // Compose $changed bits for the scope and index parameters
                if ((intValue2 & 6) == 0) {
                    // Only if the caller left the scope's bits empty is it compared now: 4 marks
                    // it changed, 2 marks it the same.
                    i = (composer2.changed(lazyItemScope) ? 4 : 2) | intValue2;
                } else {
                    i = intValue2;
                }
                // Same for the index in the next bit group: 32 means changed and 16 means the
                // same, set only when the caller gave no bits for it.
                if ((intValue2 & 48) == 0) {
                    i |= composer2.changed(intValue) ? 32 : 16;
                }
                // Skipping is allowed only when the masked bits equal 146. For example, changedArg
                // 128 with an unchanged scope and index gives 128|2|16 = 146, so shouldExecute may
                // skip, while a changed index gives 128|2|32 = 162 and runs the body; the low bit
                // goes in as the force flag.
                if (!composer2.shouldExecute((i & 147) != 146, i & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    // Read only after the skip check, so a skipped item never touches the list.
                    final OnlineModuleInfo onlineModuleInfo = (OnlineModuleInfo) list.get(intValue);
                    composer2.startReplaceGroup(-1886332271);
                    boolean changedInstance = composer2.changedInstance(onlineModuleInfo);
                    Object rememberedValue = composer2.rememberedValue();
                    // The callback is rebuilt only on first composition (slot is Empty) or when a
                    // different info instance sits at this index; state and target are not
                    // compared.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ModuleSelectAction(1, mutableState, onlineModuleInfo, (MutableState) target);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // Passing 0 gives ModuleCard no change bits, so it checks its own parameters.
                    OnlineModulesScreenKt.ModuleCard(onlineModuleInfo, (kotlin.jvm.functions.Function0) rememberedValue, composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                final LazyItemScope lazyItemScope2 = (LazyItemScope) scopeArg;
                final int intValue3 = ((Number) indexArg).intValue();
                Composer composer3 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                // Cast before the skip check, so a wrong target type fails even for an item that
                // would be skipped.
                final OnlineRepoService onlineRepoService = (OnlineRepoService) target;
                if ((intValue4 & 6) == 0) {
                    i = (composer3.changed(lazyItemScope2) ? 4 : 2) | intValue4;
                } else {
                    i = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    i |= composer3.changed(intValue3) ? 32 : 16;
                }
                if (!composer3.shouldExecute((i & 147) != 146, i & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    final RepoSource repoSource = (RepoSource) list.get(intValue3);
                    composer3.startReplaceGroup(616061783);
                    // The non-short-circuit | makes both changedInstance calls always run and
                    // record their comparison; a new service or a new source rebuilds the toggle.
                    boolean changedInstance2 = composer3.changedInstance(onlineRepoService) | composer3.changedInstance(repoSource);
                    Object rememberedValue2 = composer3.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ModuleToggleAction(1, mutableState, onlineRepoService, repoSource);
                        composer3.updateRememberedValue(rememberedValue2);
                    }
                    OnlineModulesScreenKt.RepoItem(repoSource, (kotlin.jvm.functions.Function1) rememberedValue2, composer3, 0);
                    composer3.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                final LazyItemScope lazyItemScope3 = (LazyItemScope) scopeArg;
                final int intValue5 = ((Number) indexArg).intValue();
                Composer composer4 = (Composer) composerArg;
                int intValue6 = ((Number) changedArg).intValue();
                final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) target;
                if ((intValue6 & 6) == 0) {
                    i = (composer4.changed(lazyItemScope3) ? 4 : 2) | intValue6;
                } else {
                    i = intValue6;
                }
                if ((intValue6 & 48) == 0) {
                    i |= composer4.changed(intValue5) ? 32 : 16;
                }
                if (!composer4.shouldExecute((i & 147) != 146, i & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, i, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
                    }
                    final SuperuserApp superuserApp = (SuperuserApp) list.get(intValue5);
                    composer4.startReplaceGroup(-1755634418);
                    // Gives the card the scope's default item animation modifier, built on every
                    // composition.
                    Modifier animateItem = LazyItemBridgeKt.animateItemDefault(lazyItemScope3, Modifier.Companion);
                    // changed compares the app with equals while the scope is compared by
                    // identity, so an equal but new app object keeps the cached callback.
                    boolean changed = composer4.changed(superuserApp) | composer4.changedInstance(coroutineScope);
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (changed || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new ModuleToggleAction(coroutineScope, mutableState, superuserApp);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function1 booleanCallback = (kotlin.jvm.functions.Function1) rememberedValue3;
                    // Second remembered slot, read in order after the first; swapping the two
                    // blocks would hand each callback the other's cached value.
                    boolean changed2 = composer4.changed(superuserApp) | composer4.changedInstance(coroutineScope);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (changed2 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new ModuleSelectAction(2, mutableState, coroutineScope, superuserApp);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    // The toggle fills the Function1 slot and the select action fills the
                    // Function0 slot.
                    SuperuserScreenKt.superuserSquircleCard(superuserApp, animateItem, booleanCallback, (kotlin.jvm.functions.Function0) rememberedValue4, composer4, 0);
                    composer4.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

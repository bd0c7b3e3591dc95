/*
 * Draws one row of a lazily built, index-based list of installed modules. For each index it looks
 * up the LocalModule and derives two flags from shared state: whether its id is in the selectedIds
 * set, and whether moduleStates holds TRUE for it. It then builds five callbacks and hands
 * everything to moduleCard. Each callback is cached in the composer's slots and rebuilt only when
 * an object it is keyed on changes identity, so a row keeps stable callbacks while scrolling. The
 * modules list and the state holders are shared by all rows.
 */
package app.ui.module;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.topjohnwu.magisk.core.model.module.LocalModule;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModuleItemsContent extends Lambda implements Function4 {
    /**
     * Indexed directly by the list item index, so the list's item count must not exceed its size.
     */
    public final List modules;
    /**
     * Keyed by module id; only an entry equal to Boolean.TRUE counts as on.
     */
    public final SnapshotStateMap moduleStates;
    public final kotlinx.coroutines.CoroutineScope viewModel;
    public final androidx.navigation.NavHostController actions;
    /**
     * Holds a Set of module ids; membership marks a row as selected.
     */
    public final MutableState selectedIds;
    public final MutableState expandedIds;
    public final MutableState installingIds;
    public final MutableState failedIds;

    public ModuleItemsContent(List modules, SnapshotStateMap moduleStates, kotlinx.coroutines.CoroutineScope viewModel, androidx.navigation.NavHostController actions, MutableState selectedIds, MutableState expandedIds, MutableState installingIds, MutableState failedIds) {
        // Arity 4 matches the lazy item content shape: item scope, index, composer and change
        // flags.
        super(4);
        this.modules = modules;
        this.moduleStates = moduleStates;
        this.viewModel = viewModel;
        this.actions = actions;
        this.selectedIds = selectedIds;
        this.expandedIds = expandedIds;
        this.installingIds = installingIds;
        this.failedIds = failedIds;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        LazyItemScope lazyItemScope = (LazyItemScope) scope;
        int intValue = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty = changed;
        // When the caller gave no change information for the scope (bits under mask 6 are zero),
        // the composer compares it itself: 4 marks it changed and 2 unchanged. The index is
        // handled the same way under mask 48, with 32 and 16.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(intValue) ? 32 : 16;
        }
        // Runs unless the dirty flags mark both the scope and the index unchanged with no force
        // bit set; a skipped row keeps its old output through skipToGroupEnd.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // Throws IndexOutOfBoundsException when the index is past the end of modules, for
            // example index 5 in a four-element list.
            LocalModule localModule = (LocalModule) this.modules.get(intValue);
            composer.startReplaceGroup(467004820);
            boolean contains = ((Set) this.selectedIds.getValue()).contains(localModule.getId());
            // A missing id yields null and a stored false yields false, and both render as off.
            boolean moduleState = Intrinsics.areEqual(this.moduleStates.get(localModule.getId()), Boolean.TRUE);
            kotlinx.coroutines.CoroutineScope coroutineScope = this.viewModel;
            // Bitwise | keeps both changedInstance calls running, so the sequence of slots read
            // stays the same on every pass.
            boolean selectChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(localModule);
            // All five remembered callbacks must be read in this fixed order on every composition,
            // because remembered values are matched by their position in the group.
            Object rememberedSelect = composer.rememberedValue();
            if (selectChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                rememberedSelect = new SelectCallback(1, coroutineScope, localModule);
                composer.updateRememberedValue(rememberedSelect);
            }
            Function1 selectCallback = (Function1) rememberedSelect;
            boolean toggleChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(localModule);
            Object rememberedToggle = composer.rememberedValue();
            if (toggleChanged || rememberedToggle == Composer.Companion.getEmpty()) {
                // Captures expandedIds but is keyed only on the scope and the module, so a
                // replaced expandedIds holder is picked up only after one of those changes.
                rememberedToggle = new ModuleToggleAction(0, this.expandedIds, coroutineScope, localModule);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function1 toggleAction = (Function1) rememberedToggle;
            androidx.navigation.NavHostController homeViewModel = this.actions;
            boolean actionChanged = composer.changedInstance(localModule) | composer.changedInstance(homeViewModel);
            Object rememberedAction = composer.rememberedValue();
            if (actionChanged || rememberedAction == Composer.Companion.getEmpty()) {
                // Keyed on the module and the navigation controller, the two objects it captures.
                rememberedAction = new actions.ModuleActionCallback(2, localModule, homeViewModel);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 actionCallback = (Function0) rememberedAction;
            boolean selectActionChanged = composer.changedInstance(localModule);
            Object rememberedSelectAction = composer.rememberedValue();
            // Keyed only on the module; the installing and failed states are captured as they
            // stand when the action is created.
            if (selectActionChanged || rememberedSelectAction == Composer.Companion.getEmpty()) {
                MutableState failedState = this.failedIds;
                MutableState installingState = this.installingIds;
                rememberedSelectAction = new ModuleSelectAction(0, installingState, localModule, failedState);
                composer.updateRememberedValue(rememberedSelectAction);
            }
            Function0 selectAction = (Function0) rememberedSelectAction;
            boolean webUiChanged = composer.changedInstance(homeViewModel) | composer.changedInstance(localModule);
            Object rememberedWebUi = composer.rememberedValue();
            if (webUiChanged || rememberedWebUi == Composer.Companion.getEmpty()) {
                rememberedWebUi = new WebUiLaunchAction(homeViewModel, localModule);
                composer.updateRememberedValue(rememberedWebUi);
            }
            // The trailing 0 passes no change information, so moduleCard compares its own
            // arguments.
            ModulesKt.moduleCard(localModule, contains, moduleState, selectCallback, toggleAction, actionCallback, selectAction, (Function0) rememberedWebUi, composer, 0);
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

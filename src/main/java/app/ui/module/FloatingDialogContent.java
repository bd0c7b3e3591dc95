/*
 * Renders the body of the floating module-install dialog, picking one screen from the stage held
 * in installState: a loading view, a confirmation view, a flashing log view or a result view. The
 * constructor only captures shared Compose states and callbacks. Each recomposition reads them
 * again, so a change to installState elsewhere switches the screen. The log list and its scroll
 * state go to both the flashing and the result screens, so lines logged while flashing are still
 * shown afterwards.
 */
package app.ui.module;

import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* compiled from: ModuleInstallActivity.kt */
public final class FloatingDialogContent implements Function3 {
    /**
     * Captured into the confirm callback; a different instance on recomposition causes that
     * callback to be rebuilt.
     */
    public final kotlinx.coroutines.CoroutineScope viewModel;
    public final Uri zipUri;
    public final Function0 onAction;
    /**
     * Shared log lines, handed to the confirm callback and to the flashing and result screens.
     */
    public final SnapshotStateList logs;
    public final LazyListState listState;
    /**
     * Holds an InstallStage whose ordinal picks the branch in invoke.
     */
    public final MutableState installState;
    public final MutableState progress;
    public final MutableState message;
    public final MutableState cancellable;
    /**
     * Read as the result screen's cancel flag and also captured by the remembered
     * FlagSetterAction.
     */
    public final MutableState showCancel;
    public final MutableIntState progressPercent;

    public FloatingDialogContent(kotlinx.coroutines.CoroutineScope viewModel, Uri zipUri, Function0 onAction, SnapshotStateList logs, LazyListState listState, MutableState installState, MutableState progress, MutableState message, MutableState cancellable, MutableState showCancel, MutableIntState progressPercent) {
        this.viewModel = viewModel;
        this.zipUri = zipUri;
        this.onAction = onAction;
        this.logs = logs;
        this.listState = listState;
        this.installState = installState;
        this.progress = progress;
        this.message = message;
        this.cancellable = cancellable;
        this.showCancel = showCancel;
        this.progressPercent = progressPercent;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Runs the body unless the change flags say nothing changed and the lowest bit does not
        // force recomposition; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(542103916, intValue, -1, "com.topjohnwu.magisk.ui.module.FloatingModuleInstallDialog.<anonymous>.<anonymous> (ModuleInstallActivity.kt:273)");
            }
            // Branches on the ordinal, so reordering the InstallStage constants would change which
            // screen each stage shows.
            int ordinal = ((InstallStage) this.installState.getValue()).ordinal();
            if (ordinal == 0) {
                // Each branch opens its own replace group with a distinct key, so moving between
                // stages drops the previous screen's remembered slots instead of reusing them.
                composer.startReplaceGroup(1270822876);
                ModuleInstallUiKt.loadingContent(composer, 0);
                composer.endReplaceGroup();
            } else if (ordinal == 1) {
                composer.startReplaceGroup(1270826387);
                ModuleDisplayInfo moduleDisplayInfo = (ModuleDisplayInfo) this.progress.getValue();
                String str = (String) this.message.getValue();
                boolean booleanValue = ((Boolean) this.cancellable.getValue()).booleanValue();
                kotlinx.coroutines.CoroutineScope coroutineScope = this.viewModel;
                // Uses | rather than || so both changedInstance calls always run; each one reads
                // and records a slot, and skipping one would shift later comparisons.
                boolean changedInstance = composer.changedInstance(coroutineScope) | composer.changedInstance(this.zipUri);
                Object rememberedValue = composer.rememberedValue();
                // The callback is rebuilt when the scope or URI instance differs from the last
                // composition, or on first composition while the slot is empty; otherwise the same
                // object is reused, so confirmContent does not get a new lambda on every pass.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new app.compose.bridge.DeferredAction(this.logs, coroutineScope, this.installState, this.zipUri, 6);
                    composer.updateRememberedValue(rememberedValue);
                }
                ModuleInstallUiKt.confirmContent(0, composer, (Function0) rememberedValue, this.onAction, str, moduleDisplayInfo, booleanValue);
                composer.endReplaceGroup();
            } else if (ordinal == 2) {
                composer.startReplaceGroup(1270874887);
                ModuleInstallUiKt.flashingContent(this.logs, this.listState, composer, 6);
                composer.endReplaceGroup();
            } else if (ordinal == 3 || ordinal == 4) {
                composer.startReplaceGroup(1270881463);
                // Ordinals 3 and 4 share one screen; success is true only when the stage is
                // exactly SUCCESS.
                boolean success = ((InstallStage) this.installState.getValue()) == InstallStage.SUCCESS;
                boolean showCancelValue = ((Boolean) this.showCancel.getValue()).booleanValue();
                int percent = this.progressPercent.getIntValue();
                Object rememberedSetter = composer.rememberedValue();
                // Remembered with no keys, so the setter is created once and keeps the showCancel
                // state from the first composition for as long as this group lives.
                if (rememberedSetter == Composer.Companion.getEmpty()) {
                    rememberedSetter = new app.ui.compose2.FlagSetterAction(this.showCancel, 25);
                    composer.updateRememberedValue(rememberedSetter);
                }
                ModuleInstallUiKt.resultContent(success, this.logs, this.listState, showCancelValue, percent, (Function0) rememberedSetter, this.onAction, composer, 196656);
                composer.endReplaceGroup();
            } else {
                // Any ordinal outside 0 to 4 lands here and throws only after its group is closed,
                // keeping start and end calls balanced.
                composer.startReplaceGroup(1270823197);
                composer.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            // Closes the trace section only if tracing is active, matching the start call above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds every argument of one moduleCard call so the same card can be composed again with a new
 * Composer. invoke ignores the change value it receives and replays the stored flags instead,
 * forcing the card to run rather than skip.
 */
package app.ui.module;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.topjohnwu.magisk.core.model.module.LocalModule;

// Recomposes the module card with the captured arguments
public final class ModuleScreenContent implements kotlin.jvm.functions.Function2 {
    public final boolean hasUpdate;
    public final boolean isSelected;
    public final LocalModule module;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onEnabledChange;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Change bits from the original call, reused on every replay.
     */
    public final int changedFlags;

    public ModuleScreenContent(LocalModule localModule, boolean hasUpdate, boolean isSelected, kotlin.jvm.functions.Function1 onEnabledChange, kotlin.jvm.functions.Function1 onRemove, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onDismiss, int i) {
        this.module = localModule;
        this.hasUpdate = hasUpdate;
        this.isSelected = isSelected;
        this.onEnabledChange = onEnabledChange;
        this.onRemove = onRemove;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing 1 sets the force bit so the replay never skips, and the stored bits pass through
        // updateChangedFlags before moduleCard sees them.
        ModulesKt.moduleCard(this.module, this.hasUpdate, this.isSelected, this.onEnabledChange, this.onRemove, this.onClick, this.onLongClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}

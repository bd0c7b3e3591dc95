/*
 * Compose lambda that redraws one of three composables with stored arguments. Mode 0 shows
 * animated content, mode 1 shows the language selector bottom sheet, and mode 2 delegates to a
 * helper on ExposedDropdownMenuDefaults. The defaults field holds either a Function0 or an
 * ExposedDropdownMenuDefaults, depending on mode.
 */
package app.task;

import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.compose4.SettingsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.animation.AnimatedVisibilityHelper;

public final class DropdownMenuLambda implements Function2 {
    public final int mode;
    public final boolean expanded;
    public final Object defaults;
    public final int flags;

    /**
     * Always produces mode 2, the only mode whose defaults field holds
     * ExposedDropdownMenuDefaults.
     */
    public DropdownMenuLambda(ExposedDropdownMenuDefaults defaults, boolean expanded, int flags) {
        this.mode = 2;
        this.defaults = defaults;
        this.expanded = expanded;
        this.flags = flags;
    }

    /**
     * For mode 0 or 1: mode 2 expects ExposedDropdownMenuDefaults in defaults, so invoke's cast
     * would fail on the Function0 stored here.
     */
    public DropdownMenuLambda(boolean expanded, Function0 factory, int flags, int mode) {
        this.mode = mode;
        this.expanded = expanded;
        this.defaults = factory;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.mode) {
            case 0:
                Function0 content = (Function0) this.defaults;
                Composer composer = (Composer) arg;
                Integer value = (Integer) arg2;
                value.getClass();
                // Modes 0 and 1 ignore the caller's integer apart from a null check. They set the
                // lowest bit of the stored flags and pass them through updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AnimatedVisibilityHelper.showAnimated(this.expanded, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Function0 composable = (Function0) this.defaults;
                Composer composer2 = (Composer) arg;
                ((Integer) arg2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SettingsScreenKt.languageSelectorBottomSheet(this.expanded, composable, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                ExposedDropdownMenuDefaults exposedDropdownMenuDefaults = (ExposedDropdownMenuDefaults) this.defaults;
                Composer composer3 = (Composer) arg;
                // Mode 2 passes the stored flags unchanged together with the caller's integer; a
                // null integer throws on unboxing.
                int intValue = (Integer) arg2;
                return ExposedDropdownMenuDefaults.a(exposedDropdownMenuDefaults, this.expanded, this.flags, composer3, intValue);
        }
    }
}

/*
 * Compose restart lambda that calls a helper again with the stored expanded flag and action. It
 * sets the lowest bit of the saved flags and passes them through updateChangedFlags. Both mode
 * values lead to the same call.
 */
package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


import kotlin.jvm.functions.Function2;

import kotlin.Unit;


public final class ComposableAction implements Function2 {
    public final int mode;
    public final boolean expanded;
    public final Function2 action;
    public final int flags;

    public ComposableAction(boolean expanded, Function2 action, int flags, int mode) {
        this.mode = mode;
        this.expanded = expanded;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        int mode = this.mode;
        Composer composer = (Composer) arg;

        ((Integer) arg2).getClass();

        // The Integer argument is only null-checked by getClass above; the flags passed on come
        // from construction, not from the caller.
        if (mode != 0) {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            app.compose.ComposeCallsKt.libraryInternal(this.expanded, this.action, composer, updateChangedFlags);
        } else {
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            app.compose.ComposeCallsKt.libraryInternal(this.expanded, this.action, composer, updateChangedFlags);
        }

        return Unit.INSTANCE;
    }
}

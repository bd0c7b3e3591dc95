/*
 * Captures toolbar or dialog content arguments and replays them when invoked with a Composer and a
 * boxed int. Kinds 0 and 1 cast the stored scope to f_2 and the content to c_2, then call
 * AppBarColumnKt.c or AppBarRowKt.b. Other kinds cast them to TimePickerDialogDefaults and a_2 and
 * call TimePickerDialogDefaults.d. The six-argument constructor fixes kind at 2 for that last
 * path, and the seven-argument one takes kind from the caller.
 */
package app.ui.compose3;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import f9.a_2;
import f9.c_2;
import f9.e_2;
import f9.f_2;

import r8.b_2;

public final class ToolbarContentLambda implements e_2 {
    public final int kind;
    /**
     * Typed Object because it holds an f_2 for kinds 0 and 1 and a TimePickerDialogDefaults for
     * the default branch.
     */
    public final Object scope;
    public final b_2 content;
    public final int padding;
    public final Modifier modifier;
    public final int flags;
    public final int flags2;

    public ToolbarContentLambda(TimePickerDialogDefaults scope, a_2 content, int padding, Modifier modifier, int flags, int flags2) {
        this.kind = 2;
        this.scope = scope;
        this.content = content;
        this.padding = padding;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                f_2 toolbarScope = (f_2) this.scope;
                c_2 toolbarContent = (c_2) this.content;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Integer) changedArg).intValue();
                return AppBarColumnKt.c(toolbarScope, this.modifier, this.padding, toolbarContent, this.flags, this.flags2, composer, changedFlags);
            case 1:
                f_2 toolbarScope2 = (f_2) this.scope;
                c_2 toolbarContent2 = (c_2) this.content;
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Integer) changedArg).intValue();
                return AppBarRowKt.b(toolbarScope2, this.modifier, this.padding, toolbarContent2, this.flags, this.flags2, composer2, changedFlags2);
            default:
                // Reached by kind 2 and by any kind outside 0 and 1, so the seven-argument
                // constructor should only be given kind 0 or 1 unless its scope is also a
                // TimePickerDialogDefaults.
                TimePickerDialogDefaults toolbarScope3 = (TimePickerDialogDefaults) this.scope;
                a_2 toolbarContent3 = (a_2) this.content;
                Composer composer3 = (Composer) composerArg;
                int changedFlags3 = ((Integer) changedArg).intValue();
                // Argument order differs from the toolbar calls: content comes second and modifier
                // fourth.
                return TimePickerDialogDefaults.d(toolbarScope3, toolbarContent3, this.padding, this.modifier, this.flags, this.flags2, composer3, changedFlags3);
        }
    }

    public ToolbarContentLambda(f_2 scope, Modifier modifier, int padding, c_2 content, int flags, int flags2, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.modifier = modifier;
        this.padding = padding;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }
}

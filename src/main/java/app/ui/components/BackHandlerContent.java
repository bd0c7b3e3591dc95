/*
 * Wraps one of three composable calls as a two-argument function that the Compose runtime can call
 * later with a Composer and an int. The kind field picks the branch. Kind 0 redraws a speed-dial
 * action item from a SpeedDialAction. Kind 1 hands a Function0 content to a library helper, and
 * any other kind hands on a Function2. A constructor sets all state once, and only invoke reads
 * it.
 */
package app.ui.components;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerContent implements Function2 {

    public final boolean enabled;
    public final Object content;
    public final int changedFlags;
    public final int flags;
    public final int kind;

    /**
     * This constructor serves the speed-dial item and fixes kind at 0, so invoke casts content
     * back to SpeedDialAction.
     */
    public BackHandlerContent(SpeedDialAction action, boolean enabled, int flags, int changedFlags) {
        this.kind = 0;
        this.content = action;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                // Bit 0 is set on the flags captured at construction before updateChangedFlags
                // runs. This branch ignores obj2, so the redraw depends only on the stored flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SpeedDialFABKt.SpeedDialActionItem((SpeedDialAction) this.content, this.enabled, this.flags, (Composer) obj, updateChangedFlags);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Function0 function0 = (Function0) this.content;
                int intValue2 = (Integer) obj2;
                return app.compose.ComposeCallsKt.libraryInternal(this.enabled, function0, this.flags, this.changedFlags, (Composer) obj, intValue2);
            default:
                Function2 function2 = (Function2) this.content;
                int intValue3 = (Integer) obj2;
                return app.compose.ComposeCallsKt.libraryInternal(this.enabled, function2, this.flags, this.changedFlags, (Composer) obj, intValue3);
        }
    }

    /**
     * kind must match the content type. Kind 1 needs a Function0 and any value above 1 needs a
     * Function2. Kind 0 would fail the SpeedDialAction cast in invoke.
     */
    public BackHandlerContent(boolean enabled, Function content, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }
}

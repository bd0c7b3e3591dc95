/*
 * Binds a scroll behavior and an a0_2 value into a one-argument function. Mode 0 treats the
 * argument as a Float and calls the static c; other modes treat it as LayoutCoordinates and call
 * b.
 */
package app.ui.compose3;

import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior;
import androidx.compose.ui.layout.LayoutCoordinates;

import f9.c_2;
import g9.a0_2;

public final class ScrollBehaviorLambda implements c_2 {
    public final int mode;

    public final ExitAlwaysFloatingToolbarScrollBehavior behavior;

    public final a0_2 toolbarState;

    public ScrollBehaviorLambda(ExitAlwaysFloatingToolbarScrollBehavior behavior, a0_2 toolbarHeightState, int mode) {
        this.mode = mode;
        this.behavior = behavior;
        this.toolbarState = toolbarHeightState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // A null argument here throws NullPointerException when unboxed to float.
                return ExitAlwaysFloatingToolbarScrollBehavior.c(this.behavior, this.toolbarState, (float) ((Float) obj));
            default:
                return ExitAlwaysFloatingToolbarScrollBehavior.b(this.behavior, this.toolbarState, (LayoutCoordinates) obj);
        }
    }
}

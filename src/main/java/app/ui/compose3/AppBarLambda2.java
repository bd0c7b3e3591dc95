/*
 * Holds a content callback, menu and overflow state and a State value, and on invoke hands them,
 * with the Composer and int it receives, to one of two static calls picked by mode. Mode 0 routes
 * to AppBarColumnKt.a, and every other mode routes to AppBarRowKt.c.
 */
package app.ui.compose3;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import f9.e_2;
import f9.f_2;

public final class AppBarLambda2 implements e_2 {
    public final int mode;

    public final f_2 content;
    public final AppBarMenuState menuState;
    public final AppBarOverflowState overflowState;
    public final State collapsedState;

    public AppBarLambda2(f_2 composableFunction3, AppBarMenuState appBarMenuState, AppBarOverflowState appBarOverflowState, State state, int mode) {
        this.mode = mode;
        this.content = composableFunction3;
        this.menuState = appBarMenuState;
        this.overflowState = appBarOverflowState;
        this.collapsedState = state;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // obj1 must be a Composer and obj2 a non-null Integer, or the cast or unboxing throws
        // before either call runs.
        switch (mode) {
            case 0:
                return AppBarColumnKt.a(this.content, this.menuState, this.overflowState, this.collapsedState, (Composer) obj1, (int) ((Integer) obj2));
            default:
                return AppBarRowKt.c(this.content, this.menuState, this.overflowState, this.collapsedState, (Composer) obj1, (int) ((Integer) obj2));
        }
    }
}

/*
 * Turns a DrawerState and a c0_2 value into a no-argument callback that returns a boxed Boolean
 * from NavigationDrawerKt.L when kind is 0 and from NavigationDrawerKt.l otherwise.
 */
package app.ui.compose3;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;

import f9.a_2;

import s9.c0_2;

public final class DrawerOpenLambda implements a_2 {
    public final int kind;
    public final DrawerState drawerState;
    public final c0_2 scope;

    public DrawerOpenLambda(DrawerState drawerState, c0_2 scope, int kind) {
        this.kind = kind;
        this.drawerState = drawerState;
        this.scope = scope;
    }

    @Override // Function0
    public final Object invoke() {
        boolean result;
        switch (this.kind) {
            case 0:
                result = NavigationDrawerKt.L(this.drawerState, this.scope);
                break;
            default:
                result = NavigationDrawerKt.l(this.drawerState, this.scope);
                break;
        }
        // The primitive result is boxed because invoke returns Object; Boolean.valueOf reuses its
        // two cached instances.
        return Boolean.valueOf(result);
    }
}

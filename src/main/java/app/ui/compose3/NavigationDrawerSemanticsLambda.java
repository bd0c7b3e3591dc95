/*
 * Holds a title, a DrawerState and a coroutine scope. When invoked with a
 * SemanticsPropertyReceiver, it passes all four to ComposeCallsKt.libraryInternal and returns that
 * call's result.
 */
package app.ui.compose3;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class NavigationDrawerSemanticsLambda implements Function1 {
    /**
     * Holds the CoroutineScope that the constructor takes as its third argument; it is forwarded
     * third on each call.
     */
    public final kotlinx.coroutines.CoroutineScope semanticsBlock;
    public final DrawerState drawerState;
    public final String title;
    public final int caseIndex;

    public NavigationDrawerSemanticsLambda(String title, DrawerState drawerState, kotlinx.coroutines.CoroutineScope semanticsBlock, int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
        this.drawerState = drawerState;
        this.semanticsBlock = semanticsBlock;
    }

    @Override
    public final Object invoke(Object menuItem) {
        // The cast runs before the switch, so an argument that is not a receiver throws
        // ClassCastException whatever caseIndex holds.
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) menuItem;
        // Both branches make the same call, so caseIndex does not affect the result.
        switch (this.caseIndex) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.title, this.drawerState, this.semanticsBlock, receiver);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.title, this.drawerState, this.semanticsBlock, receiver);
        }
    }
}

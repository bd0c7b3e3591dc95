/*
 * Captures an AppBarOverflowState, a State and an AppBarMenuState for a three-argument callable
 * whose arguments are a ColumnScope, a Composer and an int. invoke casts those arguments and
 * forwards them, after the captured values, to a shared library call and returns its result.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarOverflowState;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class AppBarLambda3 implements Function3
{
    public final int mode;
    public final AppBarOverflowState overflowState;
    public final State state;
    public final AppBarMenuState menuState;

    /**
     * mode is stored as passed; any value is accepted because invoke treats every value other than
     * 0 the same way as 0.
     */
    public AppBarLambda3(final AppBarOverflowState overflowState, final State state, final AppBarMenuState menuState, final int mode) {
        this.mode = mode;
        this.overflowState = overflowState;
        this.state = state;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final ColumnScope columnScope = (ColumnScope)o;
        final Composer composer = (Composer)o2;
        final int intValue = (int)o3;
        // The mode 0 branch and the default branch make the same call, so mode does not change the
        // result.
        switch (this.mode) {
            default: {
                return app.compose.ComposeCallsKt.libraryInternal(this.overflowState, this.state, this.menuState, columnScope, composer, intValue);
            }
            case 0: {
                return app.compose.ComposeCallsKt.libraryInternal(this.overflowState, this.state, this.menuState, columnScope, composer, intValue);
            }
        }
    }
}

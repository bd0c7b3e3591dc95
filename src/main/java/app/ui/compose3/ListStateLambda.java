/*
 * Binds a LazyListState and a c0_2 into a no-argument callback that passes both to one of four
 * static calls. Modes 0 and 1 go to DatePickerKt.I and DatePickerKt.K, mode 2 goes to
 * DateRangePickerKt.k, and any other mode goes to DateRangePickerKt.a.
 */
package app.ui.compose3;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;

import f9.a_2;
import s9.c0_2;

public final class ListStateLambda implements a_2 {
    public final int mode;

    public final LazyListState listState;
    public final c0_2 scope;

    public ListStateLambda(LazyListState listState, c0_2 coroutineScope, int mode) {
        this.mode = mode;
        this.listState = listState;
        this.scope = coroutineScope;
    }

    /**
     * Fills the same fields as the other constructor with the parameters swapped; invoke passes
     * listState first whichever constructor was used.
     */
    public ListStateLambda(c0_2 coroutineScope, LazyListState listState, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                c0_2 coroutineScope = this.scope;
                return DatePickerKt.I(this.listState, coroutineScope);
            case 1:
                c0_2 coroutineScope1 = this.scope;
                return DatePickerKt.K(this.listState, coroutineScope1);
            case 2:
                return DateRangePickerKt.k(this.listState, this.scope);
            default:
                return DateRangePickerKt.a(this.listState, this.scope);
        }
    }
}

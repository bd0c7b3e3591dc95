/*
 * Holds two e_2 values and one f_2, and on invoke passes them as first, second, third to one of
 * five static calls chosen by mode. Modes 0 to 2 and any mode outside 0 to 3 receive a Composer
 * and an int. Mode 3 instead receives a measure scope and constraints.
 */
package app.ui.compose3;

import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import f9.e_2;
import f9.f_2;

public final class TabRowLambda implements e_2 {
    public final int mode;

    public final e_2 first;
    public final e_2 second;
    public final f_2 third;

    public TabRowLambda(f_2 composableFunction3, e_2 composableFunction2, e_2 composableFunction22, int mode) {
        this.mode = mode;
        this.third = composableFunction3;
        this.first = composableFunction2;
        this.second = composableFunction22;
    }

    /**
     * Only the parameter order differs from the other constructor; both store the same fields and
     * take the mode explicitly, so the constructor used never affects the call.
     */
    public TabRowLambda(e_2 composableFunction2, e_2 composableFunction22, f_2 composableFunction3, int mode) {
        this.mode = mode;
        this.first = composableFunction2;
        this.second = composableFunction22;
        this.third = composableFunction3;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        int i = this.mode;
        switch (i) {
            case 0:
                return DatePickerDialog_androidKt.c(this.first, this.second, this.third, (Composer) obj1, (int) ((Integer) obj2));
            case 1:
                return TabRowKt.e(this.first, this.second, this.third, (Composer) obj1, (int) ((Integer) obj2));
            case 2:
                return TabRowKt.v(this.first, this.second, this.third, (Composer) obj1, (int) ((Integer) obj2));
            case 3:
                // Measure-policy variant: receives a scope and constraints instead of a composer.
                return TabRowKt.b(this.first, this.second, this.third, (SubcomposeMeasureScope) obj1, (Constraints) obj2);
            // Mode 4 and above, and any negative mode, end up here.
            default:
                return TimePickerDialogKt.e(this.first, this.second, this.third, (Composer) obj1, (int) ((Integer) obj2));
        }
    }
}

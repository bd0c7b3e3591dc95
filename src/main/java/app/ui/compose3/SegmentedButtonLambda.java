/*
 * Holds a Modifier, a float, a b_2 content and two ints, and on invoke forwards them with the
 * Composer and int. Mode 0 goes to SegmentedButtonKt.c, mode 1 to SegmentedButtonKt.b, and any
 * other mode to TimePickerKt.v.
 */
package app.ui.compose3;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import f9.e_2;
import f9.f_2;
import r8.b_2;

public final class SegmentedButtonLambda implements e_2 {
    public final int mode;

    public final Modifier modifier;
    public final float weight;
    /**
     * Declared as b_2 but cast at invoke to f_2 in modes 0 and 1 and to e_2 otherwise, so a
     * content lacking the type for its mode throws ClassCastException only at that point.
     */
    public final b_2 content;
    public final int flags;
    public final int flags2;

    public SegmentedButtonLambda(Modifier modifier, float weight, b_2 composableFunction3, int flags, int flags2, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.weight = weight;
        this.content = composableFunction3;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.mode) {
            case 0:
                return SegmentedButtonKt.c(this.modifier, this.weight, (f_2) this.content, this.flags, this.flags2, (Composer) obj1, (int) ((Integer) obj2));
            case 1:
                return SegmentedButtonKt.b(this.modifier, this.weight, (f_2) this.content, this.flags, this.flags2, (Composer) obj1, (int) ((Integer) obj2));
            default:
                return TimePickerKt.v(this.modifier, this.weight, (e_2) this.content, this.flags, this.flags2, (Composer) obj1, (int) ((Integer) obj2));
        }
    }
}

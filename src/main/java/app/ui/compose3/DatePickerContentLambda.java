/*
 * Stores a defaults object plus a Modifier, a packed color and three ints, and on invoke forwards
 * them with the Composer and int to one of two ComposeCallsKt.libraryInternal overloads. The mode
 * picks the overload through the cast it applies to pickerDefaults.
 */
package app.ui.compose3;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DatePickerContentLambda implements Function2 {
    public final int mode;

    /**
     * Typed Object so one field can hold either defaults type; a value that does not match the
     * mode fails only when invoke casts it, not at construction.
     */
    public final Object pickerDefaults;
    public final int flags;
    public final Modifier modifier;
    public final long color;
    public final int flagsA;
    public final int flagsB;

    public DatePickerContentLambda(Object pickerDefaults, int flags, Modifier modifier, long color, int flagsA, int flagsB, int mode) {
        this.mode = mode;
        this.pickerDefaults = pickerDefaults;
        this.flags = flags;
        this.modifier = modifier;
        this.color = color;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (mode) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal((DatePickerDefaults) pickerDefaults, this.flags, this.modifier, this.color, this.flagsA, this.flagsB, (Composer) obj1, (int) ((Integer) obj2));
            default:
                return app.compose.ComposeCallsKt.libraryInternal((DateRangePickerDefaults) pickerDefaults, this.flags, this.modifier, this.color, this.flagsA, this.flagsB, (Composer) obj1, (int) ((Integer) obj2));
        }
    }
}

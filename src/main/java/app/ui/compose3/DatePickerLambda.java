/*
 * Captures a DatePickerState and DatePickerColors and, when invoked with a Composer and an int,
 * forwards those four values to a shared library call and returns its result.
 */
package app.ui.compose3;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DatePickerLambda implements Function2
{
    public final int mode;
    public final DatePickerState state;
    public final DatePickerColors colors;

    public DatePickerLambda(final DatePickerState state, final DatePickerColors colors, final int mode) {
        this.mode = mode;
        this.state = state;
        this.colors = colors;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Both arguments are cast before the switch; a null int argument throws
        // NullPointerException here.
        final int intValue = (int)o2;
        // Every mode, including 0, makes the same call.
        switch (this.mode) {
            default: {
                return app.compose.ComposeCallsKt.libraryInternal(this.state, this.colors, composer, intValue);
            }
            case 0: {
                return app.compose.ComposeCallsKt.libraryInternal(this.state, this.colors, composer, intValue);
            }
        }
    }
}

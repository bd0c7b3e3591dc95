/*
 * Pairs a string with a long so the two can be passed, together with a Composer and an Integer
 * flag, to ComposeCallsKt.libraryInternal when this Function2 is invoked.
 */
package app.ui.compose3;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DateRangePickerDefaultsContent implements Function2 {
    // Selects which library call this instance forwards to
    public final int kind;
    public final String text;
    public final long value;

    public DateRangePickerDefaultsContent(String text, long value, int kind) {
        this.kind = kind;
        this.text = text;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        String text = this.text;
        long value = this.value;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Both branches make the same call, so kind selects nothing here; the Integer cast and
        // unboxing happen before the switch, so a bad second argument fails whatever the kind.
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(text, value, composer, intValue);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(text, value, composer, intValue);
        }
    }
}

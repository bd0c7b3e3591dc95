/*
 * Wraps a label and a text string as a two-argument composable callback: invoke casts its
 * arguments to a Composer and an Integer int word and hands all four values to
 * ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DateInputInvoker implements Function2 {
    public final String label;
    public final String text;
    public final int caseIndex;

    public DateInputInvoker(int caseIndex, String label, String text) {
        this.caseIndex = caseIndex;
        this.label = label;
        this.text = text;
    }

    @Override
    public final Object invoke(Object ctx, Object result) {
        // The second argument must be a boxed Integer: another type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        int i = ((Integer) result).intValue();
        // All three branches make the same call with the same arguments, so caseIndex does not
        // change the result.
        switch (this.caseIndex) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.label, this.text, (Composer) ctx, i);
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal(this.label, this.text, (Composer) ctx, i);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.label, this.text, (Composer) ctx, i);
        }
    }
}

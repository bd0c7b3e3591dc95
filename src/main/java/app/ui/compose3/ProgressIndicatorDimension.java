/*
 * Turns a stored float into a no-argument function returning a Float: invoke passes the value to
 * ComposeCallsKt.libraryInternal and boxes the float result.
 */
package app.ui.compose3;

import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function0;

public final class ProgressIndicatorDimension implements Function0 {
    // Selects which library call this instance forwards to
    public final int kind;
    public final float value;

    public ProgressIndicatorDimension(float value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        float result;
        int kind = this.kind;
        float value = this.value;
        // Both branches make the same call, so kind does not affect the result; Float.valueOf is
        // needed because Function0.invoke returns an Object.
        switch (kind) {
            case 0:
                result = app.compose.ComposeCallsKt.libraryInternal(value);
                break;
            default:
                result = app.compose.ComposeCallsKt.libraryInternal(value);
                break;
        }
        return Float.valueOf(result);
    }
}

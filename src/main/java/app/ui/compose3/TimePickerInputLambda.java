/*
 * Captures a TimePickerState and, when invoked with a KeyboardActionScope, forwards the state and
 * the scope to a shared library call and returns its result.
 */
package app.ui.compose3;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import kotlin.jvm.functions.Function1;

public final class TimePickerInputLambda implements Function1
{
    public final int mode;
    public final TimePickerState state;

    /**
     * mode comes before the state in the constructor.
     */
    public TimePickerInputLambda(final int mode, final TimePickerState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o) {
        final KeyboardActionScope keyboardActionScope = (KeyboardActionScope)o;
        // Both branches make the same call, so mode does not change the result.
        switch (this.mode) {
            default: {
                return app.compose.ComposeCallsKt.libraryInternal(this.state, keyboardActionScope);
            }
            case 0: {
                return app.compose.ComposeCallsKt.libraryInternal(this.state, keyboardActionScope);
            }
        }
    }
}

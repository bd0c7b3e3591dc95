/*
 * Captures a TimePickerState, a Ref, a MutableState and a State, and when invoked with a
 * TextFieldValue forwards all five to ComposeCallsKt.libraryInternal, returning its result; both
 * kind branches make that same call.
 */
package app.ui.compose3;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TimePickerTextLambda implements Function1 {
    public final int kind;
    public final TimePickerState state;
    public final Ref ref;
    public final MutableState inputState;
    public final State valueState;

    /**
     * All four objects are kept by reference, so the forwarded call sees their state at invoke
     * time, not at construction.
     */
    public TimePickerTextLambda(TimePickerState state, Ref ref, MutableState inputState, State valueState, int kind) {
        this.kind = kind;
        this.state = state;
        this.ref = ref;
        this.inputState = inputState;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                State valueText = this.valueState;
                TextFieldValue content = (TextFieldValue) input;
                return app.compose.ComposeCallsKt.libraryInternal(this.state, this.ref, this.inputState, valueText, content);
            default:
                State value = this.valueState;
                TextFieldValue it = (TextFieldValue) input;
                return app.compose.ComposeCallsKt.libraryInternal(this.state, this.ref, this.inputState, value, it);
        }
    }
}

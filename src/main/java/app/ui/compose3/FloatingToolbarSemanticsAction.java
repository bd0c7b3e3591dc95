/*
 * Builds a semantics block as a Function1 on SemanticsPropertyReceiver: two strings, a State and a
 * callback are captured at construction, and when the receiver arrives all five are forwarded to
 * ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class FloatingToolbarSemanticsAction implements Function1 {
    // Selects which library call this instance forwards to
    public final int kind;
    public final String label;
    public final String secondLabel;
    /**
     * The State object itself is stored, not its current value, so the callee can read whatever it
     * holds at invoke time rather than at construction.
     */
    public final State state;
    /**
     * Passed on, never called, by this class.
     */
    public final Function1 callback;

    public FloatingToolbarSemanticsAction(String label, String secondLabel, State state, Function1 callback, int kind) {
        this.kind = kind;
        this.label = label;
        this.secondLabel = secondLabel;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // A receiver of any other type fails the cast with ClassCastException; kind 0, 1, 2 and
        // the default all make the same call with the same arguments.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) receiverArg;
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.label, this.secondLabel, this.state, callback, semanticsPropertyReceiver);
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal(this.label, this.secondLabel, this.state, callback, semanticsPropertyReceiver);
            case 2:
                return app.compose.ComposeCallsKt.libraryInternal(this.label, this.secondLabel, this.state, callback, semanticsPropertyReceiver);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.label, this.secondLabel, this.state, callback, semanticsPropertyReceiver);
        }
    }
}

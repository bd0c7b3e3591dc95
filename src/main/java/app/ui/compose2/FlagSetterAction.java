/*
 * Zero-argument callback that applies one fixed update, chosen by kind, to a single MutableState.
 * Most kinds write true or false. A few only raise the flag, flip it, or store 1, an empty string
 * or null. Kinds 16 to 22 hand the state to ComposeCallsKt.libraryInternal and return its result
 * instead of Unit.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * It implements the raw Function0 type, so invoke may return something other than Unit, as kinds
 * 16 to 22 do.
 */
public final class FlagSetterAction implements Function0 {
    public final int kind;
    public final MutableState flagState;

    public FlagSetterAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only kind 14 reads this, and it stores the boxed Integer 1 rather than a Boolean.
        final int i = 1;
        switch (this.kind) {
            case 0:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                // Writes true only when the current value is false; the value ends true either
                // way, but no write happens if it is already true. The cast fails on a non-Boolean
                // value, and unboxing a null throws.
                if (!(Boolean) this.flagState.getValue()) {
                    this.flagState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 5:
                if (!(Boolean) this.flagState.getValue()) {
                    this.flagState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 6:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.flagState.setValue(Integer.valueOf(i));
                return Unit.INSTANCE;
            case 15:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                // Whatever libraryInternal returns is passed straight back to the caller.
                return app.compose.ComposeCallsKt.libraryInternal(this.flagState);
            case 17:
                return app.compose.ComposeCallsKt.libraryInternal(this.flagState);
            case 18:
                return app.compose.ComposeCallsKt.libraryInternal(this.flagState);
            case 19:
                return app.compose.ComposeCallsKt.libraryInternal(this.flagState);
            case 20:
                return app.compose.ComposeCallsKt.libraryInternal(this.flagState);
            case 21:
                return app.compose.ComposeCallsKt.libraryInternal(this.flagState);
            case 22:
                return app.compose.ComposeCallsKt.libraryInternal(this.flagState);
            case 23:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26: {
                final MutableState local2 = this.flagState;
                // Flips the Boolean, so false becomes true and true becomes false; a null value
                // throws on unboxing.
                local2.setValue(!(Boolean) local2.getValue());
                return Unit.INSTANCE;
            }
            case 27:
                // Kinds 27 and 28 treat the holder as a nullable text value rather than a flag.
                this.flagState.setValue("");
                return Unit.INSTANCE;
            case 28:
                this.flagState.setValue(null);
                return Unit.INSTANCE;
        }
        // Any kind outside 0 to 28, including negatives, falls through the switch and sets true.
        this.flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument callback that writes one value into the single held state, chosen by the variant.
 * Variants 2 and 10 set true; 4, 18 and 21 set an empty string; 17, 19 and 20 negate the current
 * boolean; 22 to 24 and any value outside 0 to 24 set null; every other variant from 0 to 16 sets
 * false.
 */
package app.ui.module;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.superuser.ColorPickerKt;

/**
 * Sets, toggles or clears a state, depending on the variant.
 */
public final class StateResetAction implements Function0<Unit> {
    public final int variant;
    public final MutableState state;

    public StateResetAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    /**
     * The state's value type must suit the variant. The negating variants cast the current value
     * to Boolean, so a null value fails with a NullPointerException and a value of another type
     * fails with a ClassCastException.
     */
    @Override
    public Unit invoke() {
        switch (variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.state.setValue("");
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.state.setValue(Boolean.TRUE);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                this.state.setValue(Boolean.FALSE);
                break;
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            case 17: {
                MutableState state = this.state;
                // The value is read and written in the same call, so two quick calls bring it back
                // to where it began: false, then true, then false.
                state.setValue(!((Boolean) state.getValue()));
                break;
            }
            case 18:
                this.state.setValue("");
                break;
            case 19: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()));
                break;
            }
            case 20: {
                MutableState state = this.state;
                // Unlike 17 and 19, the current value is read through ColorPickerKt.readFlag
                // rather than by casting the state's value directly.
                state.setValue(!ColorPickerKt.readFlag(state));
                break;
            }
            case 21:
                this.state.setValue("");
                break;
            case 22:
                // Variants 22 onward clear the state to null, so anything that reads it must
                // handle null.
                this.state.setValue(null);
                break;
            case 23:
                this.state.setValue(null);
                break;
            case 24:
                this.state.setValue(null);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}

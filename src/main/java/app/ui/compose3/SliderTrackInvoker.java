/*
 * Carries slider colors and an enabled flag, and forwards them to one of seven SliderKt functions
 * chosen by caseIndex, along with the state, Composer and Integer int word it receives. The state
 * is cast to RangeSliderState or SliderState according to the case.
 */
package app.ui.compose3;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SliderTrackInvoker implements Function3 {
    public final SliderColors colors;
    public final boolean enabled;
    public final int caseIndex;

    /**
     * Takes caseIndex first, then colors and enabled. Every call passes enabled before colors, the
     * reverse of this parameter order.
     */
    public SliderTrackInvoker(int caseIndex, SliderColors colors, boolean enabled) {
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object state, Object compiler, Object changed) {
        // Must receive a boxed Integer, which is unboxed once and passed last.
        int parseInitialHybridMode = ((Integer) changed).intValue();
        // Cases 0, 2 and the default cast the state to RangeSliderState, while cases 1, 3, 4 and 5
        // cast it to SliderState.
        switch (this.caseIndex) {
            case 0:
                return SliderKt.u(this.enabled, this.colors, (RangeSliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 1:
                return SliderKt.A(this.enabled, this.colors, (SliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 2:
                return SliderKt.g(this.enabled, this.colors, (RangeSliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 3:
                return SliderKt.L(this.enabled, this.colors, (SliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 4:
                return SliderKt.c(this.enabled, this.colors, (SliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 5:
                return SliderKt.f(this.enabled, this.colors, (SliderState) state, (Composer) compiler, parseInitialHybridMode);
            // Any index outside 0 to 5 lands here, so an out-of-range value still requires a
            // RangeSliderState.
            default:
                return SliderKt.P(this.enabled, this.colors, (RangeSliderState) state, (Composer) compiler, parseInitialHybridMode);
        }
    }
}

/*
 * Holds an interaction source, slider colors and an enabled flag, and replays them into one of ten
 * SliderKt functions when invoked as a three-argument composable lambda. The first argument is the
 * slider state, the second the Composer and the third an Integer int word. caseIndex decides both
 * the target and whether the state is cast to RangeSliderState or SliderState.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SliderComposableInvoker implements Function3 {
    public final MutableInteractionSource interactionSource;
    public final SliderColors colors;
    public final boolean enabled;
    public final int caseIndex;

    /**
     * caseIndex comes last here, whereas SliderTrackInvoker takes it first.
     */
    public SliderComposableInvoker(MutableInteractionSource interactionSource, SliderColors colors, boolean enabled, int caseIndex) {
        this.caseIndex = caseIndex;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object state, Object compiler, Object changed) {
        // The third argument must be a boxed Integer. It is unboxed before dispatch and passed
        // unchanged as the last argument.
        int parseInitialHybridMode = ((Integer) changed).intValue();
        // Cases 0, 1, 4, 5, 8 and the default expect a RangeSliderState, and cases 2, 3, 6 and 7
        // expect a SliderState. Passing the other kind, unless it is null, throws
        // ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return SliderKt.C(this.interactionSource, this.colors, this.enabled, (RangeSliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 1:
                return SliderKt.N(this.interactionSource, this.colors, this.enabled, (RangeSliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 2:
                return SliderKt.t(this.interactionSource, this.colors, this.enabled, (SliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 3:
                return SliderKt.h(this.interactionSource, this.colors, this.enabled, (SliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 4:
                return SliderKt.j(this.interactionSource, this.colors, this.enabled, (RangeSliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 5:
                return SliderKt.K(this.interactionSource, this.colors, this.enabled, (RangeSliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 6:
                return SliderKt.I(this.interactionSource, this.colors, this.enabled, (SliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 7:
                return SliderKt.O(this.interactionSource, this.colors, this.enabled, (SliderState) state, (Composer) compiler, parseInitialHybridMode);
            case 8:
                return SliderKt.o(this.interactionSource, this.colors, this.enabled, (RangeSliderState) state, (Composer) compiler, parseInitialHybridMode);
            // Every index above 8, and any negative one, reaches SliderKt.d with a
            // RangeSliderState cast.
            default:
                return SliderKt.d(this.interactionSource, this.colors, this.enabled, (RangeSliderState) state, (Composer) compiler, parseInitialHybridMode);
        }
    }
}

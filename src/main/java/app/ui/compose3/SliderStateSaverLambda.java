package app.ui.compose3;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import m9.e_2;

import java.util.List;

/**
 * The argument must be a List. It is forwarded after valueProvider and onValueChangeFinished.
 * caseIndex 0 targets RangeSliderState.Companion, and any other value targets
 * SliderState.Companion.
 */
public final class SliderStateSaverLambda implements Function1 {
    public final Function0 valueProvider;
    public final e_2 onValueChangeFinished;
    public final int caseIndex;

    public SliderStateSaverLambda(Function0 valueProvider, e_2 onValueChangeFinished, int caseIndex) {
        this.caseIndex = caseIndex;
        this.valueProvider = valueProvider;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override
    public final Object invoke(Object crush) {
        List parent = (List) crush;
        switch (this.caseIndex) {
            case 0:
                return ((RangeSliderState.Companion) null).a(this.valueProvider, this.onValueChangeFinished, parent);
            default:
                return ((SliderState.Companion) null).a(this.valueProvider, this.onValueChangeFinished, parent);
        }
    }
}

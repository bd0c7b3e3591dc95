/*
 * Combines a Function0 and a float range into a one-argument callback that takes a List and
 * forwards all three to ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

import java.util.List;

public final class SliderStateSaverLambda implements Function1 {
    public final Function0 valueProvider;
    /**
     * Holds the ClosedFloatingPointRange given as the second constructor argument; it is forwarded
     * as the second call argument.
     */
    public final ClosedFloatingPointRange onValueChangeFinished;
    public final int caseIndex;

    public SliderStateSaverLambda(Function0 valueProvider, ClosedFloatingPointRange onValueChangeFinished, int caseIndex) {
        this.caseIndex = caseIndex;
        this.valueProvider = valueProvider;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override
    public final Object invoke(Object crush) {
        // An argument that is not a List throws ClassCastException before either branch runs,
        // while null passes the cast.
        List parent = (List) crush;
        // Both branches are the same call, so caseIndex does not change what is returned.
        switch (this.caseIndex) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.valueProvider, this.onValueChangeFinished, parent);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.valueProvider, this.onValueChangeFinished, parent);
        }
    }
}

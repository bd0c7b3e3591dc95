package app.ui.components;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Runs onReached once the shared counter has reached the threshold chosen by variant. The callback
 * argument is never read, and the result is always Unit.
 */
public final class ThresholdListener implements Function1 {
    // Selects the counter threshold: 0 -> 4, 1 -> 2, otherwise 6
    public final int variant;
    public final Function0 onReached;
    public final MutableIntState counter;

    /**
     * The int comes last in the argument list but becomes variant.
     */
    public ThresholdListener(Function0 composeNodeFactory, MutableIntState mutableIntState, int i) {
        this.variant = i;
        this.onReached = composeNodeFactory;
        this.counter = mutableIntState;
    }

    @Override // f9.BooleanCallback
    public final Object invoke(Object obj) {
        Object obj2;
        // The counter is read on every call, not when the listener is built, so later increments
        // count. Thresholds are inclusive: with variant 1, a count of 2 fires and a count of 1
        // does not.
        switch (this.variant) {
            case 0:
                if (this.counter.getIntValue() >= 4) {
                    Function0 composeNodeFactory = this.onReached;
                    // A null onReached makes the call a no-op even past the threshold.
                    if (composeNodeFactory != null) {
                        composeNodeFactory.invoke();
                    }
                }
                obj2 = Unit.INSTANCE;
                break;
            case 1:
                if (this.counter.getIntValue() >= 2) {
                    Function0 composeNodeFactory2 = this.onReached;
                    if (composeNodeFactory2 != null) {
                        composeNodeFactory2.invoke();
                    }
                }
                obj2 = Unit.INSTANCE;
                break;
            default:
                if (this.counter.getIntValue() >= 6) {
                    Function0 composeNodeFactory3 = this.onReached;
                    if (composeNodeFactory3 != null) {
                        composeNodeFactory3.invoke();
                    }
                }
                obj2 = Unit.INSTANCE;
                break;
        }
        return obj2;
    }
}

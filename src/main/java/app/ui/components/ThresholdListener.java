/*
 * Runs a callback once a shared integer counter has reached a threshold chosen by variant. invoke
 * ignores its argument and reads the counter's current value. When that value is at least the
 * threshold it calls onReached, then returns Unit. The counter is only read here, never changed.
 */
package app.ui.components;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ThresholdListener implements Function1 {
    // Selects the counter threshold: 0 -> 4, 1 -> 2, otherwise 6
    public final int variant;
    public final Function0 onReached;
    public final MutableIntState counter;

    public ThresholdListener(Function0 onReached, MutableIntState mutableIntState, int i) {
        this.variant = i;
        this.onReached = onReached;
        this.counter = mutableIntState;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Object obj2;
        switch (this.variant) {
            case 0:
                // The check is >=, so with threshold 4 a counter of 4 or 5 triggers the callback
                // on every call, while 3 does not. A null onReached is simply skipped.
                if (this.counter.getIntValue() >= 4) {
                    if (this.onReached != null) {
                        this.onReached.invoke();
                    }
                }
                obj2 = Unit.INSTANCE;
                break;
            case 1:
                if (this.counter.getIntValue() >= 2) {
                    if (this.onReached != null) {
                        this.onReached.invoke();
                    }
                }
                obj2 = Unit.INSTANCE;
                break;
            default:
                if (this.counter.getIntValue() >= 6) {
                    if (this.onReached != null) {
                        this.onReached.invoke();
                    }
                }
                obj2 = Unit.INSTANCE;
                break;
        }
        return obj2;
    }
}

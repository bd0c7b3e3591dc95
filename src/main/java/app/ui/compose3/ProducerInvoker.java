/*
 * Adapts a FloatProducer into a no-argument Function0 whose invoke forwards the producer to
 * ComposeCallsKt.libraryInternal and returns that call's result.
 */
package app.ui.compose3;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function0;

public final class ProducerInvoker implements Function0 {
    public final FloatProducer producer;
    public final int caseIndex;

    public ProducerInvoker(FloatProducer producer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        // The three branches are identical, so any caseIndex, including an out-of-range value,
        // produces the same call.
        switch (this.caseIndex) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.producer);
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal(this.producer);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.producer);
        }
    }
}

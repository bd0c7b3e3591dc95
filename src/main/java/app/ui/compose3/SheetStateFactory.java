/*
 * Stores five sheet options and acts as a one-argument function: invoke casts its argument to
 * SheetValue and passes it, placed between the thresholds and confirmValueChange, to
 * ComposeCallsKt.libraryInternal along with the other stored options.
 */
package app.ui.compose3;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetStateFactory implements Function1 {
    public final boolean skipPartiallyExpanded;
    /**
     * The threshold suppliers are kept as functions, not values, so they are evaluated only when
     * whoever receives them calls them.
     */
    public final Function0 positionalThreshold;
    public final Function0 velocityThreshold;
    public final Function1 confirmValueChange;
    public final boolean skipHiddenState;

    public SheetStateFactory(boolean skipPartiallyExpanded, Function0 positionalThreshold, Function0 velocityThreshold, Function1 confirmValueChange, boolean skipHiddenState) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.confirmValueChange = confirmValueChange;
        this.skipHiddenState = skipHiddenState;
    }

    @Override
    public final Object invoke(Object valueArg) {
        return app.compose.ComposeCallsKt.libraryInternal(this.skipPartiallyExpanded, this.positionalThreshold, this.velocityThreshold, (SheetValue) valueArg, this.confirmValueChange, this.skipHiddenState);
    }
}

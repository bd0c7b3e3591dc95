/*
 * Holds a TooltipScope and, when called with a MeasureScope, forwards both to
 * ComposeCallsKt.libraryInternal and returns its result.
 */
package app.ui.compose3;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.ui.layout.MeasureScope;

import kotlin.jvm.functions.Function1;

public final class TooltipMeasureLambda implements Function1 {
    public final TooltipScope scope;
    public final int caseIndex;

    public TooltipMeasureLambda(TooltipScope scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object measureScope) {
        MeasureScope menuItem = (MeasureScope) measureScope;
        // Both branches are the same call, so caseIndex does not change what is returned; the
        // MeasureScope cast above runs first in either case.
        switch (this.caseIndex) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.scope, menuItem);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.scope, menuItem);
        }
    }
}

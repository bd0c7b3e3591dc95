/*
 * Holds a ToggleButtonShapes and, when invoked with no arguments, returns the result of passing it
 * to ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.ToggleButtonShapes;

import kotlin.jvm.functions.Function0;

public final class ToggleButtonShapesLambda implements Function0 {
    public final int kind;
    public final ToggleButtonShapes shapes;

    public ToggleButtonShapesLambda(ToggleButtonShapes shapes, int kind) {
        this.kind = kind;
        this.shapes = shapes;
    }

    @Override
    public Object invoke() {
        // All three cases make the same call, so the stored kind does not change the result.
        switch (this.kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.shapes);
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal(this.shapes);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.shapes);
        }
    }
}

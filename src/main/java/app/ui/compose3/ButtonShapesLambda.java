/*
 * Wraps a ButtonShapes value as a no-argument Kotlin function, so invoking it later hands the
 * captured shapes to libraryInternal and returns that call's result.
 */
package app.ui.compose3;

import androidx.compose.material3.ButtonShapes;

import kotlin.jvm.functions.Function0;

public final class ButtonShapesLambda implements Function0 {
    public final int kind;
    public final ButtonShapes shapes;

    public ButtonShapesLambda(ButtonShapes shapes, int kind) {
        this.kind = kind;
        this.shapes = shapes;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind reach the same call, so kind does not change the outcome.
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal((ButtonShapes) shapes);
            default:
                return app.compose.ComposeCallsKt.libraryInternal((ButtonShapes) shapes);
        }
    }
}

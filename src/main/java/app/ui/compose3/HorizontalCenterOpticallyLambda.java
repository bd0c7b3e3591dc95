/*
 * Serves as a three-argument measure function. invoke receives a MeasureScope, a Measurable and
 * Constraints and hands them, with the stored insets and shape, to ComposeCallsKt.libraryInternal.
 * The kind decides which type the shape is cast to before the call.
 */
package app.ui.compose3;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.ShapeWithHorizontalCenterOptically;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class HorizontalCenterOpticallyLambda implements Function3 {
    public final float startInset;
    public final float endInset;
    public final int kind;
    /**
     * Stored as a Shape. Kind 0 expects a CornerBasedShape and any other kind a
     * ShapeWithHorizontalCenterOptically; a mismatch throws ClassCastException when invoke runs.
     */
    public final Shape shape;

    public HorizontalCenterOpticallyLambda(float startInset, float endInset, Shape shape, int kind) {
        this.kind = kind;
        this.startInset = startInset;
        this.endInset = endInset;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object scope, Object measurable, Object constraints) {
        // All three arguments are cast before the switch, so a wrong argument type fails whatever
        // the kind.
        MeasureScope receiver = (MeasureScope) scope;
        Measurable m = (Measurable) measurable;
        Constraints c = (Constraints) constraints;

        switch (this.kind) {
            case 0: {
                // The cast fixes the compile-time type that the libraryInternal call is resolved
                // against, and this is the only difference between the two branches.
                CornerBasedShape shape = (CornerBasedShape) this.shape;
                return app.compose.ComposeCallsKt.libraryInternal(
                        startInset,
                        endInset,
                        shape,
                        receiver,
                        m,
                        c);
            }
            default: {
                ShapeWithHorizontalCenterOptically shape = (ShapeWithHorizontalCenterOptically) this.shape;
                return app.compose.ComposeCallsKt.libraryInternal(
                        startInset,
                        endInset,
                        shape,
                        receiver,
                        m,
                        c);
            }
        }
    }
}

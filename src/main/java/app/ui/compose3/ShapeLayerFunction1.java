/*
 * Bundles a Shape and a State and, when invoked with a GraphicsLayerScope, passes all three to
 * ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

public final class ShapeLayerFunction1 implements Function1 {

    /**
     * Set from the third constructor argument and read only by the switch in invoke.
     */
    public final int classId;
    public final Shape shape;
    public final State state;

    public ShapeLayerFunction1(Shape shape, State state, int i) {
        this.classId = i;
        this.shape = shape;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch passes the shape, the state and the argument cast to GraphicsLayerScope, in
        // that order, so obj must be a GraphicsLayerScope or the cast fails.
        switch (this.classId) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.shape, this.state, (GraphicsLayerScope) obj);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.shape, this.state, (GraphicsLayerScope) obj);
        }
    }
}

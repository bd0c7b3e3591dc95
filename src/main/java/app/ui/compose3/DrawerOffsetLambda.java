/*
 * Wraps a FloatProducer, an offset and a flag as a one-argument function that receives a
 * GraphicsLayerScope and passes all four to ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class DrawerOffsetLambda implements Function1 {
    public final int mode;

    public final FloatProducer producer;
    public final float offset;
    public final boolean open;

    public DrawerOffsetLambda(FloatProducer producer, float offset, boolean flag, int mode) {
        this.mode = mode;
        this.producer = producer;
        this.offset = offset;
        this.open = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches pass the same arguments to the same overload, so mode does not change the
        // result; obj must be a GraphicsLayerScope or the cast throws.
        switch (mode) {
            case 0:
                boolean flag = this.open;
                return app.compose.ComposeCallsKt.libraryInternal(this.producer, this.offset, flag, (GraphicsLayerScope) obj);
            default:
                boolean flag1 = this.open;
                return app.compose.ComposeCallsKt.libraryInternal(this.producer, this.offset, flag1, (GraphicsLayerScope) obj);
        }
    }
}

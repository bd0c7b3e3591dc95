/*
 * Bundles one State with a case number into a single-argument callback that forwards the State and
 * the callback's argument to one of eight Material3 helpers. The argument is cast to DrawScope,
 * GraphicsLayerScope or Density depending on the case, so the caller must pass the type that the
 * chosen case expects.
 */
package app.ui.compose3;

import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {
    public final int caseIndex;
    /**
     * Handed unchanged to every target as its first argument.
     */
    public final State layer;

    public GraphicsLayerLambda(State layer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.layer = layer;
    }

    @Override
    public final Object invoke(Object graphicsLayerAmbient) {
        // Cases 0 through 6 each pick a specific target; any other value, including a negative
        // one, falls through to TextFieldImplKt.g.
        switch (this.caseIndex) {
            case 0:
                // Only case 0 casts to DrawScope, so an argument that is not a DrawScope throws
                // ClassCastException here.
                return DefaultSingleRowTopAppBarOverride.c(this.layer, (DrawScope) graphicsLayerAmbient);
            case 1:
                return FloatingActionButtonKt.e(this.layer, (GraphicsLayerScope) graphicsLayerAmbient);
            case 2:
                return NavigationBarKt.g(this.layer, (GraphicsLayerScope) graphicsLayerAmbient);
            case 3:
                return NavigationRailKt.i(this.layer, (GraphicsLayerScope) graphicsLayerAmbient);
            case 4:
                // Case 4 only needs a Density, so a GraphicsLayerScope, which extends Density,
                // also passes this cast.
                return TabRowDefaults.d(this.layer, (Density) graphicsLayerAmbient);
            case 5:
                return TextFieldImplKt.v(this.layer, (GraphicsLayerScope) graphicsLayerAmbient);
            case 6:
                return TextFieldImplKt.q(this.layer, (GraphicsLayerScope) graphicsLayerAmbient);
            default:
                return TextFieldImplKt.g(this.layer, (GraphicsLayerScope) graphicsLayerAmbient);
        }
    }
}

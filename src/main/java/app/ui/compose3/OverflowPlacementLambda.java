/*
 * Holds two lists and, when invoked with a Placeable.PlacementScope, passes the placeables list,
 * the items list and that scope to ComposeCallsKt.libraryInternal, returning its result.
 */
package app.ui.compose3;

import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OverflowPlacementLambda implements Function1 {
    public final int kind;
    public final ArrayList placeables;
    public final List items;

    /**
     * The items list arrives as an ArrayList but is stored as a List; both lists are kept by
     * reference, so changes the caller makes later show up at invoke time.
     */
    public OverflowPlacementLambda(ArrayList placeables, ArrayList items, int kind) {
        this.kind = kind;
        this.placeables = placeables;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                List items = this.items;
                Placeable.PlacementScope layout = (Placeable.PlacementScope) it;
                return app.compose.ComposeCallsKt.libraryInternal(this.placeables, items, layout);
            default:
                List items2 = this.items;
                Placeable.PlacementScope layout2 = (Placeable.PlacementScope) it;
                return app.compose.ComposeCallsKt.libraryInternal(this.placeables, items2, layout2);
        }
    }
}

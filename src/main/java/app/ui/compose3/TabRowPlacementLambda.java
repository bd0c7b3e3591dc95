/*
 * Bundles the values gathered during a subcompose measure pass so placement can run later. invoke
 * receives a Placeable.PlacementScope and hands it, as the last argument, to TabRowKt.c together
 * with every stored value.
 */
package app.ui.compose3;

import androidx.compose.material3.TabRowKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import f9.c_2;
import f9.e_2;
import f9.f_2;
import g9.c0_2;

import java.util.ArrayList;

public final class TabRowPlacementLambda implements c_2 {
    /**
     * measurables and placeables hold the list objects given to the constructor, not copies.
     * Changes made to those lists before invoke are therefore visible to TabRowKt.c.
     */
    public final ArrayList measurables;
    public final SubcomposeMeasureScope scope;
    public final e_2 content;
    public final c0_2 state;
    public final Constraints constraints;
    public final int selectedIndex;
    public final f_2 itemContent;
    public final ArrayList placeables;
    public final int tabCount;

    public TabRowPlacementLambda(
            ArrayList measurables,
            SubcomposeMeasureScope scope,
            e_2 content,
            c0_2 state,
            Constraints constraints,
            int selectedIndex,
            f_2 itemContent,
            ArrayList placeables,
            int tabCount) {
        this.measurables = measurables;
        this.scope = scope;
        this.content = content;
        this.state = state;
        this.constraints = constraints;
        this.selectedIndex = selectedIndex;
        this.itemContent = itemContent;
        this.placeables = placeables;
        this.tabCount = tabCount;
    }

    @Override
    public Object invoke(Object value) {
        // The single argument must be a PlacementScope; anything else throws ClassCastException
        // before TabRowKt.c runs.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) value;
        return TabRowKt.c(
                this.measurables,
                this.scope,
                this.content,
                this.state,
                this.constraints,
                this.selectedIndex,
                this.itemContent,
                this.placeables,
                this.tabCount,
                placementScope);
    }
}

/*
 * Packs three different one-argument callbacks into one class. Each constructor fixes kind, and
 * the intSize and sheetState fields hold whatever types that kind needs, which invoke casts back.
 * Kind 0 forwards a toolbar scroll behavior, a Placeable, the float and a PlacementScope to
 * ExitAlwaysFloatingToolbarScrollBehavior.d. Kind 1 forwards the float, an IntSize, a SheetState
 * and a DraggableAnchorsConfig to ModalBottomSheetKt.e. Kind 2 forwards a Placeable, a
 * MeasureScope, the float and a PlacementScope to TabIndicatorOffsetNode.b.
 */
package app.ui.compose3;

import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.material3.internal.DraggableAnchorsConfig;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntSize;

import f9.c_2;

public final class SheetAnchorsLambda implements c_2 {
    public final int kind;
    public final float density;
    public final Object intSize;
    public final Object sheetState;

    public SheetAnchorsLambda(float density, IntSize intSize, SheetState sheetState) {
        this.kind = 1;
        this.density = density;
        this.intSize = intSize;
        this.sheetState = sheetState;
    }

    @Override // Function1
    public final Object invoke(Object density) {
        switch (this.kind) {
            case 0:
                return ExitAlwaysFloatingToolbarScrollBehavior.d((ExitAlwaysFloatingToolbarScrollBehavior) this.intSize, (Placeable) this.sheetState, this.density, (Placeable.PlacementScope) density);
            case 1:
                IntSize intSize = (IntSize) this.intSize;
                SheetState sheetState = (SheetState) this.sheetState;
                DraggableAnchorsConfig config = (DraggableAnchorsConfig) density;
                return ModalBottomSheetKt.e(this.density, intSize, sheetState, config);
            default:
                return TabIndicatorOffsetNode.b((Placeable) this.sheetState, (MeasureScope) this.intSize, this.density, (Placeable.PlacementScope) density);
        }
    }

    public SheetAnchorsLambda(ExitAlwaysFloatingToolbarScrollBehavior intSize, Placeable sheetState, float density) {
        this.kind = 0;
        this.intSize = intSize;
        this.sheetState = sheetState;
        this.density = density;
    }

    public SheetAnchorsLambda(Placeable sheetState, MeasureScope intSize, float density) {
        this.kind = 2;
        this.sheetState = sheetState;
        this.intSize = intSize;
        this.density = density;
    }
}

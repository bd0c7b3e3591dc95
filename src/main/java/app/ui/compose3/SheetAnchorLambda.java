/*
 * One-argument function over three float anchors and a fourth object whose type depends on the
 * constructor. With a SheetState first it is mode 0 and expects a DraggableAnchorsConfig; with a
 * Placeable last it is mode 1 and expects a Placeable.PlacementScope. Either way the values go to
 * a ComposeCallsKt.libraryInternal overload.
 */
package app.ui.compose3;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.SheetState;
import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class SheetAnchorLambda implements Function1 {
    public final int mode;

    public final float anchorA;
    public final float anchorB;
    public final float anchorC;
    /**
     * Despite its name this holds a Placeable in mode 1; each branch casts it back to the type its
     * constructor stored.
     */
    public final Object sheetState;

    public SheetAnchorLambda(SheetState sheetState, float anchorA, float anchorB, float anchorC) {
        this.mode = 0;
        this.sheetState = sheetState;
        this.anchorA = anchorA;
        this.anchorB = anchorB;
        this.anchorC = anchorC;
    }

    public SheetAnchorLambda(float anchorA, float anchorB, float anchorC, Placeable placeable) {
        this.mode = 1;
        this.anchorA = anchorA;
        this.anchorB = anchorB;
        this.anchorC = anchorC;
        this.sheetState = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal((SheetState) this.sheetState, this.anchorA, this.anchorB, this.anchorC, (DraggableAnchorsConfig) obj);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.anchorA, this.anchorB, this.anchorC, (Placeable) this.sheetState, (Placeable.PlacementScope) obj);
        }
    }
}

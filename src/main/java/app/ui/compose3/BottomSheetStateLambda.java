/*
 * Wraps a SheetState and a c0_2 value into a no-argument callback whose invoke forwards both to
 * one of five static functions, chosen by the fixed kind: kinds 0 to 3 pick BottomSheetScaffoldKt
 * members and every other kind picks ModalBottomSheetKt.E.
 */
package app.ui.compose3;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import f9.a_2;

import s9.c0_2;

public final class BottomSheetStateLambda implements a_2 {
    /**
     * Read on each invoke; any value outside 0 to 3, negatives included, falls to the default
     * branch.
     */
    public final int kind;
    public final SheetState sheetState;
    public final c0_2 scope;

    public BottomSheetStateLambda(SheetState sheetState, c0_2 scope, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                c0_2 scope = this.scope;
                return BottomSheetScaffoldKt.s(sheetState, scope);
            case 1:
                c0_2 scope2 = this.scope;
                return BottomSheetScaffoldKt.o(sheetState, scope2);
            case 2:
                c0_2 scope3 = this.scope;
                return BottomSheetScaffoldKt.q(sheetState, scope3);
            case 3:
                return BottomSheetScaffoldKt.k(sheetState, this.scope);
            default:
                return ModalBottomSheetKt.E(sheetState, this.scope);
        }
    }

    /**
     * Sets the same fields as the first constructor with the first two parameters swapped, so
     * either argument order builds an identical object.
     */
    public BottomSheetStateLambda(c0_2 scope, SheetState sheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
    }
}

package app.ui.compose3;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import f9.a_2;

import r8.x_2;

import s9.c0_2;
import s9.e0_2;

import app.ui.home.n0_2;

/**
 * The first two constructors differ only in the order of onAction and scope, and that order alone
 * picks kind 1 or kind 0. Swapping the arguments at a call site runs the other ModalBottomSheetKt
 * function without a compile error.
 */
public final class SheetStateActionLambda implements a_2 {
    public final int kind;
    public final SheetState sheetState;
    public final a_2 onAction;
    public final c0_2 scope;

    public SheetStateActionLambda(SheetState sheetState, a_2 onAction, c0_2 scope) {
        this.kind = 1;
        this.sheetState = sheetState;
        this.onAction = onAction;
        this.scope = scope;
    }

    @Override // f9.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                c0_2 scope = this.scope;
                a_2 onAction = this.onAction;
                return ModalBottomSheetKt.k(sheetState, onAction, scope);
            case 1:
                a_2 onAction2 = this.onAction;
                c0_2 scope2 = this.scope;
                return ModalBottomSheetKt.g(sheetState, onAction2, scope2);
            // Kind 2 and the default differ only in the last n0_2 argument, 1 or 2. Both return
            // x_2.a rather than any result of the block.
            case 2:
                n0_2 block = new n0_2(sheetState, this.onAction, null, 1);
                e0_2.v(this.scope, null, null, block, 3);
                return x_2.a;
            default:
                n0_2 block2 = new n0_2(sheetState, this.onAction, null, 2);
                e0_2.v(this.scope, null, null, block2, 3);
                return x_2.a;
        }
    }

    public SheetStateActionLambda(SheetState sheetState, c0_2 scope, a_2 onAction) {
        this.kind = 0;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onAction = onAction;
    }

    public SheetStateActionLambda(c0_2 scope, SheetState sheetState, a_2 onAction, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onAction = onAction;
    }
}

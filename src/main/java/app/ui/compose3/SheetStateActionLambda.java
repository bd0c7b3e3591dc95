/*
 * Builds no-argument callbacks around a SheetState, a Function0 and a CoroutineScope. Kinds 0 and
 * 1 pass all three to ComposeCallsKt.libraryInternal and return its result; other kinds start a
 * SheetHideAction coroutine in the scope and return Unit. The three-argument constructors fix
 * kind, 1 when onAction comes second and 0 when scope comes second, and the four-argument one
 * takes kind from the caller.
 */
package app.ui.compose3;

import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import app.compose.ComposeCallsKt;
import app.ui.home.SheetHideAction;

public final class SheetStateActionLambda implements Function0 {
    public final int kind;
    public final SheetState sheetState;
    public final Function0 onAction;
    public final CoroutineScope scope;

    public SheetStateActionLambda(SheetState sheetState, Function0 onAction, CoroutineScope scope) {
        this.kind = 1;
        this.sheetState = sheetState;
        this.onAction = onAction;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 make the same call; only the order in which the fields are read
                // differs.
                CoroutineScope scope = this.scope;
                Function0 onAction = this.onAction;
                return ComposeCallsKt.libraryInternal(sheetState, onAction, scope);
            case 1:
                Function0 onAction2 = this.onAction;
                CoroutineScope scope2 = this.scope;
                return ComposeCallsKt.libraryInternal(sheetState, onAction2, scope2);
            // Kind 2 and the default differ only in the last SheetHideAction argument, 1 or 2.
            // Both return Unit rather than any result of the block.
            case 2:
                SheetHideAction block = new SheetHideAction(sheetState, this.onAction, null, 1);
                // launch returns at once with a Job that is dropped here, so the caller gets Unit
                // before the block has run and cannot wait for or cancel it through this callback.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            default:
                SheetHideAction block2 = new SheetHideAction(sheetState, this.onAction, null, 2);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block2);
                return Unit.INSTANCE;
        }
    }

    public SheetStateActionLambda(SheetState sheetState, CoroutineScope scope, Function0 onAction) {
        this.kind = 0;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onAction = onAction;
    }

    /**
     * Kind 2 and any kind outside 0 to 2 reach the coroutine branches.
     */
    public SheetStateActionLambda(CoroutineScope scope, SheetState sheetState, Function0 onAction, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onAction = onAction;
    }
}

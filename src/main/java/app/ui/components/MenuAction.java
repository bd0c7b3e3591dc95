/*
 * Wraps a Function1 callback as a no-argument menu action, picking its behaviour by kind. Kind 0
 * calls the callback directly with false. Kinds 1 through 11 and every higher value make an
 * identical call that passes the callback to a library helper and returns the helper's result.
 */
package app.ui.components;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.SearchBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuAction implements Function0 {

    public final Function1 onAction;
    public final int kind;

    public MenuAction(Function1 onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The false is boxed to Boolean before the call, and the callback's own return
                // value is dropped in favour of Unit.
                this.onAction.invoke(false);
                return Unit.INSTANCE;
            case 1:
                // Each of these branches makes the same call. Adding a kind needs no new branch
                // unless its behaviour differs.
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 2:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 3:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 4:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 5:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 6:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 7:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 8:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 9:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 10:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            case 11:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.onAction);
        }
    }
}

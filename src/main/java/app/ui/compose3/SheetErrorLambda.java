/*
 * Receives a Throwable and forwards it, after the captured SheetState and Function0, to a shared
 * library call, returning that call's result.
 */
package app.ui.compose3;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetErrorLambda implements Function1
{
    public final int mode;
    public final SheetState sheetState;
    public final Function0 onError;

    public SheetErrorLambda(final SheetState sheetState, final Function0 onError, final int mode) {
        this.mode = mode;
        this.sheetState = sheetState;
        this.onError = onError;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument is cast to Throwable before the switch, so a value of another type fails
        // before any branch; a null passes the cast and is forwarded as is.
        final Throwable t = (Throwable)o;
        switch (this.mode) {
            default: {
                return app.compose.ComposeCallsKt.libraryInternal(this.sheetState, this.onError, t);
            }
            case 0: {
                return app.compose.ComposeCallsKt.libraryInternal(this.sheetState, this.onError, t);
            }
        }
    }
}

/*
 * Wraps a ClickableAppBarItem as a two-argument Kotlin function that a composer calls with itself
 * and an integer flag, forwarding both with the captured item to libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ClickableAppBarItemLambda implements Function2 {
    public final int kind;
    public final ClickableAppBarItem item;

    public ClickableAppBarItemLambda(ClickableAppBarItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts throw ClassCastException if the caller passes anything but a Composer and a
        // boxed Integer, and a null second argument fails on unboxing.
        Composer composer = (Composer) p1;
        int p2int = (Integer) p2;
        // All three branches make the same call, so any kind value yields the same result.
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal((ClickableAppBarItem) item,
                        (Composer) composer,
                        (int) p2int);
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal((ClickableAppBarItem) item,
                        (Composer) composer,
                        (int) p2int);
            default:
                return app.compose.ComposeCallsKt.libraryInternal((ClickableAppBarItem) item,
                        (Composer) composer,
                        (int) p2int);
        }
    }
}

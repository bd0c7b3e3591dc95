/*
 * Wraps an AppBarMenuState in a no-argument callback that passes it to
 * ComposeCallsKt.libraryInternal and returns that call's result.
 */
package app.ui.compose3;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarRowKt;

import kotlin.jvm.functions.Function0;

public final class MenuStateLambda implements Function0 {
    public final int kind;
    public final AppBarMenuState menuState;

    public MenuStateLambda(AppBarMenuState appBarMenuState, int kind) {
        this.kind = kind;
        this.menuState = appBarMenuState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so the kind value has no effect on the result.
        switch (this.kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.menuState);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.menuState);
        }
    }
}

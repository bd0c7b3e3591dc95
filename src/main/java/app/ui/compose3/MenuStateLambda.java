package app.ui.compose3;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.AppBarRowKt;

import f9.a_2;

public final class MenuStateLambda implements a_2 {
    public final int kind;
    public final AppBarMenuState menuState;

    public MenuStateLambda(AppBarMenuState appBarMenuState, int kind) {
        this.kind = kind;
        this.menuState = appBarMenuState;
    }

    /**
     * Kind 0 reads the menu state through AppBarColumnKt, and any other kind through AppBarRowKt.
     */
    @Override // f9.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppBarColumnKt.d(this.menuState);
            default:
                return AppBarRowKt.a(this.menuState);
        }
    }
}

/*
 * Wraps a three-argument content lambda into the two-argument (Composer, Integer) form and, on
 * invoke, routes it to one of eleven library functions in AppBarKt, CardKt, FloatingActionButtonKt
 * or SearchBarKt according to kind. Only the content lambda, the Composer and the unboxed Integer
 * are passed; the class keeps no other state.
 */
package app.ui.compose3;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InstallStatusContent implements Function2 {
    // Selects which library call this instance forwards to
    public final int kind;
    public final Function3 content;

    public InstallStatusContent(Function3 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function3 content = this.content;
        Composer composer = (Composer) composerArg;
        // Unboxed once before the switch, so a null or non-Integer second argument fails before
        // any library function runs.
        int intValue = ((Integer) changedArg).intValue();
        // kind 0 to 3 go to AppBarKt, 4 and 5 go to CardKt, 6 to 9 go to FloatingActionButtonKt,
        // and anything else, for example 10 or -1, goes to SearchBarKt.k.
        switch (kind) {
            case 0:
                return AppBarKt.j(content, composer, intValue);
            case 1:
                return AppBarKt.y(content, composer, intValue);
            case 2:
                return AppBarKt.K(content, composer, intValue);
            case 3:
                return AppBarKt.v(content, composer, intValue);
            case 4:
                return CardKt.e(content, composer, intValue);
            case 5:
                return CardKt.b(content, composer, intValue);
            case 6:
                return FloatingActionButtonKt.q(content, composer, intValue);
            case 7:
                return FloatingActionButtonKt.n(content, composer, intValue);
            case 8:
                return FloatingActionButtonKt.u(content, composer, intValue);
            case 9:
                return FloatingActionButtonKt.i(content, composer, intValue);
            default:
                return SearchBarKt.k(content, composer, intValue);
        }
    }
}

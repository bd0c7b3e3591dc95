/*
 * Binds a color and a composable content lambda into a Function2 that, when invoked with a
 * Composer and an Integer, hands all four values to one of six library functions chosen by kind.
 */
package app.ui.compose3;

import androidx.compose.material3.ChipKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {
    // Selects which library call this instance forwards to
    public final int kind;
    /**
     * Packed color value, kept as a long and passed through without being read or converted here.
     */
    public final long color;
    public final Function2 content;

    public ChipContent(long color, Function2 content, int kind) {
        this.kind = kind;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        long color = this.color;
        Function2 content = this.content;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // kind 0 and 1 reach ChipKt, 2 and 3 reach NavigationItemKt, 4 reaches TextFieldImplKt.m,
        // and any other value, negatives included, falls to TextFieldImplKt.x.
        switch (kind) {
            case 0:
                return ChipKt.h(color, content, composer, intValue);
            case 1:
                return ChipKt.s(color, content, composer, intValue);
            case 2:
                return NavigationItemKt.s(color, content, composer, intValue);
            case 3:
                return NavigationItemKt.u(color, content, composer, intValue);
            case 4:
                return TextFieldImplKt.m(color, content, composer, intValue);
            default:
                return TextFieldImplKt.x(color, content, composer, intValue);
        }
    }
}

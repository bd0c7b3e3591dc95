/*
 * Captures a long value, TypographyKeyTokens, a content callable and flags, and when invoked with
 * a Composer and an int passes all six values to one of six list-item functions picked by mode.
 * Modes 0 through 4 select functions of InteractiveListItemKt; every other mode uses ListItemKt.
 */
package app.ui.compose3;

import androidx.compose.material3.InteractiveListItemKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ListItemLambda implements Function2
{
    public final int mode;
    public final long color;
    public final TypographyKeyTokens tokens;
    public final Function2 content;
    public final int flags;

    /**
     * mode is taken last; the other arguments are forwarded in the same order they are given here.
     */
    public ListItemLambda(final long color, final TypographyKeyTokens tokens, final Function2 content, final int flags, final int mode) {
        this.mode = mode;
        this.color = color;
        this.tokens = tokens;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each branch assigns this, so the switch always replaces the initial null with the called
        // function's result.
        Object o3 = null;
        final Composer composer = (Composer)o;
        // Unboxed before the switch, so a null second argument fails whichever mode is set.
        final int intValue = (int)o2;
        switch (this.mode) {
            // Any mode outside 0 to 4, such as 5 or -1, reaches the ListItemKt call.
            default: {
                o3 = ListItemKt.i(this.color, this.tokens, this.content, this.flags, composer, intValue);
                break;
            }
            case 4: {
                o3 = InteractiveListItemKt.y(this.color, this.tokens, this.content, this.flags, composer, intValue);
                break;
            }
            case 3: {
                o3 = InteractiveListItemKt.h(this.color, this.tokens, this.content, this.flags, composer, intValue);
                break;
            }
            case 2: {
                o3 = InteractiveListItemKt.n(this.color, this.tokens, this.content, this.flags, composer, intValue);
                break;
            }
            case 1: {
                o3 = InteractiveListItemKt.m(this.color, this.tokens, this.content, this.flags, composer, intValue);
                break;
            }
            case 0: {
                o3 = InteractiveListItemKt.f(this.color, this.tokens, this.content, this.flags, composer, intValue);
                break;
            }
        }
        return o3;
    }
}

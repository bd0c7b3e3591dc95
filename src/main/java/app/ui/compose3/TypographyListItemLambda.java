/*
 * Captures TypographyKeyTokens, a content callable and a State, and when invoked with a Composer
 * and an int passes all five values to one of five InteractiveListItemKt functions chosen by mode.
 * Modes 0 through 3 each pick their own function; every other value uses the default branch.
 */
package app.ui.compose3;

import androidx.compose.material3.InteractiveListItemKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class TypographyListItemLambda implements Function2
{
    public final int mode;
    public final TypographyKeyTokens tokens;
    public final Function2 content;
    public final State state;

    /**
     * mode is the last constructor argument.
     */
    public TypographyListItemLambda(final TypographyKeyTokens tokens, final Function2 content, final State state, final int mode) {
        this.mode = mode;
        this.tokens = tokens;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Unboxed before the switch, so a null second argument throws NullPointerException in
        // every mode.
        final int intValue = (int)o2;
        switch (this.mode) {
            // Any mode outside 0 to 3, for example 4 or -1, lands here.
            default: {
                return InteractiveListItemKt.r(this.tokens, this.content, this.state, composer, intValue);
            }
            case 3: {
                return InteractiveListItemKt.g(this.tokens, this.content, this.state, composer, intValue);
            }
            case 2: {
                return InteractiveListItemKt.q(this.tokens, this.content, this.state, composer, intValue);
            }
            case 1: {
                return InteractiveListItemKt.d(this.tokens, this.content, this.state, composer, intValue);
            }
            case 0: {
                return InteractiveListItemKt.l(this.tokens, this.content, this.state, composer, intValue);
            }
        }
    }
}

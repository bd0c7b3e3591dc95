/*
 * Replays captured arguments into one of five composable helpers, chosen by kind, when invoked
 * with a Composer and an Integer flag. Three untyped fields act as shared slots whose type depends
 * on kind: kinds 0 and 3 use them for colors, animation spec and content; kind 1 for item colors,
 * a State and content; kind 2 for a text style, item colors and content; kind 4 for an interaction
 * source, text field colors and a shape. The last three constructors set kind 1, 2 or 4
 * themselves, while the first takes kind from its caller.
 */
package app.ui.compose3;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import f9.e_2;

public final class NavigationItemLambda implements e_2 {
    public final int kind;
    /**
     * colors, animation and content hold different types per kind, and each branch casts them
     * back, so reading them elsewhere requires knowing the kind.
     */
    public final Object colors;
    public final boolean selected;
    public final boolean enabled;
    public final Object animation;
    public final Object content;

    // colors is a NavigationBarItemColors for kind 0 and a NavigationRailItemColors for kind 3
    public NavigationItemLambda(Object colors,
                                boolean selected,
                                boolean enabled,
                                FiniteAnimationSpec animation,
                                e_2 content,
                                int kind) {
        // Only 0 and 3 match this constructor's slot layout; any other value sends invoke to a
        // branch that casts the slots as other types.
        this.kind = kind;
        this.colors = colors;
        this.selected = selected;
        this.enabled = enabled;
        this.animation = animation;
        this.content = content;
    }

    public NavigationItemLambda(boolean selected,
                                     NavigationItemColors colors,
                                     boolean enabled,
                                     e_2 content,
                                     State animation) {
        // Kind 1 keeps the State in the animation slot and the item colors in colors.
        this.kind = 1;
        this.selected = selected;
        this.colors = colors;
        this.enabled = enabled;
        this.content = content;
        this.animation = animation;
    }

    public NavigationItemLambda(boolean selected,
                                     TextStyle textStyle,
                                     NavigationItemColors itemColors,
                                     boolean enabled,
                                     e_2 content) {
        // Kind 2 stores the text style in colors and the item colors in animation, reversing the
        // kind 1 placement of item colors.
        this.kind = 2;
        this.selected = selected;
        this.colors = textStyle;
        this.animation = itemColors;
        this.enabled = enabled;
        this.content = content;
    }

    public NavigationItemLambda(boolean selected,
                                           boolean enabled,
                                           InteractionSource interactionSource,
                                           TextFieldColors textFieldColors,
                                           Shape shape) {
        // Kind 4 reuses the slots for a text field: interaction source in colors, text field
        // colors in animation, shape in content.
        this.kind = 4;
        this.selected = selected;
        this.enabled = enabled;
        this.colors = interactionSource;
        this.animation = textFieldColors;
        this.content = shape;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch reads only the slots its constructor filled, and the flag is unboxed inside
        // each branch, so a null second argument throws there.
        switch (kind) {
            case 0:
            {
                NavigationBarItemColors colors = (NavigationBarItemColors) this.colors;
                FiniteAnimationSpec spec = (FiniteAnimationSpec) animation;
                e_2 content = (e_2) this.content;
                Composer composer = (Composer) p1;
                int p2int = (Integer) p2;
                // The bar and rail branches take the same argument order, differing only in colors
                // type and callee.
                return NavigationBarKt.d(colors,
                        selected,
                        enabled,
                        spec,
                        content,
                        composer,
                        p2int);
            }
            case 1:
            {
                NavigationItemColors colors = (NavigationItemColors) this.colors;
                e_2 content = (e_2) this.content;
                State animation = (State) this.animation;
                Composer composer = (Composer) p1;
                int p2int = (Integer) p2;
                // Kind 1 puts selected before colors, unlike the bar and rail calls.
                return NavigationItemKt.l(selected,
                        colors,
                        enabled,
                        content,
                        animation,
                        composer,
                        p2int);
            }
            case 2:
            {
                TextStyle textStyle = (TextStyle) colors;
                NavigationItemColors itemColors = (NavigationItemColors) animation;
                e_2 content = (e_2) this.content;
                Composer composer = (Composer) p1;
                int p2int = (Integer) p2;
                return NavigationItemKt.j(selected,
                        textStyle,
                        itemColors,
                        enabled,
                        content,
                        composer,
                        p2int);
            }
            case 3:
            {
                NavigationRailItemColors colors = (NavigationRailItemColors) this.colors;
                FiniteAnimationSpec spec = (FiniteAnimationSpec) animation;
                e_2 content = (e_2) this.content;
                Composer composer = (Composer) p1;
                int p2int = (Integer) p2;
                return NavigationRailKt.n(colors,
                        selected,
                        enabled,
                        spec,
                        content,
                        composer,
                        p2int);
            }
            // Kind 4 and every value not matched above land here, including anything past 4 or
            // below 0.
            default:
            {
                InteractionSource interactionSource = (InteractionSource) colors;
                TextFieldColors textFieldColors = (TextFieldColors) animation;
                Shape shape = (Shape) this.content;
                Composer composer = (Composer) p1;
                int p2int = (Integer) p2;
                // The text field branch passes selected first and has no content lambda, only the
                // shape.
                return TextFieldDefaults.d(selected,
                        enabled,
                        interactionSource,
                        textFieldColors,
                        shape,
                        composer,
                        p2int);
            }
        }
    }
}

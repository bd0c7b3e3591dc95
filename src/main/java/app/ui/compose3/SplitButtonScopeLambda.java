/*
 * Keeps a color, a shape, a padding, a layout direction and a content value. On invoke it forwards
 * them with a Composer and change flags to SplitButtonDefaults.c for kind 0, or to
 * SplitButtonDefaults.l for any other kind.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import f9.e_2;
import f9.f_2;

public final class SplitButtonScopeLambda implements e_2 {
    public final int kind;
    public final long color;
    public final Shape shape;
    public final PaddingValues padding;
    /**
     * Stored and passed on as given; this class does not read a layout direction from anywhere
     * else.
     */
    public final LayoutDirection layoutDirection;
    public final f_2 content;

    public SplitButtonScopeLambda(
            long color,
            Shape shape,
            PaddingValues padding,
            LayoutDirection layoutDirection,
            f_2 content,
            int kind) {
        this.kind = kind;
        this.color = color;
        this.shape = shape;
        this.padding = padding;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Both branches pass identical arguments in the same order. Kind alone picks c or l, and
        // any value other than 0, including a negative one, picks l.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return SplitButtonDefaults.c(
                        color, shape, padding, layoutDirection, content, composer, changed);
            }
            default: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return SplitButtonDefaults.l(
                        color, shape, padding, layoutDirection, content, composer, changed);
            }
        }
    }
}

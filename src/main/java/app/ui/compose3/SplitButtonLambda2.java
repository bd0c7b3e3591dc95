/*
 * Captures a shape, content padding, layout direction and content, and on invoke with a Composer
 * and an Integer flag passes them with those two to SplitButtonDefaults.s for kind 0 or
 * SplitButtonDefaults.n for any other kind.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

import f9.e_2;
import f9.f_2;

public final class SplitButtonLambda2 implements e_2 {
    public final int kind;
    public final Shape shape;
    public final PaddingValues contentPadding;
    public final LayoutDirection layoutDirection;
    public final f_2 content;

    /**
     * The constructor stores values as given; nothing here checks for null.
     */
    public SplitButtonLambda2(Shape shape, PaddingValues contentPadding, LayoutDirection layoutDirection, f_2 content, int kind) {
        this.kind = kind;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind is final, so one instance always calls the same function.
        switch (kind) {
            case 0:
            {
                // A null or non-Integer second argument fails on the cast or unboxing, before the
                // call.
                Composer composer = (Composer) p1;
                int i2 = (Integer) p2;
                return SplitButtonDefaults.s((Shape) shape,
                        (PaddingValues) contentPadding,
                        (LayoutDirection) layoutDirection,
                        (f_2) content,
                        (Composer) composer,
                        (int) i2);
            }
            // Negative and larger kind values both take this branch.
            default:
            {
                Composer composer = (Composer) p1;
                int i2 = (Integer) p2;
                return SplitButtonDefaults.n((Shape) shape,
                        (PaddingValues) contentPadding,
                        (LayoutDirection) layoutDirection,
                        (f_2) content,
                        (Composer) composer,
                        (int) i2);
            }
        }
    }
}

/*
 * Replays a filled or tonal button call with the values captured at construction: the onClick
 * factory, modifier, enabled flag, two colors, shape, padding, content and flags. invoke reads the
 * Composer from its first argument and recomputes the changed flags. It passes everything to the
 * ActionButton method the variant selects, then returns Unit.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import f9.ComposableFunction2;
import f9.ComposableFunction3;
import f9.ComposeNodeFactory;
import r8.Unit;

public final class SurfaceContentLambda implements ComposableFunction2 {
    // 0: filled button, otherwise tonal button
    public final int variant;
    public final ComposeNodeFactory onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final Shape shape;
    public final PaddingValues contentPadding;
    public final ComposableFunction3 content;
    public final int changed;
    public final int defaults;

    /**
     * The last int is the variant, and the two before it are the changed and default flags. The
     * first long is stored as containerColor and the second as contentColor, and both reach the
     * button method in that order.
     */
    public SurfaceContentLambda(ComposeNodeFactory composeNodeFactory, Modifier modifier, boolean bl, long l, long l2, Shape shape, PaddingValues paddingValues, ComposableFunction3 composableFunction3, int n, int n2, int n3) {
        this.variant = n3;
        this.onClick = composeNodeFactory;
        this.modifier = modifier;
        this.enabled = bl;
        this.containerColor = l;
        this.contentColor = l2;
        this.shape = shape;
        this.contentPadding = paddingValues;
        this.content = composableFunction3;
        this.changed = n;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object composer) {
        switch (this.variant) {
            case 0: {
                Composer composer1 = (Composer) object;
                // The lowest bit is set on a copy before updateChangedFlags runs. The field stays
                // as constructed, so every replay starts from the same flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionButton.FilledButton(this.onClick, this.modifier, this.enabled, this.containerColor, this.contentColor, this.shape, this.contentPadding, this.content, composer1, updateChangedFlags, this.defaults);
                break;
            }
            default: {
                Composer composer1 = (Composer) object;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionButton.TonalButton(this.onClick, this.modifier, this.enabled, this.containerColor, this.contentColor, this.shape, this.contentPadding, this.content, composer1, updateChangedFlags, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

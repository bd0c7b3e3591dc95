/*
 * All fields are final, so this object can replay an outlined-button call later with the values
 * given to the constructor. invoke takes the Composer from its first argument and rebuilds the
 * changed flags. It then hands every stored value to ActionButton.OutlinedButton and returns Unit.
 */
package app.ui.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import f9.ComposableFunction2;
import f9.ComposableFunction3;
import f9.ComposeNodeFactory;
import r8.Unit;

public final class BorderedContentLambda
        implements ComposableFunction2 {
    public final ComposeNodeFactory onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final Shape shape;
    public final PaddingValues contentPadding;
    public final BorderStroke border;
    public final ComposableFunction3 content;
    public final int changed;
    public final int defaults;

    public BorderedContentLambda(ComposeNodeFactory composeNodeFactory, Modifier modifier, boolean bl, long l, Shape shape, PaddingValues paddingValues, BorderStroke borderStroke, ComposableFunction3 composableFunction3, int n, int n2) {
        this.onClick = composeNodeFactory;
        this.modifier = modifier;
        this.enabled = bl;
        this.color = l;
        this.shape = shape;
        this.contentPadding = paddingValues;
        this.border = borderStroke;
        this.content = composableFunction3;
        this.changed = n;
        this.defaults = n2;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer) object;
        // ORing 1 into the stored flags sets their lowest bit before updateChangedFlags recomputes
        // them. The result is a local copy and the field stays as constructed, so each replay
        // starts from the same value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButton.OutlinedButton(this.onClick, this.modifier, this.enabled, this.color, this.shape, this.contentPadding, this.border, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

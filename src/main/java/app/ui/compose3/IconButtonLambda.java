/*
 * Defers one of three IconButtonKt calls with a stored set of arguments, run when invoke supplies
 * a Composer and change flags. Two constructors fill the same fields: the first fixes the kind
 * itself, and the second takes it as a parameter. Every branch passes the fields in one fixed
 * order, so the two constructors' different parameter orders do not change what each call
 * receives.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import f9.a_2;
import f9.e_2;

public final class IconButtonLambda implements e_2 {
    /**
     * Selects the call: 0 goes to IconButtonKt.o, 1 goes to IconButtonKt.m, and every other value,
     * including the first constructor's kind, goes to IconButtonKt.C.
     */
    public final int kind;
    public final a_2 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final e_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    // Always kind 2
    public IconButtonLambda(
            a_2 onClick,
            Modifier modifier,
            boolean enabled,
            IconButtonColors colors,
            MutableInteractionSource interactionSource,
            Shape shape,
            e_2 content,
            int changedFlags,
            int defaultFlags) {
        this.kind = 2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes shape before colors and interactionSource, unlike the other constructor. Each value is
     * assigned to its field by name, so both orders end up in the same fields.
     */
    public IconButtonLambda(
            a_2 onClick,
            Modifier modifier,
            boolean enabled,
            Shape shape,
            IconButtonColors colors,
            MutableInteractionSource interactionSource,
            e_2 content,
            int changedFlags,
            int defaultFlags,
            int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Any kind outside 0 and 1, for example 7, falls to the default branch. The Composer cast
        // and the unboxing run inside the chosen branch, right before its call.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return IconButtonKt.o(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return IconButtonKt.m(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, composer, changed);
            }
            default: {  // case 2
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return IconButtonKt.C(this.onClick, this.modifier, this.enabled, this.colors, this.interactionSource, this.shape, this.content, this.changedFlags, this.defaultFlags, composer, changed);
            }
        }
    }
}

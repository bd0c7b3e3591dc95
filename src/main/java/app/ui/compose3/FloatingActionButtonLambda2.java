/*
 * Captures the arguments of a floating action button call and, when invoked with a Composer and an
 * Integer flag, replays them through one of four FloatingActionButtonKt functions chosen by kind.
 * The captured values reach every branch in the same order, with the composer and flag appended
 * last, so only kind varies between instances built from the same inputs. Kinds 0, 1 and 2 pick
 * their own functions and any other value falls to the default.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import f9.a_2;
import f9.e_2;
import f9.f_2;

public final class FloatingActionButtonLambda2 implements e_2 {
    public final int kind;
    public final a_2 content;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Colors are held as raw long values and passed through unchanged.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final f_2 contentPadding;
    /**
     * spacing and padding are plain ints forwarded by position after contentPadding; nothing here
     * checks their range.
     */
    public final int spacing;
    public final int padding;

    public FloatingActionButtonLambda2(a_2 content,
                                       Modifier modifier,
                                       Shape shape,
                                       long containerColor,
                                       long contentColor,
                                       FloatingActionButtonElevation elevation,
                                       MutableInteractionSource interactionSource,
                                       f_2 contentPadding,
                                       int spacing,
                                       int padding,
                                       int kind) {
        // kind is stored first but read only in invoke, and it never changes after construction.
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer and the second a non-null Integer, otherwise the
        // cast or unboxing throws before any branch runs.
        Composer composer = (Composer) p1;
        int p2int = (Integer) p2;

        // The switch reads kind on each call, yet kind is final, so one instance always takes the
        // same branch.
        switch (kind) {
            // Each case returns the callee's result directly, so callers see whatever that
            // function returns.
            case 0:
                return FloatingActionButtonKt.b(content,
                        modifier,
                        shape,
                        containerColor,
                        contentColor,
                        elevation,
                        interactionSource,
                        contentPadding,
                        spacing,
                        padding,
                        composer,
                        p2int);
            case 1:
                return FloatingActionButtonKt.o(content,
                        modifier,
                        shape,
                        containerColor,
                        contentColor,
                        elevation,
                        interactionSource,
                        contentPadding,
                        spacing,
                        padding,
                        composer,
                        p2int);
            case 2:
                return FloatingActionButtonKt.t(content,
                        modifier,
                        shape,
                        containerColor,
                        contentColor,
                        elevation,
                        interactionSource,
                        contentPadding,
                        spacing,
                        padding,
                        composer,
                        p2int);
            // Kind 3 and any value outside 0 to 2, including negative ones, land here.
            default:
                return FloatingActionButtonKt.c(content,
                        modifier,
                        shape,
                        containerColor,
                        contentColor,
                        elevation,
                        interactionSource,
                        contentPadding,
                        spacing,
                        padding,
                        composer,
                        p2int);
        }
    }
}

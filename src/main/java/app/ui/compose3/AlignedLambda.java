/*
 * Packs one of two sets of captured values into a callable that takes a Composer and an int, then
 * forwards them to a shared library call. The constructor chosen fixes mode: the first stores a
 * Modifier and a horizontal alignment, the second stores a Shape and TimePickerColors in the same
 * two Object fields. invoke reads mode to decide which casts to apply before forwarding, so the
 * field types must match the constructor that set them.
 */
package app.ui.compose3;

import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlignedLambda implements Function2
{
    public final int mode;
    /**
     * Holds a Modifier in mode 0 and a Shape in mode 1; invoke casts it according to mode.
     */
    public final Object modifier;
    public final boolean enabled;
    /**
     * Holds an Alignment.Horizontal in mode 0 and TimePickerColors in mode 1.
     */
    public final Object alignment;
    public final Function0 shape;
    public final Function3 colors;
    public final int flags;

    public AlignedLambda(final Modifier modifier, final boolean enabled, final Alignment.Horizontal alignment, final Function0 shape, final Function3 colors, final int flags) {
        this.mode = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.alignment = alignment;
        this.shape = shape;
        this.colors = colors;
        this.flags = flags;
    }

    /**
     * Sets mode 1, which invoke handles in its default branch; every mode other than 0 takes that
     * path.
     */
    public AlignedLambda(final boolean enabled, final Shape containerShape, final Function0 shape, final TimePickerColors pickerColors, final Function3 colors, final int flags) {
        this.mode = 1;
        this.enabled = enabled;
        this.modifier = containerShape;
        this.shape = shape;
        this.alignment = pickerColors;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        switch (this.mode) {
            default: {
                final Shape shape = (Shape)this.modifier;
                final TimePickerColors timePickerColors = (TimePickerColors)this.alignment;
                // The second argument is unboxed to int, so a null there throws
                // NullPointerException before the call.
                final int intValue = (int)o2;
                return app.compose.ComposeCallsKt.libraryInternal(this.enabled, shape, this.shape, timePickerColors, this.colors, this.flags, composer, intValue);
            }
            case 0: {
                final Modifier modifier = (Modifier)this.modifier;
                final Alignment.Horizontal horizontal = (Alignment.Horizontal)this.alignment;
                final int intValue2 = (int)o2;
                return app.compose.ComposeCallsKt.libraryInternal(modifier, this.enabled, horizontal, this.shape, this.colors, this.flags, composer, intValue2);
            }
        }
    }
}

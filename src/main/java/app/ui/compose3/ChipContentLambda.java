/*
 * Holds the values for a chip's content: label and icon callables, a TextStyle, three long values,
 * an elevation, PaddingValues and flags. When invoked with a Composer and an int, it forwards all
 * of these, with those two arguments appended last, to a shared library call and returns its
 * result.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2
{
    public final int mode;
    public final Function2 label;
    public final TextStyle textStyle;
    /**
     * The long fields are passed through unchanged; nothing here interprets them.
     */
    public final long labelColor;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 avatar;
    public final long borderColor;
    public final long disabledColor;
    public final float elevation;
    public final PaddingValues padding;
    public final int flags;

    /**
     * mode is the last constructor argument, after flags; the rest are stored under matching
     * names.
     */
    public ChipContentLambda(final Function2 label, final TextStyle textStyle, final long labelColor, final Function2 leadingIcon, final Function2 trailingIcon, final Function2 avatar, final long borderColor, final long disabledColor, final float elevation, final PaddingValues padding, final int flags, final int mode) {
        this.mode = mode;
        this.label = label;
        this.textStyle = textStyle;
        this.labelColor = labelColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.avatar = avatar;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.elevation = elevation;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The default branch and the mode 0 branch make identical calls, so mode has no effect on
        // what is forwarded.
        switch (this.mode) {
            default: {
                // Unboxing happens inside each branch; a null second argument throws
                // NullPointerException before the call is made.
                final int intValue = (int)o2;
                return app.compose.ComposeCallsKt.libraryInternal(this.label, this.textStyle, this.labelColor, this.leadingIcon, this.trailingIcon, this.avatar, this.borderColor, this.disabledColor, this.elevation, this.padding, this.flags, composer, intValue);
            }
            case 0: {
                final int intValue2 = (int)o2;
                return app.compose.ComposeCallsKt.libraryInternal(this.label, this.textStyle, this.labelColor, this.leadingIcon, this.trailingIcon, this.avatar, this.borderColor, this.disabledColor, this.elevation, this.padding, this.flags, composer, intValue2);
            }
        }
    }
}

/*
 * Captures fifteen values (text, three flags, a visual transformation, an interaction source,
 * seven e_2 slots, colors and shape). On invoke it adds the incoming e_2, Composer and int and
 * forwards everything. Which constructor runs fixes the mode: mode 0 calls OutlinedTextFieldKt.p
 * and mode 1 calls TextFieldKt.d.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import f9.e_2;
import f9.f_2;

public final class OutlinedTextFieldLambda implements f_2 {
    public final int mode;

    public final String value;
    public final boolean enabled;
    public final boolean readOnly;
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final boolean singleLine;
    public final e_2 leadingIcon;
    public final e_2 trailingIcon;
    public final e_2 prefix;
    public final e_2 suffix;
    public final e_2 label;
    public final e_2 placeholder;
    public final e_2 supporting;
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * Colors-then-shape order selects mode 0. The two constructors differ only in the type order
     * of their last two parameters, so overload resolution picks the mode; for example, passing
     * (…, colors, shape) builds a mode 0 instance.
     */
    public OutlinedTextFieldLambda(String value, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean singleLine, e_2 leadingIcon, e_2 trailingIcon, e_2 prefix, e_2 suffix, e_2 label, e_2 placeholder, e_2 supporting, TextFieldColors colors, Shape shape) {
        mode = 0;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.label = label;
        this.placeholder = placeholder;
        this.supporting = supporting;
        this.colors = colors;
        this.shape = shape;
    }

    /**
     * Shape-then-colors order selects mode 1; the fields end up the same as with the other
     * constructor, so only the target call differs.
     */
    public OutlinedTextFieldLambda(String value, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean singleLine, e_2 leadingIcon, e_2 trailingIcon, e_2 prefix, e_2 suffix, e_2 label, e_2 placeholder, e_2 supporting, Shape shape, TextFieldColors colors) {
        mode = 1;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.label = label;
        this.placeholder = placeholder;
        this.supporting = supporting;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        int mode = this.mode;
        // Both casts run before the switch, so a wrong obj1 or obj2 fails in either mode; obj3
        // must be a non-null Integer or unboxing throws.
        e_2 composableFunction2 = (e_2) obj1;
        Composer composer = (Composer) obj2;
        switch (mode) {
            case 0:
                // Both branches pass colors before shape, whatever order the constructor took them
                // in, and pass obj1 as the sixteenth argument, right after shape.
                return OutlinedTextFieldKt.p(this.value, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.label, this.placeholder, this.supporting, this.colors, this.shape, composableFunction2, composer, (int) ((Integer) obj3));
            default:
                return TextFieldKt.d(this.value, this.enabled, this.readOnly, this.visualTransformation, this.interactionSource, this.singleLine, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.label, this.placeholder, this.supporting, this.colors, this.shape, composableFunction2, composer, (int) ((Integer) obj3));
        }
    }
}

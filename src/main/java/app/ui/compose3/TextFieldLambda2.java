/*
 * Holds the full set of text field arguments. When invoked with an e_2 value, a Composer and an
 * Integer, it forwards them all to either OutlinedTextFieldKt.q or TextFieldKt.k. The two
 * constructors take the same values but list shape and colors in opposite order, and that order
 * alone picks the branch. Colors then shape gives case 0, the outlined call, while shape then
 * colors gives case 1, which reaches TextFieldKt.k through default. Both calls receive the stored
 * values in one fixed order, colors before shape, followed by the call-time values.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import f9.e_2;
import f9.f_2;

/**
 * Composable invoker for the outlined and the filled text field, chosen by {@code caseIndex}.
 */
public final class TextFieldLambda2 implements f_2 {
    /**
     * Set only by the constructors, to 0 or 1. invoke sends 0 to the outlined call and anything
     * else to the filled one.
     */
    public final int caseIndex;
    public final TextFieldValue value;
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
    public final e_2 supportingText;
    public final TextFieldColors colors;
    public final Shape shape;

    /**
     * Colors before shape in the parameter list marks the outlined variant.
     */
    public TextFieldLambda2(TextFieldValue textFieldValue, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean singleLine, e_2 leadingIcon, e_2 trailingIcon, e_2 prefix, e_2 suffix, e_2 label, e_2 placeholder, e_2 supportingText, TextFieldColors textFieldColors, Shape shape) {
        caseIndex = 0;
        value = textFieldValue;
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
        this.supportingText = supportingText;
        this.colors = textFieldColors;
        this.shape = shape;
    }

    /**
     * Shape before colors marks the filled variant. The order of the two assignments here has no
     * effect on what is stored.
     */
    public TextFieldLambda2(TextFieldValue textFieldValue, boolean enabled, boolean readOnly, VisualTransformation visualTransformation, MutableInteractionSource interactionSource, boolean singleLine, e_2 leadingIcon, e_2 trailingIcon, e_2 prefix, e_2 suffix, e_2 label, e_2 placeholder, e_2 supportingText, Shape shape, TextFieldColors textFieldColors) {
        caseIndex = 1;
        value = textFieldValue;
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
        this.supportingText = supportingText;
        this.shape = shape;
        this.colors = textFieldColors;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (caseIndex) {
              default:
                  {
                      // The first call-time argument is cast to e_2, the same type as the slot
                      // fields, and passed after shape. A value of another type fails with
                      // ClassCastException, as do a non-Composer p2 and a non-Integer p3.
                      e_2 currentColors = (e_2) p1;
                      Composer composer = (Composer) p2;
                      return TextFieldKt.k(value, enabled, readOnly, visualTransformation, interactionSource, singleLine, leadingIcon, trailingIcon, prefix, suffix, label, placeholder, supportingText, colors, shape, currentColors, composer, (Integer) p3);
                  }
            case 0:
                  {
                      e_2 currentColors = (e_2) p1;
                      Composer composer = (Composer) p2;
                      // Takes the same arguments as the filled branch in the same order, so
                      // switching the target method needs no reordering.
                      return OutlinedTextFieldKt.q(value, enabled, readOnly, visualTransformation, interactionSource, singleLine, leadingIcon, trailingIcon, prefix, suffix, label, placeholder, supportingText, colors, shape, currentColors, composer, (Integer) p3);
                  }
        }
    }
}

/*
 * Holds every argument of a text field call and, on invoke with a Composer and an Integer flag,
 * replays them into OutlinedTextFieldKt.b for kind 0 or TextFieldKt.g for any other kind. The two
 * constructors differ only in where label appears and in the kind they set: 0 when label follows
 * modifier and 1 when it follows interactionSource. invoke passes the fields in one shared order,
 * modifier and label first and shape last, then appends the composer and flag, so both
 * constructors lead to the same argument list for their callee.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import f9.c_2;
import f9.e_2;

public final class TextFieldLambda implements e_2 {
    /**
     * kind is set only by the constructor used and never changes, so each instance always reaches
     * the same callee.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * label and the other e_2 slots are stored and handed on; this class never calls them.
     */
    public final e_2 label;
    public final boolean enabled;
    public final TextFieldColors colors;
    /**
     * text and onValueChange are captured once, and every field is final, so a new text value
     * needs a new instance.
     */
    public final String text;
    public final c_2 onValueChange;
    public final boolean singleLine;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean isError;
    /**
     * minLines and maxLines are forwarded without any check that minLines is at most maxLines or
     * that either is positive.
     */
    public final int minLines;
    public final int maxLines;
    /**
     * visualTransformation and interactionSource are passed as references, so the callee sees the
     * same objects the caller built.
     */
    public final VisualTransformation visualTransformation;
    public final MutableInteractionSource interactionSource;
    public final e_2 leadingIcon;
    public final e_2 trailingIcon;
    public final e_2 prefix;
    public final e_2 suffix;
    public final e_2 supportingText;
    public final e_2 placeholder;
    /**
     * shape is the last captured value and the last argument before the composer in both calls.
     */
    public final Shape shape;

    /**
     * Label comes second, right after modifier; this form sets kind 0, the outlined call.
     */
    public TextFieldLambda(Modifier modifier,
                           e_2 label,
                           boolean enabled,
                           TextFieldColors colors,
                           String text,
                           c_2 onValueChange,
                           boolean singleLine,
                           boolean readOnly,
                           TextStyle textStyle,
                           KeyboardOptions keyboardOptions,
                           KeyboardActions keyboardActions,
                           boolean isError,
                           int minLines,
                           int maxLines,
                           VisualTransformation visualTransformation,
                           MutableInteractionSource interactionSource,
                           e_2 leadingIcon,
                           e_2 trailingIcon,
                           e_2 prefix,
                           e_2 suffix,
                           e_2 supportingText,
                           e_2 placeholder,
                           Shape shape) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.text = text;
        this.onValueChange = onValueChange;
        this.singleLine = singleLine;
        // singleLine, readOnly and isError are plain booleans set at construction and passed in
        // the same relative positions in both calls.
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.isError = isError;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.placeholder = placeholder;
        this.shape = shape;
    }

    /**
     * Same fields, but label arrives after interactionSource; this form sets kind 1, which reaches
     * the default branch.
     */
    public TextFieldLambda(Modifier modifier,
                           boolean enabled,
                           TextFieldColors colors,
                           String text,
                           c_2 onValueChange,
                           boolean singleLine,
                           boolean readOnly,
                           TextStyle textStyle,
                           KeyboardOptions keyboardOptions,
                           KeyboardActions keyboardActions,
                           boolean isError,
                           int minLines,
                           int maxLines,
                           VisualTransformation visualTransformation,
                           MutableInteractionSource interactionSource,
                           e_2 label,
                           e_2 leadingIcon,
                           e_2 trailingIcon,
                           e_2 prefix,
                           e_2 suffix,
                           e_2 supportingText,
                           e_2 placeholder,
                           Shape shape) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.text = text;
        this.onValueChange = onValueChange;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.isError = isError;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.placeholder = placeholder;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The switch has only two outcomes: 0 for the outlined call and everything else for
        // TextFieldKt.g.
        switch (kind) {
            case 0:
                // The cast throws ClassCastException for a non-Composer first argument, and
                // unboxing throws NullPointerException for a null second one.
                Composer composer = (Composer) p1;
                int p2int = (Integer) p2;

                // Argument order must match the callee's parameter order exactly, since several
                // neighbours share types such as boolean, int and e_2, and a swap among them would
                // still compile.
                return OutlinedTextFieldKt.b((Modifier) modifier,
                        (e_2) label,
                        (boolean) enabled,
                        (TextFieldColors) colors,
                        (String) text,
                        (c_2) onValueChange,
                        (boolean) singleLine,
                        (boolean) readOnly,
                        (TextStyle) textStyle,
                        (KeyboardOptions) keyboardOptions,
                        (KeyboardActions) keyboardActions,
                        (boolean) isError,
                        (int) minLines,
                        (int) maxLines,
                        (VisualTransformation) visualTransformation,
                        (MutableInteractionSource) interactionSource,
                        (e_2) leadingIcon,
                        (e_2) trailingIcon,
                        (e_2) prefix,
                        (e_2) suffix,
                        (e_2) supportingText,
                        (e_2) placeholder,
                        (Shape) shape,
                        (Composer) composer,
                        (int) p2int);
            default:
                // The default branch repeats the conversions under new local names because case
                // 0's locals share the switch block's scope.
                Composer composer1 = (Composer) p1;
                int p2int1 = (Integer) p2;

                // Same arguments and order as the outlined call; only the callee differs.
                return TextFieldKt.g((Modifier) modifier,
                        (e_2) label,
                        (boolean) enabled,
                        (TextFieldColors) colors,
                        (String) text,
                        (c_2) onValueChange,
                        (boolean) singleLine,
                        (boolean) readOnly,
                        (TextStyle) textStyle,
                        (KeyboardOptions) keyboardOptions,
                        (KeyboardActions) keyboardActions,
                        (boolean) isError,
                        (int) minLines,
                        (int) maxLines,
                        (VisualTransformation) visualTransformation,
                        (MutableInteractionSource) interactionSource,
                        (e_2) leadingIcon,
                        (e_2) trailingIcon,
                        (e_2) prefix,
                        (e_2) suffix,
                        (e_2) supportingText,
                        (e_2) placeholder,
                        (Shape) shape,
                        (Composer) composer1,
                        (int) p2int1);
        }
    }
}

/*
 * Captures the argument set of one of five SplitButtonDefaults calls and replays it when invoke
 * receives a Composer and change flags. Every branch passes the same fields in the same order, so
 * kind only chooses whether j, r, p, b or a receives them. The fields are final and set once in
 * the constructor, so an instance always replays the same call with the same values. Only the
 * Composer and the change int vary.
 */
package app.ui.compose3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SplitButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import f9.a_2;
import f9.e_2;
import f9.f_2;

public final class SplitButtonLambda implements e_2 {
    /**
     * Maps to the call: 0 to j, 1 to r, 2 to p, 3 to b, and any other value, such as 4 or -1, to
     * a.
     */
    public final int kind;
    public final SplitButtonDefaults defaults;
    public final a_2 enabledContent;
    public final Modifier modifier;
    public final boolean enabled;
    public final SplitButtonShapes shapes;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues padding;
    public final MutableInteractionSource interactionSource;
    public final f_2 content;
    /**
     * The three int fields go through unchanged as the three arguments before the Composer, and
     * the caller's change int from invoke follows the Composer.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Takes kind as its last parameter, so one constructor serves all five branches; values
     * outside 0 to 3 reach the default branch.
     */
    public SplitButtonLambda(
            SplitButtonDefaults defaults,
            a_2 enabledContent,
            Modifier modifier,
            boolean enabled,
            SplitButtonShapes shapes,
            ButtonColors colors,
            ButtonElevation elevation,
            BorderStroke border,
            PaddingValues padding,
            MutableInteractionSource interactionSource,
            f_2 content,
            int changedFlags,
            int changedFlags2,
            int defaultFlags,
            int kind) {
        this.kind = kind;
        this.defaults = defaults;
        this.enabledContent = enabledContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shapes = shapes;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.padding = padding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        int kind = this.kind;
        // Cast once before the switch, so an argument that is not a Composer throws
        // ClassCastException whatever the kind. The Integer unboxing, by contrast, happens inside
        // each branch.
        Composer composer = (Composer) a;
        switch (kind) {
            case 0: {
                int changed = ((Integer) b).intValue();
                return SplitButtonDefaults.j(defaults, enabledContent, modifier, enabled, shapes, colors, elevation, border, padding, interactionSource, content, changedFlags, changedFlags2, defaultFlags, composer, changed);
            }
            case 1: {
                int changed = ((Integer) b).intValue();
                return SplitButtonDefaults.r(defaults, enabledContent, modifier, enabled, shapes, colors, elevation, border, padding, interactionSource, content, changedFlags, changedFlags2, defaultFlags, composer, changed);
            }
            case 2: {
                int changed = ((Integer) b).intValue();
                return SplitButtonDefaults.p(defaults, enabledContent, modifier, enabled, shapes, colors, elevation, border, padding, interactionSource, content, changedFlags, changedFlags2, defaultFlags, composer, changed);
            }
            case 3: {
                int changed = ((Integer) b).intValue();
                return SplitButtonDefaults.b(defaults, enabledContent, modifier, enabled, shapes, colors, elevation, border, padding, interactionSource, content, changedFlags, changedFlags2, defaultFlags, composer, changed);
            }
            default: {
                int changed = ((Integer) b).intValue();
                return SplitButtonDefaults.a(defaults, enabledContent, modifier, enabled, shapes, colors, elevation, border, padding, interactionSource, content, changedFlags, changedFlags2, defaultFlags, composer, changed);
            }
        }
    }
}

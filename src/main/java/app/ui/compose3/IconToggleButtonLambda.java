/*
 * Captures the arguments of an icon toggle button call and replays them, on invoke with a Composer
 * and an Integer flag, through one of four IconButtonKt functions chosen by kind. Two constructors
 * accept shape and colors in different positions but fill the same fields, so either order gives
 * identical behavior. invoke always passes colors and interactionSource before shape, whichever
 * constructor was used.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import f9.c_2;
import f9.e_2;

public final class IconToggleButtonLambda implements e_2 {
    public final int kind;
    /**
     * checked and enabled are set at construction and final, so a changed state needs a new
     * instance.
     */
    public final boolean checked;
    /**
     * onCheckedChange and content are stored as given and only handed on; this class never invokes
     * them itself.
     */
    public final c_2 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final IconToggleButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final e_2 content;
    /**
     * widthPx and heightPx are forwarded as given after content, with no range checks here.
     */
    public final int widthPx;
    public final int heightPx;

    /**
     * Takes shape before colors and the interaction source.
     */
    public IconToggleButtonLambda(boolean checked,
                                  c_2 onCheckedChange,
                                  Modifier modifier,
                                  boolean enabled,
                                  Shape shape,
                                  IconToggleButtonColors colors,
                                  MutableInteractionSource interactionSource,
                                  e_2 content,
                                  int widthPx,
                                  int heightPx,
                                  int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    /**
     * Takes colors and the interaction source before shape; given the same values, the stored
     * fields match those of the other constructor.
     */
    public IconToggleButtonLambda(boolean checked,
                                  c_2 onCheckedChange,
                                  Modifier modifier,
                                  boolean enabled,
                                  IconToggleButtonColors colors,
                                  MutableInteractionSource interactionSource,
                                  Shape shape,
                                  e_2 content,
                                  int widthPx,
                                  int heightPx,
                                  int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A null or non-Integer second argument throws here, before dispatch.
        int p2int = (Integer) p2;

        // Values 0 to 2 pick i, w and a, and anything else reaches d.
        switch (kind) {
            case 0:
                return IconButtonKt.i(checked, onCheckedChange, modifier, enabled, colors, interactionSource, shape,
                        content, widthPx, heightPx,
                        composer, p2int);
            case 1:
                return IconButtonKt.w(checked, onCheckedChange, modifier, enabled, colors, interactionSource, shape, content
                        , widthPx, heightPx,
                        composer, p2int);
            case 2:
                return IconButtonKt.a(checked, onCheckedChange, modifier, enabled, colors, interactionSource, shape, content,
                        widthPx, heightPx,
                        composer, p2int);
            default:
                return IconButtonKt.d(checked, onCheckedChange, modifier, enabled, colors, interactionSource, shape, content,
                        widthPx, heightPx,
                        composer, p2int);
        }
    }
}

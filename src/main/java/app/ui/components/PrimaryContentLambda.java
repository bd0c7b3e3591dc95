/*
 * Bundles the arguments of one of three composable calls into one object that can be replayed
 * later. Each constructor fixes the variant and stores its values in shared fields typed Object.
 * invoke switches on that variant and casts the fields back to the types that constructor
 * accepted. It then calls ActionButton.TextButton, AndroidMenu_androidKt.a or SliderDefaults.v.
 * Only the text-button path rebuilds the changed flags and returns Unit. The other two paths pass
 * the stored flags and the second argument through and return whatever the callee returns.
 */
package app.ui.components;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import f9.ComposableFunction2;
import f9.ComposableFunction3;
import f9.ComposeNodeFactory;
import r8.Unit;

public final class PrimaryContentLambda implements ComposableFunction2 {
    // 0: text button, 1: dropdown menu, 2: slider defaults
    public final int variant;
    /**
     * What callback, style, layout and content hold depends on the variant. For example, style
     * holds a Shape for variant 0, a ScrollState for 1 and a MutableInteractionSource for 2.
     */
    public final Object callback;
    public final Object style;
    public final Object layout;
    public final Modifier modifier;
    public final Object content;
    public final boolean enabled;
    public final long value;
    public final int changed;
    public final int defaults;

    /**
     * The slider constructor takes no variant argument and always sets 2, so the default branch of
     * invoke is reached only through it.
     */
    public PrimaryContentLambda(SliderDefaults callback, MutableInteractionSource style, SliderState layout, Modifier modifier,
            SliderColors content, boolean enabled, long value, int changed, int defaults) {
        this.variant = 2;
        this.callback = callback;
        this.style = style;
        this.layout = layout;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    public PrimaryContentLambda(ComposeNodeFactory callback, Modifier modifier, boolean enabled, long value, Shape style,
            PaddingValues layout, ComposableFunction3 content, int changed, int defaults) {
        this.variant = 0;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.style = style;
        this.layout = layout;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This overload starts with the boolean rather than the callback, the same order in which
     * invoke later passes enabled and the factory to the menu call.
     */
    public PrimaryContentLambda(boolean enabled, ComposeNodeFactory callback, Modifier modifier, long value, ScrollState style,
            PopupProperties layout, ComposableFunction3 content, int changed, int defaults) {
        this.variant = 1;
        this.enabled = enabled;
        this.callback = callback;
        this.modifier = modifier;
        this.value = value;
        this.style = style;
        this.layout = layout;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // These casts match the types accepted by the constructor that sets variant 0, and
                // variant is final, so they hold for any instance built through that constructor.
                ComposeNodeFactory onClick = (ComposeNodeFactory) this.callback;
                Shape shape = (Shape) this.style;
                PaddingValues paddingValues = (PaddingValues) this.layout;
                ComposableFunction3 composableFunction3 = (ComposableFunction3) this.content;
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActionButton.TextButton(onClick, this.modifier, this.enabled, this.value, shape, paddingValues, composableFunction3, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeNodeFactory onDismiss = (ComposeNodeFactory) this.callback;
                ScrollState scrollState = (ScrollState) this.style;
                PopupProperties popupProperties = (PopupProperties) this.layout;
                ComposableFunction3 composableFunction3 = (ComposableFunction3) this.content;
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer, because it is unboxed and
                // forwarded as the last argument. A null would throw NullPointerException during
                // unboxing.
                int intValue = (Integer) obj2;
                return AndroidMenu_androidKt.a(this.enabled, onDismiss, this.modifier, this.value, scrollState, popupProperties, composableFunction3, this.changed, this.defaults, composer, intValue);
            }
            default: {
                SliderDefaults sliderDefaults = (SliderDefaults) this.callback;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.style;
                SliderState sliderState = (SliderState) this.layout;
                SliderColors sliderColors = (SliderColors) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SliderDefaults.v(sliderDefaults, interactionSource, sliderState, this.modifier, sliderColors, this.enabled, this.value, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}

/*
 * Captures every argument of an icon button call, including two stored int words, so the call can
 * be replayed later as a composable Function2. invoke takes the Composer and an Integer int word,
 * then passes the stored values in constructor order, followed by those two, to
 * ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonInvoker implements Function2 {
    public final boolean enabled;
    public final IconButtonColors colors;
    public final Modifier modifier;
    public final IconButtonShapes shapes;
    public final Function0 onClick;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * changed and changed2 are forwarded as stored on every invocation, separately from the
     * per-call Integer that invoke receives.
     */
    public final int changed;
    public final int changed2;
    public final int caseIndex;

    /**
     * caseIndex comes last in the parameters but is stored first. changed and changed2 are both
     * int, so swapping them at a call site compiles but forwards them in the wrong order.
     */
    public IconButtonInvoker(Function0 onClick, IconButtonShapes shapes, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed, int changed2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
        this.shapes = shapes;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object forceReselectHint) {
        int i = ((Integer) forceReselectHint).intValue();
        // Each branch forwards the same eleven values to the same method, so caseIndex has no
        // effect on the outcome.
        switch (this.caseIndex) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changed, this.changed2, (Composer) composer, i);
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changed, this.changed2, (Composer) composer, i);
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.onClick, this.shapes, this.modifier, this.enabled, this.colors, this.interactionSource, this.content, this.changed, this.changed2, (Composer) composer, i);
        }
    }
}

/*
 * Replays one of four IndicatorAnimations draw calls, with the modifier, size, color, content
 * callback and changed flags fixed at construction. invoke switches on the stored variant and
 * casts its first argument to a Composer. It passes that Composer and the recomputed flags to the
 * matching draw method, then returns Unit.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IndicatorContentLambda implements Function2 {
    // 0: success, 1: sad, 2: reboot, otherwise failed
    public final int variant;
    public final Modifier modifier;
    public final float size;
    public final long color;
    public final Function0 content;
    public final int changed;

    /**
     * The argument order differs from the field order. The first int is the changed-flag value and
     * the second int selects the variant, so swapping them would pick the wrong animation.
     */
    public IndicatorContentLambda(float f, int n, int n2, long l, Modifier modifier, Function0 composeNodeFactory) {
        this.variant = n2;
        this.modifier = modifier;
        this.size = f;
        this.color = l;
        this.content = composeNodeFactory;
        this.changed = n;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object n) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object;
                IndicatorAnimations.drawSuccessLine(this.modifier, this.size, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                Composer composer = (Composer) object;
                IndicatorAnimations.drawSadLine(this.modifier, this.size, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                Composer composer = (Composer) object;
                IndicatorAnimations.drawRebootLine(this.modifier, this.size, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
            // Any variant outside 0 to 2, including a negative one, falls through to the failed
            // line, so an unexpected selector still draws an indicator.
            default: {
                Composer composer = (Composer) object;
                IndicatorAnimations.drawFailedLine(this.modifier, this.size, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

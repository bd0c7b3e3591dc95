/*
 * Wraps an Animatable as a no-argument Kotlin function that yields a Boolean: invoke passes the
 * stored Animatable to ComposeCallsKt.libraryInternal and boxes the primitive result.
 */
package app.ui.compose3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SearchBarKt;

import kotlin.jvm.functions.Function0;

public final class AnimatableBooleanProvider implements Function0 {
    // Selects which library call this instance forwards to
    public final int kind;
    public final Animatable animatable;

    public AnimatableBooleanProvider(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke() {
        // Both branches assign the result of the same call, so kind does not change the outcome;
        // Boolean.valueOf boxes it because Function0.invoke must return an Object.
        boolean result;
        int kind = this.kind;
        Animatable animatable = this.animatable;
        switch (kind) {
            case 0:
                result = app.compose.ComposeCallsKt.libraryInternal(animatable);
                break;
            default:
                result = app.compose.ComposeCallsKt.libraryInternal(animatable);
                break;
        }
        return Boolean.valueOf(result);
    }
}

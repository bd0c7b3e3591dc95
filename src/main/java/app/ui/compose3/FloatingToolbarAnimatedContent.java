/*
 * Adapts a content lambda into the (AnimatedVisibilityScope, Composer, Integer) form of Function3:
 * invoke casts each argument and forwards it, with the stored content, to
 * ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class FloatingToolbarAnimatedContent implements Function3 {
    // Selects which library call this instance forwards to
    public final int kind;
    /**
     * The inner lambda supplied by the caller; this class passes it along and never calls it.
     */
    public final Function3 content;

    public FloatingToolbarAnimatedContent(Function3 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function3 content = this.content;
        // The first argument must be an AnimatedVisibilityScope and the second a Composer, or the
        // casts throw ClassCastException before any call is made; the Integer is unboxed only
        // inside the chosen branch, and all four branches make the same call.
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(content, animatedVisibilityScope, composer, ((Integer) changedArg).intValue());
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal(content, animatedVisibilityScope, composer, ((Integer) changedArg).intValue());
            case 2:
                return app.compose.ComposeCallsKt.libraryInternal(content, animatedVisibilityScope, composer, ((Integer) changedArg).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(content, animatedVisibilityScope, composer, ((Integer) changedArg).intValue());
        }
    }
}

/*
 * Captures three floats and, when invoked with no arguments, passes them as first, second, third
 * to a shared library call and returns its result.
 */
package app.ui.compose3;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.FloatingToolbarKt;

import kotlin.jvm.functions.Function0;

public final class AppBarSizeLambda implements Function0
{
    public final int mode;
    public final float first;
    public final float second;
    public final float third;

    /**
     * Constructor order differs from the forwarded order: mode is the third argument and third
     * comes last.
     */
    public AppBarSizeLambda(final float first, final float second, final int mode, final float third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and every other value all lead to the same call with the same arguments.
        switch (this.mode) {
            default: {
                return app.compose.ComposeCallsKt.libraryInternal(this.first, this.second, this.third);
            }
            case 1: {
                return app.compose.ComposeCallsKt.libraryInternal(this.first, this.second, this.third);
            }
            case 0: {
                return app.compose.ComposeCallsKt.libraryInternal(this.first, this.second, this.third);
            }
        }
    }
}

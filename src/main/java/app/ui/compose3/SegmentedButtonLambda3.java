/*
 * Captures two content callables and PaddingValues and, when invoked with a Composer and an int,
 * forwards them with those two arguments to a shared library call and returns its result.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SegmentedButtonLambda3 implements Function2
{
    public final int mode;
    public final Function2 first;
    public final Function2 second;
    public final PaddingValues padding;

    public SegmentedButtonLambda3(final Function2 first, final Function2 second, final PaddingValues padding, final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.padding = padding;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The int is unboxed before the switch; a null second argument throws
        // NullPointerException.
        final int intValue = (int)o2;
        // The mode 0 branch and the default branch are identical, so mode does not alter the call.
        switch (this.mode) {
            default: {
                return app.compose.ComposeCallsKt.libraryInternal(this.first, this.second, this.padding, composer, intValue);
            }
            case 0: {
                return app.compose.ComposeCallsKt.libraryInternal(this.first, this.second, this.padding, composer, intValue);
            }
        }
    }
}

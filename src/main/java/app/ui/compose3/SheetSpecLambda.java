/*
 * Captures a SheetState and three FiniteAnimationSpec values and, when invoked with no arguments,
 * passes them in stored order to a shared library call. mode selects between two branches that
 * copy the fields into locals and make the identical call, so every mode behaves the same.
 */
package app.ui.compose3;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class SheetSpecLambda implements Function0
{
    public final int mode;
    public final SheetState sheetState;
    public final FiniteAnimationSpec spec1;
    public final FiniteAnimationSpec spec2;
    public final FiniteAnimationSpec spec3;

    /**
     * The three specs are kept in argument order; swapping them changes which position each takes
     * in the forwarded call.
     */
    public SheetSpecLambda(final SheetState sheetState, final FiniteAnimationSpec spec1, final FiniteAnimationSpec spec2, final FiniteAnimationSpec spec3, final int mode) {
        this.mode = mode;
        this.sheetState = sheetState;
        this.spec1 = spec1;
        this.spec2 = spec2;
        this.spec3 = spec3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                // The fields are final, so copying them into locals does not change the values
                // passed.
                final SheetState sheetState = this.sheetState;
                final FiniteAnimationSpec spec1 = this.spec1;
                final FiniteAnimationSpec spec2 = this.spec2;
                final FiniteAnimationSpec spec3 = this.spec3;
                return app.compose.ComposeCallsKt.libraryInternal(sheetState, spec1, spec2, spec3);
            }
            case 0: {
                final SheetState sheetState2 = this.sheetState;
                final FiniteAnimationSpec spec4 = this.spec1;
                final FiniteAnimationSpec spec5 = this.spec2;
                final FiniteAnimationSpec spec6 = this.spec3;
                return app.compose.ComposeCallsKt.libraryInternal(sheetState2, spec4, spec5, spec6);
            }
        }
    }
}

/*
 * Defers one of three indicator line drawings in IndicatorAnimations as a Function2 the runtime
 * can call again. Kind 0 draws the loading line, kind 1 the wavy idle line, and any other kind the
 * downloading line. Each draw receives the same modifier, size and long value captured at
 * construction.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {

    public final Modifier modifier;
    public final float size;
    public final long value;
    public final int flags;
    public final int kind;

    /**
     * Nothing checks kind. A value outside 0 and 1 falls into the downloading-line branch.
     */
    public ComposableCall(float size, int flags, int kind, long value, Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.size = size;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Each branch ignores obj2. It sets bit 0 on the captured flags before
                // updateChangedFlags, so the redraw depends on the stored flags only.
                IndicatorAnimations.drawLoadingLine(this.modifier, this.size, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                IndicatorAnimations.drawWavyIdleLine(this.modifier, this.size, this.value, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                IndicatorAnimations.drawDownloadingLine(this.modifier, this.size, this.value, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}

/*
 * A Compose restart body that calls a composable again with the arguments it captured. The
 * constructor that runs fixes the variant. The two-ints-and-two-callbacks form sets variant 0,
 * which calls HomeScreenKt.StatsWaveCard with the stored values and the updated changed flags. The
 * form taking a TimePickerDialogDefaults sets variant 1.
 */
package app.ui.home;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsComposableLambda implements Function2 {
    public final int variant;
    public final int paramInt;
    public final int paramOther;
    /**
     * Holds a Function0 in variant 0 and a TimePickerDialogDefaults in variant 1, so any cast of
     * it depends on the variant.
     */
    public final Object paramFirst;
    /**
     * Holds a Function0 in variant 0 and a Modifier in variant 1.
     */
    public final Object paramSecond;
    public final int flags;

    public ParamsComposableLambda(int paramInt, int paramOther, Function0 paramFirst,
                                  Function0 paramSecond, int flags) {
        this.variant = 0;
        this.paramInt = paramInt;
        this.paramOther = paramOther;
        this.paramFirst = paramFirst;
        this.paramSecond = paramSecond;
        this.flags = flags;
    }

    public ParamsComposableLambda(TimePickerDialogDefaults paramFirst, int paramInt, Modifier paramSecond,
                                  int paramOther, int flags) {
        this.variant = 1;
        this.paramFirst = paramFirst;
        this.paramInt = paramInt;
        this.paramSecond = paramSecond;
        this.paramOther = paramOther;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        switch (variant) {
            case 0:
                composer = (Composer) object;
                ((Integer) object2).intValue();
                // The stored flags are passed with the low bit set through updateChangedFlags.
                // This is how a restarted call marks itself as forced to recompose.
                HomeScreenKt.StatsWaveCard(this.paramInt, this.paramOther,
                        (Function0<Unit>) this.paramFirst,
                        (Function0<Unit>) this.paramSecond, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Library-internal restart body (TimePickerDialogDefaults); no published member.
                throw new UnsupportedOperationException("library-internal");
        }
    }
}

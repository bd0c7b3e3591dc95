/*
 * Packs six single-argument lambdas into one class, chosen by variant, each working on the one
 * captured target object.
 */
package app.ui.compose;

import s.b1_2;
import s.g1_2;
import s.r0_2;

import aa.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import s9.l_2;

public final class ResultCallback extends Lambda implements Function1 {
    // Selects which lambda body runs.
    public final int variant;
    public final Object target;

    public ResultCallback(Object target, int variant) {
        super(1);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                int index = ((Number) value).intValue();
                // Reads the item so an invalid index still fails; no key is supplied.
                Object item = ((Object[]) this.target)[index];
                return null;
            }
            case 1:
                ((i_2) this.target).c();
                return Unit.INSTANCE;
            case 2:
                // Identity check, not equals: the target itself prints as "(this)", while any
                // other value, null included, goes through String.valueOf, so null becomes "null".
                // Cases 3 and 4 apply the same rule to their own target types.
                return value == (b1_2) this.target ? "(this)" : String.valueOf(value);
            case 3:
                return value == (r0_2) this.target ? "(this)" : String.valueOf(value);
            case 4:
                return value == (g1_2) this.target ? "(this)" : String.valueOf(value);
            default: {
                // Any variant above 4 or below 0 lands here and resumes the captured continuation
                // with Unit, which is also returned.
                l_2 continuation = (l_2) this.target;
                Unit unit = Unit.INSTANCE;
                continuation.resumeWith(unit);
                return unit;
            }
        }
    }
}

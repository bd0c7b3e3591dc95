/*
 * Defers one of three composable calls that share a long value and captured flags. The content
 * field holds a Modifier for kind 0, a Function2 for kind 1, and a FloatProducer for any other
 * kind. Kind 0 redraws DelayedLoadingIndicator, and the other kinds pass their arguments to a
 * library helper.
 */
package app.ui.components;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    public final Object content;
    public final int flags;
    public final int kind;
    public final long value;

    /**
     * This constructor always sets kind 1, so content must be the Function2 read in invoke's kind
     * 1 branch.
     */
    public ComposeLambda(long value, Function2 content, int flags) {
        this.kind = 1;
        this.value = value;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.content;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // obj2 is ignored here. The trailing 0 is a second flags argument, and only the
                // captured flags with bit 0 set drive the redraw.
                CommonComponentsKt.DelayedLoadingIndicator(modifier, this.value, (Composer) obj, updateChangedFlags, 0);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Function2 function2 = (Function2) this.content;
                return app.compose.ComposeCallsKt.libraryInternal(this.value, function2, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                FloatProducer floatProducer = (FloatProducer) this.content;
                return app.compose.ComposeCallsKt.libraryInternal(floatProducer, this.value, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * This is a general constructor. The caller must pass a content object whose type matches
     * kind, or the cast in invoke throws.
     */
    public ComposeLambda(Object content, long value, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.value = value;
        this.flags = flags;
    }
}

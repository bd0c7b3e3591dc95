/*
 * Keeps two insets and a content function, and when invoked with a Composer and change flags
 * forwards all of them to ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonLambda implements Function2 {
    public final float startInset;
    public final float endInset;
    public final Function2 content;

    /**
     * Takes content first, but invoke passes it third, after startInset and endInset.
     */
    public FloatingActionButtonLambda(Function2 content, float startInset, float endInset) {
        this.startInset = startInset;
        this.endInset = endInset;
        this.content = content;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return app.compose.ComposeCallsKt.libraryInternal(
                this.startInset,
                this.endInset,
                this.content,
                (Composer) a,
                ((Integer) b).intValue());
    }
}

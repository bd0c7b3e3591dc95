package app.ui.compose3;

import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;

import f9.e_2;

/**
 * Single-purpose callback. The constructor takes content first, but content is passed last to
 * FloatingActionButtonKt.D, after both insets.
 */
public final class FloatingActionButtonLambda implements e_2 {
    public final float startInset;
    public final float endInset;
    public final e_2 content;

    public FloatingActionButtonLambda(e_2 content, float startInset, float endInset) {
        this.startInset = startInset;
        this.endInset = endInset;
        this.content = content;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return FloatingActionButtonKt.D(
                this.startInset,
                this.endInset,
                this.content,
                (Composer) a,
                ((Integer) b).intValue());
    }
}

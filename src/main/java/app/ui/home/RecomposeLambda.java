/*
 * A Compose restart body that calls EnvFixState.EnvFixSection again with the callback and section
 * id it captured. The stored changed flags go through updateChangedFlags with the low bit set.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int changedFlags;
    public final int sectionId;
    public final Function0 content;

    /**
     * The constructor takes the section id first, but EnvFixSection receives the callback first
     * and the id second.
     */
    public RecomposeLambda(int sectionId, int changedFlags, Function0 content) {
        this.sectionId = sectionId;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        EnvFixState.EnvFixSection(this.content, this.sectionId, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

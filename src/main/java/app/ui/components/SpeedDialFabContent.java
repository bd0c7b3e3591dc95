/*
 * Defers a call to IndicatorAnimations.drawIndicator as a Function2. It replays the download
 * state, modifier, fraction and click handler captured at construction, so the runtime can redraw
 * the indicator with the same arguments.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpeedDialFabContent implements Function2 {

    public final DownloadState state;
    public final float fraction;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    /**
     * The parameter order differs from the order drawIndicator takes, which is state, modifier,
     * fraction, onClick.
     */
    public SpeedDialFabContent(DownloadState downloadState, Modifier modifier, float fraction, Function0 onClick, int flags) {
        this.state = downloadState;
        this.modifier = modifier;
        this.fraction = fraction;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Object obj3 = obj;
        // obj2 is ignored. Bit 0 is set on the captured flags before updateChangedFlags, so only
        // the stored flags drive this redraw.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        IndicatorAnimations.drawIndicator(this.state, this.modifier, this.fraction, this.onClick, (Composer) obj3, updateChangedFlags);
        unit = Unit.INSTANCE;
        return unit;
    }
}

/*
 * Stores a float stroke width, a modifier, two long values, a track width, a cap int and a step
 * count. When invoked, it forwards them with a Composer and change flags to
 * ComposeCallsKt.libraryInternal. The two constructors take these values in different parameter
 * orders but write the same fields. Both invoke branches pass the fields in one fixed order, so
 * the call depends only on the values, not on which constructor ran.
 */
package app.ui.compose3;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    /**
     * 0 or 1 depending on the constructor; it selects a branch in invoke, but both branches build
     * the same argument list from the fields.
     */
    public final int kind;
    public final float strokeWidth;
    public final Modifier modifier;
    public final long color;
    public final float trackWidth;
    public final long trackColor;
    public final int strokeCap;
    public final int steps;
    public final int changedFlags;

    // kind 0: float strokeWidth, Modifier modifier, long color, float trackWidth, long trackColor, int strokeCap, int steps, int changedFlags
    public ProgressIndicatorLambda(float strokeWidth, Modifier modifier, long color, float trackWidth, long trackColor, int strokeCap, int steps, int changedFlags) {
        this.kind = 0;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.color = color;
        this.trackWidth = trackWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.steps = steps;
        this.changedFlags = changedFlags;
    }

    // kind 1: Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float trackWidth, int steps, int changedFlags
    public ProgressIndicatorLambda(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float trackWidth, int steps, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.trackWidth = trackWidth;
        this.steps = steps;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // b must be a non-null Integer. Its value is passed last, after changedFlags; for example,
        // Integer 0 arrives as 0 while changedFlags keeps whatever the constructor stored.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return app.compose.ComposeCallsKt.libraryInternal(this.strokeWidth, this.modifier, this.color, this.trackWidth, this.trackColor, this.strokeCap, this.steps, this.changedFlags, composer, changed);
            }
            default: {
                Composer composer = (Composer) a;
                int changed = ((Integer) b).intValue();
                return app.compose.ComposeCallsKt.libraryInternal(this.strokeWidth, this.modifier, this.color, this.trackWidth, this.trackColor, this.strokeCap, this.steps, this.changedFlags, composer, changed);
            }
        }
    }
}

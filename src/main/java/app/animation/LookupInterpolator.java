/*
 * Interpolates over a table of evenly spaced samples: inputs at or past the ends return exactly 0
 * or 1, and others blend the two neighbouring samples linearly. The table needs at least two
 * values.
 */
package app.animation;

import android.view.animation.Interpolator;


public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float stepSize;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float v) {
        if (v >= 1f) return 1f;
        if (v <= 0f) return 0f;
        int n = values.length;
        // With 5 values (step 0.25), v = 0.6 gives size 2, interval 0.1 and fraction 0.4 between
        // values[2] and values[3]. The min caps size at n - 2 so values[size + 1] stays in bounds.
        int size = Math.min((int) (v * (n - 1)), n - 2);
        float step = stepSize;
        float interval = v - size * step;
        n = size + 1;
        return androidx.compose.ui.util.MathHelpersKt.lerp(values[size], values[n], interval / step);
    }
}

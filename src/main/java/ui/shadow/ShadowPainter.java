/*
 * Sets up reusable drawing objects for a shadow: a path, a transparent paint, an ambient paint,
 * and a blur paint that is then copied into a spot paint. The constructor derives three ambient
 * colors from one base color at alpha 68, 20 and 0 out of 255, and starts the ambient paint at the
 * strongest. Static gradient stop arrays are shared by every instance, each paired with a color
 * array of equal length.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public final Path path = new Path();
    public final Paint clearPaint;
    public final Paint ambientPaint;
    public final Paint blurPaint;
    public final Paint spotPaint;
    public static final float[] ambientStops;
    public static final int[] ambientColors;
    public static final float[] spotStops;
    public static final int[] spotColors;
    public final int ambientColorStrong;
    public final int ambientColorSoft;
    public final int ambientColorNone;

    static {
        float[] stops = new float[]{0f, 0.5f, 1f};
        ambientStops = stops;
        // Color arrays take their length from the stop arrays, so each stop has a color slot:
        // three for ambient and four for spot.
        ambientColors = new int[stops.length];
        stops = new float[]{0f, 0f, 0.5f, 1f};
        spotStops = stops;
        spotColors = new int[stops.length];
    }

    public ShadowPainter() {
        super();
        this.clearPaint = new Paint();
        this.ambientPaint = new Paint();
        this.ambientColorStrong = androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 68);
        this.ambientColorSoft = androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 20);
        this.ambientColorNone = androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, 0);
        this.ambientPaint.setColor(this.ambientColorStrong);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, and this paint is given FILL style before spotPaint is
        // copied from it.
        Paint paint = new Paint(4);
        this.blurPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // Created after setStyle, so the copy also has FILL style and dithering; later changes to
        // blurPaint do not affect spotPaint.
        this.spotPaint = new Paint(this.blurPaint);
    }
}

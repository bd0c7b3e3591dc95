/*
 * Captures a wavy progress indicator's modifier, colors, two strokes, gap, amplitude, wavelength,
 * wave speed and flag integers, and replays them through the (Composer, Integer) Function2 form
 * into ComposeCallsKt.libraryInternal. The constructor stores them unchanged, and each invoke
 * forwards the same values.
 */
package app.ui.compose3;

import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.jvm.functions.Function2;

public final class WavyIndicatorContent implements Function2 {
    // Selects which library call this instance forwards to
    public final int kind;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    /**
     * stroke and trackStroke share a type, as do the four floats that follow, so argument order at
     * construction is the only thing keeping them apart.
     */
    public final Stroke stroke;
    public final Stroke trackStroke;
    public final float gapSize;
    public final float amplitude;
    public final float wavelength;
    public final float waveSpeed;
    public final int changed;
    public final int defaults;

    public WavyIndicatorContent(Modifier modifier, long color, long trackColor, Stroke stroke, Stroke trackStroke, float gapSize, float amplitude, float wavelength, float waveSpeed, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.trackStroke = trackStroke;
        this.gapSize = gapSize;
        this.amplitude = amplitude;
        this.wavelength = wavelength;
        this.waveSpeed = waveSpeed;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Both branches make the same call; the Composer is cast before the switch and the Integer
        // inside it, so either kind fails the same way on wrong argument types.
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.modifier, this.color, this.trackColor, this.stroke, this.trackStroke, this.gapSize, this.amplitude, this.wavelength, this.waveSpeed, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.modifier, this.color, this.trackColor, this.stroke, this.trackStroke, this.gapSize, this.amplitude, this.wavelength, this.waveSpeed, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
        }
    }
}

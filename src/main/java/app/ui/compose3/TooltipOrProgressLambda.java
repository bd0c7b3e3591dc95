/*
 * Stores two different argument sets in one set of fields and replays one of them on invoke with
 * the Composer and int it receives. The TooltipScope constructor gives mode 0 and TooltipKt.h; the
 * a_2 constructor gives mode 1 and WavyProgressIndicatorKt.h. Field names follow mode 0, so in
 * mode 1 scope holds the a_2 and shapeA and shapeB hold Stroke values.
 */
package app.ui.compose3;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;

import f9.a_2;
import f9.c_2;
import f9.e_2;
import r8.b_2;

public final class TooltipOrProgressLambda implements e_2 {
    public final int mode;

    /**
     * Typed Object, like shapeA and shapeB, so the same field can hold either constructor's value;
     * invoke casts each back to the type its mode stored.
     */
    public final Object scope;
    public final Modifier modifier;
    public final Object shapeA;
    public final float thickness;
    public final Object shapeB;
    public final long colorA;
    public final long colorB;
    public final float spacing;
    public final float strokeWidth;
    /**
     * Both e_2 and c_2 values are assigned here, so both must be assignable to b_2; invoke casts
     * it to e_2 in mode 0 and to c_2 in mode 1.
     */
    public final b_2 content;
    public final int flagsA;
    public final int flagsB;

    public TooltipOrProgressLambda(TooltipScope scope, Modifier modifier, Shape shapeA, float thickness, Shape shapeB, long colorA, long colorB, float spacing, float strokeWidth, e_2 content, int flagsA, int flagsB) {
        mode = 0;
        this.scope = scope;
        this.modifier = modifier;
        this.shapeA = shapeA;
        this.thickness = thickness;
        this.shapeB = shapeB;
        this.colorA = colorA;
        this.colorB = colorB;
        this.spacing = spacing;
        this.strokeWidth = strokeWidth;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Takes the colors before the two strokes and thickness before content, unlike the mode 0
     * constructor, but each value still lands in the same-named field.
     */
    public TooltipOrProgressLambda(a_2 scope, Modifier modifier, long colorA, long colorB, Stroke shapeA, Stroke shapeB, float thickness, c_2 content, float spacing, float strokeWidth, int flagsA, int flagsB) {
        mode = 1;
        this.scope = scope;
        this.modifier = modifier;
        this.colorA = colorA;
        this.colorB = colorB;
        this.shapeA = shapeA;
        this.shapeB = shapeB;
        this.thickness = thickness;
        this.content = content;
        this.spacing = spacing;
        this.strokeWidth = strokeWidth;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (mode) {
            case 0:
                return TooltipKt.h((TooltipScope) this.scope, this.modifier, (Shape) this.shapeA, this.thickness, (Shape) this.shapeB, this.colorA, this.colorB, this.spacing, this.strokeWidth, (e_2) this.content, this.flagsA, this.flagsB, (Composer) obj1, (int) ((Integer) obj2));
            default:
                return WavyProgressIndicatorKt.h((a_2) this.scope, this.modifier, this.colorA, this.colorB, (Stroke) this.shapeA, (Stroke) this.shapeB, this.thickness, (c_2) this.content, this.spacing, this.strokeWidth, this.flagsA, this.flagsB, (Composer) obj1, (int) ((Integer) obj2));
        }
    }
}

package app.ui.compose3;

import androidx.compose.material3.ToggleButtonShapes;

import f9.a_2;

/**
 * No-argument callback that returns the result of a, b or c on the captured shapes. Every kind
 * other than 0 and 1 uses c.
 */
public final class ToggleButtonShapesLambda implements a_2 {
    public final int kind;
    public final ToggleButtonShapes shapes;

    public ToggleButtonShapesLambda(ToggleButtonShapes shapes, int kind) {
        this.kind = kind;
        this.shapes = shapes;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ToggleButtonShapes.a(this.shapes);
            case 1:
                return ToggleButtonShapes.b(this.shapes);
            default:
                return ToggleButtonShapes.c(this.shapes);
        }
    }
}

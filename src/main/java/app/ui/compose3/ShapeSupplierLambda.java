/*
 * Wraps an IconToggleButtonShapes in a no-argument callback that returns IconToggleButtonShapes.b
 * for kind 0, c for kind 1 and a for any other kind, each applied to the stored shapes.
 */
package app.ui.compose3;

import androidx.compose.material3.IconToggleButtonShapes;

import f9.a_2;

public final class ShapeSupplierLambda implements a_2 {
    public final int kind;
    public final IconToggleButtonShapes shapes;

    public ShapeSupplierLambda(IconToggleButtonShapes iconToggleButtonShapes, int kind) {
        this.kind = kind;
        this.shapes = iconToggleButtonShapes;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IconToggleButtonShapes.b(this.shapes);
            case 1:
                return IconToggleButtonShapes.c(this.shapes);
            default:
                return IconToggleButtonShapes.a(this.shapes);
        }
    }
}

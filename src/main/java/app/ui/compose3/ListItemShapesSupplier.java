/*
 * Returns the result of one of six static InteractiveListItemShapes accessors applied to the
 * captured instance, through a zero-argument invoke with classId picking the accessor.
 */
package app.ui.compose3;

import androidx.compose.material3.InteractiveListItemShapes;

import f9.a_2;

public final class ListItemShapesSupplier implements a_2 {

    public final int classId;
    public final InteractiveListItemShapes shapes;

    public ListItemShapesSupplier(InteractiveListItemShapes interactiveListItemShapes, int i) {
        this.classId = i;
        this.shapes = interactiveListItemShapes;
    }

    @Override
    public final Object invoke() {
        // The accessor letters do not follow classId order: 0 is a, 1 is c, 2 is f, 3 is d, 4 is
        // e, and 5 or any other value is b. Renumbering a case therefore changes which value
        // callers get.
        switch (this.classId) {
            case 0:
                return InteractiveListItemShapes.a(this.shapes);
            case 1:
                return InteractiveListItemShapes.c(this.shapes);
            case 2:
                return InteractiveListItemShapes.f(this.shapes);
            case 3:
                return InteractiveListItemShapes.d(this.shapes);
            case 4:
                return InteractiveListItemShapes.e(this.shapes);
            default:
                return InteractiveListItemShapes.b(this.shapes);
        }
    }
}

/*
 * Stores an object and two ints and, when invoked with a scope, hands them to
 * ComposeCallsKt.libraryInternal in an argument order that depends on which constructor built it.
 * The KeylineList constructor sets case 1, which passes list, x, y, scope. The Placeable
 * constructor sets case 0, which takes default and passes x, placeable, y, scope.
 */
package app.ui.compose3;

import androidx.compose.material3.MinimumInteractiveModifierNode;
import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.StrategyKt;
import androidx.compose.ui.layout.Placeable;

/**
 * Invoker for a placement lambda or a keyline-list lambda, chosen by {@code caseIndex}.
 */
public final class PlacementLambda implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    /**
     * Typed Object so one field serves both constructors. invoke casts it back according to
     * caseIndex.
     */
    public final Object placeable;
    public final int x;
    public final int y;

    public PlacementLambda(KeylineList p, int x, int y) {
        this.caseIndex = 1;
        this.placeable = p;
        this.x = x;
        this.y = y;
    }

    public PlacementLambda(Placeable p, int x, int y) {
        this.caseIndex = 0;
        this.x = x;
        this.placeable = p;
        this.y = y;
    }

    @Override
    public Object invoke(Object p1) {
        switch (caseIndex) {
              default:
                  {
                      Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
                      Placeable p = (Placeable) placeable;
                      // Case 0 reaches here through default, since no case 0 label exists. The
                      // scope must be a Placeable.PlacementScope.
                      return app.compose.ComposeCallsKt.libraryInternal(x, p, y, scope);
                  }
            case 1:
                  {
                      KeylineListScope scope = (KeylineListScope) p1;
                      KeylineList k = (KeylineList) placeable;
                      return app.compose.ComposeCallsKt.libraryInternal(k, x, y, scope);
                  }
        }
    }
}

/*
 * Captures the settings of a navigation drawer sheet. When invoked with a
 * DrawerPredictiveBackState, a Composer and an Integer, it forwards the settings together with
 * those three values to NavigationDrawerKt. Case 0 goes to v, and every other caseIndex goes to e.
 * The argument order is the same in both branches, so the stored and call-time values reach either
 * method identically.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import f9.f_2;

/**
 * Composable invoker for the navigation drawer sheets, chosen by {@code caseIndex}.
 */
public final class NavigationDrawerLambda implements f_2 {
    public final int caseIndex;
    public final WindowInsets insets;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * containerColor and contentColor are held as raw long values and passed on unchanged. Nothing
     * here converts or checks them.
     */
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final DrawerState state;
    public final f_2 content;

    /**
     * target is the case number. It comes last in the argument list but is assigned first, and it
     * is not the drawer state.
     */
    public NavigationDrawerLambda(WindowInsets windowInsets, Modifier modifier, Shape shape, long containerColor, long contentColor, float elevation, DrawerState drawerState, f_2 content, int target) {
        caseIndex = target;
        insets = windowInsets;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.state = drawerState;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (caseIndex) {
              default:
                  {
                      DrawerPredictiveBackState backState = (DrawerPredictiveBackState) p1;
                      Composer composer = (Composer) p2;
                      // The back state arrives with each call rather than being stored, so every
                      // invocation can supply the current one.
                      return NavigationDrawerKt.e(insets, modifier, shape, containerColor, contentColor, elevation, state, content, backState, composer, (Integer) p3);
                  }
            case 0:
                  {
                      DrawerPredictiveBackState backState = (DrawerPredictiveBackState) p1;
                      Composer composer = (Composer) p2;
                      return NavigationDrawerKt.v(insets, modifier, shape, containerColor, contentColor, elevation, state, content, backState, composer, (Integer) p3);
                  }
        }
    }
}

/*
 * Holds the arguments of an icon toggle button call and replays them into one of three
 * IconButtonKt methods when invoked with a Composer and an Integer, with the branch set by
 * caseIndex. All ten stored arguments are passed in the same order to each branch, and only the
 * method called differs. Case 0 calls g, case 1 calls n, and any other number calls t.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.IconToggleButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import f9.e_2;

/**
 * Composable invoker for the icon toggle buttons, chosen by {@code caseIndex}.
 */
public final class IconToggleButtonLambda2 implements e_2 {
    public final int caseIndex;
    public final boolean checked;
    public final f9.c_2 onCheckedChange;
    public final IconToggleButtonShapes shapes;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconToggleButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final e_2 icon;
    public final int index;
    public final int index1;

    /**
     * The last parameter, named target, becomes caseIndex and is not an object to act on. index
     * and index1 are stored unchanged and forwarded right after icon.
     */
    public IconToggleButtonLambda2(boolean checked, f9.c_2 onCheckedChange, IconToggleButtonShapes iconToggleButtonShapes, Modifier modifier, boolean enabled, IconToggleButtonColors iconToggleButtonColors, MutableInteractionSource interactionSource, e_2 icon, int index, int index1, int target) {
        caseIndex = target;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        shapes = iconToggleButtonShapes;
        this.modifier = modifier;
        this.enabled = enabled;
        colors = iconToggleButtonColors;
        this.interactionSource = interactionSource;
        this.icon = icon;
        this.index = index;
        this.index1 = index1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
              default:
                  {
                      Composer composer = (Composer) p1;
                      // p1 must be a Composer and p2 an Integer, or the casts throw
                      // ClassCastException. A null p2 passes the cast and is forwarded as null.
                      return IconButtonKt.t(checked, onCheckedChange, shapes, modifier, enabled, colors, interactionSource, icon, index, index1, composer, (Integer) p2);
                  }
            case 1:
                  {
                      Composer composer = (Composer) p1;
                      return IconButtonKt.n(checked, onCheckedChange, shapes, modifier, enabled, colors, interactionSource, icon, index, index1, composer, (Integer) p2);
                  }
            case 0:
                  {
                      Composer composer = (Composer) p1;
                      return IconButtonKt.g(checked, onCheckedChange, shapes, modifier, enabled, colors, interactionSource, icon, index, index1, composer, (Integer) p2);
                  }
        }
    }
}

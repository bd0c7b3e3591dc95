/*
 * Pairs a captured float with one of three callbacks and forwards both on invoke. classId 0 passes
 * a ContentDrawScope to FabVisibleNode.d, 1 passes a GraphicsLayerScope to NavigationItemKt.v, and
 * any other value passes a DraggableAnchorsConfig to WideNavigationRailKt.s.
 */
package app.ui.compose3;

import androidx.compose.material3.FabVisibleNode;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.internal.DraggableAnchorsConfig;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import f9.c_2;

public final class FloatDispatchFunction1 implements c_2 {

    public final float value;
    public final int classId;

    /**
     * The float comes first and classId second, although classId is stored first.
     */
    public FloatDispatchFunction1(float f, int i) {
        this.classId = i;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return FabVisibleNode.d(this.value, (ContentDrawScope) obj);
            case 1:
                return NavigationItemKt.v(this.value, (GraphicsLayerScope) obj);
            default:
                return WideNavigationRailKt.s(this.value, (DraggableAnchorsConfig) obj);
        }
    }
}

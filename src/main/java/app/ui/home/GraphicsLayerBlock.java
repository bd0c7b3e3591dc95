/*
 * Applies a uniform scale, an alpha and a horizontal translation to a graphics layer. The three
 * values are fixed at construction, and Compose invokes the block with a GraphicsLayerScope.
 */
package app.ui.home;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerBlock implements Function1 {
    public final float scale;
    public final float alpha;
    public final float translationX;

    public GraphicsLayerBlock(float scale, float alpha, float translationX) {
        this.scale = scale;
        this.alpha = alpha;
        this.translationX = translationX;
    }

    @Override
    public final Object invoke(Object object) {
        GraphicsLayerScope scope = (GraphicsLayerScope) object;
        float scale = this.scale;
        // The same factor goes to both axes, so the content shrinks without distortion.
        scope.setScaleX(scale);
        scope.setScaleY(scale);
        scope.setAlpha(alpha);
        scope.setTranslationX(this.translationX);
        return Unit.INSTANCE;
    }
}

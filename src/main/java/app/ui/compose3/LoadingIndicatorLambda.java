/*
 * Replays one of two calls. Kind 0 forwards a modifier, two longs, a shape and a list to
 * ComposeCallsKt.libraryInternal and returns its result. Kind 1 calls ModulesKt.labelItem. The
 * shape and colors fields are typed Object so each kind can store its own types there, and invoke
 * casts them back according to kind.
 */
package app.ui.compose3;

import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.ui.module.ModulesKt;
import kotlin.Unit;

/**
 * Kind 0 returns whatever LoadingIndicatorKt.i returns. Kind 1 ignores the result of labelItem and
 * returns Unit instead.
 */
public final class LoadingIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final long containerColor;
    public final Object shape;           // Shape (kind 0) or String (kind 1)
    public final Object colors;          // List (kind 0) or ImageVector (kind 1)
    /**
     * Kind 0 passes this on unchanged; kind 1 sets bit 0 before passing it on.
     */
    public final int changedFlags;
    public final int kind;

    public LoadingIndicatorLambda(
            Modifier modifier,
            long color,
            long containerColor,
            Shape shape,
            List<?> filledShapes,
            int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.color = color;
        this.containerColor = containerColor;
        this.shape = shape;
        this.colors = filledShapes;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 constructor: the String goes into shape and the ImageVector into colors, which
     * matches the casts in invoke's default branch.
     */
    public LoadingIndicatorLambda(
            String tag,
            long color,
            long containerColor,
            Modifier modifier,
            ImageVector vector,
            int changedFlags) {
        this.kind = 1;
        this.shape = tag;
        this.color = color;
        this.containerColor = containerColor;
        this.modifier = modifier;
        this.colors = vector;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes both the stored changedFlags and the live change int from invoke,
                // in that order, after the list.
                return app.compose.ComposeCallsKt.libraryInternal(
                        this.modifier,
                        this.color,
                        this.containerColor,
                        (Shape) this.shape,
                        (List) this.colors,
                        this.changedFlags,
                        (Composer) a,
                        ((Integer) b).intValue());
            default: {
                // restart with the stored flags plus the force bit
                int chFlags = this.changedFlags | 1;
                ModulesKt.labelItem(
                        (String) this.shape,
                        this.color,
                        this.containerColor,
                        this.modifier,
                        (ImageVector) this.colors,
                        (Composer) a,
                        RecomposeScopeImplKt.updateChangedFlags(chFlags), 0);
                return Unit.INSTANCE;
            }
        }
    }
}

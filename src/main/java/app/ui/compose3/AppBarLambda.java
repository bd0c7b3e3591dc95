/*
 * Holds the arguments for one of two app bar calls so the call can run later, when invoke supplies
 * a Composer and an int of change flags. The kind field records which constructor ran. The first
 * constructor sets kind 0, and that branch forwards to AppBarKt.r. The second sets kind 1 and
 * forwards to AppBarKt.J. Every field is final and assigned once, so repeated invokes pass the
 * same stored values; only the two invoke arguments change between calls.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import f9.e_2;
import f9.f_2;

public final class AppBarLambda implements e_2 {
    /**
     * Only ever 0 or 1, because the two constructors are its only writers, so the default branch
     * in invoke serves kind 1.
     */
    public final int kind;
    public final f_2 content;
    public final Modifier modifier;
    // e_2 (kind 0) or BottomAppBarScrollBehavior (kind 1)
    public final Object scrollBehavior;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final PaddingValues contentPadding;
    public final WindowInsets windowInsets;
    /**
     * changedFlags and defaultFlags are forwarded unchanged in both branches, as the two ints just
     * before the Composer.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0 constructor: its parameter order matches the argument order AppBarKt.r receives, and
     * invoke appends the Composer and the change int.
     */
    public AppBarLambda(
            f_2 content,
            Modifier modifier,
            e_2 scrollBehavior,
            long containerColor,
            long contentColor,
            float tonalElevation,
            PaddingValues contentPadding,
            WindowInsets windowInsets,
            int changedFlags,
            int defaultFlags) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.scrollBehavior = scrollBehavior;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.contentPadding = contentPadding;
        this.windowInsets = windowInsets;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 constructor: it takes the scroll behavior as a BottomAppBarScrollBehavior, which
     * invoke casts back before passing it to AppBarKt.J; a null value passes the cast.
     */
    public AppBarLambda(
            Modifier modifier,
            long containerColor,
            long contentColor,
            float tonalElevation,
            PaddingValues contentPadding,
            WindowInsets windowInsets,
            BottomAppBarScrollBehavior scrollBehavior,
            f_2 content,
            int changedFlags,
            int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.contentPadding = contentPadding;
        this.windowInsets = windowInsets;
        this.scrollBehavior = scrollBehavior;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // a must be a Composer and b a boxed Integer. b is unboxed, so a null b throws
        // NullPointerException, and Integer 3, for example, is passed on as the int 3.
        switch (this.kind) {
            case 0: {
                return AppBarKt.r(
                        this.content,
                        this.modifier,
                        (e_2) this.scrollBehavior,
                        this.containerColor,
                        this.contentColor,
                        this.tonalElevation,
                        this.contentPadding,
                        this.windowInsets,
                        this.changedFlags,
                        this.defaultFlags,
                        (Composer) a,
                        ((Integer) b).intValue());
            }
            default: {
                return AppBarKt.J(
                        this.modifier,
                        this.containerColor,
                        this.contentColor,
                        this.tonalElevation,
                        this.contentPadding,
                        this.windowInsets,
                        (BottomAppBarScrollBehavior) this.scrollBehavior,
                        this.content,
                        this.changedFlags,
                        this.defaultFlags,
                        (Composer) a,
                        ((Integer) b).intValue());
            }
        }
    }
}

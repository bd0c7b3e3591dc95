/*
 * Captures drawer or app bar surface arguments and replays them when invoked with a Composer and a
 * boxed int. Kinds 0, 1 and 2 call NavigationDrawerKt.C, d and a with the shape field cast to
 * Shape; every other kind calls AppBarKt.B with that same field cast to PaddingValues. The
 * constructor used decides which cast is valid: the nine-argument one stores a PaddingValues and
 * fixes kind at 3, while the ten-argument one stores a Shape and takes kind from the caller.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import f9.e_2;
import f9.f_2;

public final class DrawerSurfaceLambda implements e_2 {
    public final int kind;
    public final long containerColor;
    public final f_2 content;
    public final long contentColor;
    public final int flags;
    public final int flags2;
    public final Modifier modifier;
    /**
     * Typed Object because it holds a PaddingValues for kind 3 and a Shape for kinds 0 to 2;
     * invoke casts it back in each branch.
     */
    public final Object shape;
    public final float tonalElevation;
    public final WindowInsets windowInsets;

    public DrawerSurfaceLambda(Modifier modifier, long containerColor, long contentColor, float tonalElevation, PaddingValues paddingValues, WindowInsets windowInsets, f_2 content, int flags, int flags2) {
        // Fixed at 3 so invoke always reaches the default branch, the only one that reads shape as
        // PaddingValues.
        this.kind = 3;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.shape = paddingValues;
        this.windowInsets = windowInsets;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Shape drawerShape = (Shape) this.shape;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Integer) changedArg).intValue();
                return NavigationDrawerKt.C(this.modifier, drawerShape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.flags, this.flags2, composer, changedFlags);
            case 1:
                Shape drawerShape2 = (Shape) this.shape;
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Integer) changedArg).intValue();
                return NavigationDrawerKt.d(this.modifier, drawerShape2, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.flags, this.flags2, composer2, changedFlags2);
            case 2:
                Shape drawerShape3 = (Shape) this.shape;
                Composer composer3 = (Composer) composerArg;
                int changedFlags3 = ((Integer) changedArg).intValue();
                return NavigationDrawerKt.a(this.modifier, drawerShape3, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.flags, this.flags2, composer3, changedFlags3);
            default:
                // A Shape stored by the ten-argument constructor with kind 3 or above would reach
                // this cast and throw ClassCastException, so that constructor needs kind 0, 1 or
                // 2.
                PaddingValues drawerPadding = (PaddingValues) this.shape;
                Composer composer4 = (Composer) composerArg;
                int changedFlags4 = ((Integer) changedArg).intValue();
                // AppBarKt.B takes the padding in fifth position, after tonalElevation, whereas
                // the drawer calls take the shape second.
                return AppBarKt.B(this.modifier, this.containerColor, this.contentColor, this.tonalElevation, drawerPadding, this.windowInsets, this.content, this.flags, this.flags2, composer4, changedFlags4);
        }
    }

    /**
     * Kind comes from the caller here; keep it within 0 to 2, because shape holds a Shape.
     */
    public DrawerSurfaceLambda(Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, WindowInsets windowInsets, f_2 content, int flags, int flags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }
}

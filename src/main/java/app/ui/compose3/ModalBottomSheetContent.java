/*
 * Captures the full argument list of a modal bottom sheet call so it can be replayed through the
 * (Composer, Integer) Function2 form. The constructor stores the values unchanged, and invoke
 * forwards them, plus the Composer and unboxed Integer it is given, to
 * ComposeCallsKt.libraryInternal. The kinds differ only in how contentWindowInsets is cast before
 * the call: the call receives a Function2 for kind 0 and a WindowInsets otherwise.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalBottomSheetContent implements Function2 {
    // Selects which library call this instance forwards to
    public final int kind;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final SheetState sheetState;
    /**
     * maxWidth and tonalElevation are raw floats here and are passed on without any unit
     * conversion.
     */
    public final float maxWidth;
    public final Shape shape;
    /**
     * Colors are packed longs, forwarded as they are.
     */
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final long scrimColor;
    public final Function2 dragHandle;
    // A Function2 for kind 0, WindowInsets otherwise
    public final Object contentWindowInsets;
    public final ModalBottomSheetProperties properties;
    public final Function3 content;
    /**
     * Carried to the call next to changedHigh and defaults without being read here.
     */
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public ModalBottomSheetContent(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float maxWidth, Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor, Function2 dragHandle, Object contentWindowInsets, ModalBottomSheetProperties properties, Function3 content, int changed, int changedHigh, int defaults, int kind) {
        this.kind = kind;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.maxWidth = maxWidth;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.contentWindowInsets = contentWindowInsets;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                // The constructor accepts any Object for this field, so kind and the field's
                // runtime type must agree: a kind 0 instance built with a WindowInsets throws
                // ClassCastException at this cast, and the default branch throws the same way when
                // given a Function2.
                Function2 insetsContent = (Function2) this.contentWindowInsets;
                return app.compose.ComposeCallsKt.libraryInternal(this.onDismissRequest, this.modifier, this.sheetState, this.maxWidth, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.scrimColor, this.dragHandle, insetsContent, this.properties, this.content, this.changed, this.changedHigh, this.defaults, composer, ((Integer) changedArg).intValue());
            default:
                WindowInsets windowInsets = (WindowInsets) this.contentWindowInsets;
                return app.compose.ComposeCallsKt.libraryInternal(this.onDismissRequest, this.modifier, this.sheetState, this.maxWidth, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.scrimColor, this.dragHandle, windowInsets, this.properties, this.content, this.changed, this.changedHigh, this.defaults, composer, ((Integer) changedArg).intValue());
        }
    }
}

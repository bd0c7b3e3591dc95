/*
 * Defers one of three composable calls as a Function2, reusing six generic Object fields whose
 * meaning depends on kind. Each of the three constructors fixes a kind and fills the fields in its
 * own slot order. Kind 0 redraws SpeedDialFAB, kind 1 passes icon-button arguments to a library
 * helper, and the other kinds pass tooltip arguments. invoke casts each field back to the type its
 * constructor stored, so slot order and kind must stay matched.
 */
package app.ui.components;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupPositionProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ComposableWrapper implements Function2 {

    /**
     * This holds the toggle or click callback for kinds 0 and 1, and a PopupPositionProvider for
     * kind 2.
     */
    public final Object callback;
    /**
     * This holds a Modifier for kinds 0 and 1, and the TooltipState for kind 2.
     */
    public final Object modifier;
    public final boolean enabled;
    /**
     * This holds the List for kind 0, a Shape for kind 1, and the dismiss Function0 for kind 2.
     */
    public final Object shape;
    /**
     * This holds an ImageVector, IconButtonColors or CoroutineScope for kinds 0, 1 and 2 in turn.
     */
    public final Object colors;
    /**
     * This holds a String, a MutableInteractionSource or a MutableState for kinds 0, 1 and 2 in
     * turn.
     */
    public final Object interactionSource;
    /**
     * This holds PaddingValues for kind 0 and a Function2 content lambda for kinds 1 and 2.
     */
    public final Object content;
    public final int changedFlags;
    public final int kind;

    /**
     * This is the tooltip variant, with kind fixed at 2. The default branch of invoke reads these
     * slots back in this same order.
     */
    public ComposableWrapper(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, Function0 onDismiss, CoroutineScope coroutineScope, boolean enabled, MutableState mutableState, Function2 function2, int changedFlags) {
        this.kind = 2;
        this.callback = popupPositionProvider;
        this.modifier = tooltipState;
        this.shape = onDismiss;
        this.colors = coroutineScope;
        this.enabled = enabled;
        this.interactionSource = mutableState;
        this.content = function2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Function1 onToggle = (Function1) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                List list = (List) this.shape;
                ImageVector imageVector = (ImageVector) this.colors;
                String str = (String) this.interactionSource;
                PaddingValues paddingValues = (PaddingValues) this.content;
                // Kind 0 ignores obj2. Bit 0 is set on the captured flags before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The trailing 0 is a second flags argument passed through unchanged.
                SpeedDialFABKt.SpeedDialFAB(this.enabled, onToggle, modifier, list, imageVector, str, paddingValues, (Composer) obj, updateChangedFlags, 0);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Modifier modifier2 = (Modifier) this.modifier;
                Function0 onClick = (Function0) this.callback;
                Shape shape = (Shape) this.shape;
                IconButtonColors iconButtonColors = (IconButtonColors) this.colors;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.interactionSource;
                Function2 function2 = (Function2) this.content;
                int intValue2 = (Integer) obj2;
                // Unlike kind 0, this branch forwards both the captured flags and the int from
                // obj2.
                return app.compose.ComposeCallsKt.libraryInternal(modifier2, onClick, this.enabled, shape, iconButtonColors, mutableInteractionSource, function2, this.changedFlags, (Composer) obj, intValue2);
            default:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.callback;
                TooltipState tooltipState = (TooltipState) this.modifier;
                Function0 onDismiss = (Function0) this.shape;
                CoroutineScope coroutineScope = (CoroutineScope) this.colors;
                MutableState mutableState = (MutableState) this.interactionSource;
                Function2 function22 = (Function2) this.content;
                int intValue22 = (Integer) obj2;
                // Any kind other than 0 and 1 reaches this branch. Each cast must match what the
                // tooltip constructor stored.
                return app.compose.ComposeCallsKt.libraryInternal(popupPositionProvider, tooltipState, onDismiss, coroutineScope, this.enabled, mutableState, function22, this.changedFlags, (Composer) obj, intValue22);
        }
    }

    /**
     * This is the icon-button variant, with kind fixed at 1. Note that modifier is stored in the
     * modifier slot and onClick in callback.
     */
    public ComposableWrapper(Modifier modifier, Function0 onClick, boolean enabled, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int changedFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.callback = onClick;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = iconButtonColors;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changedFlags = changedFlags;
    }

    /**
     * This is the speed-dial variant, with kind fixed at 0. The string lands in interactionSource
     * and the padding in content.
     */
    public ComposableWrapper(boolean enabled, Function1 onToggle, Modifier modifier, List list, ImageVector imageVector, String str, PaddingValues paddingValues, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.callback = onToggle;
        this.modifier = modifier;
        this.shape = list;
        this.colors = imageVector;
        this.interactionSource = str;
        this.content = paddingValues;
        this.changedFlags = changedFlags;
    }
}

/*
 * Captures a search bar's state, input field lambda, modifier, shape, colors, two elevations,
 * popup properties and content lambda, and replays them through the (Composer, Integer) Function2
 * form. invoke copies each field into a local, then passes the locals, the two stored flag
 * integers, the Composer and the unboxed Integer to ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarContent implements Function2 {
    // Selects which library call this instance forwards to
    public final int kind;
    /**
     * The field holds a reference to the SearchBarState object itself, so whatever that object
     * holds at invoke time is what gets forwarded.
     */
    public final SearchBarState searchBarState;
    public final Function2 inputField;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors searchBarColors;
    /**
     * These are two separate elevations, tonal before shadow; both are plain floats, so the
     * compiler cannot tell them apart, and swapping them at construction swaps them in the call.
     */
    public final float tonalElevation;
    public final float shadowElevation;
    public final PopupProperties popupProperties;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public SearchBarContent(SearchBarState searchBarState, Function2 inputField, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float tonalElevation, float shadowElevation, PopupProperties popupProperties, Function3 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.searchBarState = searchBarState;
        this.inputField = inputField;
        this.modifier = modifier;
        this.shape = shape;
        this.searchBarColors = searchBarColors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.popupProperties = popupProperties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        SearchBarState searchBarState = this.searchBarState;
        Function2 inputField = this.inputField;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        SearchBarColors searchBarColors = this.searchBarColors;
        float tonalElevation = this.tonalElevation;
        float shadowElevation = this.shadowElevation;
        PopupProperties popupProperties = this.popupProperties;
        Function3 content = this.content;
        Composer composer = (Composer) composerArg;
        // Both branches are identical calls, so kind can be any int; the Composer cast before the
        // switch and the Integer cast inside it still throw on wrong argument types.
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(searchBarState, inputField, modifier, shape, searchBarColors, tonalElevation, shadowElevation, popupProperties, content, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(searchBarState, inputField, modifier, shape, searchBarColors, tonalElevation, shadowElevation, popupProperties, content, this.changed, this.defaults, composer, ((Integer) changedArg).intValue());
        }
    }
}

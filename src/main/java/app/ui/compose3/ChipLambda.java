/*
 * Captures the full argument list of one of two calls and replays it when invoke receives a
 * Composer and change flags: ChipKt.y for kind 0, SearchBarDefaults.b for kind 1. Both
 * constructors write into the same fields, and several are typed Object so one field can hold a
 * different type for each kind. invoke casts them back according to kind. The casts hold because
 * kind is final and each constructor sets the kind that matches the types it stored. Field names
 * follow the kind 0 layout and do not describe what kind 1 keeps in them.
 */
package app.ui.compose3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import f9.a_2;
import f9.c_2;
import f9.e_2;

public final class ChipLambda implements e_2 {
    public final boolean enabled;
    /**
     * Holds an a_2 for kind 0 and a SearchBarDefaults instance for kind 1.
     */
    public final Object defaults;
    public final e_2 onClick;
    public final Modifier modifier;
    public final boolean selected;
    public final e_2 trailingIcon;
    public final e_2 content;
    /**
     * label, leadingIcon, colors, elevation and border are typed Object because their types differ
     * by kind. Kind 0 stores e_2, Shape, SelectableChipColors, SelectableChipElevation and
     * BorderStroke. Kind 1 stores a String, three c_2 values and TextFieldColors.
     */
    public final Object label;
    public final Object leadingIcon;
    public final Object colors;
    public final Object elevation;
    public final Object border;
    public final MutableInteractionSource interactionSource;
    /**
     * The three int fields are forwarded unchanged, in this order, just before the Composer in
     * both calls.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    public final int kind;

    // kind 0: selectable chip
    public ChipLambda(
            boolean enabled,
            a_2 defaults,
            e_2 onClick,
            Modifier modifier,
            boolean selected,
            e_2 trailingIcon,
            e_2 content,
            e_2 label,
            Shape leadingIcon,
            SelectableChipColors colors,
            SelectableChipElevation elevation,
            BorderStroke border,
            MutableInteractionSource interactionSource,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.defaults = defaults;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    // kind 1: search bar input field
    public ChipLambda(
            SearchBarDefaults defaults,
            String label,
            c_2 leadingIcon,
            c_2 colors,
            boolean enabled,
            c_2 elevation,
            Modifier modifier,
            boolean selected,
            e_2 onClick,
            e_2 trailingIcon,
            e_2 content,
            TextFieldColors border,
            MutableInteractionSource interactionSource,
            int changedFlags,
            int changedFlags2,
            int defaultFlags) {
        this.kind = 1;
        this.defaults = defaults;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.colors = colors;
        this.enabled = enabled;
        this.elevation = elevation;
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                // Each Object field is cast back to the type the kind 0 constructor stored. A cast
                // of null succeeds, so null values reach ChipKt.y unchanged.
                a_2 defaults = (a_2) this.defaults;
                e_2 onClick = this.onClick;
                Modifier modifier = this.modifier;
                boolean selected = this.selected;
                e_2 trailingIcon = this.trailingIcon;
                e_2 content = this.content;
                e_2 label = (e_2) this.label;
                Shape leadingIcon = (Shape) this.leadingIcon;
                SelectableChipColors colors = (SelectableChipColors) this.colors;
                SelectableChipElevation elevation = (SelectableChipElevation) this.elevation;
                BorderStroke border = (BorderStroke) this.border;
                return ChipKt.y(this.enabled, defaults, onClick, modifier, selected, trailingIcon, content, label, leadingIcon, colors, elevation, border, this.interactionSource, this.changedFlags, this.changedFlags2, this.defaultFlags, (Composer) a, ((Integer) b).intValue());
            }
            // The casts here mirror the second constructor's parameter types. enabled, selected,
            // onClick, trailingIcon and content need no cast because their fields are already
            // typed.
            default: {
                // kind 1: SearchBar branch
                SearchBarDefaults defaults = (SearchBarDefaults) this.defaults;
                String label = (String) this.label;
                c_2 leadingIcon = (c_2) this.leadingIcon;
                c_2 colors = (c_2) this.colors;
                c_2 elevation = (c_2) this.elevation;
                TextFieldColors border = (TextFieldColors) this.border;
                return SearchBarDefaults.b(defaults, label, leadingIcon, colors, this.enabled, elevation, this.modifier, this.selected, this.onClick, this.trailingIcon, this.content, border, this.interactionSource, this.changedFlags, this.changedFlags2, this.defaultFlags, (Composer) a, ((Integer) b).intValue());
            }
        }
    }
}

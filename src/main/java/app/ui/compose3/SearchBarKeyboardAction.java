/*
 * Adapts a c_2 callback and a TextFieldState to KeyboardActionHandler. Each keyboard action passes
 * both, plus the a_2 the handler receives, to SearchBarDefaults.v in mode 0 or to
 * SearchBarDefaults.q otherwise.
 */
package app.ui.compose3;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;

import f9.a_2;
import f9.c_2;

public final class SearchBarKeyboardAction implements KeyboardActionHandler {
    public final int mode;

    public final c_2 onSearch;
    public final TextFieldState state;

    public SearchBarKeyboardAction(c_2 onSearch, TextFieldState state, int mode) {
        this.mode = mode;
        this.onSearch = onSearch;
        this.state = state;
    }

    @Override
    public final void onKeyboardAction(a_2 onAnimationStart) {
        switch (mode) {
            case 0:
                SearchBarDefaults.v(this.onSearch, this.state, onAnimationStart);
                return;
            default:
                SearchBarDefaults.q(this.onSearch, this.state, onAnimationStart);
                return;
        }
    }
}

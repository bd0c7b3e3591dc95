/*
 * Binds a SearchBarState and a c0_2 into a no-argument callback dispatched by mode: 0 goes to
 * SearchBarDefaults.p, 1 to SearchBarKt.p, 2 to SearchBarKt.o, and anything else to SearchBarKt.y.
 * Every branch passes the state first and the scope second.
 */
package app.ui.compose3;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;

import f9.a_2;
import s9.c0_2;

public final class SearchBarAction implements a_2 {
    public final int mode;

    public final SearchBarState searchState;
    public final c0_2 scope;

    /**
     * Fixes mode 0; the other constructor, with the scope first, takes the mode explicitly, so
     * passing 0 there gives the same behavior.
     */
    public SearchBarAction(SearchBarState searchState, c0_2 scope) {
        mode = 0;
        this.searchState = searchState;
        this.scope = scope;
    }

    public SearchBarAction(c0_2 coroutineScope, SearchBarState searchState, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.searchState = searchState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return SearchBarDefaults.p(this.searchState, this.scope);
            case 1:
                c0_2 coroutineScope = this.scope;
                return SearchBarKt.p(this.searchState, coroutineScope);
            case 2:
                c0_2 coroutineScope1 = this.scope;
                return SearchBarKt.o(this.searchState, coroutineScope1);
            default:
                c0_2 coroutineScope2 = this.scope;
                return SearchBarKt.y(this.searchState, coroutineScope2);
        }
    }
}

/*
 * Holds a locale string and a MutableState for a no-argument callback that either forwards both to
 * ComposeCallsKt.libraryInternal or stores the locale in Config and clears the state.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocaleChangeAction implements Function0 {
    // 0 forwards to the dropdown menu box, otherwise applies the locale
    public final int kind;
    public final String locale;
    public final MutableState mutableState;

    public LocaleChangeAction(String locale, MutableState mutableState, int kind) {
        this.kind = kind;
        this.locale = locale;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String locale = this.locale;
        MutableState mutableState = this.mutableState;
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(locale, mutableState);
            default:
                // The locale is written to Config before the state flips to false, so by the time
                // the state change is visible the new locale is already stored; the branch returns
                // Unit because the Function0 contract needs an object.
                Config.INSTANCE.setLocale(locale);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

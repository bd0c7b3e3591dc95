/*
 * Applies a theme chosen from the grid: it updates the theme state, stores the theme's ordinal in
 * Config and recreates the Activity so the new theme takes effect.
 */
package app.ui.compose;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeSelectAction implements Function0 {
    public final boolean dimmed;
    public final ThemeMode selectedTheme;
    public final Context context;
    public final MutableState themeState;
    public final MutableState pureBlackState;

    public ThemeSelectAction(boolean dimmed, ThemeMode selectedTheme, Context context, MutableState themeState, MutableState pureBlackState) {
        this.dimmed = dimmed;
        this.selectedTheme = selectedTheme;
        this.context = context;
        this.themeState = themeState;
        this.pureBlackState = pureBlackState;
    }

    @Override
    public final Object invoke() {
        // Does nothing when the grid is dimmed or the theme is already current, so tapping the
        // selected card never recreates the Activity.
        if (!this.dimmed && this.selectedTheme != this.themeState.getValue()) {
            this.themeState.setValue(this.selectedTheme);
            Config.INSTANCE.setThemeOrdinal(this.selectedTheme.ordinal());
            // Choosing Ramadan switches pure black off in Config and in its state, and only if it
            // was on, so the toggle on screen matches the stored value.
            if (this.selectedTheme == ThemeMode.Ramadan) {
                Config config = Config.INSTANCE;
                if (config.getPureBlack()) {
                    config.setPureBlack(false);
                    this.pureBlackState.setValue(Boolean.FALSE);
                }
            }
            Context context = this.context;
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                activity.recreate();
            }
        }
        return Unit.INSTANCE;
    }
}

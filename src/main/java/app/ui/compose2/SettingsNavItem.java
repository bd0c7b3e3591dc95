/*
 * Singleton navigation item for the settings page; NavTitleContent compares pageRoute against its
 * route "settings".
 */
package app.ui.compose2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import io.github.x0eg0.magisk.R;

public final class SettingsNavItem extends NavItem {
    /**
     * Created once at class initialisation with the settings title resource and the settings icon.
     */
    public static final SettingsNavItem instance = new SettingsNavItem(R.string.settings, SettingsKt.getSettings(Icons.Filled.INSTANCE), "settings");

    public SettingsNavItem(int titleRes, ImageVector icon, String route) {
        super(titleRes, icon, route);
    }
}

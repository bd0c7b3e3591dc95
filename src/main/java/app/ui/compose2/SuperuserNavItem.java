/*
 * Singleton navigation item for the superuser page; NavTitleContent compares pageRoute against its
 * route "superuser".
 */
package app.ui.compose2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SecurityKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import io.github.x0eg0.magisk.R;

public final class SuperuserNavItem extends NavItem {
    /**
     * Created once at class initialisation with the superuser title resource and the security
     * icon.
     */
    public static final SuperuserNavItem instance = new SuperuserNavItem(R.string.superuser, SecurityKt.getSecurity(Icons.Filled.INSTANCE), "superuser");

    public SuperuserNavItem(int titleRes, ImageVector icon, String route) {
        super(titleRes, icon, route);
    }
}

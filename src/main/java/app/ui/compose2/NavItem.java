/*
 * Immutable navigation destination: a route key compared with the current page route, a title
 * string resource id and an icon.
 */
package app.ui.compose2;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class NavItem {
    public final String route;
    public final int titleRes;
    public final ImageVector icon;

    public NavItem(int titleRes, ImageVector icon, String route) {
        this.route = route;
        this.titleRes = titleRes;
        this.icon = icon;
    }
}

/*
 * Route "home" paired with the section_home label and the filled Home icon, built once as the
 * shared instance that NavHostBuilder registers by its route.
 */
package app.ui.compose2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import io.github.x0eg0.magisk.R;

public final class HomeNavItem extends NavItem {
    public static final HomeNavItem instance;

    static {
        instance = new HomeNavItem(R.string.section_home, HomeKt.getHome(Icons.Filled.INSTANCE), "home");
    }

    public HomeNavItem(int i, ImageVector imageVector, String str) {
        super(i, imageVector, str);
    }
}

/*
 * Route "modules" paired with the modules label and the filled Extension icon, created once as the
 * static instance whose route NavHostBuilder registers.
 */
package app.ui.compose2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ExtensionKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import io.github.x0eg0.magisk.R;

public final class ModulesNavItem extends NavItem {
    public static final ModulesNavItem instance;

    static {
        instance = new ModulesNavItem(R.string.modules, ExtensionKt.getExtension(Icons.Filled.INSTANCE), "modules");
    }

    public ModulesNavItem(int i, ImageVector imageVector, String str) {
        super(i, imageVector, str);
    }
}

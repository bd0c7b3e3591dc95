/*
 * Route "install" paired with the install label and the filled Download icon, built once in the
 * static initializer as the shared instance registered by NavHostBuilder.
 */
package app.ui.compose2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import io.github.x0eg0.magisk.R;

public final class InstallNavItem extends NavItem {
    public static final InstallNavItem instance;

    static {
        instance = new InstallNavItem(R.string.install, DownloadKt.getDownload(Icons.Filled.INSTANCE), "install");
    }

    public InstallNavItem(int i, ImageVector imageVector, String str) {
        super(i, imageVector, str);
    }
}

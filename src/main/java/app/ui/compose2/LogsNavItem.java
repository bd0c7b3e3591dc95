/*
 * Route "log" paired with the logs label and the filled Article icon. The route is "log", not
 * "logs", and NavHostBuilder registers it through this instance.
 */
package app.ui.compose2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArticleKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import io.github.x0eg0.magisk.R;

public final class LogsNavItem extends NavItem {
    public static final LogsNavItem instance;

    static {
        instance = new LogsNavItem(R.string.logs, ArticleKt.getArticle(Icons.Filled.INSTANCE), "log");
    }

    public LogsNavItem(int i, ImageVector imageVector, String str) {
        super(i, imageVector, str);
    }
}

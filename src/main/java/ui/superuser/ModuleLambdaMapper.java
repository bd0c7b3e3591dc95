/*
 * Key extractor chosen by index. Indices 0 and 1 return an AppInfoEntry's package name, which
 * AppInfoEntry.COMPARATOR uses as its tie-break. Indices 2 and 3 return the package name of a
 * SelectableApp or a SuperuserApp, 4 and 5 throw, and any other index returns Unit.
 */
package ui.superuser;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ModuleLambdaMapper implements Function1 {
    public final int index;

    public ModuleLambdaMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ((AppInfoEntry) obj).appInfo.packageName;
            case 1:
                return ((AppInfoEntry) obj).appInfo.packageName;
            case 2:
                return ((SelectableApp) obj).packageName;
            case 3:
                return ((SuperuserApp) obj).packageName;
            case 4:
                throw new UnsupportedOperationException("library-internal");
            case 5:
                throw new UnsupportedOperationException("library-internal");
            default:
                // A non-String argument throws here even though the result is always Unit.
                String str = (String) obj;
                return Unit.INSTANCE;
        }
    }
}

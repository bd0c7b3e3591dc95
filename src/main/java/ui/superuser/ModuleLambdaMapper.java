package ui.superuser;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import functions.BooleanCallback;
import stdlib.Unit;

/**
 * Index picks the behaviour. Each caller must pass the type its index casts to, or a
 * ClassCastException is thrown.
 */
public final class ModuleLambdaMapper implements BooleanCallback {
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
                return PullToRefreshDefaults.j((ContentDrawScope) obj);
            case 5:
                return PullToRefreshStateImpl.b((Float) obj);
            // Any other index expects a String, ignores it and returns Unit.
            default:
                String str = (String) obj;
                return Unit.INSTANCE;
        }
    }
}

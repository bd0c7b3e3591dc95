package ui.superuser;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Callbacks of one deny-list card: mode 0 puts all of the app's processes on or off the list,
 * mode 1 expands or collapses the card (the expanded package is kept in expandedPackage).
 */
public final class AppEntryAction implements Function1 {
    public final AppInfoEntry app;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState expandedPackage;
    public final MutableState selectedApp;
    public final int mode;

    public AppEntryAction(AppInfoEntry app, Context context, CoroutineScope scope, MutableState expandedPackage, MutableState selectedApp, int mode) {
        this.app = app;
        this.context = context;
        this.scope = scope;
        this.expandedPackage = expandedPackage;
        this.selectedApp = selectedApp;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        boolean checked = (Boolean) value;
        switch (mode) {
            case 0:
                new ClickHandler(app, context, scope, expandedPackage, selectedApp, 0).invoke(checked);
                break;
            default:
                expandedPackage.setValue(checked ? app.appInfo.packageName : null);
        }
        return Unit.INSTANCE;
    }
}

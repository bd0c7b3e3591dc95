package ui.superuser;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.compose.ComposeNodeFactory;

import s9.e0_2;
import s9.o0_2;

/**
 * Loads the app list by launching AppContentLambda on dispatcher o0_2.c. No search query is passed
 * along.
 */
public final class LoadAppsAction implements ComposeNodeFactory {
    public final boolean $appGranted;
    public final s9.c0_2 $scope;
    public final MutableState $loading;
    public final MutableState $grantedCount;
    public final MutableState $apps;
    public final Context $context;
    public final MutableState $currentApp;
    public final MutableState $currentProcess;

    public LoadAppsAction(Context context, MutableState loading, MutableState grantedCount, MutableState apps, MutableState currentApp, MutableState currentProcess, s9.c0_2 scope, boolean appGranted) {
        this.$appGranted = appGranted;
        this.$context = context;
        this.$scope = scope;
        this.$loading = loading;
        this.$grantedCount = grantedCount;
        this.$apps = apps;
        this.$currentApp = currentApp;
        this.$currentProcess = currentProcess;
    }

    @Override  // app.compose.ComposeNodeFactory
    public Object invoke() {
        boolean appGranted = this.$appGranted;
        // loading is cleared to null first, so any earlier value is gone before the new load
        // writes its result.
        this.$loading.setValue(null);
        e0_2.v(this.$scope, o0_2.c, null, new AppContentLambda(appGranted, this.$grantedCount, this.$apps, this.$scope, this.$context, this.$currentApp, this.$currentProcess, null), 2);
        return r8.x_2.a;
    }
}

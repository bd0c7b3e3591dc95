package ui.superuser;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.compose.ComposeNodeFactory;

import s9.e0_2;

/**
 * Reload handler. Unlike LoadAppsAction, it also passes searchQuery to the launched work.
 */
public final class RefreshAction implements ComposeNodeFactory {
    public final boolean $appGranted;
    public final s9.c0_2 $scope;
    public final MutableState $loading;
    public final Context $context;
    public final MutableState $apps;
    public final MutableState $searchQuery;
    public final MutableState $currentApp;
    public final MutableState $currentProcess;
    public final MutableState $grantedCount;

    public RefreshAction(Context context, MutableState loading, MutableState apps, MutableState searchQuery, MutableState currentApp, MutableState currentProcess, MutableState grantedCount, s9.c0_2 scope, boolean appGranted) {
        this.$appGranted = appGranted;
        this.$context = context;
        this.$scope = scope;
        this.$loading = loading;
        this.$apps = apps;
        this.$searchQuery = searchQuery;
        this.$currentApp = currentApp;
        this.$currentProcess = currentProcess;
        this.$grantedCount = grantedCount;
    }

    @Override  // app.compose.ComposeNodeFactory
    public Object invoke() {
        boolean appGranted = this.$appGranted;
        // loading is reset to null before the coroutine starts, so readers see the reset before
        // any reload result.
        this.$loading.setValue(null);
        // No dispatcher is given, so ContentLambda runs in the scope's own context. LoadAppsAction
        // passes o0_2.c instead.
        e0_2.v(this.$scope, null, null, new ContentLambda(appGranted, this.$context, this.$apps, this.$searchQuery, this.$currentApp, this.$scope, this.$currentProcess, this.$grantedCount, null), 3);
        return r8.x_2.a;
    }
}

/*
 * Starts an app list reload without blocking the caller. invoke marks loading by setting that
 * state to null, then hands the captured state holders, scope, context and appGranted flag to
 * AppContentLambda as a coroutine launched in the given scope. It returns Unit as soon as the job
 * is launched, and cancelling the scope cancels the reload.
 */
package ui.superuser;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

/**
 * Loads the app list by launching AppContentLambda on the IO dispatcher. No search query is passed
 * along.
 */
public final class LoadAppsAction implements Function0 {
    public final boolean $appGranted;
    public final CoroutineScope $scope;
    public final MutableState $loading;
    public final MutableState $grantedCount;
    public final MutableState $apps;
    public final Context $context;
    public final MutableState $currentApp;
    public final MutableState $currentProcess;

    public LoadAppsAction(Context context, MutableState loading, MutableState grantedCount, MutableState apps, MutableState currentApp, MutableState currentProcess, CoroutineScope scope, boolean appGranted) {
        this.$appGranted = appGranted;
        this.$context = context;
        this.$scope = scope;
        this.$loading = loading;
        this.$grantedCount = grantedCount;
        this.$apps = apps;
        this.$currentApp = currentApp;
        this.$currentProcess = currentProcess;
    }

    @Override
    public Object invoke() {
        boolean appGranted = this.$appGranted;
        // This is set synchronously before launch, so the loading state changes even if the
        // coroutine has not started yet.
        this.$loading.setValue(null);
        // DEFAULT start schedules the body at once on the IO thread pool. The Job returned by
        // launch is dropped, so the reload can only be stopped through the scope.
        BuildersKt.launch(this.$scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AppContentLambda(appGranted, this.$grantedCount, this.$apps, this.$scope, this.$context, this.$currentApp, this.$currentProcess, null));
        return Unit.INSTANCE;
    }
}

/*
 * Restarts the app list load with the current search state included. invoke sets loading to null,
 * then launches ContentLambda in the captured scope with the context, the appGranted flag and
 * every state holder, including searchQuery, and returns Unit without waiting. The holders are
 * passed as objects, not as their current values, so ContentLambda receives the live state rather
 * than a snapshot.
 */
package ui.superuser;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshAction implements Function0 {
    public final boolean $appGranted;
    public final CoroutineScope $scope;
    public final MutableState $loading;
    public final Context $context;
    public final MutableState $apps;
    public final MutableState $searchQuery;
    public final MutableState $currentApp;
    public final MutableState $currentProcess;
    public final MutableState $grantedCount;

    public RefreshAction(Context context, MutableState loading, MutableState apps, MutableState searchQuery, MutableState currentApp, MutableState currentProcess, MutableState grantedCount, CoroutineScope scope, boolean appGranted) {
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

    @Override
    public Object invoke() {
        boolean appGranted = this.$appGranted;
        // This is set synchronously before launch, so the change happens even if the coroutine is
        // cancelled before it runs.
        this.$loading.setValue(null);
        // No dispatcher is given, so ContentLambda runs in the scope's own context. LoadAppsAction
        // passes the IO dispatcher instead.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentLambda(appGranted, this.$context, this.$apps, this.$searchQuery, this.$currentApp, this.$scope, this.$currentProcess, this.$grantedCount, null));
        return Unit.INSTANCE;
    }
}

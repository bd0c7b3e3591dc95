package ui.superuser;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.superuser.Shell;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Adds every process of the app to the deny list, or removes them, through the daemon's
 * --denylist command, then reloads the list into state1 (state is the expanded package). The deny
 * list card's box runs mode 0 while the card is expanded and mode 1 while it is not; both do this.
 */
public final class DenyListToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final AppInfoEntry app;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState state;
    public final MutableState state1;
    public final int mode;

    public DenyListToggleJob(boolean enabled, AppInfoEntry app, Context context, CoroutineScope scope, MutableState state, MutableState state1, Continuation continuation, int mode) {
        super(2, continuation);
        this.enabled = enabled;
        this.app = app;
        this.context = context;
        this.scope = scope;
        this.state = state;
        this.state1 = state1;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DenyListToggleJob(enabled, app, context, scope, state, state1, continuation, mode);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DenyListToggleJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        for (Object item : (Iterable) app.components) {
            ProcessInfo process = (ProcessInfo) item;
            Shell.cmd("magisk --denylist " + (enabled ? "add " : "rm ") + process.packageName + " " + process.name).exec();
            process.isEnabled = enabled;
        }
        DenyListScreenKt.startDenyListUpdate(scope, state, context, state1);
        return Unit.INSTANCE;
    }
}

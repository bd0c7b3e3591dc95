/*
 * Looks through the card app's components and starts one IO coroutine on the stored scope for each
 * process whose name matches. For example, enabled true with package pkg and process pkg:svc runs
 * "magisk --denylist add pkg pkg:svc". The call returns at once, before the command runs.
 */
package app.tasks;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.superuser.Shell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import ui.superuser.AppInfoEntry;
import ui.superuser.DenyListScreenKt;
import ui.superuser.ProcessInfo;

/**
 * Process switch of a deny-list card (kind 1): called with the process name and the new state, it
 * adds or removes that process through the daemon's --denylist command, then reloads the list.
 */
public final class AppCardContent implements Function2 {
    public final AppInfoEntry app;
    public final CoroutineScope scope;
    public final MutableState expandedPackage;
    public final MutableState selectedApp;
    public final Context context;
    public final int kind;

    public AppCardContent(AppInfoEntry app, CoroutineScope scope, MutableState expandedPackage, MutableState selectedApp, Context context, int kind) {
        this.app = app;
        this.scope = scope;
        this.expandedPackage = expandedPackage;
        this.selectedApp = selectedApp;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object name, Object value) {
        // value must be a Boolean; a null makes the unboxing throw.
        boolean enabled = (Boolean) value;
        // components is cast to Iterable, and each element to ProcessInfo.
        for (Object item : (Iterable) app.components) {
            ProcessInfo process = (ProcessInfo) item;
            // Every entry with an equal name gets its own launch, so duplicate names run the
            // command more than once.
            if (process.name.equals(name)) {
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (s, c) -> {
                    Shell.cmd("magisk --denylist " + (enabled ? "add " : "rm ") + process.packageName + " " + process.name).exec();
                    // isEnabled is written after exec returns, whatever the command's result.
                    process.isEnabled = enabled;
                    // The reload starts only after the new state has been stored.
                    DenyListScreenKt.startDenyListUpdate(scope, expandedPackage, context, selectedApp);
                    return Unit.INSTANCE;
                });
            }
        }
        return Unit.INSTANCE;
    }
}

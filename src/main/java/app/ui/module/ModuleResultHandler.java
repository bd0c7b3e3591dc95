/*
 * Handles a result value by mode. Modes 0 and 1 take a picked List and, only when it is not empty,
 * build a ModuleBulkInstall or StubInstallTask from it, the context and the state, pass it with
 * the scope to s9.e0_2.v, then hide the indicator. Any other mode unboxes a Boolean into a
 * BooleanCoroutine the same way.
 */
package app.ui.module;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.action.BooleanCoroutine;
import app.task.StubInstallTask;
import app.ui.components.IndicatorState;

// Launches a coroutine for a picked list (modes 0 and 1) or a boolean result (other modes)
public final class ModuleResultHandler implements f9.c_2 {
    public final int mode;
    public final s9.c0_2 scope;
    public final Context context;
    public final MutableState state;

    public ModuleResultHandler(s9.c0_2 coroutineScope, Context context, MutableState mutableState, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                // An empty pick does nothing: no task is built and the indicator stays as it was.
                if (!list.isEmpty()) {
                    s9.e0_2.v(this.scope, null, null, new ModuleBulkInstall(list, this.context, this.state, null), 3);
                    IndicatorState.setVisible(false);
                }
                return r8.x_2.a;
            case 1:
                List list2 = (List) obj;
                if (!list2.isEmpty()) {
                    s9.e0_2.v(this.scope, null, null, new StubInstallTask(list2, this.context, this.state, null, 9), 3);
                    IndicatorState.setVisible(false);
                }
                return r8.x_2.a;
            default:
                // Unboxing a null result here throws NullPointerException.
                boolean booleanValue = (Boolean) obj;
                s9.e0_2.v(this.scope, null, null, new BooleanCoroutine(booleanValue, this.context, this.state, null), 3);
                return r8.x_2.a;
        }
    }
}

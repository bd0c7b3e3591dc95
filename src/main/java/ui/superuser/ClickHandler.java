/*
 * Toggle callback that takes a Boolean and launches a DenyListToggleJob with it on the IO
 * dispatcher, then returns Unit at once without waiting for the job. Mode 0 builds the job with
 * variant 0 and any other mode with variant 1; nothing else differs between the branches.
 */
package ui.superuser;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class ClickHandler implements Function1 {
    public final AppInfoEntry handler;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState state;
    public final MutableState state1;
    public final int mode;

    public ClickHandler(AppInfoEntry handler, Context context, CoroutineScope scope, MutableState state, MutableState mutableState2, int i) {
        this.mode = i;
        this.handler = handler;
        this.context = context;
        this.scope = scope;
        this.state = state;
        this.state1 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting obj to Boolean throws when it is null or not a Boolean.
        switch (this.mode) {
            case 0:
                boolean enabled = (Boolean) obj;
                CoroutineContext dispatcher = Dispatchers.getIO();
                DenyListToggleJob denyListToggleJob = new DenyListToggleJob(enabled, handler, context, scope, state, state1, null, 0);
                // The job is launched in GlobalScope, so it is not cancelled along with the stored
                // scope; that scope is only handed to the job.
                BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, denyListToggleJob);
                break;
            default:
                boolean enabled2 = (Boolean) obj;
                CoroutineContext dispatcher2 = Dispatchers.getIO();
                DenyListToggleJob denyListToggleJob2 = new DenyListToggleJob(enabled2, handler, context, scope, state, state1, null, 1);
                BuildersKt.launch(GlobalScope.INSTANCE, dispatcher2, CoroutineStart.DEFAULT, denyListToggleJob2);

        }
        return Unit.INSTANCE;
    }
}

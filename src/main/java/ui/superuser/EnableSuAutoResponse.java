package ui.superuser;

import androidx.compose.runtime.MutableState;

import app.compose.ComposableFunction2;
import app.observe.WorkerKt;
import app.util.ResultHelper;

import com.topjohnwu.magisk.core.Config;

public final class EnableSuAutoResponse extends x8.g_2 implements ComposableFunction2 {
    public final boolean $enable;
    public final MutableState $isPendingReboot;
    public final MutableState $autoGrant;

    public EnableSuAutoResponse(boolean enable, MutableState isPendingReboot, MutableState autoGrant, v8.c_2 continuation) {
        super(2, continuation);
        this.$enable = enable;
        this.$isPendingReboot = isPendingReboot;
        this.$autoGrant = autoGrant;
    }

    @Override
    public final v8.c_2 create(Object value, v8.c_2 continuation) {
        return new EnableSuAutoResponse(this.$enable, this.$isPendingReboot, this.$autoGrant, continuation);
    }

    @Override  // app.compose.ComposableFunction2
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation and runs the body
        // directly. The body never suspends, so it finishes before unit is returned.
        EnableSuAutoResponse task = (EnableSuAutoResponse)this.create(((s9.c0_2)scope), ((v8.c_2)continuation));
        r8.x_2 unit = r8.x_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before any state is touched.
        ResultHelper.throwOnFailure(result);
        boolean enable = this.$enable;
        Boolean b = Boolean.valueOf(enable);
        // isPendingReboot follows enable. The stored pending-reboot flag and autoGrant are both
        // set true either way.
        this.$isPendingReboot.setValue(b);
        Config.INSTANCE.setPendingReboot(true);
        this.$autoGrant.setValue(Boolean.TRUE);
        if(enable) {
            // Only enabling writes anything: auto-response becomes 3, and the sulist_auto_grant
            // row is set to 1 through a magisk sqlite command.
            Config.INSTANCE.setSuAutoResponse(3);
            String label = "magisk --sqlite \"REPLACE INTO settings (key,value) VALUES(\'sulist_auto_grant\',1);\"";
            WorkerKt.createWorker(label).exec();
        }
        return r8.x_2.a;
    }
}

/*
 * Coroutine body that records an auto-grant change. It updates two Compose state holders and marks
 * a reboot as pending in Config; when enabling, it also persists the setting through a root shell
 * command. invoke builds a fresh copy through create and runs invokeSuspend once with Unit, so
 * each call starts from the captured constructor values.
 */
package ui.superuser;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import com.topjohnwu.superuser.Shell;
import kotlin.ResultKt;

import com.topjohnwu.magisk.core.Config;

public final class EnableSuAutoResponse extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enable;
    public final MutableState $isPendingReboot;
    public final MutableState $autoGrant;

    public EnableSuAutoResponse(boolean enable, MutableState isPendingReboot, MutableState autoGrant, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$enable = enable;
        this.$isPendingReboot = isPendingReboot;
        this.$autoGrant = autoGrant;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new EnableSuAutoResponse(this.$enable, this.$isPendingReboot, this.$autoGrant, continuation);
    }

    @Override  // app.compose.ComposableFunction2
    public final Object invoke(Object scope, Object continuation) {
        EnableSuAutoResponse task = (EnableSuAutoResponse)this.create(((kotlinx.coroutines.CoroutineScope)scope), ((kotlin.coroutines.Continuation)continuation));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        boolean enable = this.$enable;
        Boolean b = Boolean.valueOf(enable);
        // isPendingReboot follows enable, while the Config flag and autoGrant below are set to
        // true whether enable is true or false.
        this.$isPendingReboot.setValue(b);
        Config.INSTANCE.setPendingReboot(true);
        this.$autoGrant.setValue(Boolean.TRUE);
        if(enable) {
            Config.INSTANCE.setSuAutoResponse(3);
            // The sqlite REPLACE writes the sulist_auto_grant row with value 1, inserting it or
            // overwriting an existing row; libsu's exec waits for the command to finish.
            String label = "magisk --sqlite \"REPLACE INTO settings (key,value) VALUES(\'sulist_auto_grant\',1);\"";
            Shell.cmd(label).exec();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that starts a bulk flash and returns without waiting for it to finish. With no
 * modules, it writes a localized message to the output list and sets the status to FAILED.
 * Otherwise, it launches the work on the IO dispatcher in the captured scope and passes along the
 * same output, log, progress, result and status state.
 */
package ui.flash;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import io.github.x0eg0.magisk.R;

import java.util.List;

import effects.PolicyLoadEffect;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BulkFlashJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final List $modules;
    public final SnapshotStateList $output;
    public final CoroutineScope $scope;
    public final MutableIntState $progress;
    public final SnapshotStateList log;
    public final MutableState status;
    public final MutableState result;


    /**
     * Parameter order differs from field order: status is fifth, result seventh and log eighth.
     * create must pass them back in exactly this order.
     */
    public BulkFlashJob(List list, SnapshotStateList snapshotStateList, Context context, CoroutineScope coroutineScope, MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState2, SnapshotStateList snapshotStateList2, Continuation continuation) {
        super(2, continuation);
        $modules = list;
        $output = snapshotStateList;
        $context = context;
        $scope = coroutineScope;
        status = mutableState;
        $progress = mutableIntState;
        result = mutableState2;
        log = snapshotStateList2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BulkFlashJob($modules, $output, this.$context, $scope, status, this.$progress, result, this.log, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is only cast and then dropped; the job is launched into the scope
        // captured in the constructor.
        return ((BulkFlashJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if ($modules.isEmpty()) {
            $output.add($context.getString(R.string.bulk_flash_no_modules));
            List defaults = java.util.Arrays.asList(FlashState.values());
            status.setValue(FlashState.FAILED);
        } else {
            // launch does not suspend, so this returns right after scheduling. OutputLines kind 0
            // posts each non-null line to the UI thread before it lands in the output list.
            kotlinx.coroutines.BuildersKt.launch($scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PolicyLoadEffect($modules, new OutputLines($output, 0), new StringOnlyList(0), this.$progress, result, log, status, (Continuation) null, 2));
        }
        return Unit.INSTANCE;
    }
}

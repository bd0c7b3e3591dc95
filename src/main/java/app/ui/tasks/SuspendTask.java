/*
 * Packs fifteen coroutine bodies into one SuspendLambda of arity two. The final caseIndex picks
 * which body runs, and the two untyped slots, receiver and capturedArg, carry that body's inputs.
 * A caller invokes an instance with a value and a continuation. invoke then calls create to build
 * a fresh instance with the same caseIndex and runs invokeSuspend on that copy, so the invoked
 * instance serves only as a template. The bodies cover UI state updates, toasts, root shell
 * queries, icon loading, listing superuser policies and lifecycle wiring.
 */
package app.ui.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import app.ui.components.DownloadProgress;
import app.ui.components.DownloadState;
import app.compose.bridge.ResultHolder;
import ui.install.InstallViewModel;
import app.ui.compose2.MainActivityCallback;
import app.ui.compose2.MainActivityComposeKt;
import runner.TaskRunner;
import ui.superuser.LabelComparator;
import ui.superuser.SelectableApp;
import ui.superuser.SuperuserApp;

import com.topjohnwu.magisk.core.Config;
import com.topjohnwu.magisk.core.ktx.XAndroidKt;
import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.core.model.su.SuPolicy;
import com.topjohnwu.magisk.core.su.SuCallbackHandler;
import com.topjohnwu.magisk.ui.MainActivityCompose;
import com.topjohnwu.magisk.ui.surequest.SuRequestActivity;

import io.github.x0eg0.magisk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Several suspend lambdas sharing one class; {@code caseIndex} selects the body.
 */
public final class SuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Values 0 to 13 have their own
     * branches. Any other value reaches the SuCallbackHandler code after the switch in
     * invokeSuspend, and create rebuilds such an instance with index 14.
     */
    public final int caseIndex;
    /**
     * Fixed at construction, and its runtime type depends on the case: a MutableState for case 1,
     * a String for case 6, a LocalModule for case 8, and so on. Each branch casts it back, so a
     * wrong type fails with ClassCastException only when that branch runs.
     */
    public final Object capturedArg;
    /**
     * Not final because create assigns it after construction for cases 0, 3, 4, 5 and 13, taking
     * the value passed to invoke. The other cases receive it through the four-argument
     * constructor.
     */
    public Object receiver;

    /**
     * Builds a case-0 task from a block. receiver stays null until create copies this task and
     * stores the scope.
     */
    public SuspendTask(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        caseIndex = 0;
        // The cast requires the block to be a SuspendLambda instance; any other Function2 throws
        // ClassCastException here.
        capturedArg = (kotlin.coroutines.jvm.internal.SuspendLambda) block;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Every branch returns a new instance, so state stored on one run never leaks into the
        // next run of the same template.
        switch (caseIndex) {
            case 0: {
                SuspendTask suspendTask = new SuspendTask((kotlin.jvm.functions.Function2) (kotlin.coroutines.jvm.internal.SuspendLambda) capturedArg, completion);
                // For case 0 the scope passed to invoke becomes the receiver, which invokeSuspend
                // later reads for its context.
                suspendTask.receiver = value;
                return suspendTask;
            }
            case 1:
                // Cases like this one ignore the incoming value and reuse this template's receiver
                // and capturedArg unchanged.
                return new SuspendTask((MainActivityCompose) receiver, (MutableState) capturedArg, completion, 1);
            case 2:
                return new SuspendTask((State) receiver, (MutableState) capturedArg, completion, 2);
            case 3: {
                SuspendTask suspendTask = new SuspendTask(completion, (kotlin.jvm.functions.Function1) capturedArg, 3);
                suspendTask.receiver = value;
                return suspendTask;
            }
            case 4: {
                SuspendTask suspendTask = new SuspendTask(completion, (kotlin.jvm.functions.Function1) capturedArg, 4);
                suspendTask.receiver = value;
                return suspendTask;
            }
            case 5: {
                SuspendTask suspendTask = new SuspendTask((ResultHolder) capturedArg, completion, 5);
                suspendTask.receiver = value;
                return suspendTask;
            }
            case 6:
                return new SuspendTask((InstallViewModel) receiver, (String) capturedArg, completion, 6);
            case 7:
                return new SuspendTask((Context) receiver, (Exception) capturedArg, completion, 7);
            case 8:
                return new SuspendTask((SnapshotStateMap) receiver, (LocalModule) capturedArg, completion, 8);
            case 9:
                return new SuspendTask((MutableState) receiver, (MutableState) capturedArg, completion, 9);
            case 10:
                return new SuspendTask((PackageManager) receiver, (SelectableApp) capturedArg, completion, 10);
            case 11:
                return new SuspendTask((List) receiver, (PackageManager) capturedArg, completion, 11);
            case 12:
                return new SuspendTask((PackageManager) receiver, (SuperuserApp) capturedArg, completion, 12);
            case 13: {
                SuspendTask suspendTask = new SuspendTask(capturedArg, completion, 13);
                suspendTask.receiver = value;
                return suspendTask;
            }
            default:
                // Any caseIndex above 13 lands here and is rebuilt as 14, which invokeSuspend
                // handles after its switch.
                return new SuspendTask((SuRequestActivity) receiver, (String) capturedArg, completion, 14);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Cases 1, 2, 6 to 9, 13 and the default discard what invokeSuspend returns and yield
        // Unit. Their bodies return Unit anyway. The remaining cases pass the body's own result
        // through, such as a bitmap, a sorted list or a libraryInternal value.
        switch (caseIndex) {
            case 0:
                return ((SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1: {
                SuspendTask suspendTask = (SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendTask suspendTask = (SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 3:
                return ((SuspendTask) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return ((SuspendTask) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 5:
                return ((SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 6: {
                SuspendTask suspendTask = (SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                SuspendTask suspendTask = (SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                SuspendTask suspendTask = (SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                SuspendTask suspendTask = (SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 10:
                return ((SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 11:
                return ((SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 12:
                return ((SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 13: {
                SuspendTask suspendTask = (SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendTask suspendTask = (SuspendTask) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
                final kotlin.Unit unit = kotlin.Unit.INSTANCE;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Copied to a local that shadows the field for the switch; the field itself never changes.
        final int caseIndex = this.caseIndex;
        // Stays null and serves as the fallback result when icon loading in cases 10 and 12
        // throws.
        Object bitmap = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (caseIndex) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                // Reads the dispatcher-like interceptor element from the receiver scope's context.
                // It is null if the context has none, and it is passed as the first argument of
                // the later calls.
                kotlin.coroutines.ContinuationInterceptor job = (kotlin.coroutines.ContinuationInterceptor) ((kotlinx.coroutines.CoroutineScope) receiver).getCoroutineContext().get(kotlin.coroutines.ContinuationInterceptor.Key);
                result = job;
                Object completableJob = app.compose.ComposeCallsKt.libraryInternal(true);
                app.compose.ComposeCallsKt.libraryInternal(completableJob, null);
                Object taskContinuation = app.compose.ComposeCallsKt.libraryInternal(completableJob, (kotlin.jvm.functions.Function2) (kotlin.coroutines.jvm.internal.SuspendLambda) capturedArg, null);
                app.compose.ComposeCallsKt.libraryInternal(job, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, taskContinuation);
                // The loop runs only while libraryInternal reports the job as not completed. The
                // first successful call inside the try returns at once, so the loop repeats only
                // after an InterruptedException.
                boolean completed = (Boolean) app.compose.ComposeCallsKt.libraryInternal(completableJob);
                while (!completed) {
                    try {
                        // the call below can throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        result = app.compose.ComposeCallsKt.libraryInternal(job, completableJob);
                        return result;
                    } catch (InterruptedException ignored) {
                        // After an interrupt the completion flag is re-read. If it is now true,
                        // the loop exits and the result comes from the call after the loop rather
                        // than from the interrupted call.
                        completed = (Boolean) app.compose.ComposeCallsKt.libraryInternal(completableJob);
                    }
                }
                result = app.compose.ComposeCallsKt.libraryInternal(completableJob);
                return result;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                MutableState mutableState = (MutableState) capturedArg;
                int flags = MainActivityCompose.flags;
                // The callback is scheduled only while the state holds false. The cast assumes the
                // state holds a non-null Boolean, otherwise unboxing throws.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    MainActivityCompose mainActivityCompose = (MainActivityCompose) receiver;
                    // Runs MainActivityCallback on the libsu shell executor, so its work happens
                    // off the coroutine's own thread.
                    TaskRunner.runOn(com.topjohnwu.superuser.Shell.EXECUTOR, new MainActivityCallback(mainActivityCompose));
                }
                return unit;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                State state = (State) receiver;
                // Acts only when the download state is IDLE or one of the SPLIT_2 to SPLIT_5
                // values; any other state leaves progress untouched.
                if (((DownloadState) state.getValue()) == DownloadState.IDLE || ((DownloadState) state.getValue()) == DownloadState.SPLIT_2 || ((DownloadState) state.getValue()) == DownloadState.SPLIT_3 || ((DownloadState) state.getValue()) == DownloadState.SPLIT_4 || ((DownloadState) state.getValue()) == DownloadState.SPLIT_5) {
                    int index = MainActivityComposeKt.pageIndex((String) ((MutableState) capturedArg).getValue());
                    // For example, if pageIndex returns 3 the split state becomes 3. A result of 0
                    // or any negative number resets progress instead.
                    if (index > 0) {
                        DownloadProgress.setSplitState(index);
                        return unit;
                    }
                    DownloadProgress.reset();
                    return unit;
                }
                return unit;
            case 3:
                kotlin.ResultKt.throwOnFailure(result);
                Object componentProvider = receiver;
                app.compose.ComposeCallsKt.libraryInternal(componentProvider);
                // receiver goes through libraryInternal first, and that call's result is dropped.
                // The value returned comes from passing capturedArg to libraryInternal.
                return app.compose.ComposeCallsKt.libraryInternal(capturedArg);
            case 4:
                kotlin.ResultKt.throwOnFailure(result);
                // Feeds the libraryInternal result for the receiver into the captured Function1
                // and returns whatever that function returns.
                return ((kotlin.jvm.functions.Function1) capturedArg).invoke(app.compose.ComposeCallsKt.libraryInternal(receiver));
            case 5:
                kotlin.ResultKt.throwOnFailure(result);
                kotlin.coroutines.CoroutineContext coroutineContext = ((kotlinx.coroutines.CoroutineScope) receiver).getCoroutineContext();
                final ResultHolder resultHolder = (ResultHolder) capturedArg;
                // runs the block while interrupts are tied to cancellation of the calling job
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    Object parentJob = app.compose.ComposeCallsKt.libraryInternal(coroutineContext);
                    Object threadState = app.compose.ComposeCallsKt.libraryInternal(parentJob);
                    app.compose.ComposeCallsKt.libraryInternal(parentJob, true, true, threadState);
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = (AtomicIntegerFieldUpdater) app.compose.ComposeCallsKt.libraryInternal(threadState);
                    while (true) {
                        // A value of 0 is compare-and-set to 0 and then the block runs, and a
                        // failed compare-and-set retries the read. The values 2 and 3 skip the
                        // swap and run the block directly. Any other nonzero value goes to
                        // libraryInternal and throws instead.
                        int threadStateValue = atomicIntegerFieldUpdater.get(threadState);
                        if (threadStateValue != 0) {
                            if (threadStateValue != 2 && threadStateValue != 3) {
                                app.compose.ComposeCallsKt.libraryInternal(threadStateValue);
                                throw null;
                            }
                        } else if (!atomicIntegerFieldUpdater.compareAndSet(threadState, threadStateValue, 0)) {
                            continue;
                        }
                        try {
                            // The block's own result is returned as the coroutine's result.
                            return app.compose.ComposeCallsKt.libraryInternal(resultHolder);
                        } finally {
                            // Runs whether the block returns or throws, so threadState is always
                            // passed back to libraryInternal before control leaves the loop.
                            app.compose.ComposeCallsKt.libraryInternal(threadState);
                        }
                    }
                } catch (InterruptedException e) {
                    // Turning the interrupt into CancellationException lets coroutine machinery
                    // treat it as cancellation, and initCause keeps the original
                    // InterruptedException for stack traces.
                    final CancellationException cause = new CancellationException("Blocking call was interrupted due to parent cancellation");
                    cause.initCause(e);
                    throw cause;
                }
            case 6:
                kotlin.ResultKt.throwOnFailure(result);
                ((InstallViewModel) receiver).logs.add((String) capturedArg);
                return unit;
            case 7:
                kotlin.ResultKt.throwOnFailure(result);
                Context context = (Context) receiver;
                // Shows a short toast, since 0 equals Toast.LENGTH_SHORT. If the exception has no
                // message, the format argument is null, and Android's string formatting renders it
                // as the text "null".
                Toast.makeText(context, context.getString(R.string.modules_backup_failed, ((Exception) capturedArg).getMessage()), 0).show();
                return unit;
            case 8:
                kotlin.ResultKt.throwOnFailure(result);
                ((SnapshotStateMap) receiver).put(((LocalModule) capturedArg).getId(), Boolean.TRUE);
                return unit;
            case 9:
                // Both states are read from the fields before throwOnFailure, unlike the other
                // branches. This only affects ordering, since nothing here can fail before that
                // check.
                final MutableState bootloopState = (MutableState) capturedArg;
                MutableState sulistState = (MutableState) receiver;
                kotlin.ResultKt.throwOnFailure(result);
                boolean enabled = true;
                // Runs a root shell command that asks magisk's settings database for the sulist
                // value and keeps only the first output line. With no output, firstOrNull gives
                // null.
                String sulistOutput = (String) kotlin.collections.CollectionsKt.firstOrNull(com.topjohnwu.superuser.Shell.cmd("magisk --sqlite \"SELECT value FROM settings WHERE key='sulist';\"").exec().getOut());
                String sulistValue;
                // A null line becomes the empty string, which falls into the disabled case below.
                sulistValue = sulistOutput != null ? kotlin.text.StringsKt.trim((CharSequence) sulistOutput).toString() : null;
                if (sulistValue == null) {
                    sulistValue = "";
                }
                // The feature counts as enabled for an exact "1", a value ending in "|1" or "=1",
                // or one containing "|value=1". For example, "key=sulist|value=1" is enabled,
                // while "0", "10" or "" are disabled.
                if (!sulistValue.equals("1") && !kotlin.text.StringsKt.endsWith(sulistValue, "|1", false) && !kotlin.text.StringsKt.endsWith(sulistValue, "=1", false) && !kotlin.text.StringsKt.contains(sulistValue, "|value=1", false)) {
                    enabled = false;
                }
                // The state is written only when it changes, which avoids needless recomposition
                // for readers of it.
                if (enabled != ((Boolean) sulistState.getValue()).booleanValue()) {
                    sulistState.setValue(Boolean.valueOf(enabled));
                }
                // Asks the shell whether the bootloop protector script exists; the echo prints 1
                // or 0 as the first line.
                String protectorOutput = (String) kotlin.collections.CollectionsKt.firstOrNull(com.topjohnwu.superuser.Shell.cmd("[ -f /data/adb/service.d/bootloop_protector.sh ] && echo 1 || echo 0").exec().getOut());
                String protectorValue;
                protectorValue = protectorOutput != null ? kotlin.text.StringsKt.trim((CharSequence) protectorOutput).toString() : null;
                // areEqual treats missing output (null) as not equal to "1", so the result is
                // false.
                boolean isEqual = kotlin.jvm.internal.Intrinsics.areEqual(protectorValue, "1");
                if (isEqual != ((Boolean) bootloopState.getValue()).booleanValue()) {
                    bootloopState.setValue(Boolean.valueOf(isEqual));
                    // The Config bootloop value is updated only together with a state change,
                    // storing 1 for true and 0 for false.
                    Config.INSTANCE.setBootloop(isEqual ? 1 : 0);
                }
                return unit;
            case 10:
                kotlin.ResultKt.throwOnFailure(result);
                try {
                    // Loads the app's icon and scales it to a 96 by 96 pixel bitmap, then wraps it
                    // for Compose.
                    return AndroidImageBitmap_androidKt.asImageBitmap(androidx.core.graphics.drawable.DrawableKt.toBitmap(((PackageManager) receiver).getApplicationIcon(((SelectableApp) capturedArg).packageName), 96, 96, null));
                } catch (Exception ignored) {
                    return bitmap;
                }
            case 11:
                kotlin.ResultKt.throwOnFailure(result);
                Iterable<SuPolicy> iterable = (List) receiver;
                PackageManager packageManager = (PackageManager) capturedArg;
                ArrayList<SuperuserApp> apps = new ArrayList<>();
                // One SuperuserApp is built per policy whose uid maps to at least one installed
                // package. Policies with a null or empty package list are skipped.
                for (SuPolicy policy : iterable) {
                    SuperuserApp superuserApp;
                    try {
                        String[] packagesForUid = packageManager.getPackagesForUid(policy.getUid());
                        superuserApp = null;
                        if (packagesForUid != null) {
                            String packageName = null;
                            if (packagesForUid.length != 0) {
                                // Only the first package listed for a shared uid is used, so other
                                // packages under that uid never appear.
                                packageName = packagesForUid[0];
                            }
                            if (packageName != null) {
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                                int uid = policy.getUid();
                                // The last flag is true only when the policy value equals 2.
                                superuserApp = new SuperuserApp(uid, packageName, XAndroidKt.getLabel(applicationInfo, packageManager), policy.getPolicy() == 2);
                            }
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                        superuserApp = null;
                    }
                    if (superuserApp != null) {
                        apps.add(superuserApp);
                    }
                }
                // The collected apps are returned sorted with a
                // LabelComparator.
                return kotlin.collections.CollectionsKt.sortedWith(apps, new LabelComparator(2));
            case 12:
                kotlin.ResultKt.throwOnFailure(result);
                try {
                    // Same icon loading as case 10 but keyed by a SuperuserApp's package name; any
                    // exception again yields null.
                    return AndroidImageBitmap_androidKt.asImageBitmap(androidx.core.graphics.drawable.DrawableKt.toBitmap(((PackageManager) receiver).getApplicationIcon(((SuperuserApp) capturedArg).packageName), 96, 96, null));
                } catch (Exception ignored) {
                    return bitmap;
                }
            case 13:
                kotlin.ResultKt.throwOnFailure(result);
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) receiver;
                Object lifecycleOwner = capturedArg;
                // The captured object is passed to libraryInternal, and the result is treated as a
                // Lifecycle; the same object is later registered as an observer.
                androidx.lifecycle.Lifecycle lifecycle = (androidx.lifecycle.Lifecycle) app.compose.ComposeCallsKt.libraryInternal(lifecycleOwner);
                // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed
                // lifecycle skips registration.
                if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver((androidx.lifecycle.LifecycleObserver) lifecycleOwner);
                    return unit;
                }
                // For a destroyed lifecycle the scope's job is cancelled instead, with a null
                // cause.
                kotlinx.coroutines.JobKt.cancel(coroutineScope.getCoroutineContext(), null);
                return unit;
        }
        kotlin.ResultKt.throwOnFailure(result);
        // Reached for index 14 and any index not handled above. It hands the activity, the
        // captured string and the activity intent's extras to SuCallbackHandler. getExtras can be
        // null when the intent carries none.
        SuCallbackHandler.INSTANCE.run((SuRequestActivity) receiver, (String) capturedArg, ((SuRequestActivity) receiver).getIntent().getExtras());
        return unit;
    }

    /**
     * Used by create for the cases that copy both slots. The receiver is set here rather than
     * afterwards.
     */
    public SuspendTask(Object receiver, Object capturedArg, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.capturedArg = capturedArg;
    }

    /**
     * Leaves receiver null; create assigns it for case 13.
     */
    public SuspendTask(Object capturedArg, kotlin.coroutines.Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capturedArg = capturedArg;
    }

    /**
     * Has the same effect as the three-argument constructor above, with completion and capturedArg
     * in the opposite order. Cases 3 and 4 use it, and create sets receiver afterwards.
     */
    public SuspendTask(kotlin.coroutines.Continuation completion, Object capturedArg, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capturedArg = capturedArg;
    }
}

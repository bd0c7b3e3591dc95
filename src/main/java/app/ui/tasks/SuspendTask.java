package app.ui.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import app.ui.anim.ModuleRefreshEffect;
import app.tasks.TaskContinuation;
import app.ui.components.DownloadProgress;
import app.ui.components.DownloadState;
import functions.FunctionReference;
import functions.SuspendAction;
import app.compose.bridge.ResultHolder;
import ui.install.InstallViewModel;
import app.ui.compose2.MainActivityCallback;
import app.ui.compose2.MainActivityComposeKt;
import results.Result;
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
public final class SuspendTask extends x8.g_2 implements f9.e_2 {
    /**
     * Selects which body create, invoke and invokeSuspend run. Any value outside 0 to 13 takes the
     * default branch.
     */
    public final int caseIndex;
    public final Object capturedArg;
    public Object receiver;

    /**
     * Sets caseIndex to 0. Receiver stays unset until create stores the scope in it.
     */
    public SuspendTask(f9.e_2 block, v8.c_2 completion) {
        super(2, completion);
        caseIndex = 0;
        capturedArg = (x8.g_2) block;
    }

    /**
     * Returns a new instance for every start, so receiver and capturedArg never carry over between
     * runs. Cases 0, 3, 4, 5 and 13 take their receiver from value. The other cases copy this
     * instance's receiver and ignore value.
     */
    @Override
    public final v8.c_2 create(Object value, v8.c_2 completion) {
        switch (caseIndex) {
            case 0: {
                SuspendTask suspendTask = new SuspendTask((f9.e_2) (x8.g_2) capturedArg, completion);
                suspendTask.receiver = value;
                return suspendTask;
            }
            case 1:
                return new SuspendTask((MainActivityCompose) receiver, (MutableState) capturedArg, completion, 1);
            case 2:
                return new SuspendTask((State) receiver, (MutableState) capturedArg, completion, 2);
            case 3: {
                SuspendTask suspendTask = new SuspendTask(completion, (SuspendAction) capturedArg, 3);
                suspendTask.receiver = value;
                return suspendTask;
            }
            case 4: {
                SuspendTask suspendTask = new SuspendTask(completion, (f9.c_2) capturedArg, 4);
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
                SuspendTask suspendTask = new SuspendTask((z3.q_2) capturedArg, completion, 13);
                suspendTask.receiver = value;
                return suspendTask;
            }
            default:
                return new SuspendTask((SuRequestActivity) receiver, (String) capturedArg, completion, 14);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (caseIndex) {
            case 0:
                return ((SuspendTask) create((s9.c0_2) value, (v8.c_2) completion)).invokeSuspend(r8.x_2.a);
            case 1: {
                SuspendTask suspendTask = (SuspendTask) create((s9.c0_2) value, (v8.c_2) completion);
                final r8.x_2 unit = r8.x_2.a;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendTask suspendTask = (SuspendTask) create((s9.c0_2) value, (v8.c_2) completion);
                final r8.x_2 unit = r8.x_2.a;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 3:
                return ((SuspendTask) create((DialogBodyLambda) value, (v8.c_2) completion)).invokeSuspend(r8.x_2.a);
            case 4:
                return ((SuspendTask) create((DialogBodyLambda) value, (v8.c_2) completion)).invokeSuspend(r8.x_2.a);
            case 5:
                return ((SuspendTask) create((s9.c0_2) value, (v8.c_2) completion)).invokeSuspend(r8.x_2.a);
            case 6: {
                SuspendTask suspendTask = (SuspendTask) create((s9.c0_2) value, (v8.c_2) completion);
                final r8.x_2 unit = r8.x_2.a;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                SuspendTask suspendTask = (SuspendTask) create((s9.c0_2) value, (v8.c_2) completion);
                final r8.x_2 unit = r8.x_2.a;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                SuspendTask suspendTask = (SuspendTask) create((s9.c0_2) value, (v8.c_2) completion);
                final r8.x_2 unit = r8.x_2.a;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                SuspendTask suspendTask = (SuspendTask) create((s9.c0_2) value, (v8.c_2) completion);
                final r8.x_2 unit = r8.x_2.a;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            case 10:
                return ((SuspendTask) create((s9.c0_2) value, (v8.c_2) completion)).invokeSuspend(r8.x_2.a);
            case 11:
                return ((SuspendTask) create((s9.c0_2) value, (v8.c_2) completion)).invokeSuspend(r8.x_2.a);
            case 12:
                return ((SuspendTask) create((s9.c0_2) value, (v8.c_2) completion)).invokeSuspend(r8.x_2.a);
            case 13: {
                SuspendTask suspendTask = (SuspendTask) create((s9.c0_2) value, (v8.c_2) completion);
                final r8.x_2 unit = r8.x_2.a;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendTask suspendTask = (SuspendTask) create((s9.c0_2) value, (v8.c_2) completion);
                final r8.x_2 unit = r8.x_2.a;
                suspendTask.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final int caseIndex = this.caseIndex;
        Object bitmap = null;
        // Cases with no result of their own return this unit value.
        r8.x_2 unit = r8.x_2.a;
        switch (caseIndex) {
            case 0:
                r8.k_2.A(result);
                v8.e_2 job = (v8.e_2) ((s9.c0_2) receiver).getCoroutineContext().get(v8.d_2.m);
                result = job;
                s9.r_2 completableJob = new s9.r_2(true);
                completableJob.G(null);
                TaskContinuation taskContinuation = new TaskContinuation(completableJob, (f9.e_2) (x8.g_2) capturedArg, null);
                // The task is started with UNDISPATCHED, so it begins on the current thread before
                // this call returns.
                s9.e0_2.u(s9.b1_2.m, job, s9.d0_2.UNDISPATCHED, taskContinuation);
                boolean completed = completableJob.Y();
                // After an InterruptedException, Y() is read again. The loop retries until Y() is
                // true, and then returns the value from y().
                while (!completed) {
                    try {
                        // the call below can throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        result = s9.e0_2.z(job, new ModuleRefreshEffect(completableJob, null, 2));
                        return result;
                    } catch (InterruptedException ignored) {
                        completed = completableJob.Y();
                    }
                }
                result = completableJob.y();
                return result;
            case 1:
                r8.k_2.A(result);
                MutableState mutableState = (MutableState) capturedArg;
                int flags = MainActivityCompose.flags;
                // The callback is scheduled only while the captured flag is false.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    MainActivityCompose mainActivityCompose = (MainActivityCompose) receiver;
                    TaskRunner.runOn(f8.i_2.m, new MainActivityCallback(mainActivityCompose));
                }
                return unit;
            case 2:
                r8.k_2.A(result);
                State state = (State) receiver;
                // Only IDLE and the SPLIT_2 to SPLIT_5 states update the progress. In any other
                // download state this case does nothing.
                if (((DownloadState) state.getValue()) == DownloadState.IDLE || ((DownloadState) state.getValue()) == DownloadState.SPLIT_2 || ((DownloadState) state.getValue()) == DownloadState.SPLIT_3 || ((DownloadState) state.getValue()) == DownloadState.SPLIT_4 || ((DownloadState) state.getValue()) == DownloadState.SPLIT_5) {
                    int index = MainActivityComposeKt.pageIndex((String) ((MutableState) capturedArg).getValue());
                    // A page index above 0 selects that split state. An index of 0 or below resets
                    // the progress.
                    if (index > 0) {
                        DownloadProgress.setSplitState(index);
                        return unit;
                    }
                    DownloadProgress.reset();
                    return unit;
                }
                return unit;
            case 3:
                r8.k_2.A(result);
                ComponentProvider componentProvider = (ComponentProvider) (DialogBodyLambda) receiver;
                // connect() is called before the captured block runs. Its return value is not used
                // here, while case 4 passes it to the captured function.
                componentProvider.connect();
                return ((SuspendAction) capturedArg).block.invoke();
            case 4:
                r8.k_2.A(result);
                return ((f9.c_2) capturedArg).invoke(((ComponentProvider) (DialogBodyLambda) receiver).connect());
            case 5:
                r8.k_2.A(result);
                v8.h_2 coroutineContext = ((s9.c0_2) receiver).getCoroutineContext();
                final ResultHolder resultHolder = (ResultHolder) capturedArg;
                // runs the block while interrupts are tied to cancellation of the calling job
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    s9.j1_2 parentJob = s9.e0_2.n(coroutineContext);
                    s9.f2_2 threadState = new s9.f2_2(parentJob);
                    threadState.n = parentJob instanceof s9.t1_2 ? ((s9.t1_2) parentJob).H(true, true, threadState) : parentJob.M(true, true, new FunctionReference(1, threadState, s9.g1_2.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 1));
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = s9.f2_2.o;
                    while (true) {
                        int threadStateValue = atomicIntegerFieldUpdater.get(threadState);
                        if (threadStateValue != 0) {
                            // Any thread state other than 0, 2 or 3 ends in a throw, and the block
                            // is not run.
                            if (threadStateValue != 2 && threadStateValue != 3) {
                                s9.f2_2.c(threadStateValue);
                                throw null;
                            }
                        } else if (!atomicIntegerFieldUpdater.compareAndSet(threadState, threadStateValue, 0)) {
                            continue;
                        }
                        try {
                            return Result.getOrThrow((Result) resultHolder.value);
                        } finally {
                            // This runs in finally, so it happens whether getOrThrow returns a
                            // value or rethrows the stored failure.
                            threadState.b();
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt of the blocking call is rethrown as CancellationException with
                    // the InterruptedException kept as its cause, so callers see cancellation
                    // instead of an interrupt.
                    final CancellationException cause = new CancellationException("Blocking call was interrupted due to parent cancellation");
                    cause.initCause(e);
                    throw cause;
                }
            case 6:
                // Each call appends one line to the log, in the order the calls run.
                r8.k_2.A(result);
                ((InstallViewModel) receiver).logs.add((String) capturedArg);
                return unit;
            case 7:
                r8.k_2.A(result);
                Context context = (Context) receiver;
                // A null exception message shows as "null" in the formatted text. The duration 0
                // is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(R.string.modules_backup_failed, ((Exception) capturedArg).getMessage()), 0).show();
                return unit;
            case 8:
                // Puts TRUE under the module id. Repeating this for the same id only overwrites
                // the entry.
                r8.k_2.A(result);
                ((SnapshotStateMap) receiver).put(((LocalModule) capturedArg).getId(), Boolean.TRUE);
                return unit;
            case 9:
                final MutableState bootloopState = (MutableState) capturedArg;
                MutableState sulistState = (MutableState) receiver;
                r8.k_2.A(result);
                boolean enabled = true;
                String sulistOutput = (String) s8.r_2.b0(f8.i_2.f("magisk --sqlite \"SELECT value FROM settings WHERE key='sulist';\"").d().a());
                String sulistValue;
                sulistValue = sulistOutput != null ? p9.o_2.N0(sulistOutput).toString() : null;
                // Missing output becomes an empty string, so the checks below never see null and
                // an empty result can never equal "1".
                if (sulistValue == null) {
                    sulistValue = "";
                }
                // The sulist setting counts as on only if the trimmed output is exactly "1" or one
                // of the three checks against "|1", "=1" and "|value=1" passes. Any other output
                // leaves the switch off.
                if (!sulistValue.equals("1") && !p9.v_2.a0(sulistValue, "|1", false) && !p9.v_2.a0(sulistValue, "=1", false) && !p9.o_2.h0(sulistValue, "|value=1", false)) {
                    enabled = false;
                }
                // The state is written only when the value differs, so an unchanged setting causes
                // no write.
                if (enabled != ((Boolean) sulistState.getValue()).booleanValue()) {
                    sulistState.setValue(Boolean.valueOf(enabled));
                }
                // The shell test prints 1 when the script file exists and 0 when it does not.
                String protectorOutput = (String) s8.r_2.b0(f8.i_2.f("[ -f /data/adb/service.d/bootloop_protector.sh ] && echo 1 || echo 0").d().a());
                String protectorValue;
                protectorValue = protectorOutput != null ? p9.o_2.N0(protectorOutput).toString() : null;
                boolean isEqual = g9.o_2.b(protectorValue, "1");
                // The flag and Config.setBootloop change together, and only on a change. Config is
                // set to 1 while the protector script file exists and to 0 otherwise.
                if (isEqual != ((Boolean) bootloopState.getValue()).booleanValue()) {
                    bootloopState.setValue(Boolean.valueOf(isEqual));
                    Config.INSTANCE.setBootloop(isEqual ? 1 : 0);
                }
                return unit;
            case 10:
                r8.k_2.A(result);
                try {
                    // Any exception while loading the icon gives null instead of an image, so
                    // callers must handle a missing icon.
                    return AndroidImageBitmap_androidKt.asImageBitmap(r9.b_2.K(((PackageManager) receiver).getApplicationIcon(((SelectableApp) capturedArg).packageName), 96, 96));
                } catch (Exception ignored) {
                    return bitmap;
                }
            case 11:
                r8.k_2.A(result);
                Iterable<SuPolicy> iterable = (List) receiver;
                PackageManager packageManager = (PackageManager) capturedArg;
                ArrayList<SuperuserApp> apps = new ArrayList<>();
                for (SuPolicy policy : iterable) {
                    SuperuserApp superuserApp;
                    try {
                        // A uid with no packages, or whose package is gone, is skipped, so the
                        // list can be shorter than the policy list.
                        String[] packagesForUid = packageManager.getPackagesForUid(policy.getUid());
                        superuserApp = null;
                        if (packagesForUid != null) {
                            String packageName = null;
                            if (packagesForUid.length != 0) {
                                // When several packages share a uid, only the first one names the
                                // app.
                                packageName = packagesForUid[0];
                            }
                            if (packageName != null) {
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                                int uid = policy.getUid();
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
                // The collected apps are returned through s8.r_2.v0 together with a
                // LabelComparator.
                return s8.r_2.v0(apps, new LabelComparator(2));
            case 12:
                r8.k_2.A(result);
                try {
                    // Same rule as case 10: any failure returns null.
                    return AndroidImageBitmap_androidKt.asImageBitmap(r9.b_2.K(((PackageManager) receiver).getApplicationIcon(((SuperuserApp) capturedArg).packageName), 96, 96));
                } catch (Exception ignored) {
                    return bitmap;
                }
            case 13:
                r8.k_2.A(result);
                s9.c0_2 coroutineScope = (s9.c0_2) receiver;
                z3.q_2 lifecycleOwner = (z3.q_2) capturedArg;
                z3.p_2 lifecycle = lifecycleOwner.m;
                // At INITIALIZED or above, the owner is registered with its lifecycle. Below that,
                // e0_2.f is called with the scope's context.
                if (lifecycle.b().compareTo(z3.o_2.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleOwner);
                    return unit;
                }
                s9.e0_2.f(coroutineScope.getCoroutineContext(), null);
                return unit;
        }
        r8.k_2.A(result);
        // Extras are null when the launching intent carries none, and that null is passed on as
        // is.
        SuCallbackHandler.INSTANCE.run((SuRequestActivity) receiver, (String) capturedArg, ((SuRequestActivity) receiver).getIntent().getExtras());
        return unit;
    }

    /**
     * Both receiver and capturedArg are fixed here, so create copies them instead of reading
     * value.
     */
    public SuspendTask(Object receiver, Object capturedArg, v8.c_2 completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.capturedArg = capturedArg;
    }

    /**
     * Receiver is left null here. create fills it afterward for the cases that use value.
     */
    public SuspendTask(Object capturedArg, v8.c_2 completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capturedArg = capturedArg;
    }

    /**
     * Used by cases 3 and 4. Receiver is set afterward by create.
     */
    public SuspendTask(v8.c_2 completion, f9.c_2 capturedArg, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.capturedArg = capturedArg;
    }
}

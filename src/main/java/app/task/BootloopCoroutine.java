/*
 * One suspend lambda class does five unrelated jobs, chosen by the mode stored at construction.
 * Mode 1 records an install stage in a MutableState, and mode 2 turns a LocalModule on or off.
 * Mode 3 installs or removes a bootloop protection script through a root shell, and mode 0
 * delegates to a Compose helper. Any other mode builds the superuser request dialog or closes the
 * activity. create copies target, enable and mode into a fresh instance bound to the caller's
 * continuation, invoke runs that copy at once, and invokeSuspend does the work.
 */
package app.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.zaldarel.ZaldaRelDialogContent;
import app.compose.ComposeCallsKt;

import com.topjohnwu.magisk.core.Config;
import com.topjohnwu.magisk.core.ktx.XAndroidKt;
import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.ui.surequest.SuRequestActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;

import app.ui.module.InstallStage;

import androidx.biometric.BiometricManager;

import com.topjohnwu.superuser.Shell;

import kotlin.jvm.functions.Function2;

import kotlin.io.TextStreamsKt;

import kotlin.text.Charsets;

import kotlin.ResultKt;
import kotlin.Unit;

import timber.log.Timber;

import kotlinx.coroutines.CoroutineScope;

import app.ui.compose.HashUtil;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BootloopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; any value other than 0 to 3 falls to
     * the superuser dialog branch.
     */
    public final int mode;
    /**
     * Cast per mode to a back callback, MutableState, LocalModule, Context or SuRequestActivity;
     * if the mode and the target type do not match, the cast throws ClassCastException at run
     * time.
     */
    public final Object target;
    /**
     * Meaning depends on mode: success versus failure, module on or off, install versus remove the
     * script, show the dialog versus finish.
     */
    public final boolean enable;
    
    public BootloopCoroutine(Object target, boolean enable, Continuation continuation, int mode) {
        super(2, continuation);

        this.mode = mode;
        this.target = target;
        this.enable = enable;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs, so callers
     * can pass the boolean first.
     */
    public BootloopCoroutine(boolean enable, Object target, Continuation continuation, int mode) {
        super(2, continuation);

        this.mode = mode;
        this.enable = enable;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch casts target to the type its mode expects, so a wrong target fails here
        // before any work starts; mode 0 builds its continuation through a helper instead.
        switch (this.mode) {
            case 0: return ComposeCallsKt.libraryInternal(/* PredictiveBackCallback */ this.target, this.enable, continuation, 0);
            case 1: return new BootloopCoroutine(this.enable, (MutableState) this.target, continuation, 1);
            case 2: return new BootloopCoroutine((LocalModule) this.target, this.enable, continuation, 2);
            case 3: return new BootloopCoroutine(this.enable, (Context) this.target, continuation, 3);
            default:
                return new BootloopCoroutine(this.enable, (SuRequestActivity) this.target, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        // Each branch builds a fresh copy through create and runs it at once with Unit as the
        // resume value. Only mode 3 returns the copy's result, such as a shell result; the others
        // discard it and return Unit.
        switch (this.mode) {
            case 0:
                BootloopCoroutine disableBack = (BootloopCoroutine) create((CoroutineScope) arg, (Continuation) arg2);
                Unit unit = Unit.INSTANCE;
                disableBack.invokeSuspend(unit);
                return unit;
            case 1:
                BootloopCoroutine bootloopCoroutine = (BootloopCoroutine) create((CoroutineScope) arg, (Continuation) arg2);
                Unit unit2 = Unit.INSTANCE;
                bootloopCoroutine.invokeSuspend(unit2);
                return unit2;
            case 2:
                BootloopCoroutine bootloopCoroutine2 = (BootloopCoroutine) create((CoroutineScope) arg, (Continuation) arg2);
                Unit unit3 = Unit.INSTANCE;
                bootloopCoroutine2.invokeSuspend(unit3);
                return unit3;
            case 3:
                return ((BootloopCoroutine) create((CoroutineScope) arg, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
            default:
                BootloopCoroutine bootloopCoroutine3 = (BootloopCoroutine) create((CoroutineScope) arg, (Continuation) arg2);
                Unit unit5 = Unit.INSTANCE;
                bootloopCoroutine3.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, so the body after it only
                // runs on success; each branch makes this check.
                ResultKt.throwOnFailure(obj);
                return ComposeCallsKt.libraryInternal(/* PredictiveBackCallback */ this.target, this.enable);
            // Mode 1 stores SUCCESS when enable is true and FAILED when it is false.
            case 1:
                ResultKt.throwOnFailure(obj);
                ((MutableState) this.target).setValue(this.enable ? InstallStage.SUCCESS : InstallStage.FAILED);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                ((LocalModule) this.target).setEnable(this.enable);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);

                // Removal path: deletes the service script and the YABP directory and returns the
                // shell result.
                if (!this.enable) {
                    return Shell.cmd(
                        "rm -f /data/adb/service.d/bootloop_protector.sh",
                        "rm -rf /data/adb/YABP"
                    ).exec();
                }

                try {
                    // Read asset file
                    InputStream inputStream = ((Context) this.target).getAssets().open("bootloop_protector.sh");
                    // The bundled asset is decoded as UTF-8 and read whole into memory through
                    // buffers of 8192 chars.
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);

                    String content;
                    // If copying fails, closeFinally closes the reader with the error attached and
                    // the error is rethrown to the outer catch. On success the reader is closed
                    // explicitly below.
                    try {
                        StringWriter stringWriter = new StringWriter();
                        TextStreamsKt.copyTo(bufferedReader, stringWriter, 8192);
                        content = stringWriter.toString();
                    } catch (Throwable th) {                        try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(bufferedReader, th);
                        throw th2;
                    }
                    }
                    bufferedReader.close();

                    // Create directory and write script

                    Shell.cmd(
                        "mkdir -p /data/adb/service.d /data/adb/YABP"
                    ).exec();

                    // The quoted heredoc delimiter stops the shell from expanding $ and backticks
                    // in the content. If the content holds a line that is exactly BOOTLOOP_EOF,
                    // the write stops there. The directories are created first because the
                    // redirect fails when service.d is missing.
                    Shell.cmd(
                        "cat > /data/adb/service.d/bootloop_protector.sh << 'BOOTLOOP_EOF'\n" + content + "\nBOOTLOOP_EOF"
                    ).exec();

                    // Only the chmod result is returned; the results of mkdir and of the write are
                    // not inspected.
                    return Shell.cmd(
                        "chmod 755 /data/adb/service.d/bootloop_protector.sh"
                    ).exec();
                } catch (Exception e) {
                    // Any exception from reading the asset or from running the shell is printed,
                    // and the branch then returns Unit instead of a shell result.
                    e.printStackTrace();
                }

                return Unit.INSTANCE;
            default:
                // Superuser dialog branch: when enable is true, it looks up the requesting app's
                // label, package name and icon and sets the dialog as the activity's content.
                // Otherwise it closes the activity and removes its task.
                SuRequestActivity activity = (SuRequestActivity) this.target;
                ResultKt.throwOnFailure(obj);

                if (this.enable) {
                    PackageManager pm = activity.getRequestHandler().getPm();

                    PackageInfo pkgInfo = activity.getRequestHandler().getPkgInfo();
                    ApplicationInfo appInfo = pkgInfo.applicationInfo;
                    // With no ApplicationInfo, the label is the SharedUID tag followed by
                    // sharedUserId. Otherwise the app label is joined to a prefix, which is empty
                    // unless the package has a sharedUserId.
                    String label =
                            appInfo == null ? "[SharedUID] " + pkgInfo.sharedUserId :
                                    HashUtil.joinLabel(((pkgInfo.sharedUserId == null) ? "" : "[SharedUID] "), XAndroidKt.getLabel(appInfo, pm));

                    // Fallback order for the logged name: package name when ApplicationInfo
                    // exists, else sharedUserId, else unknown. For example, a shared-UID entry
                    // without ApplicationInfo shows its sharedUserId.
                    String packageName = appInfo == null ? (pkgInfo.sharedUserId != null ? pkgInfo.sharedUserId : "unknown") : pkgInfo.packageName;
                    Drawable appIcon = appInfo == null ? null : appInfo.loadIcon(pm);
                    // Without ApplicationInfo, or when loadIcon yields null, the package manager's
                    // default activity icon is used instead.
                    Drawable icon = appIcon == null ? pm.getDefaultActivityIcon() : appIcon;

                    Timber.d(
                            "SuRequestActivity: Showing dialog for " + packageName
                    );

                    // The biometric option is on only when the configured value equals 2. A
                    // canAuthenticate result of 0 is BiometricManager.BIOMETRIC_SUCCESS, meaning
                    // the device can authenticate now.
                    boolean biometricAuth = Config.INSTANCE.getSuBiometric() == 2;
                    boolean biometricAvailable = BiometricManager.from(activity).canAuthenticate() == 0;

                    // Replaces the activity's content with the composable dialog built from the
                    // values gathered above; the activity itself is also passed into the dialog
                    // content.
                    androidx.activity.compose.ComponentActivityKt.setContent(
                        activity, null,
                        (Function2) ComposableLambdaKt.composableLambdaInstance(
                        -2010663378, true, new ZaldaRelDialogContent(
                            label, packageName, icon, biometricAuth, biometricAvailable, activity, 0
                        ))
                    );
                } else {
                    activity.finishAndRemoveTask();
                }

                return Unit.INSTANCE;
        }
    }
}

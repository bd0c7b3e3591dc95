/*
 * Runs as a coroutine body that starts an install, module or uninstall action. It first puts the
 * shared DownloadProgress into the uninstalling or downloading state, then picks how many output
 * lines the action is expected to print. It then launches an InstallActionRunner on the IO
 * dispatcher in the given scope and returns without waiting. Output lines pass through a
 * ProgressTrackingList, which turns their count into progress and appends them to the queue shown
 * on screen.
 */
package ui.flash;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui.components.DownloadProgress;
import app.ui.components.DownloadState;

public final class FlashJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String action;
    public final Context context;
    public final Uri uri;
    public final String fileName;
    public final MutableState progress;
    public final SnapshotStateList queue;
    public final kotlinx.coroutines.CoroutineScope scope;

    public FlashJob(String action, kotlinx.coroutines.CoroutineScope scope, SnapshotStateList queue, String fileName,
                    Uri uri, Context context, MutableState progress, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches Function2: invoke receives the scope and the continuation.
        super(2, completion);
        this.action = action;
        this.scope = scope;
        this.queue = queue;
        this.fileName = fileName;
        this.uri = uri;
        this.context = context;
        this.progress = progress;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Copies every captured value into a new instance tied to the given continuation; invoke
        // runs that copy, not this instance.
        return new FlashJob(this.action, this.scope, this.queue, this.fileName, this.uri, this.context,
                this.progress, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FlashJob) create(((kotlinx.coroutines.CoroutineScope) value), ((kotlin.coroutines.Continuation) completion))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any progress state is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.action.equals("uninstall")) {
            DownloadProgress.setState(DownloadState.UNINSTALLING);
        } else {
            DownloadProgress.startDownloading();
        }

        // divisor that turns the count of output lines into a progress fraction
        float expectedLines;
        // For example, "module" uses 30, so after 15 counted lines progress is 0.95 × 15 / 30 =
        // 0.475; any action not listed falls back to 25.
        switch (this.action) {
            case "action":
                expectedLines = 15f;
                break;
            case "magisk":
                expectedLines = 50f;
                break;
            case "module":
                expectedLines = 30f;
                break;
            case "uninstall":
                expectedLines = 20f;
                break;
            default:
                expectedLines = 25.0f;
                break;
        }

        kotlinx.coroutines.CoroutineScope scope = this.scope;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // A new IntRef gives each run its own line counter starting at zero, so a previous job's
        // count does not carry over.
        InstallActionRunner runner = new InstallActionRunner(this.fileName, this.uri, new ProgressTrackingList(new kotlin.jvm.internal.Ref.IntRef(), expectedLines, this
                .queue), new StringOnlyList(1), this.context, this.progress);
        // launch returns immediately and the runner keeps working in scope after this body
        // completes; cancelling that scope also cancels the runner.
        kotlinx.coroutines.BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, runner);
        return kotlin.Unit.INSTANCE;
    }
}

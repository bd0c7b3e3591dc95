package ui.flash;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui.components.DownloadProgress;
import app.ui.components.DownloadState;

/**
 * Coroutine body for one flash action: it sets the initial progress state, picks the expected line
 * count and starts an InstallActionRunner.
 */
public final class FlashJob extends x8.g_2 implements f9.e_2 {
    public final String action;
    public final Context context;
    public final Uri uri;
    public final String fileName;
    public final MutableState progress;
    public final SnapshotStateList queue;
    public final s9.c0_2 scope;

    public FlashJob(String action, s9.c0_2 scope, SnapshotStateList queue, String fileName,
                    Uri uri, Context context, MutableState progress, v8.c_2 completion) {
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
    public final v8.c_2 create(Object value, v8.c_2 completion) {
        // Each call builds a new instance that carries the same fields but uses the given
        // completion.
        return new FlashJob(this.action, this.scope, this.queue, this.fileName, this.uri, this.context,
                this.progress, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FlashJob) create(((s9.c0_2) value), ((v8.c_2) completion))).invokeSuspend(r8.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r8.k_2.A(result);
        // Uninstall gets its own state; every other action starts out in the downloading state.
        if (this.action.equals("uninstall")) {
            DownloadProgress.setState(DownloadState.UNINSTALLING);
        } else {
            DownloadProgress.startDownloading();
        }

        // divisor that turns the count of output lines into a progress fraction
        float expectedLines;
        // Example: "magisk" uses 50, so the 25th accepted line gives 25 / 50 × 0.95 = 0.475.
        // Unknown actions fall back to 25.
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

        s9.c0_2 scope = this.scope;
        z9.c_2 dispatcher = s9.o0_2.c;
        // A new counter is made for every run, so each job's progress starts again from zero.
        InstallActionRunner runner = new InstallActionRunner(this.fileName, this.uri, new ProgressTrackingList(new g9.c0_2(), expectedLines, this
                .queue), new StringOnlyList(1), this.context, this.progress, null);
        s9.e0_2.v(scope, dispatcher, null, runner, 2);
        return r8.x_2.a;
    }
}

/*
 * A coroutine body that registers a download-progress observer tied to a lifecycle owner and then
 * returns. The constructor stores the owner and two Compose states. create copies them into a new
 * instance for each launch, and invoke runs create and then invokeSuspend. invokeSuspend builds a
 * ContentLambda2 with selector 9 that holds both states, and hands it to DownloadEngine's
 * observeProgress together with the owner.
 */
package app.ui.home;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.download.DownloadEngine;

import app.compose.bridge.ContentLambda2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.lifecycle.LifecycleOwner downloadTask;
    public final MutableState progressState;
    public final MutableFloatState progressFloatState;

    public DownloadProgressCollector(androidx.lifecycle.LifecycleOwner downloadTask, MutableState progressState,
                                     MutableFloatState progressFloatState, Continuation continuation) {
        super(2, continuation);
        this.downloadTask = downloadTask;
        this.progressState = progressState;
        this.progressFloatState = progressFloatState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DownloadProgressCollector(downloadTask, progressState, progressFloatState,
                completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope. It reaches create but is not kept.
        return ((DownloadProgressCollector) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows when the resume carries a failure, before any observer is registered.
        kotlin.ResultKt.throwOnFailure($result);

        DownloadEngine.Companion companion = DownloadEngine.Companion;
        ContentLambda2 observer = new ContentLambda2(9, progressState, progressFloatState);
        // observeProgress takes no continuation, so this body never suspends. The coroutine
        // completes as soon as the call returns.
        companion.observeProgress(downloadTask, (Function2) observer);
        return Unit.INSTANCE;
    }
}

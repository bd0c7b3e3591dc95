/*
 * Pairs an event channel for one back gesture with a coroutine job launched in the given scope,
 * and hands the job the callback, the action and this object. Cancelling closes the channel with a
 * CancellationException and cancels the job together.
 */
package app.task;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.coroutines.CoroutineLauncher;

import app.channel.EventChannels;
import app.channel.EventChannel;

public final class BackGestureJob {
    /**
     * Mutable flag that PredictiveBackCallback clears when a gesture ends or is cancelled.
     */
    public boolean isActive;
    public final EventChannel backChannel;
    public final Job job;

    public BackGestureJob(
        CoroutineScope coroutineScope,
        boolean isActive,
        Function2 action,
        PredictiveBackCallback predictiveBackCallback
    ) {
        this.isActive = isActive;
        this.backChannel = EventChannels.createChannel(-2, 1, 4);
        this.job = CoroutineLauncher.launch(coroutineScope, null, null, new StubInstallTask(
                predictiveBackCallback, action, this, null, 0
        ), 3);
    }

    public final void cancelPending() {
        CancellationException cancellationException = new CancellationException("onBack cancelled");
        this.backChannel.close(true, cancellationException);
        this.job.cancel(null);
    }
}

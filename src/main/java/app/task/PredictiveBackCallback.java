/*
 * Back callback that turns each predictive back gesture into a BackGestureJob. Gesture start
 * creates an active job, progress events go into its channel, release closes the channel normally,
 * and cancellation cancels the job. A plain back press with no gesture gets an inactive job that
 * is created and closed at once. scope and action must be set before any callback fires, because
 * job creation passes them on.
 */
package app.task;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PredictiveBackCallback extends OnBackPressedCallback {
    public CoroutineScope scope;
    public Function2 action;
    public BackGestureJob job;
    /**
     * True from gesture start until release or cancellation.
     */
    public boolean inProgress;

    @Override
    public final void handleOnBackCancelled() {
        BackGestureJob job = this.job;
        if (job != null) {
            job.cancelPending();
        }

        BackGestureJob job2 = this.job;
        if (job2 != null) {
            job2.isActive = false;
        }

        this.inProgress = false;
    }

    @Override
    public final void handleOnBackPressed() {
        BackGestureJob job = this.job;
        // A leftover inactive job, such as one from an earlier press or a cancelled gesture, is
        // cancelled and dropped so this press gets a fresh one.
        if (job != null && !job.isActive) {
            job.cancelPending();
            this.job = null;
        }

        if (this.job == null) {
            this.job = new BackGestureJob(this.scope, false, this.action, this);
        }

        BackGestureJob job2 = this.job;
        if (job2 != null) {
            // Closing without a cause ends the event stream normally. The job reference is kept
            // and marked inactive, so the next press replaces it.
            job2.backChannel.close(false, null);
        }

        BackGestureJob job3 = this.job;
        if (job3 != null) {
            job3.isActive = false;
        }

        this.inProgress = false;
    }

    @Override
    public final void handleOnBackProgressed(BackEventCompat backEvent) {
        BackGestureJob job = this.job;
        if (job != null) {
            job.backChannel.update(backEvent);
        }
    }

    @Override
    public final void handleOnBackStarted(BackEventCompat backEvent) {
        BackGestureJob job = this.job;
        if (job != null) {
            // An unfinished job from an earlier gesture is cancelled first; a new job is created
            // only while the callback is enabled.
            job.cancelPending();
        }

        if (this.isEnabled()) {
            this.job = new BackGestureJob(this.scope, true, this.action, this);
        }

        this.inProgress = true;
    }

    public PredictiveBackCallback(boolean enabled) {
        super(enabled);
    }
}

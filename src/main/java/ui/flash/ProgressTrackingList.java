/*
 * Collects shell output lines. For each line that is not a failure message, it advances a shared
 * counter, turns the count into progress on DownloadProgress and appends the line to a Compose
 * state list on the UI thread. The contains, indexOf, lastIndexOf and remove overrides let
 * Object-typed calls reach the String-typed base list, answering false or -1 for non-String
 * arguments instead of casting.
 */
package ui.flash;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui.components.DownloadProgress;

import com.topjohnwu.superuser.internal.UiThreadHandler;

public final class ProgressTrackingList extends com.topjohnwu.superuser.CallbackList<String> {
    public final float total;
    public final SnapshotStateList list;
    /**
     * Mutable counter shared by reference; each FlashJob run passes a new one starting at zero.
     */
    public final kotlin.jvm.internal.Ref.IntRef counter;

    public ProgressTrackingList(kotlin.jvm.internal.Ref.IntRef counter, float total, SnapshotStateList list) {
        super();
        this.counter = counter;
        this.total = total;
        this.list = list;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof String) && (element != null)) {
            return false;
        }
        return super.contains(((String) element));
    }

    @Override
    public final int indexOf(Object element) {
        int index;
        if ((element instanceof String) || (element == null)) {
            index = super.indexOf(((String) element));
        } else {
            index = -1;
        }

        return index;
    }

    @Override
    public final int lastIndexOf(Object element) {
        int index;
        if ((element instanceof String) || (element == null)) {
            index = super.lastIndexOf(((String) element));
        } else {
            index = -1;
        }

        return index;
    }

    @Override
    public final void onAddElement(String element) {
        float progress;
        String line = (String) element;
        // Null lines, and lines containing "failed" or "Unable to patch" in any case, neither
        // advance progress nor reach the visible list.
        if ((line != null) && ((!kotlin.text.StringsKt.contains(line, "failed", true) && !kotlin.text.StringsKt.contains(line, "Unable to patch", true)))) {
            // The pre-increment counts this line before dividing. With total 20, the tenth line
            // gives a ratio of 0.5 and progress 0.475, and from the twentieth line onward progress
            // stays at 0.95.
            float ratio = ++this.counter.element / this.total;
            // progress is capped below completion until the job finishes
            if (ratio >= 1f) {
                progress = 0.95f;
            } else {
                progress = (0.95f * ratio);
            }

            DownloadProgress.currentProgress.setValue(Float.valueOf(kotlin.ranges.RangesKt.coerceIn(progress, 0f, 1f)));
            // The state list is changed through the UI thread handler, not on the thread that
            // delivers output.
            UiThreadHandler.run(new ListAdder(this.list, line, 1));
        }
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof String) && (element != null)) {
            return false;
        }
        return super.remove(((String) element));
    }
}

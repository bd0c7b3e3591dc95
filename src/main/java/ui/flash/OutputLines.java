/*
 * CallbackList of strings that routes each added line by kind. Kinds 0 and 1 treat target as a
 * Compose snapshot list and append non-null lines to it on the UI thread. Any other kind treats
 * target as an InstallViewModel, advances the download progress from its line count and hands the
 * line to a task on the main dispatcher. The lookup and remove overrides accept only strings or
 * null.
 */
package ui.flash;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.ui.components.DownloadProgress;
import app.ui.tasks.SuspendTask;
import ui.install.InstallViewModel;

public final class OutputLines extends com.topjohnwu.superuser.CallbackList<String> {

    public final int kind;
    /**
     * Its type must match kind; a wrong pairing fails with ClassCastException on the first
     * non-null line added.
     */
    public final Object target;

    public OutputLines(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        // Every kind shares this guard: a non-String argument returns false instead of reaching
        // the String cast.
        switch (this.kind) {
            case 0:
                return (obj == null || (obj instanceof String)) && super.contains((String) obj);
            case 1:
                return (obj == null || (obj instanceof String)) && super.contains((String) obj);
            default:
                return (obj == null || (obj instanceof String)) && super.contains((String) obj);
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj == null || (obj instanceof String)) ? super.indexOf((String) obj) : -1;
            case 1:
                return (obj == null || (obj instanceof String)) ? super.indexOf((String) obj) : -1;
            default:
                return (obj == null || (obj instanceof String)) ? super.indexOf((String) obj) : -1;
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj == null || (obj instanceof String)) ? super.lastIndexOf((String) obj) : -1;
            case 1:
                return (obj == null || (obj instanceof String)) ? super.lastIndexOf((String) obj) : -1;
            default:
                return (obj == null || (obj instanceof String)) ? super.lastIndexOf((String) obj) : -1;
        }
    }

    @Override
    public final void onAddElement(String obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                if (str != null) {
                    // Null lines are dropped. Otherwise the append is wrapped in a ListAdder and
                    // given to UiThreadHandler.run, which keeps the snapshot list change on the UI
                    // thread.
                    com.topjohnwu.superuser.internal.UiThreadHandler.run(new ListAdder((SnapshotStateList) this.target, str, 0));
                    break;
                }
                break;
            case 1:
                String str2 = (String) obj;
                if (str2 != null) {
                    // Uses ListAdder kind 2, which appends exactly as kind 0 does.
                    com.topjohnwu.superuser.internal.UiThreadHandler.run(new ListAdder((SnapshotStateList) this.target, str2, 2));
                    break;
                }
                break;
            default:
                String str3 = (String) obj;
                if (str3 != null) {
                    InstallViewModel installViewModel = (InstallViewModel) this.target;
                    // Progress follows the received line count, held at 95% at most
                    float f = ++installViewModel.logCount / installViewModel.cardHeight;
                    // A ratio below 1 is scaled by 0.95, and one at or above 1 is pinned at 0.95.
                    // For example, a ratio of 0.5 shows 0.475, and a ratio of 1.2 shows 0.95.
                    if (f >= 1.0f) {
                        f = 0.95f;
                    } else {
                        f *= 0.95f;
                    }
                    DownloadProgress progressHolder = DownloadProgress.INSTANCE;
                    // coerceIn keeps the stored value in 0..1, so a negative ratio shows as 0.
                    DownloadProgress.INSTANCE.getProgress().setValue(kotlin.ranges.RangesKt.coerceIn(f, 0.0f, 1.0f));
                    kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(installViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // Runs in the ViewModel's own scope on the main dispatcher, so the per-line
                    // task is cancelled along with the ViewModel.
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTask(installViewModel, str3, null, 6));
                    break;
                }
                break;
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj == null || (obj instanceof String)) && super.remove((String) obj);
            case 1:
                return (obj == null || (obj instanceof String)) && super.remove((String) obj);
            default:
                return (obj == null || (obj instanceof String)) && super.remove((String) obj);
        }
    }
}

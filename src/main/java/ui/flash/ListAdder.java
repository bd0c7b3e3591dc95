/*
 * Runnable that appends one string to a Compose snapshot list when run; OutputLines hands one to
 * the UI thread for each output line.
 */
package ui.flash;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ListAdder implements Runnable {

    public final int kind;
    public final SnapshotStateList list;
    public final String line;

    public ListAdder(SnapshotStateList snapshotStateList, String str, int i) {
        this.kind = i;
        this.list = snapshotStateList;
        this.line = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind only picks a branch; every branch does the same add.
        switch (this.kind) {
            case 0:
                this.list.add(this.line);
                return;
            case 1:
                this.list.add(this.line);
                return;
            default:
                this.list.add(this.line);
                return;
        }
    }
}

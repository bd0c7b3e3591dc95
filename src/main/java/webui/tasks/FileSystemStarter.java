/*
 * Task that starts FileSystemService through its companion whenever it runs.
 */
package webui.tasks;

import com.topjohnwu.magisk.ui.webui.FileSystemService;

public final class FileSystemStarter implements Runnable {
    @Override
    public final void run() {
        FileSystemService.Companion.start();
    }
}

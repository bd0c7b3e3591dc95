/*
 * Runnable that, when run, applies a stored boolean to either the web UI activity or the web view
 * interface, depending on which constructor built it.
 */
package webui.tasks;

import com.topjohnwu.magisk.ui.webui.WebUIActivity;
import com.topjohnwu.magisk.ui.webui.WebViewInterface;

public final class WebUiRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public WebUiRunnable(WebUIActivity target, boolean flag) {
        this.mode = 0;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Putting the boolean first distinguishes this overload from the activity one and selects mode
     * 1.
     */
    public WebUiRunnable(boolean flag, WebViewInterface target) {
        this.mode = 1;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WebUIActivity.applyFlag((WebUIActivity) this.target, this.flag);
                break;
            default:
                boolean out = this.flag;
                WebViewInterface.applyFlag(out, (WebViewInterface) this.target);
                break;
        }
    }
}

/*
 * Runnable that hands a stored text to one of five WebViewInterface handlers chosen by mode, so
 * the call can be posted for later execution.
 */
package webui.tasks;

import com.topjohnwu.magisk.ui.webui.WebViewInterface;

public final class WebViewRunnable implements Runnable {
    public final int mode;
    public final WebViewInterface webView;
    public final String text;

    public WebViewRunnable(WebViewInterface webView, String text, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                WebViewInterface.handleText(webView, text);
                return;
            case 1:
                WebViewInterface.applyText(webView, text);
                return;
            case 2:
                WebViewInterface.postText(webView, text);
                return;
            case 3:
                WebViewInterface.sendText(webView, text);
                return;
            // Any mode other than 0 to 3 reaches showText, so an unexpected mode still runs a
            // handler rather than doing nothing.
            default:
                WebViewInterface.showText(webView, text);
        }
    }
}

/*
 * Consumer whose mode routes each value: mode 0 sends it to WebViewInterface.acceptValue with the
 * stored target, and any other mode sends it to d1_2.f with the value cast to i0_2. andThen gives
 * the standard composition that runs this consumer first.
 */
package webui.tasks;

import app.compose.bridge.w_2;

import com.topjohnwu.magisk.ui.webui.WebViewInterface;

import eb.d1_2;
import eb.i0_2;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class WebUiConsumer implements Consumer {
    public final int mode;
    public final Object target;

    public WebUiConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0:
                WebViewInterface.acceptValue((w_2) target, value);
                return;
            default:
                d1_2.f((d1_2) target, (i0_2) value);
        }
    }

    public Consumer andThen(Consumer consumer) {
        switch (mode) {
            default:
                return Consumer$_CC.$default$andThen(this, consumer);
        }
    }
}

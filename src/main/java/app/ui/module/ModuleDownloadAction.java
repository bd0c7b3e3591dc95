/*
 * Zero-argument callback that, when run, reads the download URL from the held module info, passes
 * it to the stored one-argument callback, and returns Unit.
 */
package app.ui.module;

import com.topjohnwu.magisk.core.repository.OnlineModuleInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the module's download URL to the given callback.
 */
public final class ModuleDownloadAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final OnlineModuleInfo moduleInfo;

    public ModuleDownloadAction(Function1 callback, OnlineModuleInfo moduleInfo, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.moduleInfo = moduleInfo;
    }

    @Override
    public Object invoke() {
        // Both branches do the same thing, so any integer variant behaves like 0 and the URL is
        // read again on each call.
        switch (variant) {
            case 0: {
                String downloadUrl = this.moduleInfo.getDownloadUrl();
                this.callback.invoke(downloadUrl);
                break;
            }
            default: {
                String downloadUrl = this.moduleInfo.getDownloadUrl();
                this.callback.invoke(downloadUrl);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles three settings callbacks, chosen by variant, and each one updates a Compose state and
 * persists the value in Config. For the two display toggles, it also recreates the hosting
 * Activity so the new look applies. Both toggles take a Boolean; the remaining variant takes a
 * Uri.
 */
package app.ui.compose;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingToggleHandler implements Function1 {
    // 0: pure black toggle, 1: monet toggle, otherwise: download folder picker result.
    public final int variant;
    public final Context context;
    public final MutableState state;

    public SettingToggleHandler(Context context, MutableState mutableState, int variant) {
        this.variant = variant;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                boolean pureBlack = (Boolean) value;
                // State is set before Config so the switch redraws at once; the recreate that
                // follows happens only when the stored context is itself an Activity, otherwise
                // the change is saved but nothing restarts.
                this.state.setValue(pureBlack);
                Config.INSTANCE.setPureBlack(pureBlack);
                Context context = this.context;
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.recreate();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean enabled = (Boolean) value;
                this.state.setValue(enabled);
                Config.INSTANCE.setMonetEnabled(enabled);
                Context context = this.context;
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.recreate();
                }
                return Unit.INSTANCE;
            }
            default: {
                Uri uri = (Uri) value;
                String replacePrefix;
                // A null Uri leaves both the state and Config untouched.
                if (uri != null) {
                    // Flag 3 combines the read and write grant flags (1 and 2) so both kinds of
                    // access persist.
                    this.context.getContentResolver().takePersistableUriPermission(uri, 3);
                    DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
                    String path = uri.getPath();
                    if (path != null) {
                        // Example: a tree path "/tree/primary:Download" becomes
                        // "/sdcard/Download"; a path from another volume keeps its tree form, and
                        // a Uri without a path falls back to its full string.
                        replacePrefix = path.replace("/tree/primary:", "/sdcard/");
                    } else {
                        replacePrefix = uri.toString();
                    }
                    this.state.setValue(replacePrefix);
                    Config.INSTANCE.setDownloadDir(replacePrefix);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

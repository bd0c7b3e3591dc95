/*
 * Runs one of two dialog button actions, chosen by which constructor built it. Mode 0 saves the
 * module list held in moduleState as a preference string set and closes the dialog. Mode 1 tries
 * to open the held module's update zip link in another app, then closes the dialog and clears the
 * held module.
 */
package app.ui.module;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.core.model.module.OnlineModule;

import io.github.x0eg0.magisk.R;

import java.util.List;
import java.util.Set;

public final class ModuleDialogAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final MutableState moduleState;
    public final MutableState showDialog;
    public final Context context;

    // Stores the listed modules as dismissed and hides the dialog
    public ModuleDialogAction(Context context, MutableState moduleState, MutableState showDialog) {
        this.mode = 0;
        this.context = context;
        this.moduleState = moduleState;
        this.showDialog = showDialog;
    }

    // Opens the module's update zip, then hides the dialog and clears the module
    public ModuleDialogAction(MutableState moduleState, Context context, MutableState showDialog) {
        this.mode = 1;
        this.moduleState = moduleState;
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MutableState moduleState = this.moduleState;
        switch (i) {
            case 0:
                // Private preferences file (mode 0); turning the list into a set stores duplicate
                // names once, the elements must be strings for putStringSet, and apply writes in
                // the background.
                SharedPreferences sharedPrefs = this.context.getSharedPreferences("module_restore", 0);
                Set dismissed = kotlin.collections.CollectionsKt.toSet((List) moduleState.getValue());
                sharedPrefs.edit().putStringSet("dismissed_modules", dismissed).apply();
                this.showDialog.setValue(false);
                break;
            default:
                Context context = this.context;
                // Expects moduleState to hold a LocalModule; a missing update or a blank link such
                // as "  " opens nothing but still reaches the closing steps below.
                OnlineModule updateInfo = ((LocalModule) moduleState.getValue()).getUpdateInfo();
                if (updateInfo != null) {
                    String zipUrl = updateInfo.getZipUrl();
                    if (!kotlin.text.StringsKt.isBlank(zipUrl)) {
                        try {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(zipUrl)));
                        } catch (Exception e) {
                            Toast.makeText(context, context.getString(R.string.online_failed_open), 0).show();
                        }
                    }
                }
                // Reached on every path of this mode, so the dialog closes and the module is
                // cleared whether or not the link opened.
                this.showDialog.setValue(false);
                moduleState.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

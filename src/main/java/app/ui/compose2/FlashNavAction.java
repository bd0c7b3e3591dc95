/*
 * Zero-argument callback that, chosen by kind, updates a shared state and then navigates to a
 * flash route. Kind 0 and any kind other than 1 or 2 clear the flag and open the pending flash.
 * Kind 2 clears it and opens uninstall. Kind 1 reads the state as a module list, stores it in
 * BulkFlashScreenKt.pendingModules and opens bulk_flash.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.flash.BulkFlashScreenKt;

public final class FlashNavAction implements Function0 {
    public final int kind;
    public final androidx.navigation.NavHostController navController;
    public final MutableState flashingState;

    public FlashNavAction(androidx.navigation.NavHostController navController, MutableState flashingState, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.flashingState = flashingState;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    this.flashingState.setValue(Boolean.FALSE);
                    // This matches "flash/{action}?uri={uri}" with action "flash" and uri
                    // "pending". "flash/uninstall" below leaves uri out, which that route declares
                    // nullable.
                    this.navController.navigate("flash/flash?uri=pending");
                } else {
                    this.flashingState.setValue(Boolean.FALSE);
                    this.navController.navigate("flash/uninstall");
                }
            } else {
                BulkFlashScreenKt.pendingModules = (List) this.flashingState.getValue();
                this.navController.navigate("bulk_flash");
            }
        } else {
            this.flashingState.setValue(Boolean.FALSE);
            this.navController.navigate("flash/flash?uri=pending");
        }
        return Unit.INSTANCE;
    }
}

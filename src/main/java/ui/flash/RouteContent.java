/*
 * Starts a file picker through the captured ActivityResultLauncher, with the type field choosing
 * the input given to launch. Types 0, 2 and 3 pass a MIME type array and type 1 passes a single
 * MIME string, so each must be paired with a launcher whose contract takes that input. Each call
 * returns Unit.
 */
package ui.flash;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteContent implements Function0 {
    public final int type;
    public final ActivityResultLauncher $fileLauncher;

    public RouteContent(ActivityResultLauncher fileLauncher, int type) {
        this.type = type;
        this.$fileLauncher = fileLauncher;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                String[] mimeTypes = {"application/zip", "*/*"};
                this.$fileLauncher.launch(mimeTypes);
                break;
            }
            case 1:
                this.$fileLauncher.launch("application/zip");
                break;
            case 2: {
                String[] mimeTypes = {"application/zip"};
                this.$fileLauncher.launch(mimeTypes);
                break;
            }
            case 3: {
                String[] mimeTypes = {"application/zip"};
                this.$fileLauncher.launch(mimeTypes);
                break;
            }
            default:
                // The default passes null, so it needs a launcher whose contract accepts a null
                // input.
                this.$fileLauncher.launch(null);
                break;
        }
        return Unit.INSTANCE;
    }
}

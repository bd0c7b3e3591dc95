/*
 * Runs a no-argument click action chosen by kind. Kinds 1 to 10 each open a fixed web address by
 * starting an ACTION_VIEW intent from the stored context. Any other kind, including negative
 * values, shows a short toast built from a string resource.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import io.github.x0eg0.magisk.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action chosen by kind. Case 0 is library-internal (a navigation controller factory) and
 * throws; all other kinds return Unit.
 */
public final class ActionLauncher implements Function0<Unit> {
    /**
     * Fixed at construction. Values above 10 or below 0 fall through to the toast branch.
     */
    public final int kind;
    public final Context context;

    /**
     * The int argument becomes kind. context is used both to start activities and to look up the
     * toast string.
     */
    public ActionLauncher(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    public final Unit invoke(){
        Intent intent;
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("library-internal");
            case 1:
                // Each link case builds an ACTION_VIEW intent on a parsed URI and hands it to
                // startActivity with no extra flags. On Android, the call throws
                // ActivityNotFoundException when no app can handle the intent, and that exception
                // is not caught here. It also throws when the context is not an Activity and
                // FLAG_ACTIVITY_NEW_TASK is missing.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_channel"));
                this.context.startActivity(intent);
                break;
            case 2:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://paypal.me/maintainer-one"));
                this.context.startActivity(intent);
                break;
            case 3:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/maintainer-one"));
                this.context.startActivity(intent);
                break;
            case 4:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/maintainer-two"));
                this.context.startActivity(intent);
                break;
            case 5:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/maintainer-three"));
                this.context.startActivity(intent);
                break;
            case 6:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/maintainer-four"));
                this.context.startActivity(intent);
                break;
            case 7:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/maintainer-five"));
                this.context.startActivity(intent);
                break;
            case 8:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/maintainer-one/project"));
                this.context.startActivity(intent);
                break;
            case 9:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://xdaforums.com/apps/project"));
                this.context.startActivity(intent);
                break;
            case 10:
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_discussion"));
                this.context.startActivity(intent);
                break;
            default:
                // Reached for any kind outside 0 to 10.
                Context context0 = this.context;
                // The literal 0 is Toast.LENGTH_SHORT. The message is read from resources, so it
                // follows the device locale.
                Toast.makeText(context0, context0.getString(R.string.biometric_auth_failed), 0).show();
                break;
        }
        // Unit is returned after every branch that does not throw.
        return Unit.INSTANCE;
    }
}

package app.ui.home

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.topjohnwu.magisk.core.tasks.MagiskInstaller
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The uninstall dialog's "restore images" click: writes the stock boot images back through the
 * installer and toasts the outcome. [restoring] is true while it runs; [dialogState] closes the
 * dialog once the images are restored.
 */
class RestoreLaunchAction(
    private val scope: CoroutineScope,
    private val restoring: MutableState<Boolean>,
    private val context: Context,
    private val dialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            restoring.value = true
            Toast.makeText(context, R.string.restore_img_msg, Toast.LENGTH_SHORT).show()
            MagiskInstaller.RestoreImages().exec { success ->
                restoring.value = false
                Toast.makeText(context, if (success) R.string.restore_done else R.string.restore_fail, Toast.LENGTH_LONG).show()
                if (success) dialogState.value = false
            }
        }
    }
}

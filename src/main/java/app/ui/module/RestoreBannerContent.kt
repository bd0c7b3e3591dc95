package app.ui.module

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import app.ui.ActionLambda
import app.ui.components.RowContentLambda
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Banner over the module list naming the modules that have an auto-backup but are not installed
 * (filled by loadMissingModules): "Restore all" reinstalls them (ActionLambda mode 1), "Hide"
 * stores them as dismissed (ModuleDialogAction) and hides the banner. The button labels are
 * RowContentLambda kinds 4 and default, which show a loading indicator while restoring.
 */
class RestoreBannerContent(
    kind: Int,
    private val context: Context,
    private val bannerModules: MutableState<List<Any>>,
    private val showBanner: MutableState<Boolean>,
    private val restoreStatus: MutableState<Boolean>,
    private val modulesState: MutableState<List<Any>>,
    private val scope: CoroutineScope
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) { this() }

    @Composable
    operator fun invoke() {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.modules_restore), style = MaterialTheme.typography.titleMedium)
                Text(bannerModules.value.joinToString(", "), style = MaterialTheme.typography.bodyMedium)
                Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
                    TextButton({ ModuleDialogAction(context, bannerModules, showBanner).invoke() }, enabled = !restoreStatus.value) {
                        RowContentLambda(restoreStatus, 9)()
                    }
                    // ActionLambda mode 1: restoreStatus is its busy flag; the restore
                    // (ModuleRestoreTask) clears it and showBanner at the end.
                    val restoreAll = remember(scope) { ActionLambda(scope, restoreStatus, context, bannerModules, modulesState, showBanner) }
                    Button({ restoreAll.invoke() }, enabled = !restoreStatus.value) {
                        RowContentLambda(restoreStatus, 4)()
                    }
                }
            }
        }
    }
}

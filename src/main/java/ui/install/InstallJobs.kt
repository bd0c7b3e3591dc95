package ui.install

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The patch job as a launchable block, as Java callers create it: `new PatchInstallJob(uri, vm, null)`. */
class PatchInstallJob(
    private val uri: Uri,
    private val viewModel: InstallViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.PatchInstallJob(uri, viewModel)
}

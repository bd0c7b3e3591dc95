package ui.install

import android.net.Uri
import com.topjohnwu.magisk.core.tasks.MagiskInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.PatchInstallJob(
    selectedPatchUri: Uri,
    viewModel: InstallViewModel
) {
    // Patch in the current coroutine, then report the result on the main thread
    val success = MagiskInstaller.Patch(
        selectedPatchUri,
        viewModel.onInstallRequest,
        viewModel.onInstallRequest
    ).exec()
    // exec() has already returned here; the result is delivered in a separate coroutine on Main,
    // which this function does not await.
    launch(Dispatchers.Main) {
        viewModel.onInstallDone(success)
    }
}

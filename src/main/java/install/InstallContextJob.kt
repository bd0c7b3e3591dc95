package install

import android.content.Context
import com.topjohnwu.magisk.core.Info
import kotlinx.coroutines.CoroutineScope
import ui.install.InstallMethod
import ui.install.InstallViewModel
import ui.install.installCoroutine
import kotlin.coroutines.Continuation

/**
 * Direct install from the install screen, as Java callers launch it:
 * `new InstallContextJob(vm, context, null)`; an emulator installs through its own method.
 */
class InstallContextJob(
    private val viewModel: InstallViewModel,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        scope.installCoroutine(if (Info.isEmulator()) InstallMethod.Emulator else InstallMethod.Direct, viewModel)
}

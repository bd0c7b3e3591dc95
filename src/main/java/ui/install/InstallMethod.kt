package ui.install

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.ui.graphics.vector.ImageVector
import io.github.x0eg0.magisk.R

/** The install methods of the install screen. */
enum class InstallMethod(val icon: ImageVector, @StringRes val title: Int, @StringRes val description: Int) {
    SELECT_FILE(Icons.Filled.FileOpen, R.string.select_patch_file, R.string.patch_file_msg),
    Direct(Icons.Filled.FlashOn, R.string.direct_install, R.string.install_start),
    SecondSlot(Icons.Filled.SwapHoriz, R.string.install_inactive_slot, R.string.install_inactive_slot_msg),
    Emulator(Icons.Filled.Computer, R.string.direct_install, R.string.install_start);

    companion object {
        /** Install to the inactive slot, as some callers name it. */
        @JvmField
        val INACTIVE_SLOT = SecondSlot
    }
}

/** The progress card names the install method its mode. */
typealias InstallMode = InstallMethod

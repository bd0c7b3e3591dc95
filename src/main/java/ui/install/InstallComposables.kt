package ui.install

import androidx.compose.runtime.Composable

/** Bodies of the install screen's cards. */
object InstallComposables {
    /** What to pick for patching, inside the select-file card: the boot image by kernel version (ui.flash.ComposeLambda kind 15). */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val selectFileDescLambda: @Composable () -> Unit = ui.flash.ComposeLambda(15) as @Composable () -> Unit
}

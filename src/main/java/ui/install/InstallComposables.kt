package ui.install

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R

/** Bodies of the install screen's cards. */
object InstallComposables {
    /** What to pick for patching, inside the select-file card. */
    @JvmField
    val selectFileDescLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.patch_file_msg), Modifier.padding(12.dp))
    }
}

package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.github.x0eg0.magisk.R

/**
 * Button bodies of the uninstall dialog (CardContentLambda theme 0); the same bodies as
 * ComposableSingletons.uninstallCancelText / completeUninstallText.
 */
object ActionLambda {
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.complete_uninstall))
    }
}

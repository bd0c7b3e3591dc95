/*
 * Supplies the bodies for button labels, dialog texts, placeholders and two layout measure blocks,
 * each chosen by an integer index and run through one three-argument function type. A caller
 * builds an instance with an index and calls it with three untyped arguments, and invoke maps the
 * index to one private function. For composable cases the arguments are forwarded as scope,
 * Composer and change flags through invokeContent. Cases 15 and 16 instead treat them as measure
 * scope, measurable and constraints and return a MeasureResult. The index is the only state, so
 * one instance can be invoked repeatedly.
 */
package app.ui.module

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.InstallMobile
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.compose.libraryInternal
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import app.ui.components.DelayedLoadingIndicator

import io.github.x0eg0.magisk.R

/**
 * The index fixes one body for the life of the instance. Because the class implements a plain
 * Kotlin function type, it can be passed wherever a three-parameter lambda returning Any? is
 * expected. The return type is Any? because composable cases yield Unit while the measure cases
 * yield a MeasureResult.
 */
class ComposableLambdas(val index: Int) : (Any?, Any?, Any?) -> Any? {
    // Cases 15 and 16 are layout measure lambdas; all others are composable contents
    // that receive (scope, composer, changed).
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // For example, ComposableLambdas(7)(scope, composer, 0) reaches case 7 and emits the
        // SystemUpdate icon, a 4dp spacer and the install label. Indices 15 and 16 bypass
        // invokeContent because their arguments are layout types, not a composer and flags.
        return when (index) {
            0 -> invokeContent(p1, p2, p3) { renderModuleActionButton() }
            1 -> invokeContent(p1, p2, p3) { renderModuleWebuiButton() }
            2 -> invokeContent(p1, p2, p3) { renderDownloadingButton() }
            3 -> invokeContent(p1, p2, p3) { renderHomeButton() }
            4 -> invokeContent(p1, p2, p3) { renderBrowseOnlineButton() }
            5 -> invokeContent(p1, p2, p3) { renderSheetCloseButton() }
            6 -> invokeContent(p1, p2, p3) { renderSheetDownloadButton() }
            7 -> invokeContent(p1, p2, p3) { renderSheetInstallButton() }
            8 -> invokeContent(p1, p2, p3) { renderSheetCancelButton() }
            9 -> invokeContent(p1, p2, p3) { renderClearSearchButton() }
            10 -> invokeContent(p1, p2, p3) { renderLoadMorePlaceholder() }
            11 -> invokeContent(p1, p2, p3) { renderDownloadCtaButton() }
            12 -> invokeContent(p1, p2, p3) { renderInstallCtaButton() }
            13 -> invokeContent(p1, p2, p3) { renderAddButton() }
            14 -> invokeContent(p1, p2, p3) { renderRootCancelText() }
            // The casts throw ClassCastException unless the arguments are a MeasureScope, a
            // Measurable and Constraints in that order; the result comes straight from
            // libraryInternal.
            15 -> renderShimmerMeasure(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            // This case takes the same arguments and the same delegate as case 15, so both indices
            // produce the same measurement.
            16 -> renderShimmerLayout(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            // Index 17 and any index outside 0 to 28, negatives included, render the same enable
            // label, the latter through the else branch.
            17 -> invokeContent(p1, p2, p3) { renderEnableButton() }
            18 -> invokeContent(p1, p2, p3) { renderSaveButton() }
            19 -> invokeContent(p1, p2, p3) { renderInstallCancelButton() }
            20 -> invokeContent(p1, p2, p3) { renderUninstallCancelButton() }
            21 -> invokeContent(p1, p2, p3) { renderUntrustCancelButton() }
            22 -> invokeContent(p1, p2, p3) { renderConfirmCancelButton() }
            23 -> invokeContent(p1, p2, p3) { renderResetCancelButton() }
            24 -> invokeContent(p1, p2, p3) { renderRootPermissionsTitle() }
            25 -> invokeContent(p1, p2, p3) { renderCenteredBox() }
            26 -> invokeContent(p1, p2, p3) { renderNoRootRequests() }
            27 -> invokeContent(p1, p2, p3) { renderConfirmButton() }
            28 -> invokeContent(p1, p2, p3) { renderCancelButton() }
            else -> invokeContent(p1, p2, p3) { renderEnableButton() }
        }
    }

    // Runs a composable body with the composer and change flags handed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun invokeContent(
        scope: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable (Any?) -> Unit
    ): Any? {
        (content as ComposableLambda)(scope, composer as Composer, changed as Int)
        // If composer is not a Composer or changed is not an Int, the cast above throws before
        // anything is emitted. Unit is returned because a composable body emits UI rather than
        // producing a value.
        return Unit
    }

    /**
     * Icon, spacer and label are emitted as siblings with no container of their own, so how they
     * are arranged depends on the layout that invokes this lambda.
     */
    @Composable
    private fun renderModuleActionButton() {
        // The 16dp icon is sized to sit beside labelSmall text. Its contentDescription is null
        // because the adjacent label already names the action, so accessibility services skip the
        // icon.
        androidx.compose.material3.Icon(
            modifier = Modifier.size(16.dp),
            imageVector = Icons.Default.PlayArrow,
            contentDescription = null
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(4.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.module_action_action),
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall
        )
    }

    /**
     * This uses the same three-part shape as the action button and differs only in the Code icon
     * and the webui label.
     */
    @Composable
    private fun renderModuleWebuiButton() {
        androidx.compose.material3.Icon(
            modifier = Modifier.size(16.dp),
            imageVector = Icons.Default.Code,
            contentDescription = null
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(4.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.module_action_webui),
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall
        )
    }

    /**
     * The label shown is the update string, paired with a Download icon.
     */
    @Composable
    private fun renderDownloadingButton() {
        androidx.compose.material3.Icon(
            modifier = Modifier.size(16.dp),
            imageVector = Icons.Default.Download,
            contentDescription = null
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(4.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.module_action_update),
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall
        )
    }

    /**
     * The icon keeps its default size, and the 8dp gap is twice the 4dp used by the compact module
     * buttons; the text uses its default style.
     */
    @Composable
    private fun renderHomeButton() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.Home,
            contentDescription = null
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(8.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.go_to_home)
        )
    }

    /**
     * This follows the home button layout with the CloudDownload icon and the browse-online label.
     */
    @Composable
    private fun renderBrowseOnlineButton() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.CloudDownload,
            contentDescription = null
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(8.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.modules_browse_online)
        )
    }

    /**
     * The colour is fixed to onPrimaryContainer from the current theme instead of being inherited
     * from the surrounding content colour.
     */
    @Composable
    private fun renderSheetCloseButton() {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.action_close),
            color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimaryContainer
        )
    }

    /**
     * The icon is 18dp with a 4dp gap, the same sizes the install sheet button below uses.
     */
    @Composable
    private fun renderSheetDownloadButton() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.FileDownload,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(4.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.action_download)
        )
    }

    @Composable
    private fun renderSheetInstallButton() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.SystemUpdate,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(4.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.action_install)
        )
    }

    /**
     * This reads the app's own cancel string, whereas several dialog cancels further down use the
     * platform's android.R.string.cancel.
     */
    @Composable
    private fun renderSheetCancelButton() {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.cancel)
        )
    }

    /**
     * The Clear icon is 18dp and is followed by a wider 8dp gap before the clear-search label.
     */
    @Composable
    private fun renderClearSearchButton() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(8.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.action_clear_search)
        )
    }

    /**
     * This emits only 56dp of vertical empty space and draws nothing.
     */
    @Composable
    private fun renderLoadMorePlaceholder() {
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.height(56.dp)
        )
    }

    /**
     * The 22dp outlined icon and SemiBold text make this heavier than the sheet download button,
     * which shares the same label string.
     */
    @Composable
    private fun renderDownloadCtaButton() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Outlined.FileDownload,
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(8.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.action_download),
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
        )
    }

    /**
     * This mirrors the download call-to-action, pairing InstallMobile with the shared install
     * label.
     */
    @Composable
    private fun renderInstallCtaButton() {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.InstallMobile,
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.width(8.dp)
        )
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.action_install),
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
        )
    }

    @Composable
    private fun renderAddButton() {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.action_add)
        )
    }

    /**
     * This uses action_cancel rather than cancel and pins the colour to onSurface instead of the
     * inherited content colour.
     */
    @Composable
    private fun renderRootCancelText() {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.action_cancel),
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Both measure functions pass their arguments unchanged to libraryInternal, so any change to
     * sizing or placement belongs there.
     */
    private fun renderShimmerMeasure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult = libraryInternal(scope, measurable, constraints)

    private fun renderShimmerLayout(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult = libraryInternal(scope, measurable, constraints)

    /**
     * This is also the fallback for unknown indices through the else branch of invoke.
     */
    @Composable
    private fun renderEnableButton() {
        Text(
            stringResource(R.string.enable)
        )
    }

    /**
     * The positional Modifier is the empty modifier, so it adds no size, padding or behaviour.
     */
    @Composable
    private fun renderSaveButton() {
        Text(
            stringResource(R.string.save),
            Modifier
        )
    }

    @Composable
    private fun renderInstallCancelButton() {
        Text(
            stringResource(R.string.cancel),
            Modifier
        )
    }

    /**
     * From here, four cancel buttons read android.R.string.cancel, so their text comes from the
     * platform rather than the app's own string table.
     */
    @Composable
    private fun renderUninstallCancelButton() {
        Text(
            stringResource(android.R.string.cancel),
            Modifier
        )
    }

    @Composable
    private fun renderUntrustCancelButton() {
        Text(
            stringResource(android.R.string.cancel),
            Modifier
        )
    }

    /**
     * This is the only cancel label drawn in Medium weight.
     */
    @Composable
    private fun renderConfirmCancelButton() {
        Text(
            stringResource(android.R.string.cancel),
            Modifier,
            fontWeight = FontWeight.Medium
        )
    }

    @Composable
    private fun renderResetCancelButton() {
        Text(
            stringResource(android.R.string.cancel),
            Modifier
        )
    }

    /**
     * The positional arguments are text, modifier and colour. The padding indents the title 28dp
     * and leaves 24dp above but only 4dp below, keeping it close to what follows.
     */
    @Composable
    private fun renderRootPermissionsTitle() {
        Text(
            "Root Permissions",
            Modifier.padding(start = 28.dp, top = 24.dp, bottom = 4.dp),
            MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The box fills the width with 32dp padding on every side, so the indicator sits centred in a
     * strip 64dp taller than the indicator itself.
     */
    @Composable
    private fun renderCenteredBox() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            contentAlignment = Alignment.Center
        ) {
            DelayedLoadingIndicator()
        }
    }

    /**
     * This empty-state block shows a large tinted shield, a 16dp gap, then a message, all centred
     * horizontally in a full-width column padded 32dp.
     */
    @Composable
    private fun renderNoRootRequests() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The positional arguments are image, a null description so the shield counts as
            // decoration, a 64dp size, and a muted surfaceVariant tint.
            Icon(
                Icons.Outlined.Shield,
                null,
                Modifier.size(64.dp),
                MaterialTheme.colorScheme.surfaceVariant
            )
            Spacer(Modifier.height(16.dp))
            Text(
                "No apps have requested root",
                Modifier,
                MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    /**
     * This uses the app's action_confirm string with no extra styling.
     */
    @Composable
    private fun renderConfirmButton() {
        Text(
            stringResource(R.string.action_confirm),
            Modifier
        )
    }

    /**
     * This uses the same cancel string as the sheet cancel button but passes an explicit empty
     * Modifier.
     */
    @Composable
    private fun renderCancelButton() {
        Text(
            stringResource(R.string.cancel),
            Modifier
        )
    }
}

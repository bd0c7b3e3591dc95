/*
 * Holds reusable UI pieces and callbacks as properties of one object, so screens can share the
 * same lambda instances instead of building them inline. Most entries are composable lambdas with
 * a RowScope, ColumnScope or AnimatedVisibilityScope receiver, so each can only be invoked inside
 * a layout or animation that supplies that scope. Two entries are plain function values that pass
 * their arguments on to other code. Every property is a public var with @JvmField, so any code can
 * replace an entry, and the change reaches callers that read the field afterwards. Labels are read
 * from string resources at composition time, so they follow the current locale.
 */
package app.compose.singletons

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Applier
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.compose.libraryInternal
import app.ui.about.AppInfoCard
import app.ui.about.ContributorsCard
import app.ui.about.LinksCard

import app.ui.components.IndicatorState
import app.ui.components.SpeedDialFAB

import app.ui.anim.DisposeCallback

import com.topjohnwu.magisk.core.tasks.BulkFlashZip

import io.github.x0eg0.magisk.R

import app.ui.compose.ComposeUtils

import ui.install.InstallComposables

/**
 * The suppression covers the whole object, including every property below.
 */
@Suppress("VariableNaming")
public object ComposableSingletons
{
    // ── Plain callbacks ──

    @JvmField
    public var testOperationBlock: (Applier<*>, Any?, Any?) -> Any? =
        { applier, slots, rememberManager -> libraryInternal(applier, slots, rememberManager) }

    // Passes the done count, total count and name to BulkFlashZip.onProgress in that order, and
    // returns whatever that call returns.
    @JvmField
    public var bulkFlashProgress: (Int, Int, String) -> Any? =
        { done, total, name -> BulkFlashZip.onProgress(done, total, name) }

    // ── Main activity ──

    @JvmField
    public var installButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.install))
    }

    // The visible flag and the actions are read from IndicatorState each time this content
    // composes. The remember call keeps one DisposeCallback instance across recompositions, so
    // SpeedDialFAB receives a stable callback until this content leaves composition. The padding
    // places the FAB 16 dp from the end and 88 dp from the bottom.
    @JvmField
    public var speedDialContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        SpeedDialFAB(
            IndicatorState.visible.value,
            @Suppress("UNCHECKED_CAST") remember { DisposeCallback(10) as (Boolean) -> Unit },
            actions =
            IndicatorState.sharedState.value,
            paddingValues =
            PaddingValues(end = 16.dp, bottom = 88.dp)
        )
    }

    // Shows the same install string as installButtonText, but as a separate field, so either can
    // be replaced without affecting the other.
    @JvmField
    public var installConfirmText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.install))
    }

    // Takes its label from android.R.string.ok, so the text comes from the platform's own
    // translations rather than the app's resources.
    @JvmField
    public var okButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    // Has the same content as okButtonText, held in its own field so the two can be swapped
    // independently.
    @JvmField
    public var okDismissText: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    // ── About screen ──

    @JvmField
    public var appInfoContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        AppInfoCard()
    }

    // No arguments are passed, so whatever the card shows comes from within the card itself or its
    // composition environment.
    @JvmField
    public var contributorsContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ContributorsCard()
    }

    // Like contributorsContent, the card is called with no arguments.
    @JvmField
    public var linksContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinksCard()
    }

    // Shows an 18 dp icon, an 8 dp gap from ComposeUtils.horizontalSpace and then a semibold
    // label. The icon's null description leaves the text as the only label for accessibility.
    @JvmField
    public var donateButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Favorite, null, Modifier.size(18.dp))
        ComposeUtils.horizontalSpace(8, Modifier)
        Text(stringResource(R.string.link_donate), fontWeight = FontWeight.SemiBold)
    }

    // ── Flash screens ──

    @JvmField
    public var bulkFlashCloseButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Close, null, Modifier.size(18.dp))
        val f = 8
        Spacer(Modifier.width(f.dp))
        Spacer(Modifier.width(f.dp))
        Text(stringResource(R.string.action_close))
    }

    // Uses the same icon, gap and label as bulkFlashCloseButtonContent, but with one 8 dp gap. The
    // bulk variant places two 8 dp spacers, which gives 16 dp.
    @JvmField
    public var flashCloseButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Close, null, Modifier.size(18.dp))
        ComposeUtils.horizontalSpace(8, Modifier)
        Text(stringResource(R.string.action_close))
    }

    // ── Module review ──

    @JvmField
    public var moduleReviewEmptyContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative icon with no description, tinted onSurfaceVariant at 60% alpha. The
            // column spaces it 16 dp from the texts below.
            Icon(
                Icons.Filled.Extension,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
            )
            // Title text, semibold in onSurface, so it stands above the description.
            Text(
                text = stringResource(R.string.module_review_empty_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurface
            )
            // Description text in onSurfaceVariant, so it reads as secondary to the title.
            Text(
                text = stringResource(R.string.module_review_empty_desc),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    // Follows the same 18 dp icon, 8 dp gap and label layout as the other action buttons.
    @JvmField
    public var moduleReviewAddButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Add, null, Modifier.size(18.dp))
        ComposeUtils.horizontalSpace(8, Modifier)
        Text(stringResource(R.string.module_review_add))
    }

    // ── Environment fix ──

    @JvmField
    public var envFixRetryButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Refresh, null, Modifier.size(18.dp))
        ComposeUtils.horizontalSpace(8, Modifier)
        Text(stringResource(R.string.action_retry), fontWeight = FontWeight.SemiBold)
    }

    // Reuses the Refresh icon but with the system OK label, so it looks like the retry button
    // apart from its text.
    @JvmField
    public var envFixOkButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Refresh, null, Modifier.size(18.dp))
        ComposeUtils.horizontalSpace(8, Modifier)
        Text(stringResource(android.R.string.ok), fontWeight = FontWeight.SemiBold)
    }

    // Uses the platform cancel string, the same as envFixDismissText.
    @JvmField
    public var envFixCancelText: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    // Pairs the Download icon with the app's install string.
    @JvmField
    public var envFixInstallButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Download, null, Modifier.size(18.dp))
        ComposeUtils.horizontalSpace(8, Modifier)
        Text(stringResource(R.string.install), fontWeight = FontWeight.SemiBold)
    }

    // Has the same content as envFixCancelText, kept in its own field.
    @JvmField
    public var envFixDismissText: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    // ── Home screen ──

    @JvmField
    public var uninstallButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Delete, null, Modifier.size(18.dp))
        ComposeUtils.horizontalSpace(6, Modifier)
        Text(stringResource(R.string.uninstall), fontWeight = FontWeight.SemiBold)
    }

    // Like the uninstall button, this uses a 6 dp gap where most other icon buttons use 8 dp.
    @JvmField
    public var updateButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Download, null, Modifier.size(18.dp))
        ComposeUtils.horizontalSpace(6, Modifier)
        Text(stringResource(R.string.update), fontWeight = FontWeight.SemiBold)
    }

    // Text only, with no icon, but semibold to match the update buttons beside it.
    @JvmField
    public var updateLaterText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.update_later), fontWeight = FontWeight.SemiBold)
    }

    // The most prominent update action: a 20 dp icon instead of 18 dp, and a bold labelLarge
    // label.
    @JvmField
    public var updateNowButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Download, null, Modifier.size(20.dp))
        ComposeUtils.horizontalSpace(8, Modifier)
        Text(
            stringResource(R.string.update_now),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
    }

    // Reads the app's own R.string.cancel rather than android.R.string.cancel, so its text can
    // differ from the other cancel labels.
    @JvmField
    public var uninstallCancelText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    @JvmField
    public var completeUninstallText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.complete_uninstall))
    }

    // ── Install screen ──

    @JvmField
    public var installOkText: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    // Uses the platform cancel string.
    @JvmField
    public var installCancelText: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    // Reads the app's install_next string.
    @JvmField
    public var installNextText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.install_next))
    }

    // Draws a full-width surface with 8 dp rounded corners, tinted primaryContainer at 30% alpha.
    // Its content is read from InstallComposables.selectFileDescLambda each time this lambda
    // composes, so replacing that field changes the card on the next composition.
    @JvmField
    public var selectFileCardContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
            content = InstallComposables.selectFileDescLambda
        )
    }
}

package app.ui.home

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.bridge.CompositionAction
import com.topjohnwu.magisk.core.BuildConfig
import com.topjohnwu.magisk.core.Info
import com.topjohnwu.magisk.core.model.UpdateInfo
import io.github.x0eg0.magisk.R
import java.util.Locale

/**
 * Body of the status card (MagiskStatusCard): gradient header with the state pill and emblem, the
 * installed and app versions, the install/update button and, when installed, the uninstall button.
 * The layout is the one the compiled card (HomeScreenLambda mode 0) draws. A tap on the emblem is
 * [onClick]; closing the uninstall dialog calls [onDismiss].
 */
@Composable
fun HomeCardContent(
    scrollState: ScrollState,
    hasBoot: Boolean,
    update: UpdateInfo,
    context: Context,
    viewModel: HomeViewModel,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val installed = hasBoot
    val dialogState = remember { mutableStateOf(false) }
    val colors = MaterialTheme.colorScheme

    Column {
        // Darkened theme colours; the gradient shifts with the scroll position, at most 100 px.
        val primaryDark = Color(colors.primary.red * 0.7f, colors.primary.green * 0.7f, colors.primary.blue * 0.7f)
        val secondaryDark = Color(colors.secondary.red * 0.7f, colors.secondary.green * 0.7f, colors.secondary.blue * 0.7f)
        val offset = (scrollState.value * 0.2f).coerceIn(-100f, 100f)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.horizontalGradient(listOf(primaryDark, secondaryDark), offset, offset + 1000f))
                .padding(24.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        stringResource(R.string.home_kitsune_title),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Text(
                        stringResource(R.string.home_magisk_subtitle),
                        color = Color.White.copy(alpha = 0.9f),
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(Modifier.height(8.dp))
                    Surface(
                        shape = RoundedCornerShape(20.dp),
                        color = (if (installed) colors.primary else colors.error).copy(alpha = 0.2f)
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                Modifier
                                    .size(8.dp)
                                    .clip(CircleShape)
                                    .background(if (installed) colors.primary else colors.error)
                            )
                            Text(
                                stringResource(if (installed) R.string.home_status_active else R.string.home_status_not_installed),
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.1f))
                        .clickable(onClick = onClick),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painterResource(R.drawable.ic_kitsune_home),
                        "Kitsune",
                        Modifier.size(64.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }

        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                InfoItem(
                    stringResource(R.string.home_installed_version),
                    if (installed) Info.env.versionString else stringResource(R.string.not_available)
                )
                InfoItem(stringResource(R.string.home_app_title), BuildConfig.APP_VERSION_NAME, Alignment.End)
            }

            // Highlight the install button when the installed build differs, an update exists or
            // the version is too old; never when nothing is installed.
            val installedNormalized = Info.env.versionString.trim().lowercase(Locale.ROOT)
            val bundledNormalized = BuildConfig.APP_COMMIT_HASH.trim().lowercase(Locale.ROOT)
            val versionMismatch = installedNormalized.isNotEmpty() && bundledNormalized.isNotEmpty() &&
                installedNormalized != bundledNormalized &&
                !installedNormalized.startsWith(bundledNormalized) && !bundledNormalized.startsWith(installedNormalized)
            val updateAvailable = update.versionCode > Info.env.versionCode && update.versionCode > 0
            val outdated = BuildConfig.APP_VERSION_CODE > Info.env.versionCode
            val showUpdate = installed && (versionMismatch || updateAvailable || outdated)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Button(
                    onClick = remember(context, viewModel) { CompositionAction(11, context, viewModel) as () -> Unit },
                    modifier = Modifier.weight(1f).height(56.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.primaryContainer,
                        contentColor = colors.onPrimaryContainer
                    )
                ) {
                    Text(
                        stringResource(if (showUpdate) R.string.update else R.string.install),
                        fontWeight = FontWeight.SemiBold
                    )
                }
                if (installed) {
                    Button(
                        onClick = { dialogState.value = true },
                        modifier = Modifier.weight(1f).height(56.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = colors.error, contentColor = colors.onError)
                    ) {
                        Text(stringResource(R.string.uninstall), fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }

    if (dialogState.value) {
        UninstallDialog(viewModel, dialogState, onDismiss)
    }
}

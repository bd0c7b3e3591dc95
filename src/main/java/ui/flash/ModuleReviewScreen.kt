package ui.flash

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.bridge.ContentLambda2
import app.ui.compose2.FlashNavAction
import io.github.x0eg0.magisk.R
import modules.BulkInstallReview
import navigation.HomeViewModel

/**
 * Review of the module zips picked for a bulk install (route module_review): one row per zip with
 * a remove button, a button to pick more zips, and the install button that hands the list to the
 * bulk_flash screen.
 */
@Composable
fun ModuleReviewScreen(navigator: HomeViewModel) {
    val selected = remember { mutableStateOf(BulkInstallReview.modules.filterIsInstance<Uri>()) }
    // More picked zips are appended, each Uri string once (ModuleStateUpdater case 0).
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), ModuleStateUpdater(selected, 0))
    Scaffold(
        topBar = { ContentLambda2(7, BulkInstallReview.title, navigator)(currentComposer, 0) },
        bottomBar = {
            Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(12.dp)) {
                OutlinedButton({ picker.launch("application/zip") }, Modifier.weight(1f)) {
                    Icon(Icons.Filled.Add, null, Modifier.size(18.dp))
                    Spacer(Modifier.width(8.dp))
                    Text(stringResource(R.string.module_review_add))
                }
                Button({ FlashNavAction(navigator, selected, 1).invoke() }, Modifier.weight(1f), enabled = selected.value.isNotEmpty()) {
                    Text(stringResource(R.string.module_review_install_fmt, selected.value.size))
                }
            }
        }
    ) { padding ->
        if (selected.value.isEmpty()) {
            Column(
                Modifier.fillMaxSize().padding(padding).padding(32.dp),
                Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                Alignment.CenterHorizontally
            ) {
                Icon(Icons.Filled.Extension, null, Modifier.size(64.dp), MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))
                Text(stringResource(R.string.module_review_empty_title), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text(stringResource(R.string.module_review_empty_desc), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        } else {
            // One review row per zip, keyed by its Uri string, with its remove action (ModuleStateUpdater
            // case 1 through ModuleItemContent type 0).
            LazyColumn(
                Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = ModuleStateUpdater(selected, 1)
            )
        }
    }
}

/** One picked zip (ModuleItemContent type 0): a card with the zip's row (ContentLambda2 kind 6). */
@Composable
fun ModuleItem(title: String, onRemove: () -> Unit) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        ContentLambda2(6, onRemove, title)(currentComposer, 0)
    }
}

/** Module info on the left (icon, name, "ready"), the remove button on the right. */
@Composable
fun ModuleReviewItemRow(title: String, onRemove: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        // 12 dp is both the gap between icon and texts and the corner radius of the icon surface.
        Row(Modifier.weight(1.0f), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
            Surface(Modifier.size(48.dp), RoundedCornerShape(12.dp), MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Icon(Icons.Filled.Extension, null, Modifier.size(24.dp), MaterialTheme.colorScheme.primary)
                }
            }
            Column(Modifier.weight(1.0f), Arrangement.spacedBy(4.dp)) {
                Text(title, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.module_review_ready), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        IconButton(onRemove, Modifier.size(40.dp)) {
            Icon(Icons.Filled.Delete, stringResource(R.string.action_remove), Modifier.size(20.dp), MaterialTheme.colorScheme.error)
        }
    }
}

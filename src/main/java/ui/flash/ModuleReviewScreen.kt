package ui.flash

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.bridge.ContentLambda2
import app.ui.components.RowContentLambda
import app.ui.compose2.FlashNavAction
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
                OutlinedButton({ picker.launch("application/zip") }, Modifier.weight(1f), content = { DialogComposables.lambda3(this, currentComposer, 0) })
                // The install label counts the picked zips (RowContentLambda kind 1).
                Button({ FlashNavAction(navigator, selected, 1).invoke() }, Modifier.weight(1f), enabled = selected.value.isNotEmpty(),
                    content = RowContentLambda(selected, 1) as @Composable RowScope.() -> Unit)
            }
        }
    ) { padding ->
        if (selected.value.isEmpty()) {
            // The empty state's icon and texts (DialogComposables.lambda2).
            Column(Modifier.fillMaxSize().padding(padding), Arrangement.Center, Alignment.CenterHorizontally) {
                DialogComposables.lambda2(this, currentComposer, 0)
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

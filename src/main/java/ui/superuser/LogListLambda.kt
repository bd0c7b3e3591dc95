package ui.superuser

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import com.topjohnwu.magisk.core.ktx.reboot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lazy-list item bodies held by ComposableSingletons (lambdaL = kind 0, lambdaB = kind 1); the kind
 * fixed at construction picks what invoke does.
 */
class LogListLambda(private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            // Nothing reads lambdaL, so kind 0 has no body.
            0 -> Unit
            // The "reboot_warning" item: the pending-reboot banner (ComposableLambda2 13, held as
            // lambdaA) on an error-container card; tapping it reboots.
            else -> composeIn(composer) {
                val scope = rememberCoroutineScope()
                Card(
                    { scope.launch(Dispatchers.IO) { reboot() } },
                    Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
                ) { ComposableSingletons.lambdaA(currentComposer, 0) }
            }
        }
    }
}

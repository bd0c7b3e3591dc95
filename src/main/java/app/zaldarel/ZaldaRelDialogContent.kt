/*
 * A composable that SuRequestActivity runs as its content to ask whether an app may have root. Its
 * state lives in remember slots inside invoke: the seconds left, whether authentication has
 * passed, and the policy already given. The countdown and both buttons all end in one answer
 * lambda. That lambda accepts only the first policy, then, on the activity's lifecycle scope,
 * writes it through the request handler before closing the task.
 */
package app.zaldarel

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import app.compose.bridge.ComposeLambda
import app.compose.composeIn
import app.tasks.ActionLauncher
import app.ui.compose2.ComposableLambda2
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.ui.surequest.SuRequestActivity
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.compose.ComposableLambda2 as GrantLabel
import app.ui.compose4.ComposableLambda2 as WarningRow

/**
 * The su request dialog that BootloopCoroutine sets as SuRequestActivity's content (kind 0 is the
 * only one): the app's icon, [label] and [packageName], the warning, deny with the countdown of
 * Config.suDefaultTimeout (-1 never denies by itself) and grant. With [biometricAuth] (in the app)
 * and [biometricAvailable], grant first asks for authentication and a failure only shows a toast.
 * The answer (2 grant, 1 deny) is written through the activity's request handler, which then closes.
 */
class ZaldaRelDialogContent(
    private val label: String,
    private val packageName: String,
    private val icon: Drawable,
    private val biometricAuth: Boolean,
    private val biometricAvailable: Boolean,
    private val activity: SuRequestActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Every state slot below is remembered, so recompositions keep the countdown and the answer,
     * while a new composition starts them afresh.
     */
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        MaterialTheme {
            val auth = biometricAuth && biometricAvailable
            // The timeout is read once per composition, so changing the setting while the dialog
            // is shown does not alter this countdown.
            val timeout = remember { Config.suDefaultTimeout }
            val remaining = remember { mutableIntStateOf(timeout) }
            val authenticated = remember { mutableStateOf(false) }
            var answered by remember { mutableIntStateOf(0) }
            // The first call wins: with answered at 0 it records the policy, and any later call,
            // from a second tap or the countdown ending, does nothing.
            val answer = { policy: Int ->
                if (answered == 0) {
                    answered = policy
                    // Launched on the activity's scope rather than a composition scope, so the
                    // reply is still sent if the dialog leaves composition; respond is called
                    // before finishAndRemoveTask.
                    activity.lifecycleScope.launch {
                        activity.requestHandler.respond(policy)
                        activity.finishAndRemoveTask()
                    }
                }
            }
            // Keyed on Unit, so it starts once when the dialog enters composition and is cancelled
            // when it leaves. With a timeout of 10 the loop waits ten one-second steps, lowering
            // remaining from 10 to 0, then denies; with 0 it denies at once; any negative value
            // returns before counting.
            LaunchedEffect(Unit) {
                if (timeout < 0) return@LaunchedEffect
                while (remaining.intValue > 0) {
                    delay(1000)
                    remaining.intValue--
                }
                answer(1)
            }
            Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                Surface(shape = RoundedCornerShape(28.dp), tonalElevation = 6.dp) {
                    Column(Modifier.padding(24.dp)) {
                        Text(stringResource(R.string.su_request_title), style = MaterialTheme.typography.headlineSmall)
                        Spacer(Modifier.size(16.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Rendered at 96 by 96 pixels and drawn at 48dp; remember(icon)
                            // repeats the conversion only when the icon changes.
                            val bitmap = remember(icon) { icon.toBitmap(96, 96).asImageBitmap() }
                            Image(bitmap, null, Modifier.size(48.dp))
                            Spacer(Modifier.width(16.dp))
                            Column {
                                Text(label, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                                Text(packageName, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                        Spacer(Modifier.size(16.dp))
                        // The warning row is app.ui.compose4 ComposableLambda2's default kind.
                        Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.errorContainer) {
                            WarningRow(18).invoke(currentComposer, 0)
                        }
                        Spacer(Modifier.size(24.dp))
                        // Both buttons take weight 1, so they share the row's width equally; the
                        // deny label reads remaining, so it redraws each second.
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Deny's label with its countdown: app.ui.compose2 ComposableLambda2's default kind.
                            OutlinedButton({ answer(1) }, Modifier.weight(1f)) { ComposableLambda2(remaining, 13).invoke(this, currentComposer, 0) }
                            // With authentication on and not yet passed, tapping grant opens the
                            // prompt instead of answering. Success marks authenticated and answers
                            // 2. Failure leaves authenticated false, so the next tap prompts
                            // again, and the countdown keeps running. If the countdown ends during
                            // the prompt, the deny is sent and a later success is ignored by
                            // answer.
                            val grant = {
                                // ComposeLambda's prompt kind: onFailure (ActionLauncher 11, a toast) first, then onSuccess.
                                if (auth && !authenticated.value) {
                                    ComposeLambda(activity, 25).invoke(ActionLauncher(activity, 11), { authenticated.value = true; answer(2) })
                                } else answer(2)
                            }
                            // Grant's label (app.ui.compose ComposableLambda2): Authenticate until authenticated.
                            Button({ grant() }, Modifier.weight(1f)) { GrantLabel(authenticated, auth).invoke(this, currentComposer, 0) }
                        }
                    }
                }
            }
        }
    }
}

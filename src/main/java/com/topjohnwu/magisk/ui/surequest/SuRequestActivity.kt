package com.topjohnwu.magisk.ui.surequest

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.compose.setContent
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.compose.bridge.ComposeLambda
import app.tasks.ActionLauncher
import app.ui.compose2.ComposableLambda2
import androidx.biometric.BiometricManager
import androidx.compose.runtime.mutableStateOf
import app.ui.compose.ComposableLambda2 as GrantLabel
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.ktx.getLabel
import com.topjohnwu.magisk.core.su.SuCallbackHandler
import com.topjohnwu.magisk.core.su.SuRequestHandler
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Started by the daemon for a su request (see SuCallbackHandler for the intent). Shows the app
 * with grant and deny; deny counts down the request timeout from Config and answers deny at 0.
 */
class SuRequestActivity : FragmentActivity() {

    val requestHandler by lazy { SuRequestHandler(packageManager, ServiceLocator.policyDB) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SuCallbackHandler.run(this, intent.action, intent.extras)
    }

    /** Label gets "[SharedUID] " for shared-uid apps; the default icon stands in for a missing one. */
    fun showRequest() {
        val pm = requestHandler.pm
        val pkgInfo = requestHandler.pkgInfo
        val appInfo = pkgInfo.applicationInfo
        val label = if (appInfo == null) "[SharedUID] " + pkgInfo.sharedUserId
        else (if (pkgInfo.sharedUserId == null) "" else "[SharedUID] ") + appInfo.getLabel(pm)
        val icon = appInfo?.loadIcon(pm) ?: pm.defaultActivityIcon
        setContent {
            MaterialTheme {
                // Authentication "in the app" (2) is asked for when the device can authenticate.
                val auth = Config.suBiometric == 2 && BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                SuRequestContent(label, pkgInfo.packageName, icon, Config.suDefaultTimeout, auth, this) { policy ->
                    lifecycleScope.launch {
                        requestHandler.respond(policy)
                        finishAndRemoveTask()
                    }
                }
            }
        }
    }
}

/**
 * [onAnswer] gets 2 (grant) or 1 (deny); a timeout of -1 never denies by itself. With [auth], grant
 * first asks for authentication (ComposeLambda's prompt kind) and a failure only shows a toast.
 */
@Composable
private fun SuRequestContent(label: String, packageName: String, icon: Drawable, timeout: Int, auth: Boolean, activity: SuRequestActivity, onAnswer: (Int) -> Unit) {
    val remaining = remember { mutableIntStateOf(timeout) }
    val authenticated = remember { mutableStateOf(false) }
    var answered by remember { mutableIntStateOf(0) }
    val answer = { policy: Int ->
        if (answered == 0) {
            answered = policy
            onAnswer(policy)
        }
    }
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
                    val bitmap = remember(icon) { icon.toBitmap(96, 96).asImageBitmap() }
                    Image(bitmap, null, Modifier.size(48.dp))
                    Spacer(Modifier.width(16.dp))
                    Column {
                        Text(label, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        Text(packageName, style = MaterialTheme.typography.bodySmall)
                    }
                }
                Spacer(Modifier.size(16.dp))
                Text(stringResource(R.string.su_warning), color = MaterialTheme.colorScheme.error)
                Spacer(Modifier.size(24.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The deny label with its countdown is the first commit's (ComposableLambda2's
                    // default kind).
                    OutlinedButton({ answer(1) }, Modifier.weight(1f)) { ComposableLambda2(remaining, 13).invoke(this, currentComposer, 0) }
                    val grant = {
                        if (auth && !authenticated.value) {
                            ComposeLambda(activity, 25).invoke(ActionLauncher(activity, 11), { authenticated.value = true; answer(2) })
                        } else answer(2)
                    }
                    // Grant's label (ComposableLambda2 of app.ui.compose): Authenticate until then.
                    Button({ grant() }, Modifier.weight(1f)) { GrantLabel(authenticated, auth).invoke(this, currentComposer, 0) }
                }
            }
        }
    }
}

/*
 * Builds the activity's root content in two levels chosen by id. Level 0 wraps everything in the
 * theme and nests an OnCreateContent with id 1, which draws the screen. The inner level shows a
 * restore dialog when stubChecked is true and launches a SuspendTask effect tied to
 * uninstallPending. It then shows either a centered loading indicator or the app, starting at a
 * route picked from the launching intent. Callbacks are kept in composer slots and rebuilt only
 * when their inputs change, so their identity stays stable across recompositions.
 */
package app.ui.compose2

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.bridge.ResultHolder
import app.ui.callbacks.ActionLambda
import app.compose.composeIn
import app.ui.compose.MagiskTheme
import app.ui.components.DelayedLoadingIndicator
import app.ui.tasks.SuspendTask
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.ui.MainActivityCompose
import kotlinx.coroutines.CoroutineScope

/**
 * id is fixed at construction and only selects the branch in invoke: 0 is the outer wrapper and
 * any other value is the inner content.
 */
class OnCreateContent(private val activity: MainActivityCompose, private val id: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerImpl: Any?, changedFlags: Any?): Any? {
        val unit = Unit
        val composer = composerImpl as Composer
        val flags = changedFlags as Int
        // 0: theme wrapper; otherwise: the content shown inside the theme
        when (id) {
            0 -> {
                // A low-two-bit value of 2 means the arguments are unchanged and the body may be
                // skipped; any other value runs it.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1309607965, flags, -1, "com.topjohnwu.magisk.ui.MainActivityCompose.onCreate.<anonymous> (MainActivityCompose.kt:213)")
                    }
                    // The content lambda is an OnCreateContent with id 1, so the theme's content
                    // runs the else branch below.
                    MagiskTheme(false, Config.monetEnabled,
                        composableLambdaInstance(1361501429, true, OnCreateContent(activity, 1)),
                        composer, 384)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1361501429, flags, -1, "com.topjohnwu.magisk.ui.MainActivityCompose.onCreate.<anonymous>.<anonymous> (MainActivityCompose.kt:215)")
                    }
                    // uninstallPending is read once and used both as a key for the effect and,
                    // further down, to choose between loading and app content.
                    val uninstallPending = activity.uninstallPending
                    // stubChecked.value must be a Boolean. Both branches open a replace group, the
                    // dialog branch with content and the other empty, and both are closed by the
                    // shared endReplaceGroup below, so group nesting stays balanced.
                    if (activity.stubChecked.value as Boolean) {
                        composer.startReplaceGroup(-1181741902)
                        val changedInstance = composer.changedInstance(activity)
                        var confirmAction = composer.rememberedValue()
                        // The confirm callback is rebuilt when the activity instance changes or on
                        // the first pass, when the slot still holds Composer.Empty. Otherwise the
                        // stored ResultHolder is reused.
                        if (changedInstance || confirmAction === Composer.Companion.Empty) {
                            confirmAction = ResultHolder(activity, 20)
                            composer.updateRememberedValue(confirmAction)
                        }
                        val onConfirm = confirmAction as () -> Unit
                        var dismissAction = composer.rememberedValue()
                        // The dismiss callback takes no inputs, so it is created once on the first
                        // pass and then reused.
                        if (dismissAction === Composer.Companion.Empty) {
                            dismissAction = ActionLambda(7)
                            composer.updateRememberedValue(dismissAction)
                        }
                        stubRestoreDialog(onConfirm, dismissAction as () -> Unit, composer, 48)
                    } else {
                        composer.startReplaceGroup(-1191740115)
                    }
                    composer.endReplaceGroup()
                    // Plain or, not ||, makes both checks run every time, and each records its
                    // value in the composer, so the slot layout is the same on every pass.
                    val changed = composer.changed(uninstallPending) or composer.changedInstance(activity)
                    var effect = composer.rememberedValue()
                    if (changed || effect === Composer.Companion.Empty) {
                        // A new SuspendTask replaces the stored one whenever uninstallPending or
                        // the activity instance changes.
                        effect = SuspendTask(activity, uninstallPending, null, 1)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is keyed on Unit, so it starts once when entering composition. A
                    // newer task remembered above does not restart it.
                    composeIn(composer) { LaunchedEffect(unit, effect as suspend CoroutineScope.() -> Unit) }
                    // uninstallPending.value must be a Boolean: false shows the loading indicator
                    // and true shows the app.
                    if (!(uninstallPending.value as Boolean)) {
                        composer.startReplaceGroup(-1180913241)
                        composeIn(composer) {
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { DelayedLoadingIndicator() }
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1180613781)
                        // An APPLICATION_PREFERENCES launch always maps to settings, whatever
                        // extras it carries. Any other launch reads the section extra, which may
                        // be null.
                        val section: String? = if (activity.intent.action == "android.intent.action.APPLICATION_PREFERENCES") {
                            "settings"
                        } else {
                            activity.intent.getStringExtra("section")
                        }
                        val route: String
                        if (section != null) {
                            // For example, "modules" gives the modules route, while an unknown
                            // value such as "foo" and a null section both fall back to the home
                            // route.
                            when (section) {
                                "flash_action" -> {
                                    val actionUri = activity.intent.getStringExtra("action_uri")
                                    // A missing action_uri yields "flash/action?uri=" with an
                                    // empty value. A present value is percent-encoded before it
                                    // is appended.
                                    route = "flash/action?uri=" + Uri.encode(actionUri ?: "")
                                }
                                "superuser" -> route = SuperuserNavItem.instance.route
                                "modules" -> route = ModulesNavItem.instance.route
                                "settings" -> route = SettingsNavItem.instance.route
                                else -> route = HomeNavItem.instance.route
                            }
                        } else {
                            route = HomeNavItem.instance.route
                        }
                        // This group has its own slot, so this dismiss callback is created once
                        // here independently of the dialog's.
                        var dismissAction = composer.rememberedValue()
                        if (dismissAction === Composer.Companion.Empty) {
                            dismissAction = ActionLambda(7)
                            composer.updateRememberedValue(dismissAction)
                        }
                        // The route is recomputed on every pass from the current intent and passed
                        // along with the stable dismiss callback.
                        magiskApp(route, dismissAction as () -> Unit, composer, 48)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously composed dialog, effect and content in place.
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}

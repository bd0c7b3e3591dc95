package app.ui.compose2

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import app.compose.bridge.ResultHolder
import app.ui.callbacks.ActionLambda
import app.ui.compose.MagiskTheme
import app.ui.components.DelayedLoadingIndicator
import app.ui.tasks.SuspendTask
import com.topjohnwu.magisk.core.Config
import com.topjohnwu.magisk.ui.MainActivityCompose
import kotlinx.coroutines.CoroutineScope
import s0.ComposeNodeHelper

/**
 * id selects the body. 0 wraps everything in the theme and re-enters this class with id 1, while
 * any other value renders the screen content inside that theme.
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
                // Same skip rule as the content branch: bit 0 forces execution, and low bits equal
                // to 2 skip the group.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1309607965, flags, -1, "com.topjohnwu.magisk.ui.MainActivityCompose.onCreate.<anonymous> (MainActivityCompose.kt:213)")
                    }
                    // Dynamic color follows Config.monetEnabled as read when this group composes.
                    MagiskTheme(false, Config.monetEnabled,
                        ComposableLambdaKt.rememberComposableLambda(1361501429, true, OnCreateContent(activity, 1), composer, 54),
                        composer, 384)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1361501429, flags, -1, "com.topjohnwu.magisk.ui.MainActivityCompose.onCreate.<anonymous>.<anonymous> (MainActivityCompose.kt:215)")
                    }
                    val uninstallPending = activity.uninstallPending
                    // The cast throws if stubChecked holds a non-Boolean. Distinct replace-group
                    // keys keep the dialog's remembered slots apart from the empty branch.
                    if (activity.stubChecked.value as Boolean) {
                        composer.startReplaceGroup(-1181741902)
                        val changedInstance = composer.changedInstance(activity)
                        var confirmAction = composer.rememberedValue()
                        // The confirm action captures the activity, so it is rebuilt when the
                        // activity instance changes. The dismiss action captures nothing and is
                        // built only once.
                        if (changedInstance || confirmAction === Composer.Companion.Empty) {
                            confirmAction = ResultHolder(activity, 20)
                            composer.updateRememberedValue(confirmAction)
                        }
                        val onConfirm = confirmAction as () -> Unit
                        var dismissAction = composer.rememberedValue()
                        if (dismissAction === Composer.Companion.Empty) {
                            dismissAction = ActionLambda(7)
                            composer.updateRememberedValue(dismissAction)
                        }
                        stubRestoreDialog(onConfirm, dismissAction as () -> Unit, composer, 48)
                    } else {
                        composer.startReplaceGroup(-1191740115)
                    }
                    composer.endReplaceGroup()
                    // The effect block is rebuilt when uninstallPending or the activity changes.
                    // LaunchedEffect is keyed on Unit, though, so it launches once per entry into
                    // composition and a rebuilt block does not restart it.
                    val changed = composer.changed(uninstallPending) or composer.changedInstance(activity)
                    var effect = composer.rememberedValue()
                    if (changed || effect === Composer.Companion.Empty) {
                        effect = SuspendTask(activity, uninstallPending, null, 1)
                        composer.updateRememberedValue(effect)
                    }
                    EffectsKt.LaunchedEffect(unit, effect as suspend CoroutineScope.() -> Unit, composer, 6)
                    // While uninstallPending is false, only a centered loading indicator fills the
                    // screen. The app itself renders once the value becomes true.
                    if (!(uninstallPending.value as Boolean)) {
                        composer.startReplaceGroup(-1180913241)
                        val modifier = SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null)
                        val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                        val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                        val nodeCompanion = ComposeUiNode.Companion
                        val nodeConstructor = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        val nodeComposer = Updater.`constructor-impl`(composer)
                        val setCompositeKeyHash = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, compositionLocalMap)
                        if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                            ComposeNodeHelper.setCompositeKeyHash(setCompositeKeyHash, compositeKeyHash, nodeComposer, compositeKeyHash)
                        }
                        Updater.`set-impl`(nodeComposer, materializedModifier, nodeCompanion.SetModifier)
                        val boxScopeInstance = BoxScopeInstance
                        DelayedLoadingIndicator(null, 0L, composer, 0)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1180613781)
                        // The application-preferences intent action always opens settings and
                        // ignores any "section" extra.
                        val section: String? = if (activity.intent.action == "android.intent.action.APPLICATION_PREFERENCES") {
                            "settings"
                        } else {
                            activity.intent.getStringExtra("section")
                        }
                        val route: String
                        // A missing section and any unknown section both fall back to the home
                        // route.
                        if (section != null) {
                            when (section) {
                                "flash_action" -> {
                                    val actionUri = activity.intent.getStringExtra("action_uri")
                                    // A missing action_uri yields "flash/action?uri=" with an
                                    // empty value. A present value is appended exactly as given.
                                    route = "flash/action?uri=" + (actionUri ?: "")
                                }
                                "superuser" -> route = SuperuserNavItem.route
                                "modules" -> route = ModulesNavItem.route
                                "settings" -> route = SettingsNavItem.route
                                else -> route = HomeNavItem.route
                            }
                        } else {
                            route = HomeNavItem.route
                        }
                        // This is the same remembered dismiss action as in the dialog branch. Each
                        // replace group has its own slot, so neither branch reads the other's
                        // value.
                        var dismissAction = composer.rememberedValue()
                        if (dismissAction === Composer.Companion.Empty) {
                            dismissAction = ActionLambda(7)
                            composer.updateRememberedValue(dismissAction)
                        }
                        magiskApp(route, dismissAction as () -> Unit, composer, 48)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}

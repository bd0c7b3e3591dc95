package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * Java-callable forms of the layout-node setup steps that compiled Compose code performs with
 * Updater (whose members have JVM names Java cannot call).
 */
@Suppress("UNCHECKED_CAST")
object LayoutNodes {
    /** Updater is a value class over the composer. */
    @JvmStatic
    fun updater(composer: Composer): Composer = composer

    /** Sets the measure policy and the composition locals; returns the key-hash setter. */
    @JvmStatic
    fun setPolicyAndLocals(companion: Any, updater: Composer, policy: MeasurePolicy, target: Composer, locals: CompositionLocalMap): Function2<Any?, Int, Unit> {
        Updater<ComposeUiNode>(updater).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(target).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        return ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
    }

    /** Stores the composite key hash and applies it to the node. */
    @JvmStatic
    fun setKeyHash(setter: Function2<Any?, Int, Unit>, hash: Int, updater: Composer, value: Int) {
        updater.updateRememberedValue(hash)
        updater.apply(value, setter as ComposeUiNode.(Int) -> Unit)
    }

    @JvmStatic
    fun set(updater: Composer, value: Any?, block: Function2<*, *, *>) {
        Updater<ComposeUiNode>(updater).set(value, block as ComposeUiNode.(Any?) -> Unit)
    }
}

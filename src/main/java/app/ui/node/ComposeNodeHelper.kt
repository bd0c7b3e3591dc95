package app.ui.node

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

/**
 * The two node-update steps of an emitted layout node, as the compiled callers use them: set the
 * measure policy and composition locals, then write the composite key hash.
 */
object ComposeNodeHelper {
    /** Sets the measure policy and locals on the node and returns the key-hash setter. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setupNode(companion: Any, composer: Composer, measurePolicy: MeasurePolicy, nodeComposer: Composer, locals: CompositionLocalMap): (Any?, Any?) -> Unit {
        val nodeCompanion = companion as ComposeUiNode.Companion
        Updater<ComposeUiNode>(composer).set(measurePolicy, nodeCompanion.SetMeasurePolicy)
        Updater<ComposeUiNode>(nodeComposer).set(locals, nodeCompanion.SetResolvedCompositionLocals)
        return nodeCompanion.SetCompositeKeyHash as (Any?, Any?) -> Unit
    }

    /** Remembers the key hash and applies it to the node. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updateNode(setter: (Any?, Any?) -> Unit, hash: Int, composer: Composer, value: Int) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as ComposeUiNode.(Int) -> Unit)
    }
}

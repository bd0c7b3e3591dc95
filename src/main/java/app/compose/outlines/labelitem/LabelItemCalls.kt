/*
 * Every member is @JvmStatic on a Kotlin object, so Java calls it as a static method of that class
 * name without going through INSTANCE. Each one passes its arguments on unchanged, except the two
 * value-class constructors, which return their argument as is. A Dp is therefore a plain Float
 * here, and an Updater is the composer itself.
 */
package app.compose.outlines.labelitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.compose.CompiledCalls
import app.compose.CompiledStatics

// The compiled-name classes app/ui/compose3/LabelItemLambda.java imports, each member handed to
// the shared outlines (CompiledCalls, CompiledStatics); ComposeUiNode is in ComposeUiNode.java.

object PaddingKt {
    /**
     * horizontal and vertical arrive as Any? and go on untouched.
     */
    @JvmStatic
    fun padding_VpY3zN4(modifier: Modifier, horizontal: Any?, vertical: Any?) = CompiledCalls.padding_VpY3zN4(modifier, horizontal, vertical)
}

object SizeKt {
    /**
     * The size arrives as Any?, for example a Float from Dp.constructor_impl.
     */
    @JvmStatic
    fun size_3ABfNKs(modifier: Modifier, size: Any?) = CompiledCalls.size_3ABfNKs(modifier, size)
}

/**
 * Dp.constructor_impl(16f) returns 16f, not a Dp, so a caller that hands this result to
 * size_3ABfNKs passes a Float.
 */
object Dp {
    @JvmStatic
    fun constructor_impl(value: Float) = value
}

object Updater {
    /**
     * Returns the composer itself, which set_impl_2 then takes as its first argument.
     */
    @JvmStatic
    fun constructor_impl(composer: Composer) = composer

    /**
     * The value and its setter block go on together for the node being built.
     */
    @JvmStatic
    fun set_impl_2(composer: Composer, value: Any?, block: Function2<*, *, *>) = CompiledCalls.set_impl_2(composer, value, block)
}

object ComposeUtils {
    /**
     * space is a Number, so either a Float or an Int from the caller passes as is.
     */
    @JvmStatic
    fun spacedRowMeasurePolicy(space: Number, arrangement: Arrangement, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        CompiledCalls.spacedRowPolicy(space, arrangement, alignment, composer, changed)
}

object ComposeNodeHelper {
    /**
     * Hands over the measure policy and the composition locals for the node that is being emitted.
     */
    @JvmStatic
    fun applyPolicyAndLocals(companion: Any, composer: Composer, policy: MeasurePolicy, nodeComposer: Composer, locals: CompositionLocalMap) =
        CompiledStatics.applyPolicyAndLocals(companion, composer, policy, nodeComposer, locals)

    /**
     * The setter, the hash and the composer go on in the same order.
     */
    @JvmStatic
    fun applyCompositeKeyHash(setter: Function2<*, *, *>, hash: Int, composer: Composer, value: Int) =
        CompiledStatics.applyCompositeKeyHash(setter, hash, composer, value)
}

object IconKt {
    /**
     * tint is Any?, and the changed and defaults masks are passed on untouched.
     */
    @JvmStatic
    fun Icon_ww6aTOc(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, defaults: Int) =
        CompiledCalls.Icon_ww6aTOc(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}

object TextKt {
    /**
     * All 22 arguments are forwarded in the same order, including both changed masks and the
     * defaults mask.
     */
    @JvmStatic
    fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Any?, autoSize: TextAutoSize?, fontSize: Any?, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = CompiledCalls.Text_Nvy7gAk(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults
    )
}

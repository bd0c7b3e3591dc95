/*
 * Packs many small one-argument functions into a single class whose id picks the behaviour: casts,
 * tree-node lookups, cursor reads, feature checks, state updates, offset arithmetic and Compose
 * transitions. The transition ids 14 to 17 build their slide offsets from other instances of this
 * class cast to (Int) -> Int, so they depend on ids 19, 20, 21 and 23. Any id that is not listed
 * returns StateResetEffect(1).
 */
package app.ui.anim

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import app.database.Cursor2
import app.files.RequestedFeatures
import app.ui.components.IndicatorState
import app.model.KeyValueNode
import app.nav.RouteOptions
import com.topjohnwu.magisk.core.tasks.MagiskInstallImpl
import com.topjohnwu.magisk.core.utils.ModuleBackupManager
import com.topjohnwu.magisk.test.Environment
import ui.flash.StateResetEffect

/** The name that the animation callers use for [DisposeCallback]. */
typealias IndexedFunction = DisposeCallback

/** Cast target of id 0. */
interface TransitionEntry

/**
 * Single-argument function whose behaviour is chosen by [id].
 */
@Suppress("UNCHECKED_CAST")
class DisposeCallback(@JvmField val id: Int) : (Any?) -> Any? {
    /**
     * Each branch casts o to the type it needs, so a wrong type or a null throws; ids 8, 9, 25, 28
     * and above accept any value.
     */
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> o as TransitionEntry
            // Returns null when the parent is missing or is not a KeyValueNode.
            1 -> (o as KeyValueNode).parent as? KeyValueNode
            // For example, key "a" with value 1 gives "a=1".
            2 -> {
                val node = o as KeyValueNode
                "${node.key}=${node.value}"
            }
            // Ids 3 and 7 pass the same RequestedFeatures to two different checkFeatures
            // implementations.
            3 -> MagiskInstallImpl.checkFeatures(o as RequestedFeatures)
            4 -> (o as Cursor2).moveToNext()
            5 -> {
                val statement = o as Cursor2
                // Reading starts from the cursor's current position, so an exhausted cursor yields
                // an empty list; each row's first column is read as a Long and truncated to Int.
                buildList {
                    while (statement.moveToNext()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            6 -> ModuleBackupManager.onProgress(o as Float)
            7 -> Environment.checkFeatures(o as RequestedFeatures)
            8 -> o
            9 -> o == null
            // Writes to shared state that every reader of IndicatorState.visible sees.
            10 -> {
                IndicatorState.visible.value = o as Boolean
                Unit
            }
            // Ids 11 and 13 give the same result, for example 20 gives -70; ids 12 and 18 map 20
            // to 120.
            11 -> -(o as Int) - 50
            12 -> (o as Int) + 100
            13 -> -(o as Int) - 50
            // Ids 14 and 16 slide in from 15% of the width, on the positive side and the negative
            // side respectively; ids 15 and 17 slide out by 10%.
            14 -> slideInHorizontally(
                tween(300, easing = LinearOutSlowInEasing),
                IndexedFunction(21) as (Int) -> Int
            ) + fadeIn(tween(250))
            15 -> fadeOut(tween(250)) + slideOutHorizontally(
                tween(300, easing = FastOutSlowInEasing),
                IndexedFunction(20) as (Int) -> Int
            )
            16 -> slideInHorizontally(
                tween(300, easing = LinearOutSlowInEasing),
                IndexedFunction(19) as (Int) -> Int
            ) + fadeIn(tween(250))
            17 -> fadeOut(tween(250)) + slideOutHorizontally(
                tween(300, easing = FastOutSlowInEasing),
                IndexedFunction(23) as (Int) -> Int
            )
            18 -> (o as Int) + 100
            // Fractions truncate toward zero: a width of 1080 gives -162 here, 162 for id 21, and
            // -108 or 108 for ids 20 and 23.
            19 -> -((o as Int) * 0.15f).toInt()
            20 -> -((o as Int) * 0.1f).toInt()
            21 -> ((o as Int) * 0.15f).toInt()
            // The fade-in and the scale-in from 92% each last 220 ms after a 90 ms delay, so both
            // start as the 90 ms fade-out ends.
            22 -> (fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), 0.92f)) togetherWith
                fadeOut(tween(90))
            23 -> ((o as Int) * 0.1f).toInt()
            // Mutates the passed RouteOptions in place and returns Unit.
            24 -> {
                (o as RouteOptions).enabled = true
                Unit
            }
            25 -> Unit
            26 -> {
                // Indents a line by four spaces; blank lines are padded to at least four.
                val line = o as String
                // For example, "" becomes "    ", a blank line of six spaces is kept unchanged,
                // and "x" becomes "    x".
                if (line.isBlank()) {
                    if (line.length < 4) "    " else line
                } else {
                    "    " + line
                }
            }
            27 -> o as Int
            28 -> StateResetEffect(0)
            else -> StateResetEffect(1)
        }
    }
}

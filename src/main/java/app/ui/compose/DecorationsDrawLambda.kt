/*
 * Bundles many unrelated one-argument callbacks into a single function object: three captured
 * values plus a variant number decide, on each invoke, which body runs and what the captures and
 * the argument are cast to. Variant 0 draws the falling crescents and lanterns onto a DrawScope
 * from a particle list and two animated float states. Variant 4 hands a non-empty module list to
 * BulkInstallReview and navigates, variant 5 may launch a snackbar job, variant 18 fills a lazy
 * list with repo rows and a footer, and the fallback routes a Boolean to one of two callbacks.
 * Every other listed variant casts its values and forwards them to libraryInternal. Captures must
 * have the types the chosen variant casts to, or invoke throws ClassCastException.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.DragHandleColors
import androidx.compose.material3.DragHandleShapes
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBarState
import app.compose.libraryInternal
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import com.topjohnwu.magisk.core.repository.OnlineRepoService
import androidx.navigation.NavHostController as a0_2
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.compose.compiled.*
import lists.ItemKeyLambda
import messages.SnackbarLambda
import modules.BulkInstallReview
import ui.flash.ListItemMapper as ModulesLambda
import app.ui.module.LazyModuleItemContent as RepoItemLambda
import app.ui.components.RowContentLambda as RepoListLambda
import kotlin.math.PI
import kotlin.math.sin

// Several one-argument lambda bodies sharing one class, picked by variant.
class DecorationsDrawLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : (Any?) -> Any? {

    /**
     * Stores state as second and shape as third with variant 13, and variant 13 casts third to
     * Shape and second to State, so libraryInternal still receives density, shape, state in that
     * order.
     */
    constructor(density: Density, shape: Shape, state: State<*>) : this(density, state, shape, 13)

    /**
     * The argument's meaning depends on variant: a DrawScope for 0, a module list for 4, a Boolean
     * for 5 and the fallback, a LazyListScope for 18, and other scopes or values elsewhere; bodies
     * written here return Unit, forwarding ones return libraryInternal's result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(influenceBackground: Any?): Any? {
        when (this.variant) {
            0 -> {
                val props: List<FlashContent> = this.first as List<FlashContent>
                val twinkleAlpha: State<Float> = this.second as State<Float>
                val flashScale: State<Float> = this.third as State<Float>
                val scope = influenceBackground as DrawScope
                val canvasSize = scope.size
                val w: Float = canvasSize.width
                val h: Float = canvasSize.height
                // Both animated values are read once per draw, before the loop, so every particle
                // in a frame uses the same values; reading them inside the draw pass makes the
                // Canvas redraw when they change. In RamadanDecorations the second capture is the
                // 0 to 1 fall progress and the third the 0.5 to 1 twinkle.
                val twinkleValue = twinkleAlpha.value
                val scaleValue = flashScale.value

                props.forEachIndexed { index: Int, particle: FlashContent ->
                    val particleSize: Float = particle.size
                    // The index term staggers particles so they do not move in step; for example
                    // index 3, speed 0.8 and progress 0.75 give 0.21 + 0.6 = 0.81.
                    val rawProgress: Float = index * 0.07f + particle.speed * twinkleValue
                    // Wraps progress into [0, 1); all terms are non-negative, so for example 0.91
                    // + 1.2 × 1.0 = 2.11 becomes 0.11.
                    val mirrorProgress: Float = rawProgress % 1.0f
                    // Maps progress so a particle starts 30 px above the top edge and ends 30 px
                    // below the bottom; with h = 1000 and progress 0.5 this is 1060 × 0.5 − 30 =
                    // 500.
                    val floatY: Float = ((h + 60.0f) * mirrorProgress) - 30.0f
                    // Horizontal sway of up to 14 px either way, two full sine cycles per fall,
                    // offset by each particle's own phase.
                    val floatASize: Float = sin(4.0f * mirrorProgress * PI.toFloat() + particle.phase) * 14.0f
                    val floatX: Float = particle.x * w
                    val finalX: Float = floatX + floatASize
                    // The third capture ranges 0.5 to 1 and so does 1.5 minus it, so even and odd
                    // particles pulse in opposite phase: at 0.6, even ones get 0.6 and odd ones
                    // 0.9.
                    val twinkleFactor: Float = if (index % 2 == 0) scaleValue else (1.5f - scaleValue)
                    val starAlpha: Float = particle.alpha * twinkleFactor
                    // With rotation in −15..15 a particle turns up to 540 degrees either way per
                    // fall; rotation 10 at progress 0.5 gives 180 degrees.
                    val rotation: Float = mirrorProgress * 360.0f * particle.rotation / 10.0f
                    val center: Offset = Offset(finalX, floatY)
                    when (particle.kind) {
                        // Crescent: a soft glow and one circle minus a shifted one
                        DecorationKind.CRESCENT -> scope.rotate(rotation, center) {
                            // The faint halo at 1.8 times the radius is drawn first so the
                            // crescent sits on top of it.
                            drawCircle(
                                color = crescentColor.copy(alpha = starAlpha * 0.15f),
                                radius = 1.8f * particleSize,
                                center = center
                            )
                            val crescent = Path()
                            val outer = Path()
                            // Rect(center, radius) is the square bounding the circle of radius
                            // particleSize around the particle.
                            outer.addOval(Rect(center, particleSize))
                            val inner = Path()
                            // Subtracting a same-size circle shifted right by 0.45 of the radius
                            // leaves a crescent whose hollow faces right before rotation.
                            inner.addOval(Rect(Offset(particleSize * 0.45f + finalX, floatY), particleSize))
                            crescent.op(outer, inner, PathOperation.Difference)
                            drawPath(crescent, crescentColor.copy(alpha = starAlpha))
                        }
                        // Lantern: glow, hanging string, cap, body, middle band and base
                        DecorationKind.LANTERN -> scope.rotate(rotation, center) {
                            // All lantern parts scale with particleSize; size 10 gives half width
                            // 4.5, body 10, cap 5 and base 2.
                            val halfWidth = particleSize * 0.45f
                            val bodyHeight = particleSize * 1.0f
                            val capHeight = particleSize * 0.5f
                            val baseHeight = particleSize * 0.2f
                            drawCircle(
                                color = lanternGlowColor.copy(alpha = starAlpha * 0.12f),
                                radius = particleSize * 2.0f,
                                center = center
                            )
                            val halfBody = bodyHeight * 0.5f
                            // The string hangs above the cap by 0.3 of the size; with size 10 at y
                            // = 500 the body top is 495, the cap top 490 and the string runs from
                            // 487 to 490.
                            val capTop = floatY - capHeight - halfBody
                            val lineWidth = 0.1f * particleSize
                            drawLine(
                                color = lanternTrimColor.copy(alpha = 0.7f * starAlpha),
                                start = Offset(finalX, capTop - particleSize * 0.3f),
                                end = Offset(finalX, capTop),
                                strokeWidth = lineWidth
                            )
                            val cap = Path()
                            val left = finalX - halfWidth
                            val bodyTop = floatY - halfBody
                            cap.moveTo(left, bodyTop)
                            val capPeak = bodyTop - capHeight
                            // Two quadratic curves with control points at the cap's top corners
                            // form a dome from the left body edge up to the peak at the centre and
                            // down to the right edge.
                            cap.quadraticTo(left, capPeak, finalX, capPeak)
                            val right = finalX + halfWidth
                            cap.quadraticTo(right, capPeak, right, bodyTop)
                            cap.close()
                            drawPath(cap, lanternBodyColor.copy(alpha = starAlpha * 0.9f))
                            // The body spans from bodyTop to bodyTop + bodyHeight, centred on
                            // floatY, with corners rounded by the same 0.1 × size used as the
                            // string width.
                            drawRoundRect(
                                color = lanternBodyColor.copy(alpha = starAlpha),
                                topLeft = Offset(left, bodyTop),
                                size = Size(2.0f * halfWidth, bodyHeight),
                                cornerRadius = CornerRadius(lineWidth, lineWidth)
                            )
                            val bandHalf = bodyHeight * 0.3f
                            // The vertical band covers the middle 60 percent of the body's height.
                            drawLine(
                                color = lanternGlowColor.copy(alpha = starAlpha * 0.6f),
                                start = Offset(finalX, floatY - bandHalf),
                                end = Offset(finalX, floatY + bandHalf),
                                strokeWidth = particleSize * 0.15f
                            )
                            // A trapezoid under the body narrowing from 0.8 to 0.6 of the half
                            // width; size 10 at y = 500 gives half widths 3.6 then 2.7 from y 505
                            // to 507.
                            val base = Path()
                            val baseTopHalf = halfWidth * 0.8f
                            val bodyBottom = floatY + halfBody
                            base.moveTo(finalX - baseTopHalf, bodyBottom)
                            base.lineTo(finalX + baseTopHalf, bodyBottom)
                            val baseBottomHalf = halfWidth * 0.6f
                            val baseBottom = bodyBottom + baseHeight
                            base.lineTo(finalX + baseBottomHalf, baseBottom)
                            base.lineTo(finalX - baseBottomHalf, baseBottom)
                            base.close()
                            drawPath(base, lanternTrimColor.copy(alpha = starAlpha * 0.8f))
                        }
                    }
                }
                // Canvas expects a DrawScope.() -> Unit, so the drawing variant always returns
                // Unit.
                return Unit
            }
            1 -> {
                val dispatcher = this.first
                val lifecycleOwner = this.second
                val callback = this.third
                // Variants 1 and 2 differ only in the trailing number passed along.
                return libraryInternal(dispatcher, lifecycleOwner, callback, 1)
            }
            2 -> {
                val dispatcher = this.first
                val lifecycleOwner = this.second
                val callback = this.third
                return libraryInternal(dispatcher, lifecycleOwner, callback, 2)
            }
            3 -> {
                val entries = this.first as SnapshotStateList<*>
                val entry = this.second
                val navigator = this.third
                return libraryInternal(entries, entry, navigator)
            }
            4 -> {
                val context = this.first as Context
                val navController = this.second as a0_2
                val showSheet = this.third as MutableState<Boolean>
                val modules = influenceBackground as List<*>
                // An empty list changes nothing and leaves the sheet open.
                if (!modules.isEmpty()) {
                    // The shared BulkInstallReview object already holds the list and title by the
                    // time navigate runs, and the sheet is closed first.
                    BulkInstallReview.modules = modules
                    BulkInstallReview.title = context.getString(R.string.modules_bulk_install_title)
                    showSheet.value = false
                    navController.navigate("module_review")
                }
                return Unit
            }
            5 -> {
                val scope = this.first as CoroutineScope
                val snackbarHostState = this.second as SnackbarHostState
                val context = this.third as Context
                // A snackbar job starts only when the argument is false; true does nothing.
                if (!(influenceBackground as Boolean)) {
                    scope.launch(block = SnackbarLambda(snackbarHostState, context, null, 1))
                }
                return Unit
            }
            6 -> return libraryInternal(
                this.first, this.second as TopAppBarState, this.third,
                influenceBackground as AnimationScope<*, *>
            )
            7 -> return libraryInternal(
                this.first, this.second as BottomAppBarState, this.third,
                influenceBackground as AnimationScope<*, *>
            )
            8 -> return libraryInternal(
                this.first as Long?, this.second as Long?, this.third as Function2<*, *, *>,
                influenceBackground as Long?
            )
            9 -> return libraryInternal(
                this.first as DragHandleShapes, this.second as State<*>, this.third as MutableState<*>,
                influenceBackground as GraphicsLayerScope
            )
            10 -> return libraryInternal(
                this.first as DragHandleColors, this.second as State<*>, this.third as MutableState<*>,
                influenceBackground as DrawScope
            )
            11 -> return libraryInternal(
                this.first as Function0<*>, this.second as AnimationSpec<*>, this.third as DecayAnimationSpec<*>,
                influenceBackground as List<*>
            )
            12 -> return libraryInternal(
                this.first, this.second as FloatingToolbarState, this.third,
                influenceBackground as AnimationScope<*, *>
            )
            // Casts in the order the secondary constructor swapped them into.
            13 -> return libraryInternal(
                this.first as Density, this.third as Shape, this.second as State<*>,
                influenceBackground as GraphicsLayerScope
            )
            14 -> return libraryInternal(
                this.first as CoroutineScope, this.second as SheetState, this.third as Function0<*>,
                influenceBackground as Float
            )
            15 -> return libraryInternal(
                this.first as Function0<*>, this.second as PaddingValues, this.third as Alignment.Horizontal,
                influenceBackground as ContentDrawScope
            )
            16 -> return libraryInternal(
                this.first as String, this.second as SearchBarState, this.third as String,
                influenceBackground as SemanticsPropertyReceiver
            )
            17 -> {
                val density = this.first as Density
                val firstCallback = this.second as Function1<*, *>
                val secondCallback = this.third as Function1<*, *>
                return libraryInternal(
                    influenceBackground as SwipeToDismissBoxValue, density, firstCallback, secondCallback
                )
            }
            18 -> {
                // The repo list is read once, so the item count, key, type and content lambdas all
                // work from the same list.
                val repos = this.first as MutableState<List<*>>
                val service = this.second as OnlineRepoService
                val footerState = this.third as MutableState<*>
                val scope = influenceBackground as LazyListScope
                val value = repos.value
                val keyLambda = ItemKeyLambda(17)
                scope.items(
                    value.size,
                    ModulesLambda(8, keyLambda, value),
                    ModulesLambda(value, 9),
                    composableLambdaInstance(-632812321, true, RepoItemLambda(value, service, repos, 1))
                )
                // The footer item is appended after the repo rows and is added even when the list
                // is empty.
                scope.item(content = composableLambdaInstance(1010740405, true, RepoListLambda(footerState, 7)))
                return Unit
            }
            19 -> return libraryInternal(
                this.first, this.second as Function1<*, *>, this.third as Function0<*>,
                influenceBackground as DisposableEffectScope
            )
            20 -> return libraryInternal(
                this.first as CoroutineScope, this.second as MutableState<*>, this.third as TooltipState,
                influenceBackground as FocusState
            )
            21 -> return libraryInternal(
                this.first as String, this.second as CoroutineScope, this.third as TooltipState,
                influenceBackground as SemanticsPropertyReceiver
            )
            22 -> return libraryInternal(
                this.first as TextFieldLabelPosition, this.second as State<*>, this.third as MutableState<*>,
                influenceBackground as Size
            )
            else -> {
                // Any variant not listed above, negative ones included, lands here; the current
                // value of the third capture picks which callback gets the Boolean.
                val onEnabled = this.first as Function1<Boolean, *>
                val onDisabled = this.second as Function1<Boolean, *>
                val enabled = this.third as MutableState<Boolean>
                val checked = influenceBackground as Boolean
                if (enabled.value) {
                    onEnabled(checked)
                } else {
                    onDisabled(checked)
                }
                return Unit
            }
        }
    }
}

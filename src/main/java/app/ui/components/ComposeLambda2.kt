/*
 * Renders one small piece of composable content for a fixed text, choosing what to draw from
 * `kind`. `invoke` takes a layout scope, the current `Composer` and an Int of change flags, the
 * usual three-argument shape for a composable lambda with a receiver. Kind 0 draws the text
 * directly in title-medium typography. Kinds 1 to 5 pass the text, scope, composer and flags to
 * `libraryInternal`. Any other kind wraps the text in a translucent rounded `Surface`. Every
 * branch returns `Unit`, so callers only use it for what it emits into the composition.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.CompiledCalls as RoundedCornerShapeKt
import app.compose.libraryInternal
import androidx.compose.material3.MaterialTheme
import app.compose.CompiledCalls as SurfaceKt
import app.compose.CompiledCalls as TextKt
import app.compose.compiled.*
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import app.compose.CompiledStatics as ComposerKt
import app.compose.CompiledStatics as ComposableLambdaKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ui.flash.StringContentLambda

/**
 * Each instance is bound to one text and one `kind`, so one class serves several call sites.
 * `RebootMenuContent` builds it with kind 0 for each menu item label.
 */
class ComposeLambda2(
    val text: String,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 5 have their own branches. Every other value, including negative numbers,
        // falls to the `else` branch, which expects a `LazyItemScope`.
        when (this.kind) {
            0 -> {
                // The scope is cast but not used afterwards. If `p0` is not a `RowScope`, the cast
                // throws `ClassCastException` before anything is emitted.
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val changed = p2 as Int
                // When the composer reports that nothing needs to be redrawn, the body is skipped
                // and `skipToGroupEnd` keeps the content emitted last time.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            395022534,
                            changed,
                            -1,
                            "com.sampledev.magisk.ui.components.RebootMenu.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RebootMenu.kt:146)",
                        )
                    }
                    // Only the text and the theme's title-medium style are supplied. All other
                    // `Text` parameters are passed as zero, null or false and left to their
                    // defaults.
                    TextKt.Text_Nvy7gAk(
                        this.text,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium(),
                        composer,
                        0,
                        0,
                        131070,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping still has to advance the composer past this group, so that later
                    // groups line up with their slots.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kinds 1, 2, 3 and 5 cast the receiver to `TooltipScope`, and kind 4 casts it to
            // `RowScope`. A receiver of the wrong type makes the cast throw.
            1 -> {
                val scope2 = p0 as TooltipScope
                val composer = p1 as Composer
                val changed = p2 as Int
                // Whatever `libraryInternal` returns is passed straight back, so this branch does
                // no skip or trace handling of its own.
                return libraryInternal(this.text, scope2, composer, changed)
            }
            2 -> {
                val scope3 = p0 as TooltipScope
                val composer2 = p1 as Composer
                val changed = p2 as Int
                return libraryInternal(this.text, scope3, composer2, changed)
            }
            3 -> {
                val scope4 = p0 as TooltipScope
                val composer3 = p1 as Composer
                val changed = p2 as Int
                return libraryInternal(this.text, scope4, composer3, changed)
            }
            4 -> {
                val scope5 = p0 as RowScope
                val composer4 = p1 as Composer
                val changed = p2 as Int
                return libraryInternal(this.text, scope5, composer4, changed)
            }
            5 -> {
                val scope6 = p0 as TooltipScope
                val composer5 = p1 as Composer
                val changed = p2 as Int
                return libraryInternal(this.text, scope6, composer5, changed)
            }
            else -> {
                // This branch is used only when `kind` is none of 0 to 5. Its receiver must be a
                // `LazyItemScope`.
                val lazyItemScope = p0 as LazyItemScope
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1733627057,
                            changed,
                            -1,
                            "com.sampledev.magisk.ui.module.ModuleInstallSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnlineModulesScreen.kt:798)",
                        )
                    }
                    // The surface gets a 20dp rounded shape and white at 0.2 alpha as its colour.
                    // Its content is a remembered `StringContentLambda(text, 10)`, so the text is
                    // drawn inside the tinted shape.
                    SurfaceKt.Surface_T9BRK9s(
                        null,
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(20f)),
                        Color.`copy_wmQWz5c$default`(
                            Color.Companion.getWhite_0d7_KjU(),
                            0.2f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null,
                        ),
                        0L,
                        0f,
                        0f,
                        null,
                        ComposableLambdaKt.rememberComposableLambda(
                            -2048353994,
                            true,
                            StringContentLambda(this.text, 10),
                            composer,
                            54,
                        ),
                        composer,
                        12583296,
                        121,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

package app.ui.compose

/** The two shapes of the Ramadan overlay's particles. */
enum class DecorationKind { CRESCENT, LANTERN }

/**
 * One particle of the Ramadan overlay (RamadanDecorations builds them, DecorationsDrawLambda
 * variant 0 draws them): horizontal position and fall speed as fractions, size in px, base alpha,
 * sway phase and spin.
 */
data class FlashContent(
    val kind: DecorationKind,
    val x: Float,
    val speed: Float,
    val size: Float,
    val alpha: Float,
    val phase: Float,
    val rotation: Float
)

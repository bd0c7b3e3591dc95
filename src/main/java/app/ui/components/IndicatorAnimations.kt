/*
 * Draws an animated strip for each DownloadState. AnimatedIndicatorLine picks a colour and one
 * composable per state, and each composable builds Float animation states and hands them to a
 * drawer object that is created inside a Canvas and invoked on its DrawScope. The idle,
 * downloading, loading and reboot lines run infinite transitions and never end on their own. The
 * success, failed, sad and split lines keep an Int phase in remembered state and step it from a
 * LaunchedEffect(Unit) with fixed delays, and the animateFloatAsState targets follow that phase.
 * Success, failed and sad call onFinished from the fade-out's finishedListener. Canvas height is
 * iconsRange times 1, 4 (idle) or 6 (success, failed, sad).
 */
@file:JvmName("IndicatorAnimations")
package app.ui.components

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import androidx.core.view.HapticFeedbackConstantsCompat
import androidx.core.view.ViewCompat
import kotlinx.coroutines.delay
import kotlin.math.PI

/**
 * Maps a DownloadState to one indicator composable and its colour, passing modifier and iconsRange
 * through unchanged; onFinished reaches only the success, failed, sad, reboot and split lines.
 */
@Composable
@JvmName("drawIndicator")
fun AnimatedIndicatorLine(
    downloadState: DownloadState,
    modifier: Modifier,
    iconsRange: Dp,
    onFinished: () -> Unit,
) {
    val primaryColor = MaterialTheme.colorScheme.primary
    // These colours are fixed ARGB literals, so unlike primaryColor they do not change with the
    // MaterialTheme colour scheme.
    val successColor = Color(0xFF4CAF50)
    val failedColor = Color(0xFFE53935)
    val sadColor = Color(0xFFFF9800)
    val downloadingColor = Color(0xFF2196F3)
    val rebootColor = Color(0xFF9C27B0)

    // Each branch is its own call site, so changing state removes the old composable with its
    // remembered phase and running LaunchedEffect, and re-entering a one-shot state such as
    // SUCCESS starts its sequence again from phase 0.
    when (downloadState) {
        // Both idle states render identically, with the theme primary colour.
        DownloadState.IDLE, DownloadState.WAVY_IDLE -> WavyIdleLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = primaryColor,
        )

        DownloadState.DOWNLOADING -> DownloadingLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = downloadingColor,
        )

        DownloadState.SUCCESS -> SuccessLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = successColor,
            onFinished = onFinished,
        )

        DownloadState.FAILED -> FailedLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = failedColor,
            onFinished = onFinished,
        )

        DownloadState.SAD -> SadLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = sadColor,
            onFinished = onFinished,
        )

        // LOADING and UNINSTALLING share the same endless head-and-tail animation.
        DownloadState.LOADING, DownloadState.UNINSTALLING -> LoadingLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = primaryColor,
        )

        DownloadState.REBOOT -> RebootLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = rebootColor,
            onFinished = onFinished,
        )

        // The four SPLIT states differ only in splitFactor, which SplitLine hands to its drawer as
        // segmentCount.
        DownloadState.SPLIT_2 -> SplitLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = primaryColor,
            splitFactor = 2,
            onFinished = onFinished,
        )

        DownloadState.SPLIT_3 -> SplitLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = primaryColor,
            splitFactor = 3,
            onFinished = onFinished,
        )

        DownloadState.SPLIT_4 -> SplitLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = primaryColor,
            splitFactor = 4,
            onFinished = onFinished,
        )

        DownloadState.SPLIT_5 -> SplitLine(
            modifier = modifier,
            iconsRange = iconsRange,
            color = primaryColor,
            splitFactor = 5,
            onFinished = onFinished,
        )
    }
}

/**
 * downloading with animated progress, shimmer and pulse
 */
@Composable
@JvmName("drawDownloadingLine")
fun DownloadingLine(
    modifier: Modifier,
    iconsRange: Dp,
    color: Color,
) {
    // Read during composition, and animateFloatAsState below eases from the shown value to this
    // one over 300 ms whenever a recomposition brings a new value.
    val progress = DownloadProgress.currentProgress.value

    val infiniteTransition = rememberInfiniteTransition(label = "download")

    // Runs 0 to 1 every 1500 ms at constant speed and then jumps straight back to 0, because
    // Restart replays the tween rather than reversing it.
    val scanPosition = infiniteTransition
        .animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1500,
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Restart,
            ),
            label = "shimmer",
        )

    // Reverse mode swings 0.85 to 1 and back, so a full pulse takes 1600 ms and never drops below
    // 0.85.
    val chunkPulse = infiniteTransition
        .animateFloat(
            initialValue = 0.85f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 800,
                    easing = FastOutSlowInEasing,
                ),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "pulse",
        )

    val animatedProgress = animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing,
        ),
        label = "progress",
    )

    // The drawer is built again on each draw pass and receives State objects rather than their
    // values, so this composable never reads the animations itself.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(iconsRange),
    ) {
        // Same drawer as RebootLine. mode 1 selects this variant and the reboot line passes 0.
        val drawer = PullIndicatorDrawer(
            color = color,
            phase = animatedProgress,
            firstState = chunkPulse,
            secondState = scanPosition,
            mode = 1,
        )
        drawer(this)
    }
}

/**
 * failed: line appears, shakes, flashes and draws an x, then fades out
 */
@Composable
@JvmName("drawFailedLine")
fun FailedLine(
    modifier: Modifier,
    iconsRange: Dp,
    color: Color,
    onFinished: () -> Unit,
) {
    // A single counter from 0 to 6 drives all five targets below; the LaunchedEffect is its only
    // writer.
    var phase by remember { mutableIntStateOf(0) }
    // Captured during composition because the haptic calls inside the coroutine need a View.
    val view = LocalView.current

    // line appears
    val lineContraction = animateFloatAsState(
        targetValue = if (phase >= 1) 1f else 0f,
        animationSpec = tween(
            durationMillis = 200,
            easing = FastOutSlowInEasing,
        ),
        label = "appear",
    )

    // shake: line shrinks then pops back to full in place (hard decay)
    val shakeAmplitude = animateFloatAsState(
        targetValue = if (phase >= 2) 0f else 1f,
        animationSpec = spring(dampingRatio = 0.2f, stiffness = 10000f),
        label = "shake",
    )

    // flash dims then returns
    val flashAlpha = animateFloatAsState(
        targetValue = when (phase) {
            // With the 100 ms tween, the flash dims at 420 ms, returns at 520 ms, dims again at
            // 620 ms and returns at 720 ms when phase 5 falls to the else branch.
            2 -> 0.4f // dim
            3 -> 1f // return
            4 -> 0.4f // alternate dim
            else -> 1f
        },
        animationSpec = tween(100),
        label = "flash",
    )

    // x draws after line is back
    val xProgress = animateFloatAsState(
        targetValue = if (phase >= 3) 1f else 0f,
        animationSpec = spring(dampingRatio = .6f, stiffness = 400f),
        label = "xmark",
    )

    // fade out everything
    val fadeOut = animateFloatAsState(
        targetValue = if (phase >= 6) 0f else 1f,
        animationSpec = tween(
            durationMillis = 400,
        ),
        label = "alpha",
        finishedListener = { if (phase >= 6) onFinished() },
    )

    // sequence, haptic on pop-back
    LaunchedEffect(Unit) {
        // 3 shakes with hard decay
        repeat(3) {
            // Each pass lasts 60 + 80 = 140 ms, so the three passes end at 420 ms. Every switch
            // between 0 and 1 restarts lineContraction's 200 ms tween from its current value, so
            // the line does not reach full length during the 80 ms rise.
            phase = 0; delay(60) // shrink + hide
            phase = 1 // pop back
            // Fires once per pop-back, three times in all.
            ViewCompat.performHapticFeedback(view, HapticFeedbackConstantsCompat.VIRTUAL_KEY)
            delay(80)
        }

        // line has popped back, flash dims
        phase = 2; delay(100)
        // flash returns, x draws
        phase = 3; delay(100)
        phase = 4; delay(100) // alternate dim
        // Reached 720 ms in. phase 2 has already sent shakeAmplitude's target to 0 and phase 3
        // started the xProgress spring.
        phase = 5; delay(100)
        // Only this value takes fadeOut's target to 0. Its finishedListener also checks phase >=
        // 6, so onFinished runs when the 400 ms fade ends, about 820 + 400 = 1220 ms after
        // start.
        phase = 6
    }

    // Six times iconsRange tall, which leaves room for the cross above and below the stroke.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(6 * iconsRange),
    ) {
        // The states go in under drawer parameter names that differ from theirs (shakeAmplitude as
        // rotationState, flashAlpha as scaleState, lineContraction as pulseState), so check the
        // drawer before swapping any of them.
        val drawer = ProgressCrossDrawer(
            strokeWidthDp = iconsRange,
            color = color,
            rotationState = shakeAmplitude,
            alphaState = fadeOut,
            scaleState = flashAlpha,
            pulseState = lineContraction,
            progressState = xProgress,
        )
        drawer(this)
    }
}

/**
 * Endless loading sweep: two 0-to-1 positions chase each other and are handed to ArcDrawer as
 * start and end fractions.
 */
@Composable
@JvmName("drawLoadingLine")
fun LoadingLine(
    modifier: Modifier,
    iconsRange: Dp,
    color: Color,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "loading_elastic")

    // One FastOutSlowIn sweep every 1200 ms, restarting at 0.
    val headPos = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                easing = FastOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "head_pos",
    )

    // The 400 ms delay is part of every repeat, so the tail's cycle is 1600 ms against the head's
    // 1200 ms. The two drift apart and line up again only every 4800 ms (four head cycles, three
    // tail cycles).
    val tailPos = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                delayMillis = 400,
                easing = FastOutLinearInEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "tail_pos",
    )

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(iconsRange),
    ) {
        val drawer = ArcDrawer(
            color = color,
            startFraction = headPos,
            endFraction = tailPos,
        )
        drawer(this)
    }
}

/** reboot with rotation */
@Composable
@JvmName("drawRebootLine")
fun RebootLine(
    modifier: Modifier,
    iconsRange: Dp,
    color: Color,
    onFinished: () -> Unit,
) {
    // All three values share one transition, which starts when this composable enters composition
    // and stops when it leaves. onFinished is never called here.
    val infiniteTransition = rememberInfiniteTransition(label = "reboot")

    // One 0-to-1 cycle every 1200 ms. It is fed to the drawer as phase.
    val rotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1200,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "rotation",
    )

    // Reversing a 600 ms tween makes a full 0.5-to-1-to-0.5 pulse take 1200 ms, the same period as
    // rotation.
    val pulse = infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 600,
                easing = FastOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "pulse",
    )

    // Prominent breathing for icon: 0.9 to 1.1
    val iconScale = infiniteTransition.animateFloat(
        initialValue = 0.9f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 800,
                easing = FastOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "breathe",
    )

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(iconsRange),
    ) {
        // mode 0 selects the reboot variant of the same drawer that DownloadingLine uses with mode
        // 1.
        val drawer = PullIndicatorDrawer(
            color = color,
            phase = rotation,
            firstState = pulse,
            secondState = iconScale,
            mode = 0,
        )
        drawer(this)
    }
}

/**
 * sad state - mournful animation
 */
@Composable
@JvmName("drawSadLine")
fun SadLine(
    modifier: Modifier,
    iconsRange: Dp,
    color: Color,
    onFinished: () -> Unit,
) {
    // Goes 0, 1, 2, and back to 0 when the fade's listener resets it.
    var sadPhase by remember { mutableIntStateOf(0) }

    // Still mid-tween when sadPhase reaches 2 at 700 ms, because its 800 ms run began at 200 ms,
    // so the droop and the fade overlap.
    val sadDroop = animateFloatAsState(
        targetValue = if (sadPhase >= 1) 1f else 0f,
        animationSpec = tween(
            durationMillis = 800,
            easing = FastOutSlowInEasing,
        ),
        label = "droop",
    )

    // Unlike the success and failed lines, this listener checks the fade's end value, not the
    // phase. When the fade reaches 0 it resets sadPhase, so all three targets return to their
    // start values, and then calls onFinished.
    val sadFade = animateFloatAsState(
        targetValue = if (sadPhase >= 2) 0f else 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = androidx.compose.animation.core.LinearEasing,
        ),
        label = "alpha",
        finishedListener = { if (it == 0f) { sadPhase = 0; onFinished() } },
    )

    // Runs for 1000 ms from 200 ms, so it is also unfinished when the fade starts.
    val tearY = animateFloatAsState(
        targetValue = if (sadPhase >= 1) 1f else 0f,
        animationSpec = tween(
            durationMillis = 1000,
            easing = androidx.compose.animation.core.LinearEasing,
        ),
        label = "tears",
    )

    // sequence
    LaunchedEffect(Unit) {
        // Timeline: droop and tear start at 200 ms, the fade starts at 700 ms and reaches 0 at
        // about 1200 ms, and then the listener fires. LaunchedEffect(Unit) does not rerun after
        // the reset, so the sequence plays once per entry.
        delay(200)
        sadPhase = 1
        delay(500)
        sadPhase = 2
    }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(6 * iconsRange),
    ) {
        // The same states are handed over under the drawer's names param, value and amplitude, in
        // the order droop, fade, tear.
        val drawer = CurvedWaveDrawer(
            strokeWidth = iconsRange,
            color = color,
            param = sadDroop,
            value = sadFade,
            amplitude = tearY,
        )
        drawer(this)
    }
}

/**
 * idle state - gently waving line
 */
@Composable
@JvmName("drawWavyIdleLine")
fun WavyIdleLine(
    modifier: Modifier,
    iconsRange: Dp,
    color: Color,
) {
    // The phase runs from 0 to 2π over 4000 ms at constant speed and then restarts at 0.
    val infiniteTransition = rememberInfiniteTransition(label = "wave_idle")

    // Gentle wave animation
    val waveProgress = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 2f * PI.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 4000,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "wave_phase",
    )

    // Four times iconsRange tall, while the stroke width stays at iconsRange.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(4 * iconsRange),
    ) {
        val drawer = WavyLineDrawer(
            color = color,
            strokeWidth = iconsRange,
            phase = waveProgress,
        )
        drawer(this)
    }
}

/**
 * Split line - segments separate with an elastic bounce, then close again.
 */
@Composable
fun SplitLine(
    modifier: Modifier,
    iconsRange: Dp,
    color: Color,
    splitFactor: Int,
    onFinished: () -> Unit,
) {
    // Only the LaunchedEffect writes this, and it sets just 0 and 1.
    var splitPhase by remember { mutableIntStateOf(0) }

    // With damping 0.5 the spring overshoots each target before settling. At 200 ms it heads for
    // 0.1, and at 700 ms it heads back to 0. onFinished is not called anywhere in this composable.
    val cutEffectiveness = animateFloatAsState(
        targetValue = when (splitPhase) {
            0 -> 0f // closed — together
            1 -> 0.1f
            else -> 1f // separated with pause
        },
        animationSpec = spring(
            dampingRatio = .5f,
            stiffness = 1500f,
        ),
        label = "cut",
    )

    // sequence: hold → separate → hold → close
    LaunchedEffect(Unit) {
        // Nothing moves during this wait, because the spring already rests at its phase 0 target
        // of 0.
        delay(200) // hold together

        // separate
        splitPhase = 1

        delay(500) // hold separated

        // close back
        splitPhase = 0
    }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(iconsRange),
    ) {
        // splitFactor sets the segment count, and only the spring value changes over time.
        val drawer = SegmentedBarDrawer(
            segmentCount = splitFactor,
            color = color,
            progressState = cutEffectiveness,
        )
        drawer(this)
    }
}

/**
 * success
 */
@Composable
@JvmName("drawSuccessLine")
fun SuccessLine(
    modifier: Modifier,
    iconsRange: Dp,
    color: Color,
    onFinished: () -> Unit,
) {
    // Steps 0 to 4 once; every target below is derived from it.
    var phase by remember { mutableIntStateOf(0) }
    // Needed for the CONFIRM haptic inside the coroutine.
    val view = LocalView.current

    // line fills
    val lineFill = animateFloatAsState(
        targetValue = if (phase >= 1) 1f else 0f,
        animationSpec = tween(
            durationMillis = 400,
            easing = FastOutSlowInEasing,
        ),
        label = "fill",
    )

    // check draws
    val checkProgress = animateFloatAsState(
        targetValue = if (phase >= 2) 1f else 0f,
        animationSpec = spring(dampingRatio = .6f, stiffness = 400f),
        label = "check",
    )

    // brief glow
    val glowIntensity = animateFloatAsState(
        targetValue = if (phase == 2) .6f else 0f,
        animationSpec = tween(300),
        label = "glow",
    )

    // fade out
    val fadeOut = animateFloatAsState(
        targetValue = if (phase >= 4) 0f else 1f,
        animationSpec = tween(
            durationMillis = 400,
        ),
        label = "alpha",
        finishedListener = { if (phase >= 4) onFinished() },
    )

    // Timeline: line grows at 100 ms, check and glow at 400 ms, hold at 800 ms, fade at 1300 ms.
    // The 400 ms fade then calls onFinished at about 1700 ms.
    LaunchedEffect(Unit) {
        delay(100) // nothing
        phase = 1 // line grows
        delay(300)
        phase = 2 // check draws + glow
        // A single haptic, fired when phase 2 starts the check spring and the glow.
        ViewCompat.performHapticFeedback(view, HapticFeedbackConstantsCompat.CONFIRM) // check lands
        delay(400)
        // Leaving phase 2 sends glowIntensity back to 0 over 300 ms, since its target is 0.6 only
        // while phase equals exactly 2. lineFill and checkProgress keep their targets at 1.
        phase = 3 // hold
        delay(500)
        // Only this value turns fadeOut's target to 0, and its listener checks phase >= 4 before
        // calling onFinished.
        phase = 4 // fade
    }

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(6 * iconsRange),
    ) {
        // Unlike the other drawers, this one takes the stroke width as the Dp's raw Float via
        // iconsRange.value rather than as a Dp.
        val drawer = IndicatorDrawBlock(
            strokeWidth = iconsRange.value,
            color = color,
            param = fadeOut,
            value = lineFill,
            amplitude = glowIntensity,
            index = checkProgress,
        )
        drawer(this)
    }
}

/*
 * Draws a waveform as rounded bars on a canvas, colouring the bars left of the progress point, and
 * wraps it in a slider that turns press, drag and release gestures into fractions of its measured
 * width. WaveformSlider keeps the measured width and a pressed flag in state. It passes
 * scrubProgress both to the bars and, when interactive, to a playhead box laid over them. Until
 * onSizeChanged has stored a width, every gesture fraction is 0.
 */
package app.ui.text

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import gestures.seekGestures
import styles.PlayheadStyle
import styles.WaveformSliderStyle
import styles.WaveformStyle
import kotlin.math.max

@Composable
fun drawWaveform(
    modifier: Modifier = Modifier,
    style: WaveformStyle = WaveformStyle.default(),
    waveform: List<Float> = emptyList(),
    bars: Int = 100,
    liveBars: Boolean = false,
    progress: Float = 0f,
) {
    val spacing = style.spacing.coerceIn(0f, 1f)
    val clampedProgress = progress.coerceIn(0f, 1f)
    // In live mode, or when samples outnumber bars, the layout uses bars slots; otherwise it uses
    // one slot per sample. For example, 40 samples with 100 bars give 40 wide bars normally, but
    // 100 slots in live mode, with only the left 40 drawn.
    val visibleBars = if (liveBars || waveform.size > bars) bars else waveform.size
    val baseBars = minOf(bars, waveform.size)
    // Keyed on visibleBars so a change in bar count starts from a fresh radius; drawBars fills in
    // the actual value.
    val barCornerRadius = remember(visibleBars) {
        mutableStateOf(CornerRadius.Zero)
    }
    Canvas(modifier = modifier) {
        drawBars(spacing, visibleBars, clampedProgress, baseBars, bars, waveform, style, barCornerRadius)
    }
}

private fun DrawScope.drawBars(
    spacing: Float,
    visibleBars: Int,
    progress: Float,
    fixedBars: Int,
    totalBars: Int,
    waveform: List<Float>,
    style: WaveformStyle,
    barCornerRadius: MutableState<CornerRadius>,
) {
    val width = size.width
    val height = size.height
    // The spacing fraction of the width is shared out between the gaps.
    val totalGap = width * spacing
    // With an empty, non-live waveform the loop below has no iterations, so nothing is drawn.
    val barWidth = (width - totalGap) / visibleBars
    // Example: width 300, spacing 0.2, 10 bars gives totalGap 60, barWidth 24, gap 60/9 ≈ 6.67,
    // and 10·24 + 9·6.67 = 300.
    val gap = if (visibleBars > 1) totalGap / (visibleBars - 1) else 0f
    // Progress is scaled by fixedBars/visibleBars, e.g. width 300, progress 0.5, 50 of 100 bars
    // gives 75px.
    val visibleStep = width * progress * fixedBars / visibleBars
    val centerY = height / 2
    // Written only when the bar width has changed, so repeated draws at the same size do not
    // rewrite state.
    if (barCornerRadius.value.x != barWidth || barCornerRadius.value.y != barWidth) {
        barCornerRadius.value = CornerRadius(barWidth, barWidth)
    }
    // Only the newest samples are drawn when there are more than fit.
    val start = max(0, waveform.size - visibleBars)
    val minBarHeight = 4.dp.toPx()
    for (i in start until waveform.size) {
        val normalizedHeight = waveform[i]
        // Samples are fractions of the canvas height with a 4dp floor so silent samples stay
        // visible; each bar is centred on centerY.
        val barHeightPx = (normalizedHeight * height).coerceAtLeast(minBarHeight)
        val left = (i - start) * (barWidth + gap)
        val top = centerY - (barHeightPx / 2)
        val barSize = Size(barWidth, barHeightPx)
        // A bar counts as played when its midpoint lies left of the scaled progress position.
        val barColor = if ((left + barWidth / 2) < visibleStep) {
            style.progressColor
        } else {
            style.barColor
        }
        drawRoundRect(
            color = barColor,
            topLeft = Offset(left, top),
            size = barSize,
            cornerRadius = barCornerRadius.value
        )
    }
}

@Composable
fun WaveformSlider(
    modifier: Modifier = Modifier,
    style: WaveformSliderStyle = WaveformSliderStyle.default(),
    waveformData: List<Float>,
    bars: Int = 100,
    liveMode: Boolean = false,
    scrubProgress: Float,
    interactive: Boolean = true,
    onScrubStart: (Float) -> Unit = {},
    onSeek: (Float) -> Unit = {},
    onScrubEnd: (Float) -> Unit = {},
) {
    // The release callback is captured by the gesture modifier, so it reads the latest progress
    // through this updated state rather than the value at capture time.
    val currentProcess by rememberUpdatedState(scrubProgress)
    var widthPx by remember {
        mutableFloatStateOf(0f)
    }
    var pressed by remember {
        mutableStateOf(false)
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { widthPx = it.width.toFloat() }
            .seekGestures(
                interactive,
                { offset ->
                    pressed = true
                    onScrubStart(offset.fractionOf(widthPx))
                },
                { offset -> onSeek(offset.fractionOf(widthPx)) },
                { offset ->
                    pressed = false
                    // Without a final position the last known progress is reported.
                    onScrubEnd(offset?.fractionOf(widthPx) ?: currentProcess)
                },
            )
    ) {
        drawWaveform(
            modifier = Modifier.fillMaxSize(),
            style = style.waveform,
            waveform = waveformData,
            bars = bars,
            liveBars = liveMode,
            progress = scrubProgress,
        )
        // The playhead is shown only when the slider accepts gestures.
        if (interactive) {
            drawPlayhead(
                style = style.playhead,
                pressed = pressed,
                progress = scrubProgress,
                widthPx = widthPx,
            )
        }
    }
}

/**
 * For example, x 150 on width 300 gives 0.5 and x −20 gives 0; a width of 0 before measurement
 * also gives 0.
 */
private fun Offset.fractionOf(base: Float): Float =
    if (base > 0f) (x / base).coerceIn(0f, 1f) else 0f

@Composable
private fun drawPlayhead(
    modifier: Modifier = Modifier,
    style: PlayheadStyle = PlayheadStyle.default(),
    pressed: Boolean = false,
    progress: Float,
    widthPx: Float,
) {
    val density = LocalDensity.current
    // Pressing switches to pressedWidth, and the centring below uses whichever width is active.
    val widthDp = if (pressed) style.pressedWidth else style.width
    // Centres the playhead on the progress point, clamped inside the track. With track 300dp and
    // width 4dp, progress 0 gives −2, clamped to 0, and progress 1 gives 298, clamped to 296.
    val offsetDp = if (widthPx > 0f) {
        val trackWidth = with(density) { widthPx.toDp() }
        (trackWidth * progress - widthDp / 2).coerceIn(0.dp, trackWidth - widthDp)
    } else 0.dp
    Box(
        modifier = modifier
            .offset(x = offsetDp)
            .fillMaxHeight()
            .width(widthDp)
            .background(style.color, style.shape)
            .border(style.borderWidth, style.borderColor, style.borderShape),
    )
}

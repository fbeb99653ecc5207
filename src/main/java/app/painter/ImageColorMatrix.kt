package app.painter

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size

/**
 * The fade-in of an image of this size over duration ms: alpha in the first half, brightness in the
 * first three quarters, saturation over all of it; ready once the transition has ended.
 */
@Composable
fun Size.getState(duration: Int): ImageColorState {
    val shown = remember(this) { MutableTransitionState(false) }.apply { targetState = true }
    val transition = rememberTransition(shown)
    val alpha = transition.animateFloat({ tween(duration / 2) }) { if (it) 1f else 0f }
    val brightness = transition.animateFloat({ tween(duration * 3 / 4) }) { if (it) 1f else 0.8f }
    val saturation = transition.animateFloat({ tween(duration) }) { if (it) 1f else 0f }
    return remember(transition) { ImageColorState(alpha, brightness, saturation) }
        .apply { isReady = shown.isIdle && shown.currentState }
}

/** A 4x5 colour matrix's alpha scale. */
fun FloatArray.setAlpha(alpha: Float) {
    this[18] = alpha
}

/** Shifts red, green and blue: 1 keeps them, 0.8 darkens by a fifth of full scale. */
fun FloatArray.setBrightness(brightness: Float) {
    val shift = (brightness - 1f) * 255f
    this[4] = shift
    this[9] = shift
    this[14] = shift
}

/** The RGB rows for a saturation, 0 grey to 1 unchanged (luminance weights 0.213, 0.715, 0.072). */
fun FloatArray.setSaturation(saturation: Float) {
    val weights = floatArrayOf(0.213f, 0.715f, 0.072f)
    for (row in 0..2) for (col in 0..2) {
        this[row * 5 + col] = (1f - saturation) * weights[col] + if (row == col) saturation else 0f
    }
}

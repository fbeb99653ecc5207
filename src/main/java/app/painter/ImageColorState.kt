/*
 * Read-only view over three Compose Float states (alpha, brightness, saturation), each defaulting
 * to 0, plus a writable ready flag. Reading any property during composition or drawing subscribes
 * the reader to that state.
 */
package app.painter

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class ImageColorState(
    alpha: State<Float> = mutableStateOf(0f),
    brightness: State<Float> = mutableStateOf(0f),
    saturation: State<Float> = mutableStateOf(0f),
) {
    private val alphaState = alpha
    private val brightnessState = brightness
    private val saturationState = saturation
    private val ready = mutableStateOf(false)

    val alpha: Float get() = alphaState.value
    val brightness: Float get() = brightnessState.value
    val saturation: Float get() = saturationState.value

    var isReady: Boolean
        get() = ready.value
        set(value) {
            ready.value = value
        }

}

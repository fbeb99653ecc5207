package app.painter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun Painter.rememberBitmapPainter(imageBitmap: ImageBitmap, duration: Int): Painter {
    val size = Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
    // Kept across recompositions, so the same values array is written on each pass.
    val matrix = remember { ColorMatrix() }
    val values = matrix.values
    val state = size.getState(duration)
    // Once the state is ready, no colour filter is applied.
    val colorFilter = if(state.isReady) null else {
        values.setAlpha(state.alpha)
        values.setBrightness(state.brightness)
        values.setSaturation(state.saturation)
        ColorFilter.colorMatrix(ColorMatrix(values))
    }
    // A new BitmapPainter is built only when the bitmap, ready state, alpha, brightness or saturation
    // change; it keeps the colorFilter from the pass that built it.
    return remember(imageBitmap, state.isReady, state.alpha, state.brightness, state.saturation) {
        BitmapPainter(imageBitmap, this).apply {
            this.colorFilter = colorFilter
        }
    }

}

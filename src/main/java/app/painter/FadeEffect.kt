/*
 * Landscapist painter plugin that swaps the loaded painter for one built by rememberBitmapPainter,
 * with a duration defaulting to 550.
 */
package app.painter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.plugins.ImagePlugin

class FadeEffect(private val duration: Int = 550): ImagePlugin.PainterPlugin {

    @Composable
    override fun compose(imageBitmap: ImageBitmap, painter: Painter): Painter = painter.rememberBitmapPainter(imageBitmap,duration)
}

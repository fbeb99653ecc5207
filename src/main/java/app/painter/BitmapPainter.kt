/*
 * Draws an ImageBitmap so that it fills the draw area, keeps its aspect ratio and is centred,
 * cropping whichever side overflows. The optional color filter lives in Compose state, so setting
 * it redraws. The wrapped painter supplies intrinsicSize but is never drawn. Each draw borrows a
 * Paint from the shared pool and returns it reset.
 */
package app.painter

import android.graphics.Matrix
import android.graphics.RectF
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class BitmapPainter(private val imageBitmap: ImageBitmap, private val painter: Painter): Painter() {
    /**
     * Held in mutableStateOf so the read in onDraw is tracked and a new filter causes a redraw.
     */
    private val colorFilterState = mutableStateOf<ColorFilter?>(null)

    var colorFilter: ColorFilter?
        get() = colorFilterState.value
        set(v) {
            colorFilterState.value = v
        }
    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        val matrix = Matrix()
        val shader = ImageShader(imageBitmap, TileMode.Clamp)
        val brush = ShaderBrush(shader)
        // A new Paint is made when pool.acquire() returns null.
        val paint = pool.acquire() ?: Paint()
        paint.asFrameworkPaint().apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
        }
        // Drawing goes into an offscreen layer using the pooled paint; canvas.restore() below must
        // stay paired with this call.
        canvas.saveLayer(size.toRect(), paint)
        val srcRect = RectF(0f,0f,size.width,size.height)
        val bWidth = imageBitmap.asAndroidBitmap().width
        val bHeight = imageBitmap.asAndroidBitmap().height
        val scale: Float
        val dx: Float
        val dy: Float
        // Compares aspect ratios by cross-multiplying. A bitmap wider than the area fits its
        // height; otherwise it fits its width. Example: a 200x100 bitmap in a 100x100 area gives
        // 20000 > 10000, so scale = 1 and dx = (100 - 200) * 0.5 = -50, which shows the middle 100
        // columns.
        if (bWidth * srcRect.height() > srcRect.width() * bHeight) {
            scale = srcRect.height() / bHeight.toFloat()
            dx = (srcRect.width() - scale * bWidth.toFloat()) * 0.5f
            dy = 0f
        } else {
            scale = srcRect.width() / bWidth.toFloat()
            dx = 0f
            dy = (srcRect.height() - scale * bHeight.toFloat()) * 0.5f
        }
        matrix.setScale(scale, scale)
        matrix.postTranslate((dx + 0.5f + srcRect.left), (dy + 0.5f + srcRect.top))
        shader.setLocalMatrix(matrix)
        drawRect(brush = brush, colorFilter = this@BitmapPainter.colorFilter)
        canvas.restore()
        // Reset before release so the next borrower gets default settings; the flags above are set
        // again on every draw.
        paint.asFrameworkPaint().reset()
        pool.release(paint)

    }
}

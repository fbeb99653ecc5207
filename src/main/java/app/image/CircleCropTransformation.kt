/*
 * Crops a bitmap to a centred circle inside a square whose side is the smaller input dimension. An
 * anti-aliased circle is drawn first, then the input is drawn with SRC_IN so only pixels under the
 * circle remain. The cache key, equals and hashCode are the same for every instance, so all
 * instances are interchangeable for caching.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.math.min
import coil.size.Size

class CircleCropTransformation : Transformation {
    private val key = CircleCropTransformation::class.java.name

    override fun cacheKey(): String {
        return key
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // All four sizes share this value. For example, a 200x100 input gives a 100x100 output.
        val halfWidth = min(input.width, input.height)
        val halfHeight = halfWidth
        val width = halfWidth
        val height = halfHeight

        // When the input reports no config, ARGB_8888 is used instead.
        val outputBitmap = Bitmap.createBitmap(width, height, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        canvas.drawCircle(halfWidth / 2.0f, halfWidth / 2.0f, halfWidth / 2.0f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Negative offsets centre the longer side and cut off its overflow. For a 200x100 input,
        // left is -50 and top is 0.
        val left = (width - input.width) / 2.0f
        val top = (height - input.height) / 2.0f
        canvas.drawBitmap(input, left, top, paint)
        return outputBitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleCropTransformation
    }

    override fun hashCode(): Int {
        return CircleCropTransformation::class.java.hashCode()
    }
}

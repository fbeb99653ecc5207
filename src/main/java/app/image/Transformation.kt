package app.image

import android.graphics.Bitmap
import m3.i_2

/**
 * A bitmap transformation identified by the string that cacheKey returns.
 */
interface Transformation {
    fun cacheKey(): String
    suspend fun transform(input: Bitmap, size: i_2): Bitmap
}

/*
 * Contract for bitmap transforms: a cache key plus a suspending transform.
 */
package app.image

import android.graphics.Bitmap
import coil.size.Size

interface Transformation {
    fun cacheKey(): String
    suspend fun transform(input: Bitmap, size: Size): Bitmap
}

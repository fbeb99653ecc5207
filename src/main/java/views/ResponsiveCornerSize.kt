package views

import android.graphics.RectF
import com.google.android.material.shape.CornerSize

/**
 * A corner of size on shapes at least minHeight high, scaled down in step with the height on lower
 * ones. start tells the first corner of a pair (top or left) from the second; both scale alike.
 */
class ResponsiveCornerSize(private val size: Float, private val minHeight: Float, val start: Boolean) : CornerSize {
    override fun getCornerSize(bounds: RectF): Float =
        if (bounds.height() >= minHeight) size else size * bounds.height() / minHeight
}

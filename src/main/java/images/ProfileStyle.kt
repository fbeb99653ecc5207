package images

import android.content.Context
import com.bumptech.glide.RequestBuilder
import com.ixretec.ixretec.R

/**
 * The look of a profile image: cropped to a circle when round, the profile placeholder when the image
 * fails to load.
 */
fun <T> RequestBuilder<T>.applyProfileStyle(round: Boolean, context: Context): RequestBuilder<T> {
    val styled = if (round) circleCrop() else this
    return styled.error(context.getDrawable(R.drawable.profile_placeholder))
}

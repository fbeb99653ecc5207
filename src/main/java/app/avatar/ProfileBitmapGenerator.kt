package app.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.compose.hasLetterOrDigitStart
import app.compose.toDisplayLabel
import com.ixretec.ixretec.R
import com.ixretec.ixretec.util.Profile

/** Draws a placeholder image for a profile without one: the name's first letters on a plain shape. */
class ProfileBitmapGenerator private constructor(private val context: Context) {

    /** A width x height image: round for a user, square otherwise, with the label when the name has one. */
    fun generate(name: String, width: Int, height: Int, size: Profile.Size, type: Profile.ProfileThumbType): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.profile_placeholder)
        }
        if (type == Profile.ProfileThumbType.USER) {
            canvas.drawOval(0f, 0f, width.toFloat(), height.toFloat(), background)
        } else {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), background)
        }
        if (hasLetterOrDigitStart(name)) {
            val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
                textSize = height * 0.4f
            }
            val baseline = height / 2f - (text.descent() + text.ascent()) / 2f
            canvas.drawText(toDisplayLabel(name), width / 2f, baseline, text)
        }
        return bitmap
    }

    companion object {
        fun get(context: Context) = ProfileBitmapGenerator(context.applicationContext)
    }
}

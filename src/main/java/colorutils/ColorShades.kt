package colorutils

import android.graphics.Color

/** The colour with each RGB channel times factor (above 1 lighter, below 1 darker), kept in 0..255. */
fun shadeColor(color: Int, factor: Float): Int {
    fun shade(channel: Int) = (channel * factor).toInt().coerceIn(0, 255)
    return Color.argb(Color.alpha(color), shade(Color.red(color)), shade(Color.green(color)), shade(Color.blue(color)))
}

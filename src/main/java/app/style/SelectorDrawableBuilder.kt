/*
 * Builds a press-aware badge background from a BadgeStyle: a gradient shape and a mutated copy
 * take the normal and pressed colors plus shared corners, then fill a state list.
 */
package app.style

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.core.content.ContextCompat
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.holder.applyToOrTransparent

class SelectorDrawableBuilder(private val style: BadgeStyle) {

    fun createDrawable(ctx: Context): StateListDrawable {
        val sld = StateListDrawable()

        // mutate() gives the pressed copy its own state, so coloring it leaves the normal shape's
        // color unchanged.
        val normalShape = ContextCompat.getDrawable(ctx, style.gradientDrawable) as GradientDrawable?
        val pressedShape = normalShape?.constantState?.newDrawable()?.mutate() as GradientDrawable?

        with(ColorHolder) {
            style.color.applyToOrTransparent(ctx, normalShape)
            // Without a pressed color, both shapes get the normal color.
            when (val pressedColor = style.colorPressed) {
                null -> style.color.applyToOrTransparent(ctx, pressedShape)
                else -> pressedColor.applyToOrTransparent(ctx, pressedShape)
            }

            val corners = style.corners
            if (corners != null) {
                normalShape?.cornerRadius = corners.asPixel(ctx).toFloat()
                pressedShape?.cornerRadius = corners.asPixel(ctx).toFloat()
            }
        }

        // Pressed goes first because a state list uses the first matching entry, and the wildcard
        // matches every state.
        sld.addState(intArrayOf(android.R.attr.state_pressed), pressedShape)
        sld.addState(StateSet.WILD_CARD, normalShape)
        return sld
    }
}

package app.style

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import resources.DrawableResources
import theme.StyleBinder
import theme.StyleSpec

class SelectorDrawableBuilder(private val style: StyleSpec) {

    fun createDrawable(ctx: Context): StateListDrawable {
        val sld = StateListDrawable()

        val normalShape = DrawableResources.getDrawable(ctx, style.shapeResId()) as GradientDrawable?
        val pressedShape = normalShape?.constantState?.newDrawable()?.mutate() as GradientDrawable?

        with(StyleBinder) {
            bind(style.normalColor(), ctx, normalShape)
            when (val pressedColor = style.pressedColor()) {
                // With no pressed color, the pressed shape uses the normal color.
                null -> bind(style.normalColor(), ctx, pressedShape)
                else -> bind(pressedColor, ctx, pressedShape)
            }

            val corners = style.corners()
            if (corners != null) {
                normalShape?.cornerRadius = corners.resolve(ctx)
                pressedShape?.cornerRadius = corners.resolve(ctx)
            }
        }

        // The pressed state must be added before the wildcard, since the first matching state
        // wins.
        sld.addState(intArrayOf(android.R.attr.state_pressed), pressedShape)
        sld.addState(StateSet.WILD_CARD, normalShape)
        return sld
    }
}

package app.compose

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.ixretec.ixretec.util.DimensionUtils

/**
 * Creates a TextView with the theme's secondary text colour and clickable links.
 */
internal object TextViewFactory : (Context) -> TextView {
    /**
     * Each call builds a new TextView, and its colour is read from the given context's theme, so
     * different themed contexts give different colours.
     */
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            setTextColor(DimensionUtils.resolveThemeColor(context, android.R.attr.textColorSecondary))
            // Makes links in the text clickable
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}

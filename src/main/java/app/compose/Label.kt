/*
 * Draws a one-line rounded label whose text and background colours come from theme attributes
 * picked by TYPE. SIZE switches between two forms: NORMAL is a 26dp-high, bold 12sp label, and any
 * other size is an 8sp label with outer horizontal padding. Label capitalises the first character,
 * builds the modifier for the chosen size and places a Text inside a Box. labelColor maps each
 * type and the background flag to an attribute and resolves it through DimensionUtils.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixretec.ixretec.R
import com.ixretec.ixretec.compose.SIZE
import com.ixretec.ixretec.compose.TYPE
import com.ixretec.ixretec.util.DimensionUtils
import java.util.Locale

@Composable
fun Label(
    text: String,
    modifier: Modifier = Modifier,
    type: TYPE,
    size: SIZE
) {
    val context = LocalContext.current
    // labelColor is called once per colour, and each call resolves against the theme of the
    // current context.
    val labelTextColor = Color(labelColor(context, type, background = false))
    val labelBackgroundColor = Color(labelColor(context, type, background = true))
    // Every size other than NORMAL falls to 8sp.
    val textSize = if (size == SIZE.NORMAL) 12.sp else 8.sp
    val formattedText = if (text.isNotEmpty()) {
        // Only the first character can change. For example, "pending" becomes "Pending", while
        // "Pending" and "9 left" stay as they are. Locale.ROOT keeps the result independent of the
        // device locale.
        text.replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) firstChar.titlecase(Locale.ROOT) else firstChar.toString()
        }
    } else {
        text
    }

    // The caller's modifier stays outermost. NORMAL fixes the height at 26dp. Other sizes put 4dp
    // padding before the background, so the padding sits outside the coloured shape.
    val labelModifier = if (size == SIZE.NORMAL) {
        modifier.then(
            Modifier
                .height(26.dp)
                .background(labelBackgroundColor, RoundedCornerShape(4.dp))
        )
    } else {
        modifier.then(
            Modifier
                .padding(horizontal = 4.dp)
                .background(labelBackgroundColor, RoundedCornerShape(3.dp))
        )
    }

    Box(
        modifier = labelModifier,
        contentAlignment = Alignment.Center
    ) {
        // The align(CenterStart) modifier overrides the Box's centre alignment, so the text starts
        // at the left edge. Text longer than the space is cut to one line with an ellipsis.
        Text(
            text = formattedText,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 5.dp, vertical = 3.dp),
            color = labelTextColor,
            fontSize = textSize,
            fontWeight = if (size == SIZE.NORMAL) FontWeight.Bold else null,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (size == SIZE.NORMAL) MaterialTheme.typography.labelSmall else LocalTextStyle.current
        )
    }
}

// Resolves the theme attribute holding the label's background or text colour for the given type.
private fun labelColor(context: Context, type: TYPE, background: Boolean): Int {
    // The when is used as a value, so it must cover every TYPE. A new TYPE entry needs its own
    // pair of background and text attributes here.
    val colorAttr = when (type) {
        TYPE.NEGATIVE -> {
            if (background) {
                R.attr.label_negative_background
            } else {
                R.attr.label_negative_text
            }
        }

        TYPE.PRIMARY -> {
            if (background) {
                R.attr.label_primary_background
            } else {
                R.attr.label_primary_text
            }
        }

        TYPE.WARNING -> {
            if (background) {
                R.attr.label_warning_background
            } else {
                R.attr.label_warning_text
            }
        }

        TYPE.NEUTRAL -> {
            if (background) {
                R.attr.label_neutral_background
            } else {
                R.attr.label_neutral_text
            }
        }

        TYPE.POSITIVE -> {
            if (background) {
                R.attr.label_positive_background
            } else {
                R.attr.label_positive_text
            }
        }
    }
    return DimensionUtils.resolveThemeColor(context, colorAttr)
}

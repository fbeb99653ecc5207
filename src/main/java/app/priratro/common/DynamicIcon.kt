package app.priratro.common

import android.content.Context
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.ixretec.ixretec.R

/**
 * Renders an icon from R.drawable using a dynamic key from the SDUI schema.
 *
 * @param iconName The dynamic key from the schema (e.g., "ic_call", "ic_event").
 * @param modifier The modifier to be applied to the icon.
 * @param contentDescription The content description for accessibility.
 * @param tint The tint color of the icon.
 */
@Composable
fun DynamicIcon(
    iconName: String,
    modifier: Modifier = Modifier,
    contentDescription: String?,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    val context = LocalContext.current

    // Look up the resource ID once per icon name
    val resId = remember(iconName) {
        getIconResId(context, iconName)
    }

    Icon(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

fun getIconResId(context: Context, iconName: String): Int {
    // Only a hyphen prefix is stripped, so "ic-event-list" becomes "event_list" while "ic_call" is
    // left unchanged.
    val drawableName = iconName
        .removePrefix("ic-")
        .replace("-", "_")
    // getIdentifier returns 0 when no drawable has that name.
    val resId = context.resources.getIdentifier(
        drawableName,
        "drawable",
        context.packageName
    )
    // Falls back to a default icon so painterResource never receives the invalid id 0.
    return if (resId == 0) R.drawable.ic_default else resId
}

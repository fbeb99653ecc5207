/*
 * Renders a follower count as styled text centered in a box. StyledContainer applies spacing, size
 * and background from a FootfallModule and hands the raw inputs to StyledText, which scales the
 * count by influenceLevel when positive and formats it for display.
 */
package app.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import channel.ChannelMessagesViewModel
import modifiers.withSize
import modifiers.withSpacing
import style.FootfallModule

@Composable
fun StyledContainer(
    influenceLevel: Float,
    followerCount: Int?,
    style: FootfallModule,
) {
    val baseFollowers = followerCount ?: 0
    val roomConstant = (baseFollowers * influenceLevel).toInt()
    // The formatted value is computed but not used here.
    if (influenceLevel > 0f) {
        ChannelMessagesViewModel.formatCount(roomConstant)
    } else {
        ChannelMessagesViewModel.formatCount(baseFollowers)
    }

    Box(
        modifier = Modifier
            .withSpacing(style.spacing)
            .withSize(style.size)
            .background(style.backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // Gets the unmodified inputs, so StyledText recomputes the scaling itself.
        StyledText(
            influenceLevel = influenceLevel,
            followerCount = followerCount,
            style = style.textStyle,
        )
    }
}

@Composable
fun StyledText(
    influenceLevel: Float,
    followerCount: Int?,
    style: TextStyle
) {
    val baseFollowers = followerCount ?: 0
    // A null count becomes 0, and toInt truncates toward zero, so 3 followers at 0.5 give 1 and
    // 1200 at 1.5 give 1800.
    val roomConstant = (baseFollowers * influenceLevel).toInt()
    // A zero or negative influenceLevel shows the unscaled count rather than the product.
    val incrementedFollowers = if (influenceLevel > 0f) {
        ChannelMessagesViewModel.formatCount(roomConstant)
    } else {
        ChannelMessagesViewModel.formatCount(baseFollowers)
    }

    Text(
        text = incrementedFollowers,
        style = style,
    )
}

package chattheme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.util.ChannelNameFormatter
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import state.MessageItem
import io.getstream.chat.android.compose.ui.theme.ChatTheme as StreamChatTheme

/** The chat theme's values that the message list reads, from the chat SDK's ChatTheme. */
object ChatTheme {
    class Colors(val highlight: Color, val errorAccent: Color, val ephemeralBackground: Color)

    class BubbleShapes(val top: Shape, val middle: Shape, val bottom: Shape, val single: Shape)

    class MessageTheme(val border: BorderStroke?, val shapes: BubbleShapes, val pinned: Color, val bubble: Color)

    class MessageAlignment(val itemAlignment: Alignment, val contentAlignment: Alignment.Horizontal)

    /** Own messages go to the end, others' to the start. */
    object MessageAlignmentProvider {
        fun alignmentFor(item: MessageItem) =
            if (item.isMine) MessageAlignment(Alignment.CenterEnd, Alignment.End) else MessageAlignment(Alignment.CenterStart, Alignment.Start)
    }

    val colors: Colors
        @Composable @ReadOnlyComposable get() = Colors(
            highlight = StreamChatTheme.colors.primaryAccent.copy(alpha = 0.1f),
            errorAccent = StreamChatTheme.colors.errorAccent,
            ephemeralBackground = StreamChatTheme.colors.borders,
        )

    val messageAlignmentProvider = MessageAlignmentProvider

    private fun shapes(mine: Boolean) = BubbleShapes(
        top = RoundedCornerShape(16.dp),
        middle = RoundedCornerShape(16.dp),
        bottom = if (mine) RoundedCornerShape(16.dp, 16.dp, 0.dp, 16.dp) else RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp),
        single = if (mine) RoundedCornerShape(16.dp, 16.dp, 0.dp, 16.dp) else RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp),
    )

    val ownMessageTheme: MessageTheme
        @Composable @ReadOnlyComposable get() = MessageTheme(null, shapes(true), StreamChatTheme.colors.borders, StreamChatTheme.colors.ownMessagesBackground)

    val otherMessageTheme: MessageTheme
        @Composable @ReadOnlyComposable get() = MessageTheme(
            BorderStroke(1.dp, StreamChatTheme.colors.borders), shapes(false), StreamChatTheme.colors.borders, StreamChatTheme.colors.otherMessagesBackground,
        )
}

/** The chat's channel title, from the chat SDK's formatter. */
object MessagingTheme {
    class NameFormatter(private val formatter: ChannelNameFormatter) {
        fun formatName(channel: Channel, user: User?) = formatter.formatChannelName(channel, user)
    }

    val channelNameFormatter = NameFormatter(ChannelNameFormatter.defaultFormatter())
}

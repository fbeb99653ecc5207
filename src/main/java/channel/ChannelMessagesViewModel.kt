package channel

import java.text.NumberFormat

/** Counts as app.ui.text.StyledText shows them: grouped in the user's locale (1,250). */
object ChannelMessagesViewModel {
    fun formatCount(count: Int): String = NumberFormat.getIntegerInstance().format(count)
}

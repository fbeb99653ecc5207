package messages

/** How a conversation groups one sender's messages. */
sealed class MessageGrouping {
    /** Messages at most millis apart stand in one group. */
    data class TimeWindow(val millis: Long) : MessageGrouping()
}

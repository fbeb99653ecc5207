package settings

/** Which chat features a conversation offers. */
data class ChatSettings(
    val mentionsEnabled: Boolean,
    val mutingEnabled: Boolean,
    val reportMessageEnabled: Boolean,
    val linkDetectionEnabled: Boolean,
    val rightAlignMessages: Boolean,
)

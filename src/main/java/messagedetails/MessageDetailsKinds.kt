package messagedetails

import com.ixretec.ixretec.ui.message_write.compose.MessageDetails

/** The details of an event (basic form). */
data class BasicDetails(override val title: String = "", override val content: String = "") : MessageDetails()

/** The details of a dynamic supply (entity form, names the community). */
data class EntityDetails(override val title: String = "", override val content: String = "") : MessageDetails()

/** The details of an issue (issue form, with its location). */
data class IssueDetails(override val title: String = "", override val content: String = "") : MessageDetails()

/** The details of a question (simple form). */
data class SimpleDetails(override val title: String = "", override val content: String = "") : MessageDetails()

/** The details of a message (standard form). */
data class StandardDetails(override val title: String = "", override val content: String = "") : MessageDetails()

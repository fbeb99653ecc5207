package state

/** The items of a conversation's list, as the chat SDK's list state names them. */
typealias MessageItem = io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
typealias MessageListState = io.getstream.chat.android.ui.common.state.messages.list.MessageListState
typealias MessagePosition = io.getstream.chat.android.ui.common.state.messages.list.MessagePosition
typealias MessageVisibility = io.getstream.chat.android.ui.common.state.messages.list.MessageVisibility

/** The kind of a list item that separates the days. */
class DateSeparatorItem

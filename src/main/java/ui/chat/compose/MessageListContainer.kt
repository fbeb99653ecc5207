/*
 * Renders a chat message list in which each item becomes a full-width box with a possibly animated
 * highlight background, a width-capped clickable row, a bubble with an optional sender name, the
 * attachment content and a footer. MessageListContainer hands the list state to MessageList and
 * passes its showAvatar flag down as isSelected into MessageListItem, then as showAvatar into
 * MessageContent, which decides the avatar, the start indent and the name label. Bubble shape
 * comes from the item's positions and bubble color from the message state, both read from the own
 * or other message theme chosen by isMine. MessageFooter picks a pending footer, a visibility
 * footer or a time and read footer, and the last is drawn only for the item flagged isLast.
 */
package ui.chat.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import chattheme.ChatTheme
import com.ixretec.ixretec.R
import com.ixretec.ixretec.util.HtmlTextUtil
import components.AttachmentContentRenderer
import components.MessageBubble
import components.MessageFooterPending
import components.MessageFooterVisible
import formats.TimeFormat
import helpers.PendingUtil
import indicators.ReadIndicator
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.ReactionSortingByCount
import io.getstream.chat.android.models.SyncStatus
import labels.TimeLabel
import messagelist.MessageList
import preview.ImagePreviewResult
import state.DateSeparatorItem
import state.MessageItem
import state.MessageListState
import state.MessagePosition
import state.MessageVisibility
import androidx.compose.material.MaterialTheme

/**
 * Shows the message list and renders each item with [MessageListItem].
 */
@Composable
fun MessageListContainer(
    messageListItem: MessageListState,
    showAvatar: Boolean,
    onLongItemClick: (Message) -> Unit,
    onQuotedMessageClick: (Message) -> Unit,
    onImagePreviewResult: (ImagePreviewResult) -> Unit,
) {
    // Reactions are sorted by count, and the one showAvatar value reaches every item as
    // isSelected, so all items share it.
    MessageList(
        messageList = messageListItem,
        reactionSorting = ReactionSortingByCount,
        config = MessageListConfig.create(),
        itemContent = { messageItem ->
            MessageListItem(
                messageItem = messageItem,
                isSelected = showAvatar,
                onLongItemClick = onLongItemClick,
                onQuotedMessageClick = onQuotedMessageClick,
                onImagePreviewResult = onImagePreviewResult,
            )
        },
    )
}

/**
 * The outer Box spans the full width and carries the background and accessibility description,
 * while clicks are handled only by the inner width-capped Row.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun MessageListItem(
    messageItem: MessageItem,
    isSelected: Boolean,
    onLongItemClick: (Message) -> Unit,
    onReply: (Message) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onImagePreviewResult: (ImagePreviewResult) -> Unit = {},
) {
    val message = messageItem.message
    val listKind = messageItem.kind
    // Deleted messages are not clickable
    val clickModifier = if (PendingUtil.isDeleted(message)) {
        Modifier
    } else {
        // No ripple is drawn because indication is null; a long click is ignored while the message
        // is uploading, and a single click calls onReply only when the message has thread
        // participants, so by default nothing happens on tap.
        Modifier.combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onLongClick = { if (!ApiModule.isUploading(message)) onLongItemClick(message) },
            onClick = {
                if (message.threadParticipants.isNotEmpty()) {
                    onReply(message)
                }
            }
        )
    }

    val isDateSeparator = listKind is DateSeparatorItem
    // The highlight color is used for date separators and pinned messages; every other item is
    // transparent.
    val targetColor =
        if (!isDateSeparator && !message.pinned) Color.Transparent
        else ChatTheme.colors.highlight
    // Pinned messages and items with a null kind get their color at once without animation; others
    // animate toward the target, over 300 ms for date separators and 1000 ms otherwise, and
    // animateColorAsState starts at the target on first composition, so only later changes are
    // animated.
    val animateBackground = !message.pinned && listKind != null
    val background = if (animateBackground) {
        animateColorAsState(
            targetValue = targetColor,
            animationSpec = tween(durationMillis = if (isDateSeparator) 300 else 1000)
        ).value
    } else {
        targetColor
    }
    // itemAlignment places the Row inside the full-width Box, and contentAlignment aligns the
    // bubble column within the Row.
    val messageAlignment = ChatTheme.messageAlignmentProvider.alignmentFor(messageItem)
    val description = stringResource(R.string.message_item_description)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = background)
            .semantics { contentDescription = description },
        contentAlignment = messageAlignment.itemAlignment
    ) {
        // Because the click modifier sits after the 300 dp cap, taps on the empty Box area beside
        // the row do not trigger either callback.
        Row(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .then(clickModifier)
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                horizontalAlignment = messageAlignment.contentAlignment
            ) {
                MessageContent(
                    messageItem = messageItem,
                    showAvatar = isSelected,
                    onLongItemClick = onLongItemClick,
                    onQuotedMessageClick = onQuotedMessageClick,
                    onImagePreviewResult = onImagePreviewResult,
                )
            }
        }
    }

}


@Composable
fun MessageContent(
    messageItem: MessageItem,
    modifier: Modifier = Modifier,
    showAvatar: Boolean,
    onLongItemClick: (Message) -> Unit = {},
    onQuotedMessageClick: (Message) -> Unit = {},
    onImagePreviewResult: (ImagePreviewResult) -> Unit = {},
) {
    val message = messageItem.message
    val positions = messageItem.positions
    val isMine = messageItem.isMine
    val messageTheme = if (isMine) ChatTheme.ownMessageTheme else ChatTheme.otherMessageTheme

    val messageBubbleShape = getMessageBubbleShape(positions, isMine)
    val backgroundColor = getMessageBubbleColor(message, isMine)
    // An avatar is drawn only for another user's message that is the last item, at BOTTOM or NONE
    // position, with showAvatar on; for example an other-user message at TOP with isLast false
    // gets no avatar and takes the 44 dp indent instead, and own messages never get one.
    val isAnotherUser =
        !isMine && (messageItem.isLast || positions.contains(MessagePosition.BOTTOM) || positions.contains(MessagePosition.NONE)) && showAvatar

    Row(
        verticalAlignment = Alignment.Bottom,
    ) {
        if (isAnotherUser) {
            ApiModule.Avatar(message.user)
        }
        // The three branches match the avatar cases: 6 dp after a drawn avatar, 44 dp in place of
        // a missing avatar for other users when showAvatar is on, and no start indent otherwise,
        // with 4 dp top padding in every case.
        val paddingModifier = if (isAnotherUser) {
            Modifier
                .padding(start = 6.dp, top = 4.dp)
        } else if (!isMine && showAvatar) {
            Modifier
                .padding(start = 44.dp, top = 4.dp)
        } else {
            Modifier
                .padding(start = 0.dp, top = 4.dp, end = 0.dp)
        }
        Column(
            modifier = Modifier.then(paddingModifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A permanently failed own message is drawn without the theme border, without the
            // reply-dependent padding and without the name label, and a 24 dp error icon is laid
            // over the bubble's bottom-end corner.
            if (isMine && message.syncStatus == SyncStatus.FAILED_PERMANENTLY) {
                // Failed messages get an error icon over the bubble corner
                Box {
                    MessageBubble(
                        color = backgroundColor,
                        shape = messageBubbleShape,
                    ) {
                        AttachmentContentRenderer(
                            message = message,
                            user = message.user,
                            onLongItemClick = onLongItemClick,
                            onQuotedMessageClick = onQuotedMessageClick,
                            onImagePreviewResult = onImagePreviewResult,
                        )
                    }
                    Icon(
                        painter = painterResource(id = R.drawable.ic_error),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.BottomEnd),
                        tint = ChatTheme.colors.errorAccent,
                    )
                }
            } else {
                // The bubble is pushed to the start edge for other users and to the end edge for
                // own messages inside the column.
                MessageBubble(
                    color = backgroundColor,
                    shape = messageBubbleShape,
                    modifier = Modifier.align(if (!messageItem.isMine) Alignment.Start else Alignment.End),
                    border = messageTheme.border,
                ) {
                    // The caller's modifier is applied only here, with 6 dp inner padding when the
                    // message replies to another and 4 dp otherwise.
                    Column(
                        modifier = modifier.then(
                            if (message.replyTo != null) Modifier.padding(6.dp) else Modifier.padding(4.dp)
                        )
                    ) {
                        // The sender name is shown only for another user's non-deleted message
                        // while showAvatar is on; it is run through HtmlTextUtil.fromHtml and
                        // flattened to plain text, and its color is derived from the same name by
                        // ApiModule.nameColor.
                        if (!messageItem.isMine && !PendingUtil.isDeleted(message) && showAvatar) {
                            Text(
                                text = HtmlTextUtil.fromHtml(messageItem.message.user.name).toString(),
                                modifier = Modifier
                                    .clipToBounds()
                                    .padding(
                                        start = 12.dp, top = 8.dp, end = 12.dp
                                    ),
                                color = ApiModule.nameColor(messageItem.message.user.name),
                                style = MaterialTheme.typography.caption,
                            )
                        }
                        AttachmentContentRenderer(
                            message = message,
                            user = message.user,
                            onLongItemClick = onLongItemClick,
                            onQuotedMessageClick = onQuotedMessageClick,
                            onImagePreviewResult = onImagePreviewResult,
                        )
                    }
                }
            }
            // The footer is placed under the bubble in both the failed and the normal branch.
            MessageFooter(messageItem)
        }
    }

}


/**
 * Declared on ColumnScope so the footer can align itself to the end of the enclosing column; the
 * upload check comes first, so a message still uploading gets the pending footer even if it is
 * also deleted.
 */
@Composable
fun ColumnScope.MessageFooter(
    messageItem: MessageItem,
) {
    val message = messageItem.message

    if (ApiModule.isUploading(message)) {
        MessageFooterPending(
            message = message,
            modifier = Modifier.align(Alignment.End)
        )
    } else if (PendingUtil.isDeleted(message) && messageItem.visibility == MessageVisibility.VISIBLE_FOR_CURRENT_USER) {
        // A deleted message whose visibility is anything other than VISIBLE_FOR_CURRENT_USER falls
        // through to the normal time and read footer.
        MessageFooterVisible(message = message)
    } else {
        // Own footers are aligned to the end edge, and other users' footers keep the column's
        // start alignment.
        if (messageItem.isMine) {
            MessageFooterContent(
                messageItem = messageItem,
                modifier = Modifier.align(Alignment.End)
            )
        } else {
            MessageFooterContent(
                messageItem = messageItem
            )
        }
    }
}


/**
 * Nothing is drawn unless the item is the last of its group, so earlier messages in a run show no
 * time or read state.
 */
@Composable
fun MessageFooterContent(
    messageItem: MessageItem,
    modifier: Modifier = Modifier,

    ) {
    val message = messageItem.message
    // The server time is preferred over the local creation time; when both are null the time label
    // is skipped, but own messages still show the read indicator.
    val createdAt = message.createdAt ?: message.createdLocallyAt

    if (messageItem.isLast) {
        val alignmentModifier = modifier.padding(vertical = 4.dp)
        Row(
            modifier = alignmentModifier,
        ) {

            if (!messageItem.isMine) {
                createdAt?.let {
                    TimeLabel(
                        date = it,
                        format = TimeFormat.TIME
                    )
                }
            } else {
                createdAt?.let {
                    TimeLabel(
                        date = it,
                        format = TimeFormat.TIME
                    )
                }
                // The read indicator receives the caller's modifier plus 4 dp start padding, not
                // the row's vertical padding, so for own messages it also carries the end
                // alignment passed from MessageFooter.
                ReadIndicator(
                    messageItem.message,
                    messageItem.readBy,
                    modifier = modifier.padding(start = 4.dp)
                )
            }
        }
    }
}


/**
 * Positions are checked in the order TOP, MIDDLE, BOTTOM, so a list holding both TOP and BOTTOM
 * yields the top shape, and an empty list or one holding only NONE yields the single shape.
 */
@Composable
private fun getMessageBubbleShape(
    positions: List<MessagePosition>,
    isMine: Boolean
): Shape {
    val messageTheme = if (isMine) ChatTheme.ownMessageTheme else ChatTheme.otherMessageTheme
    return when {
        positions.contains(MessagePosition.TOP) -> messageTheme.shapes.top
        positions.contains(MessagePosition.MIDDLE) -> messageTheme.shapes.middle
        positions.contains(MessagePosition.BOTTOM) -> messageTheme.shapes.bottom
        else -> messageTheme.shapes.single
    }
}

/**
 * isMessage selects the own or other theme just as isMine does elsewhere; the ephemeral check
 * comes first, so an ephemeral message that is also deleted gets the ephemeral background, and a
 * deleted one gets the theme's pinned color.
 */
@Composable
private fun getMessageBubbleColor(message: Message, isMessage: Boolean): Color {
    val messagetheme = if (isMessage) ChatTheme.ownMessageTheme else ChatTheme.otherMessageTheme
    return when {
        PendingUtil.isEphemeral(message) -> ChatTheme.colors.ephemeralBackground
        PendingUtil.isDeleted(message) -> messagetheme.pinned
        else -> messagetheme.bubble
    }
}

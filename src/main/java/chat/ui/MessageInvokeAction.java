/*
 * Holds the ten values needed to render one message and replays that render through a no-argument
 * invoke. The constructor stores each value unchanged. invoke passes them in constructor order to
 * MessageContentRenderer.renderMessage$lambda$3 and returns its result, so the same captured state
 * is used on every call.
 */
package chat.ui;

import messaging.MessageReactions;
import messaging.ReplyState;

import headers.MessageHeader;

import io.getstream.chat.android.models.Message;

import app.functional.a_2;
import app.functional.l_2;
import app.functional.v_2;

import callbacks.MessageCallbacks;

public final class MessageInvokeAction implements a_2 {

    public final Message message;
    public final v_2 content;
    public final MessageHeader header;
    public final int position;
    public final boolean selected;
    public final MessageReactions reactions;
    public final ReplyState replyState;
    public final MessageCallbacks messageCallbacks;
    public final boolean enabled;
    public final l_2 onAction;

    public MessageInvokeAction(Message message, v_2 content, MessageHeader header, int position, boolean selected, MessageReactions reactions, ReplyState replyState, MessageCallbacks messageCallbacks, boolean enabled, l_2 onAction) {
        this.message = message;
        this.content = content;
        this.header = header;
        this.position = position;
        this.selected = selected;
        this.reactions = reactions;
        this.replyState = replyState;
        this.messageCallbacks = messageCallbacks;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // No call-time input is involved. Repeated calls forward the same captured references, so
        // any change seen comes from mutable objects such as the message or callbacks, not from
        // this class.
        return MessageContentRenderer.renderMessage$lambda$3(this.message, this.content, this.header, this.position, this.selected, this.reactions, this.replyState, this.messageCallbacks, this.enabled, this.onAction);
    }
}

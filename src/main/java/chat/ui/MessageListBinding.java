/*
 * Captures a message list render call, covering list state, messages, position data, click
 * handlers, content slots and three trailing ints. These are replayed later through the
 * two-argument invoke. Each field is set once in the constructor. invoke hands all fourteen values
 * plus its two arguments to MessageContentRenderer.renderMessageContent$lambda$1 and returns the
 * result.
 */
package chat.ui;

import io.getstream.chat.android.models.Message;

import java.util.List;

import state.MessageListState;
import app.functional.l_2;
import app.functional.p_2;
import app.functional.q_2;
import app.functional.v_2;

public final class MessageListBinding implements p_2 {

    public final MessageListState listState;
    /**
     * A raw List, so element types are not checked here. Whatever the caller supplied reaches the
     * renderer as is.
     */
    public final List messages;
    public final int index;
    public final float offset;
    public final int size;
    public final Message message;
    public final boolean selected;
    public final l_2 onItemClick;
    public final l_2 onItemLongClick;
    public final v_2 content;
    public final q_2 itemContent;
    public final int changed;
    public final int changed1;
    /**
     * changed, changed1 and defaults are not interpreted in this class; they are forwarded to the
     * renderer exactly as passed to the constructor.
     */
    public final int defaults;

    public MessageListBinding(MessageListState listState, List messages, int index, float offset, int size, Message message, boolean selected, l_2 onItemClick, l_2 onItemLongClick, v_2 content, q_2 itemContent, int changed, int changed1, int defaults) {
        this.listState = listState;
        this.messages = messages;
        this.index = index;
        this.offset = offset;
        this.size = size;
        this.message = message;
        this.selected = selected;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.content = content;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts fail with ClassCastException for wrong argument types, and unboxing a null
        // second argument throws NullPointerException.
        return MessageContentRenderer.renderMessageContent$lambda$1(this.listState, this.messages, this.index, this.offset, this.size, this.message, this.selected, this.onItemClick, this.onItemLongClick, this.content, this.itemContent, this.changed, this.changed1, this.defaults, (Y.l_2) obj, ((Integer) obj2).intValue());
    }
}

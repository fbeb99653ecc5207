/*
 * Captures all fifteen arguments of an attachment render call in final fields so the call can be
 * replayed later through the two-argument invoke. The constructor stores each value as given, and
 * invoke forwards them, in constructor order, together with its two call-time arguments to
 * AttachmentContentRenderer.renderAttachment$lambda$1, returning whatever that method returns.
 */
package chat.ui;

import actions.AttachmentActions;

import androidx.compose.ui.e_2;

import attachments.AttachmentGallery;
import attachments.AttachmentLayout;
import attachments.AttachmentSource;
import attachments.AttachmentStyle;

import io.getstream.chat.android.models.Attachment;

import app.functional.l_2;
import app.functional.p_2;
import app.functional.q_2;

public final class AttachmentContentBinding implements p_2 {

    public final e_2 modifier;
    public final Attachment attachment;
    public final AttachmentActions actions;
    public final AttachmentStyle style;
    public final AttachmentLayout layout;
    public final l_2 onClick;
    public final AttachmentSource source;
    public final AttachmentGallery gallery;
    public final l_2 onLongClick;
    public final l_2 onDismiss;
    public final p_2 content;
    public final q_2 itemContent;
    /**
     * These three ints are never read in this class; they only travel back to the renderer
     * unchanged after itemContent.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public AttachmentContentBinding(e_2 modifier, Attachment attachment, AttachmentActions actions, AttachmentStyle style, AttachmentLayout layout, l_2 onClick, AttachmentSource source, AttachmentGallery gallery, l_2 onLongClick, l_2 onDismiss, p_2 content, q_2 itemContent, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.attachment = attachment;
        this.actions = actions;
        this.style = style;
        this.layout = layout;
        this.onClick = onClick;
        this.source = source;
        this.gallery = gallery;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.content = content;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Y.l_2 and the second unboxed from Integer. Passing another
        // type throws ClassCastException, and a null second argument throws NullPointerException
        // before the renderer runs.
        return AttachmentContentRenderer.renderAttachment$lambda$1(this.modifier, this.attachment, this.actions, this.style, this.layout, this.onClick, this.source, this.gallery, this.onLongClick, this.onDismiss, this.content, this.itemContent, this.changed, this.changed1, this.defaults, (Y.l_2) obj, ((Integer) obj2).intValue());
    }
}

/*
 * Binds the message composer layout, which is inflated into a caller's container and holds a
 * recycler view for selected attachments, the text input, its container and a MessageReplyView.
 * inflate attaches the content to the parent and binds the parent, so the parent is the root. bind
 * checks the four children in order. It throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ChildViews;
import binding.RootBinding;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.MessageReplyView;
import res.Layouts;
import res.ViewIds;

public final class MessageComposerBinding implements RootBinding {
    /**
     * Holds whatever view bind received; when reached through inflate, that view is the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView selectedAttachmentsRecyclerView;

    @NonNull
    public final AppCompatEditText inputMessage;

    @NonNull
    public final ConstraintLayout messageInputContainer;

    @NonNull
    public final MessageReplyView messageReplyView;

    private MessageComposerBinding(@NonNull View messageReplyLayout, @NonNull RecyclerView selectedAttachmentsRecyclerView, @NonNull AppCompatEditText inputMessage, @NonNull ConstraintLayout messageInputContainer, @NonNull MessageReplyView messageReplyView) {
        this.rootView = messageReplyLayout;
        this.selectedAttachmentsRecyclerView = selectedAttachmentsRecyclerView;
        this.inputMessage = inputMessage;
        this.messageInputContainer = messageInputContainer;
        this.messageReplyView = messageReplyView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MessageComposerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent is rejected before inflation, because the content is added to it and bind
        // searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(Layouts.messageComposer, parent);
        return MessageComposerBinding.bind(parent);
    }

    @NonNull
    public static MessageComposerBinding bind(@NonNull View view) {
        // n is updated before each lookup. For example, a missing reply view leaves n at
        // composerReplyView when the throw is reached.
        int n;
        RecyclerView recyclerView = (RecyclerView)ChildViews.findById(view, n = ViewIds.composerAttachmentsList);
        if (recyclerView != null) {
            // The view is cast to AppCompatEditText, so a view at this ID of any other type throws
            // ClassCastException instead of the missing-view error.
            AppCompatEditText editText = (AppCompatEditText)ChildViews.findById(view, n = ViewIds.composerInput);
            if (editText != null) {
                ConstraintLayout inputContainer = (ConstraintLayout)ChildViews.findById(view, n = ViewIds.composerInputContainer);
                if (inputContainer != null) {
                    MessageReplyView replyView = (MessageReplyView)ChildViews.findById(view, n = ViewIds.composerReplyView);
                    if (replyView != null) {
                        // The root is passed uncast, so any View type can act as the root.
                        return new MessageComposerBinding(view, recyclerView, editText, inputContainer, replyView);
                    }
                }
            }
        }
        String rn = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(rn));
    }
}

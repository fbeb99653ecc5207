/*
 * Binds the chat list layout, exposing the empty-list subtitle, a nested binding for the network
 * state section, the recycler view and a progress bar. inflate builds a detached tree, attaches it
 * only when asked, and binds its root. bind resolves the children in order and wraps the network
 * state view with ApiModule.bind. Any exception from ApiModule.bind propagates out of this method
 * unchanged; a child lookup that returns null ends in this method's own missing-ID error.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ChildViews;
import binding.RootBinding;
import res.Layouts;
import res.ViewIds;

public final class ChatListBinding implements RootBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyListSubtitleTextView;

    /**
     * bind sets this from the root itself, so it is the same ConstraintLayout that getRoot
     * returns, not a separate child.
     */
    @NonNull
    public final ConstraintLayout nonEmptyListGroup;

    /**
     * Built by ApiModule.bind from the view found at the networkStateLayout ID, rather than being
     * that view directly.
     */
    @NonNull
    public final ApiModule networkStateLayout;

    @NonNull
    public final RecyclerView channelListRecyclerView;

    @NonNull
    public final ProgressBar progressBar;

    private ChatListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyListSubtitleTextView, @NonNull ConstraintLayout nonEmptyListGroup, @NonNull ApiModule networkStateLayout, @NonNull RecyclerView channelListRecyclerView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.emptyListSubtitleTextView = emptyListSubtitleTextView;
        this.nonEmptyListGroup = nonEmptyListGroup;
        this.networkStateLayout = networkStateLayout;
        this.channelListRecyclerView = channelListRecyclerView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and attached by hand. A null parent is allowed only when
        // attachToParent is false.
        View root = inflater.inflate(Layouts.chatList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ChatListBinding.bind(root);
    }

    @NonNull
    public static ChatListBinding bind(@NonNull View view) {
        int n;
        TextView textView = (TextView)ChildViews.findById(view, n = ViewIds.emptyListSubtitle);
        if (textView != null) {
            // The cast runs after the subtitle is found but before the later lookups, so a root
            // that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            View viewById = ChildViews.findById(view, n = ViewIds.networkStateLayout);
            if (viewById != null) {
                // Only the view that was found is passed on; nothing ApiModule.bind throws is
                // caught here.
                ApiModule apiModuleBind = ApiModule.bind(viewById);
                RecyclerView recyclerView = (RecyclerView)ChildViews.findById(view, n = ViewIds.chatRecyclerView);
                if (recyclerView != null) {
                    ProgressBar progressBar = (ProgressBar)ChildViews.findById(view, n = ViewIds.chatProgressBar);
                    if (progressBar != null) {
                        return new ChatListBinding(constraintLayout, textView, constraintLayout, apiModuleBind, recyclerView, progressBar);
                    }
                }
            }
        }
        // n still holds the last ID tried, which is the first missing one. For example, having no
        // progress bar leaves n at chatProgressBar.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

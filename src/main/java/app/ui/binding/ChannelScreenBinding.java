/*
 * Binds the channel screen layout: a header, a channel list, a search input and a search result
 * list under a ConstraintLayout root. inflate creates the tree detached, adds it to the parent
 * only when asked, and passes the new root to bind. bind finds the four children in order and
 * builds the binding only when all of them are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ChildViews;
import binding.RootBinding;
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView;
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;
import io.getstream.chat.android.ui.feature.search.SearchInputView;
import io.getstream.chat.android.ui.feature.search.list.SearchResultListView;
import res.Layouts;
import res.ViewIds;

public final class ChannelScreenBinding implements RootBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChannelListHeaderView channelListHeaderView;

    @NonNull
    public final ChannelListView channelListView;

    @NonNull
    public final SearchInputView searchInputView;

    @NonNull
    public final SearchResultListView searchResultListView;

    private ChannelScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ChannelListHeaderView channelListHeaderView, @NonNull ChannelListView channelListView, @NonNull SearchInputView searchInputView, @NonNull SearchResultListView searchResultListView) {
        this.rootView = rootView;
        this.channelListHeaderView = channelListHeaderView;
        this.channelListView = channelListView;
        this.searchInputView = searchInputView;
        this.searchResultListView = searchResultListView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChannelScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, and attaching is done by hand so the
        // root is returned either way. If attachToParent is true, a null parent throws at addView.
        View root = inflater.inflate(Layouts.channelScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ChannelScreenBinding.bind(root);
    }

    @NonNull
    public static ChannelScreenBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup for the error message. For example, if the search
        // input is missing, n is searchInput when the throw is reached.
        int n;
        ChannelListHeaderView channelListHeaderView = (ChannelListHeaderView)ChildViews.findById(rootView, n = ViewIds.channelListHeader);
        if (channelListHeaderView != null) {
            ChannelListView channelListView = (ChannelListView)ChildViews.findById(rootView, n = ViewIds.channelList);
            if (channelListView != null) {
                SearchInputView searchInputView = (SearchInputView)ChildViews.findById(rootView, n = ViewIds.searchInput);
                if (searchInputView != null) {
                    SearchResultListView searchResultListView = (SearchResultListView)ChildViews.findById(rootView, n = ViewIds.searchResultList);
                    if (searchResultListView != null) {
                        // The root is cast only after every child is found, so a missing child is
                        // reported before a root of the wrong type could fail with
                        // ClassCastException.
                        return new ChannelScreenBinding((ConstraintLayout)rootView, channelListHeaderView, channelListView, searchInputView, searchResultListView);
                    }
                }
            }
        }
        // The message reports the resource name of the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a LinearLayout list container that holds two texts, an inner content layout and a recycler
 * view. inflate makes a detached tree, attaches it only when asked, and binds its root. bind
 * checks the four children in order. It throws a NullPointerException carrying the resource name
 * of the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import binding.ChildViews;
import binding.RootBinding;
import res.Layouts;
import res.ViewIds;

public final class ListContainerBinding implements RootBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind assigns the same LinearLayout here as it does for rootView, so after bind this is never
     * null despite the nullable constructor parameter.
     */
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ListContainerBinding(@NonNull LinearLayout rootView, @Nullable LinearLayout rootLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters here. When attachToParent is true, a null
        // parent throws at addView.
        View root = inflater.inflate(Layouts.listContainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ListContainerBinding.bind(root);
    }

    @NonNull
    public static ListContainerBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even if all its children are present.
        LinearLayout linearLayout = (LinearLayout)view;
        // n follows each lookup so the error can name the failing one. For example, a missing
        // recycler view leaves n at listRecyclerView.
        int n = ViewIds.listFirstText;
        TextView textView0 = (TextView)ChildViews.findById(view, n);
        if (textView0 != null) {
            TextView textView1 = (TextView)ChildViews.findById(view, n = ViewIds.listSecondText);
            if (textView1 != null) {
                LinearLayout linearLayout2 = (LinearLayout)ChildViews.findById(view, n = ViewIds.listContentLayout);
                if (linearLayout2 != null) {
                    RecyclerView recyclerView = (RecyclerView)ChildViews.findById(view, n = ViewIds.listRecyclerView);
                    if (recyclerView != null) {
                        // linearLayout fills both rootView and rootLayout, while contentLayout is
                        // the separate child found by its own ID.
                        return new ListContainerBinding(linearLayout, linearLayout, textView0, textView1, linearLayout2, recyclerView);
                    }
                }
            }
        }
        String s = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }
}

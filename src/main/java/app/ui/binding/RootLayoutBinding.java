/*
 * Wraps a bare ConstraintLayout root with no child views to look up. inflate builds it detached,
 * attaches it when asked, and then bind only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;
import res.Layouts;

public final class RootLayoutBinding implements RootBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private RootLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, a non-null parent is required or addView throws.
        View root = inflater.inflate(Layouts.rootLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RootLayoutBinding.bind(root);
    }

    @NonNull
    public static RootLayoutBinding bind(@NonNull View view) {
        // A null view gets a NullPointerException with the message rootView, and a non-null view
        // that is not a ConstraintLayout throws ClassCastException.
        if (view != null) {
            return new RootLayoutBinding((ConstraintLayout)view);
        }
        throw new NullPointerException("rootView");
    }
}

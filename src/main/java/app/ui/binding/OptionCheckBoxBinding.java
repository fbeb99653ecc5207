/*
 * Binds a single AppCompatCheckBox that is inflated into a caller's container. inflate attaches
 * the content to the parent and binds the parent, so the parent is the root. bind throws a
 * NullPointerException naming the check box ID when the check box is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import binding.ChildViews;
import binding.RootBinding;
import res.Layouts;
import res.ViewIds;

public final class OptionCheckBoxBinding implements RootBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatCheckBox appCompatCheckBox;

    private OptionCheckBoxBinding(@NonNull View rootView, @NonNull AppCompatCheckBox appCompatCheckBox) {
        this.rootView = rootView;
        this.appCompatCheckBox = appCompatCheckBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OptionCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent fails at once, because the check box is added to it and then looked up
        // inside it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(Layouts.optionCheckBox, parent);
        return OptionCheckBoxBinding.bind(parent);
    }

    @NonNull
    public static OptionCheckBoxBinding bind(@NonNull View view) {
        int n = ViewIds.optionCheckBox;
        // A view at this ID that is not an AppCompatCheckBox fails the cast with
        // ClassCastException instead of reaching the missing-view error.
        AppCompatCheckBox cb = (AppCompatCheckBox)ChildViews.findById(view, n);
        if (cb != null) {
            return new OptionCheckBoxBinding(view, cb);
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

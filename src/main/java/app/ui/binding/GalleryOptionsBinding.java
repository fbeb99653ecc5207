/*
 * Binds a FrameLayout root that holds one AttachmentGalleryOptionsView. inflate creates the tree
 * detached, adds it to the parent only when asked, and binds the root. bind throws a
 * NullPointerException naming the options view ID when that child is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ChildViews;
import binding.RootBinding;
import io.getstream.chat.android.ui.feature.gallery.options.internal.AttachmentGalleryOptionsView;
import res.Layouts;
import res.ViewIds;

public final class GalleryOptionsBinding implements RootBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AttachmentGalleryOptionsView attachmentGalleryOptionsView;

    private GalleryOptionsBinding(@NonNull FrameLayout rootView, @NonNull AttachmentGalleryOptionsView attachmentGalleryOptionsView) {
        this.rootView = rootView;
        this.attachmentGalleryOptionsView = attachmentGalleryOptionsView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GalleryOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached. If attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(Layouts.galleryOptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GalleryOptionsBinding.bind(root);
    }

    @NonNull
    public static GalleryOptionsBinding bind(@NonNull View view) {
        int n = ViewIds.galleryOptionsView;
        AttachmentGalleryOptionsView optionsView = (AttachmentGalleryOptionsView)ChildViews.findById(view, n);
        if (optionsView != null) {
            // The root is cast only after the child is found, so a root that is not a FrameLayout
            // throws ClassCastException here, not earlier.
            return new GalleryOptionsBinding((FrameLayout)view, optionsView);
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

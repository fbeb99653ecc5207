/*
 * Wraps one inflated attachment item layout and exposes its image, container, progress, overlay,
 * text, card and icon views as public fields. Both inflate methods build the tree from
 * Layouts.attachmentItem and hand its root to bind. bind looks up each child by ID and returns a
 * binding only once all seven are found. Otherwise it throws a NullPointerException that names the
 * first missing ID. The private constructor sets every field once, and none of them change
 * afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import binding.ChildViews;
import binding.RootBinding;
import res.Layouts;
import res.ViewIds;

public final class AttachmentItemBinding implements RootBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind passes the same ConstraintLayout here as it passes for rootView, so after bind this is
     * never null even though the constructor parameter is marked nullable.
     */
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final TextView textView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    private AttachmentItemBinding(@NonNull ConstraintLayout rootView, @Nullable ConstraintLayout rootLayout, @NonNull ShapeableImageView image, @NonNull FrameLayout imageContainer, @NonNull ProgressBar progressBar, @NonNull FrameLayout overlayContainer, @NonNull TextView potatoesTextView, @NonNull CardView cardView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.image = image;
        this.imageContainer = imageContainer;
        this.progressBar = progressBar;
        this.overlayContainer = overlayContainer;
        this.textView = potatoesTextView;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent and the
        // caller must add it to a container itself.
        return AttachmentItemBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static AttachmentItemBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflate call always uses attach false, so the parent only supplies layout
        // parameters. Attaching is done by hand below, which lets the root be bound the same way
        // in both cases. When attachToParent is true, parent must not be null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(Layouts.attachmentItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return AttachmentItemBinding.bind(root);
    }

    @NonNull
    public static AttachmentItemBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
        // n always holds the ID of the lookup being tried, so when a check fails it still names
        // the missing view. For example, if the progress bar is absent, n is attachmentProgressBar
        // when control falls through to the throw.
        int n = ViewIds.attachmentImage;
        ShapeableImageView shapeableImageView = (ShapeableImageView)ChildViews.findById(rootView, n);
        if (shapeableImageView != null) {
            FrameLayout imageContainer = (FrameLayout)ChildViews.findById(rootView, n = ViewIds.attachmentImageContainer);
            if (imageContainer != null) {
                ProgressBar progressBar = (ProgressBar)ChildViews.findById(rootView, n = ViewIds.attachmentProgressBar);
                if (progressBar != null) {
                    FrameLayout overlayContainer = (FrameLayout)ChildViews.findById(rootView, n = ViewIds.attachmentOverlayContainer);
                    if (overlayContainer != null) {
                        TextView textView = (TextView)ChildViews.findById(rootView, n = ViewIds.attachmentText);
                        if (textView != null) {
                            CardView cardView = (CardView)ChildViews.findById(rootView, n = ViewIds.attachmentCard);
                            if (cardView != null) {
                                ImageView imageView = (ImageView)ChildViews.findById(rootView, n = ViewIds.attachmentIcon);
                                if (imageView != null) {
                                    // The same ConstraintLayout fills both rootView and
                                    // rootLayout.
                                    return new AttachmentItemBinding(constraintLayout, constraintLayout, shapeableImageView, imageContainer, progressBar, overlayContainer, textView, cardView, imageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the error message; getResourceName
        // itself throws if n is not a valid resource ID.
        String missingId = rootView.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the file attachment layout, which is inflated into a caller's container and holds a file
 * image, its wrapper, a remove button and a file name text. inflate adds the views to the parent
 * and then binds the parent, so the parent is the binding's root. bind looks up the four children
 * in order. It throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ChildViews;
import binding.RootBinding;
import res.Layouts;
import res.ViewIds;

public final class FileAttachmentBinding implements RootBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView fileImageView;

    @NonNull
    public final FrameLayout fileImageWrapper;

    @NonNull
    public final ImageView removeFileButton;

    @NonNull
    public final TextView fileNameTextView;

    private FileAttachmentBinding(@NonNull View fileUploadView, @NonNull ImageView fileImageView, @NonNull FrameLayout fileImageWrapper, @NonNull ImageView removeFileButton, @NonNull TextView fileNameTextView) {
        this.rootView = fileUploadView;
        this.fileImageView = fileImageView;
        this.fileImageWrapper = fileImageWrapper;
        this.removeFileButton = removeFileButton;
        this.fileNameTextView = fileNameTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FileAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent is rejected up front, because the views are added to it and bind needs it
        // as the tree to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(Layouts.fileAttachment, parent);
        // The parent becomes the root that getRoot returns.
        return FileAttachmentBinding.bind(parent);
    }

    @NonNull
    public static FileAttachmentBinding bind(@NonNull View view) {
        // n is set before each lookup so the error path can name the ID that failed. For example,
        // with no remove button, n is removeFileButton.
        int n;
        ImageView imageType = (ImageView)ChildViews.findById(view, n = ViewIds.fileImage);
        if (imageType != null) {
            FrameLayout fileImageWrapper = (FrameLayout)ChildViews.findById(view, n = ViewIds.fileImageWrapper);
            if (fileImageWrapper != null) {
                ImageView removeFileButton = (ImageView)ChildViews.findById(view, n = ViewIds.removeFileButton);
                if (removeFileButton != null) {
                    TextView fileNameTextView = (TextView)ChildViews.findById(view, n = ViewIds.fileNameText);
                    if (fileNameTextView != null) {
                        // The root is never cast, so any View, including a parent of any type, can
                        // serve as the root.
                        return new FileAttachmentBinding(view, imageType, fileImageWrapper, removeFileButton, fileNameTextView);
                    }
                }
            }
        }
        // The message reports the resource name of the first ID whose lookup returned null.
        String rn = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(rn));
    }
}

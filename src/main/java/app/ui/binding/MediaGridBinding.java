/*
 * Binds the media grid layout, which is inflated into a caller's container and holds seven
 * FrameLayout containers and one plain child view. inflate adds the content to the parent and
 * binds the parent, making it the root. bind runs all eight lookups as one short-circuit
 * condition, and each assignment to n happens just before its own lookup. The first null stops the
 * chain and leaves n on the missing ID, which the NullPointerException message then names.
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
import res.Layouts;
import res.ViewIds;

public final class MediaGridBinding implements RootBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout firstContainer;

    @NonNull
    public final FrameLayout secondContainer;

    @NonNull
    public final FrameLayout thirdContainer;

    @NonNull
    public final FrameLayout fourthContainer;

    @NonNull
    public final FrameLayout fifthContainer;

    @NonNull
    public final FrameLayout sixthContainer;

    /**
     * This view is fetched without a cast, so it may be any View subtype.
     */
    @NonNull
    public final View childView;

    @NonNull
    public final FrameLayout seventhContainer;

    private MediaGridBinding(@NonNull View firstItemContainer, @NonNull FrameLayout firstContainer, @NonNull FrameLayout secondContainer, @NonNull FrameLayout thirdContainer, @NonNull FrameLayout fourthContainer, @NonNull FrameLayout fifthContainer, @NonNull FrameLayout sixthContainer, @NonNull View childView, @NonNull FrameLayout seventhContainer) {
        this.rootView = firstItemContainer;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.sixthContainer = sixthContainer;
        this.childView = childView;
        this.seventhContainer = seventhContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent fails at once; with a parent, the content is attached during inflate and
        // the parent is what gets bound.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(Layouts.mediaGrid, parent);
        return MediaGridBinding.bind(parent);
    }

    @NonNull
    public static MediaGridBinding bind(@NonNull View view) {
        // These are declared up front so the chained condition can assign them. Java's
        // definite-assignment rules let the constructor call use them only because each one is set
        // whenever the whole condition is true.
        int n;
        FrameLayout second;
        FrameLayout third;
        FrameLayout fourth;
        FrameLayout fifth;
        FrameLayout sixth;
        View child;
        FrameLayout seventh;
        FrameLayout frameLayout = (FrameLayout)ChildViews.findById(view, n = ViewIds.mediaGridFirstContainer);
        // Example: if the fourth container is missing, the chain succeeds for the first three,
        // sets n to mediaGridFourthContainer, gets null and stops, so the fifth and later lookups
        // never run.
        if (frameLayout != null && (second = (FrameLayout)ChildViews.findById(view, n = ViewIds.mediaGridSecondContainer)) != null && (third = (FrameLayout)ChildViews.findById(view, n = ViewIds.mediaGridThirdContainer)) != null && (fourth = (FrameLayout)ChildViews.findById(view, n = ViewIds.mediaGridFourthContainer)) != null && (fifth = (FrameLayout)ChildViews.findById(view, n = ViewIds.mediaGridFifthContainer)) != null && (sixth = (FrameLayout)ChildViews.findById(view, n = ViewIds.mediaGridSixthContainer)) != null && (child = ChildViews.findById(view, n = ViewIds.mediaGridChildView)) != null && (seventh = (FrameLayout)ChildViews.findById(view, n = ViewIds.mediaGridSeventhContainer)) != null) {
            return new MediaGridBinding(view, frameLayout, second, third, fourth, fifth, sixth, child, seventh);
        }
        // n here is the ID of the lookup that returned null, or of the first container if that
        // lookup failed.
        String missingId = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the reaction picker layout under a ConstraintLayout root, with four cards, a pill
 * LinearLayout, a horizontal scroll view and four reaction texts. inflate creates the tree
 * detached, adds it to the parent only when asked, and binds the root. bind performs the ten
 * lookups as one short-circuit condition and assigns n before each lookup. The first missing child
 * ends the chain, and its ID is named in the NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ChildViews;
import binding.RootBinding;
import res.Layouts;
import res.ViewIds;

public final class ReactionPickerBinding implements RootBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final CardView fourthCard;

    @NonNull
    public final LinearLayout reactionPillLayout;

    /**
     * Found through the reactionScrollView ID.
     */
    @NonNull
    public final HorizontalScrollView backgroundContainer;

    /**
     * The four reaction texts are looked up in order, 1 to 4, after the cards, the pill layout and
     * the scroll view.
     */
    @NonNull
    public final TextView reaction1TextView;

    @NonNull
    public final TextView reaction2TextView;

    @NonNull
    public final TextView reaction3TextView;

    @NonNull
    public final TextView reaction4TextView;

    private ReactionPickerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull CardView thirdCard, @NonNull CardView fourthCard, @NonNull LinearLayout reactionPillLayout, @NonNull HorizontalScrollView backgroundContainer, @NonNull TextView reaction1TextView, @NonNull TextView reaction2TextView, @NonNull TextView reaction3TextView, @NonNull TextView reaction4TextView) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.reactionPillLayout = reactionPillLayout;
        this.backgroundContainer = backgroundContainer;
        this.reaction1TextView = reaction1TextView;
        this.reaction2TextView = reaction2TextView;
        this.reaction3TextView = reaction3TextView;
        this.reaction4TextView = reaction4TextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReactionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and added by hand. If attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(Layouts.reactionPicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ReactionPickerBinding.bind(root);
    }

    @NonNull
    public static ReactionPickerBinding bind(@NonNull View view) {
        // These are declared before the condition that assigns them. Definite-assignment rules
        // allow their use in the constructor call only because the full condition being true means
        // every one was set.
        int n;
        CardView secondCard;
        CardView thirdCard;
        CardView fourthCard;
        LinearLayout pillLayout;
        HorizontalScrollView scrollView;
        TextView reaction1;
        TextView reaction2;
        TextView reaction3;
        TextView reaction4;
        CardView firstCard = (CardView)ChildViews.findById(view, n = ViewIds.reactionFirstCard);
        // Example: if reaction3Text is missing, the first eight lookups succeed, n is set to
        // reaction3Text, the ninth lookup returns null, and reaction4Text is never looked up.
        if (firstCard != null && (secondCard = (CardView)ChildViews.findById(view, n = ViewIds.reactionSecondCard)) != null && (thirdCard = (CardView)ChildViews.findById(view, n = ViewIds.reactionThirdCard)) != null && (fourthCard = (CardView)ChildViews.findById(view, n = ViewIds.reactionFourthCard)) != null && (pillLayout = (LinearLayout)ChildViews.findById(view, n = ViewIds.reactionPillLayout)) != null && (scrollView = (HorizontalScrollView)ChildViews.findById(view, n = ViewIds.reactionScrollView)) != null && (reaction1 = (TextView)ChildViews.findById(view, n = ViewIds.reaction1Text)) != null && (reaction2 = (TextView)ChildViews.findById(view, n = ViewIds.reaction2Text)) != null && (reaction3 = (TextView)ChildViews.findById(view, n = ViewIds.reaction3Text)) != null && (reaction4 = (TextView)ChildViews.findById(view, n = ViewIds.reaction4Text)) != null) {
            // The root is cast only after all ten children are found, so a missing child is
            // reported before a wrong root type.
            return new ReactionPickerBinding((ConstraintLayout)view, firstCard, secondCard, thirdCard, fourthCard, pillLayout, scrollView, reaction1, reaction2, reaction3, reaction4);
        }
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

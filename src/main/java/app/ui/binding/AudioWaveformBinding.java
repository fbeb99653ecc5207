/*
 * Binds the views of the audio waveform layout, which is inflated straight into a caller-supplied
 * parent instead of under a root of its own. inflate adds the layout's views to the parent and
 * then runs bind on that same parent, so the parent becomes the binding's root and is the tree
 * that is searched. bind checks nine required children in a fixed order: two guidelines, four
 * images, two texts and a WaveformView. If one is missing, bind throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import binding.ChildViews;
import binding.RootBinding;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.WaveformView;
import res.Layouts;
import res.ViewIds;

public final class AudioWaveformBinding implements RootBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Guideline firstGuideline;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final WaveformView waveformView;

    @NonNull
    public final Guideline secondGuideline;

    private AudioWaveformBinding(@NonNull View waveformContainer, @NonNull Guideline firstGuideline, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull TextView firstText, @NonNull ImageView fourthImage, @NonNull TextView secondText, @NonNull WaveformView waveformView, @NonNull Guideline secondGuideline) {
        this.rootView = waveformContainer;
        this.firstGuideline = firstGuideline;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.fourthImage = fourthImage;
        this.secondText = secondText;
        this.waveformView = waveformView;
        this.secondGuideline = secondGuideline;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AudioWaveformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A parent is required because the layout's views are added directly to it and bind then
        // searches it; null fails at once with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so no addView call is
        // needed here.
        inflater.inflate(Layouts.audioWaveform, parent);
        // With a non-null root, inflate returns that root, so binding parent searches exactly the
        // tree that was just filled.
        return AudioWaveformBinding.bind(parent);
    }

    @NonNull
    public static AudioWaveformBinding bind(@NonNull View view) {
        // n is reassigned before each lookup so that, when the nested checks fall through, it
        // names the view that was not found. For example, a missing second text leaves n at
        // waveformSecondText.
        int n;
        Guideline guideline = (Guideline)ChildViews.findById(view, n = ViewIds.waveformFirstGuideline);
        if (guideline != null) {
            ImageView iv0 = (ImageView)ChildViews.findById(view, n = ViewIds.waveformFirstImage);
            if (iv0 != null) {
                ImageView iv1 = (ImageView)ChildViews.findById(view, n = ViewIds.waveformSecondImage);
                if (iv1 != null) {
                    ImageView iv2 = (ImageView)ChildViews.findById(view, n = ViewIds.waveformThirdImage);
                    if (iv2 != null) {
                        TextView tv0 = (TextView)ChildViews.findById(view, n = ViewIds.waveformFirstText);
                        if (tv0 != null) {
                            ImageView iv3 = (ImageView)ChildViews.findById(view, n = ViewIds.waveformFourthImage);
                            if (iv3 != null) {
                                TextView tv1 = (TextView)ChildViews.findById(view, n = ViewIds.waveformSecondText);
                                if (tv1 != null) {
                                    WaveformView waveformView = (WaveformView)ChildViews.findById(view, n = ViewIds.waveformView);
                                    if (waveformView != null) {
                                        Guideline guideline1 = (Guideline)ChildViews.findById(view, n = ViewIds.waveformSecondGuideline);
                                        if (guideline1 != null) {
                                            // The view argument itself, not any child, becomes the
                                            // root that getRoot returns.
                                            return new AudioWaveformBinding(view, guideline, iv0, iv1, iv2, tv0, iv3, tv1, waveformView, guideline1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // n still holds the first ID whose lookup returned null, so the message names exactly that
        // view.
        String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Crossfades a content view and a progress view over the platform's short animation time;
 * show=true fades content out and progress in, show=false the reverse. Visibility is set at once
 * and set again when each fade ends.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

abstract class ProgressFragment : Fragment() {

    fun crossfadeViews(
        backgroundView: View, progressView: View, show: Boolean
    ) {
        val crossfadeViewTime: Int = resources.getInteger(android.R.integer.config_shortAnimTime)
        // Visibility flips before the fade starts, so the view being faded out is already hidden
        // while its alpha animates.
        backgroundView.isVisible = !show

        backgroundView.animate()
            .setDuration(crossfadeViewTime.toLong())
            .alpha((if (show) 0 else 1).toFloat())
            .setListener(BackgroundFadeListener(backgroundView, show))

        progressView.isVisible = show
        progressView.animate()
            .setDuration(crossfadeViewTime.toLong())
            .alpha((if (show) 1 else 0).toFloat())
            .setListener(ProgressFadeListener(progressView, show))
    }

    private class BackgroundFadeListener(
        private val backgroundView: View, private val show: Boolean
    ) : AnimatorListenerAdapter() {
        /**
         * Reapplies the final visibility once the fade completes.
         */
        override fun onAnimationEnd(animation: Animator) {
            backgroundView.isVisible = !show
        }
    }

    private class ProgressFadeListener(
        private val progressView: View, private val show: Boolean
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            progressView.isVisible = show
        }
    }
}

/*
 * Runs a four-slide intro activity about alarms, each slide with a title, description and image on
 * the same brand-blue background. Skip is turned off, so the user pages through to done. Opening
 * the tour logs an analytics event carrying the caller-supplied origin. Pressing done or skip
 * closes the activity.
 */
package com.ixretec.ixretec.ui.help

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixretec.ixretec.R
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.google.firebase.analytics.FirebaseAnalytics

class AlarmTourHelp : AppIntro() {
    /**
     * Uses a custom layout in place of the library's default one.
     */
    override val layoutId = R.layout.help_alarms

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the skip control, so leaving the tour through its own buttons means reaching the
        // last slide and pressing done.
        isSkipButtonEnabled = false

        addSlide(
            AppIntroFragment.createInstance(
                title = getString(R.string.nototify_slide_title),
                description = getString(R.string.nototify_slide_description),
                imageDrawable = R.drawable.screens_t_collection_2,
                backgroundColorRes = R.color.brand_blue,
            )
        )

        addSlide(
            AppIntroFragment.createInstance(
                title = getString(R.string.listen_slide_title),
                description = getString(R.string.listen_slide_description),
                imageDrawable = R.drawable.screens_t_collection_3,
                backgroundColorRes = R.color.brand_blue,
            )
        )

        addSlide(
            AppIntroFragment.createInstance(
                title = getString(R.string.laugh_slide_title),
                description = getString(R.string.laugh_slide_description),
                imageDrawable = R.drawable.screens_t_collection_4,
                backgroundColorRes = R.color.brand_blue,
            )
        )

        addSlide(
            AppIntroFragment.createInstance(
                title = getString(R.string.privacy_slide_title),
                description = getString(R.string.privacy_slide_description),
                imageDrawable = R.drawable.screens_t_collection_5,
                backgroundColorRes = R.color.brand_blue,
            )
        )

        // Null when the launching intent has no "via" extra, in which case the event is still
        // logged with a null origin.
        val origin = intent.getStringExtra("via")
        FirebaseAnalytics.getInstance(applicationContext)
            .logEvent("view_alarm_help_tour", bundleOf("origin" to origin))
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        // Finishing here closes the tour instead of leaving it open on its last slide.
        finish()
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        finish()
    }
}

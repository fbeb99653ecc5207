/*
 * Opens the About page from the side drawer after sign-in, then checks the shown version, the
 * footer text and that the terms text carries exactly one link to the community's terms.
 */
package com.ixretec.ixretec.ui.help

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The About page (job A8), opened from the drawer of an environment without the homescreen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class AboutTest {
    /**
     * Started before each test and stopped after it.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
        // Cleared in stop so later tests do not inherit it.
        System.setProperty("launchdarkly.flag.homescreen", "false")
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    @Test
    fun theDrawersAboutShowsTheVersionAndTheTermsOfTheCommunity() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the start tab") { AppStart.tabs(activity).isNotEmpty() }
        // Opened without animation, so the drawer's items are at once on screen for the click.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.slider), false)
        AppStart.click(activity, "About")

        assertEquals(R.id.aboutFragment, AppStart.destination(activity))
        assertTrue(AppStart.shows(activity, "Version 4.10.2"))
        assertTrue(AppStart.shows(activity, "Powered by Ixretec"))
        // The cast requires the terms text to be styled text, which carries the link spans.
        val terms = activity.findViewById<android.widget.TextView>(R.id.terms_text).text as android.text.Spanned
        // single fails if the terms have no link or more than one.
        val link = terms.getSpans(0, terms.length, android.text.style.URLSpan::class.java).single()
        // The link holds the community's id, c1, in its path.
        assertEquals("https://127.0.0.1:8080/c1/terms", link.url)
    }
}

/*
 * Opens a custom service from the Services tab and checks its content and the intents its three
 * buttons start. It then goes back and opens a service that has no screen of its own. The
 * homescreen flag property is set before the servers start and cleared before they stop, and
 * sign-in, navigation and waiting go through AppStart.
 */
package com.ixretec.ixretec.ui.services

import android.content.Intent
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The custom service page (job H3), opened from Discover: its content blocks and its web, phone and mail buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class CustomServiceTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        System.setProperty("launchdarkly.flag.homescreen", "false")
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    @Test
    fun aTappedServiceShowsItsBlocksAndItsButtonsOpenTheWebTheDialerAndMail() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Services")
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Park info") }
        AppStart.click(activity, "Park info")
        assertEquals(R.id.customServiceFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the service's text") { AppStart.shows(activity, "The park office is open on weekdays.") }

        // Robolectric records each activity the app starts. nextStartedActivity returns and
        // removes the oldest entry, so each button is checked right after its own click.
        val started = shadowOf(activity)
        AppStart.click(activity, "Website")
        // The web button starts a view intent on the service's site.
        started.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://park.example", it.dataString) }
        AppStart.click(activity, "Call the office")
        // The phone button uses the dial action, which opens the dialer with the number filled in
        // instead of placing a call.
        started.nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:+31301234567", it.dataString) }
        AppStart.click(activity, "Mail the office")
        // Mail goes out as a view intent on a mailto: URI.
        started.nextStartedActivity.let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("mailto:office@park.example", it.dataString) }

        // A service of another kind with no screen of its own gets the notice and a button to its web page.
        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to the services list. Waiting on another service's name ensures the list is
        // shown again before the click.
        AppStart.waitFor(activity, "the services again") { AppStart.shows(activity, "Footfall") }
        AppStart.click(activity, "Footfall")
        // Both texts are read from the app's resources, so the checks follow their current
        // wording.
        AppStart.waitFor(activity, "the notice") { AppStart.shows(activity, activity.getString(R.string.error_no_service)) }
        assertTrue(AppStart.shows(activity, activity.getString(R.string.action_view)))
    }
}

/*
 * Checks, against the test server, that the warnings service lists the seeded warnings and that a
 * tap opens one on the message screen with its text.
 */
package com.ixretec.ixretec.ui.issues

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

/** Warnings (job I4): the warnings service's list, whose tap opens the warning as a message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class WarningsTest {
    /**
     * Set in start after the property, and stopped in stop once the property is cleared.
     */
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
    fun theWarningsServiceListsTheWarningsAndATapOpensOneAsAMessage() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        // Waits for the tabs because the next step clicks the Services tab.
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Services")
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Warnings") }
        AppStart.click(activity, "Warnings")
        assertEquals(R.id.warningsFragment, AppStart.destination(activity))
        // Each warning row shows its two labels joined by " | ", and both seeded warnings must
        // appear before their places are checked below.
        AppStart.waitFor(activity, "the warnings") { AppStart.shows(activity, "Hazard | Safety") && AppStart.shows(activity, "Crime | Security") }
        assertTrue(AppStart.shows(activity, "East hall") && AppStart.shows(activity, "The square"))

        AppStart.click(activity, "Hazard | Safety")
        // The destination is checked at once after the tap; the warning's body is then awaited on
        // the message screen.
        assertEquals(R.id.messageFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the warning") { AppStart.shows(activity, "The roof leaks by the east entrance; mind the wet floor.") }
    }
}

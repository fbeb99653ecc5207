/*
 * Tests the door access screen reached from the home page's link, which needs two sign-ins: the
 * app's own, then the door service's through AppStart.signIn with its own button label.
 * registered() runs that path and registers this phone, returning once the open button shows. The
 * two tests differ only in the door user: one has a mobile key and one has none, and each checks
 * the lock's answer when the door is opened.
 */
package com.ixretec.ixretec.ui.salto

import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Door access (job S4): the home screen's door link, the door service's sign-in, this phone registered, a lock opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class DoorAccessTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        AppStart.stopServers(server)
    }

    // Signed in to the app, the home screen's door link, the door service's sign-in (as doorUser, or its first
    // user) and this phone registered.
    private fun registered(doorUser: String? = null): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the home page") { AppStart.shows(activity, "Door access") }
        AppStart.click(activity, "Door access")
        assertEquals(R.id.doorAccessFragment, AppStart.destination(activity))
        // doorUser null leaves the account choice to AppStart.signIn.
        AppStart.signIn(activity, doorUser, button = "Sign in to door access")
        AppStart.waitFor(activity, "the door service's devices") { AppStart.shows(activity, "Register this phone") }
        AppStart.click(activity, "Register this phone")
        // The open button is the signal that registration finished, so it is the label waited for
        // before returning.
        AppStart.waitFor(activity, "this phone's device") { AppStart.shows(activity, "Open the door") }
        return activity
    }

    @Test
    fun aRegisteredPhoneOpensTheLockWithItsMobileKey() {
        val activity = registered()
        // The key status is read before the tap, so the open that follows comes from a phone that
        // holds a key.
        assertTrue(AppStart.shows(activity, "Mobile key ready"))
        AppStart.click(activity, "Open the door")
        AppStart.waitFor(activity, "the lock") { AppStart.shows(activity, "Main entrance is open") }
    }

    @Test
    fun theLockRefusesAPhoneWithoutAKey() {
        val activity = registered("su2")
        // Signs in to the door service as su2, whose phone shows no key. The lock's refusal text
        // is then awaited.
        assertTrue(AppStart.shows(activity, "No mobile key"))
        AppStart.click(activity, "Open the door")
        AppStart.waitFor(activity, "the refusal") { AppStart.shows(activity, "Refused: The lock refused the mobile key") }
    }
}

/*
 * Drives event registration from the seeded event message in the journal, against the test server.
 * registration walks from the journal to the registration screen, and register taps and confirms.
 * Each test then checks the screen and the server's registrations list. put changes the event on
 * the server after the screen has loaded but before registering, so the registration request meets
 * the changed event. get and put both use the server's API prefix, and put asserts a 200 reply.
 */
package com.ixretec.ixretec.ui.messages

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * Event registration (job M7): the seeded event opened from the journal, registering for it, the
 * registrations sheet, cancelling the registration and the organiser; a full event's refusal and an
 * unpaid checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class EventRegistrationTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
        System.setProperty("launchdarkly.flag.homescreen", "false")
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    // From the journal: the event's message, its Register button, the registration screen.
    private fun registration(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the journal") { AppStart.shows(activity, "How do you like the new bins?") }
        // Scrolling to the list's second row lays out the event's message so that it can be
        // clicked.
        activity.findViewById<RecyclerView>(R.id.journal_list).scrollToPosition(1)
        AppStart.settle()
        AppStart.click(activity, "Summer drinks")
        assertEquals(R.id.messageFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the Register button") { AppStart.shows(activity, "Register") }
        AppStart.click(activity, "Register")
        assertEquals(R.id.eventRegistrationFragment, AppStart.destination(activity))
        // The event screen counts as ready once its places count shows; a later test awaits this
        // same text again.
        AppStart.waitFor(activity, "the event") { AppStart.shows(activity, "19 places left") }
        return activity
    }

    private fun register(activity: MainActivity) {
        AppStart.click(activity, "Register now")
        // Register now only asks first: the confirmation names the event, and Confirm sends the
        // registration.
        AppStart.waitFor(activity, "the confirmation") { AppStart.shows(activity, "Register for Summer drinks?") }
        AppStart.click(activity, "Confirm")
    }

    @Test
    fun registersForTheEventSeesTheRegistrationAndCancelsIt() {
        val activity = registration()
        register(activity)
        AppStart.waitFor(activity, "the registration") { AppStart.shows(activity, "You are registered") }
        // Once the screen confirms, the server's registrations for the event hold "Ada Visser".
        assertTrue(get("messages/181715000000000003/registrations").contains("Ada Visser"))

        AppStart.click(activity, "My registrations")
        assertEquals(R.id.eventRegistrationsFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the registration") { AppStart.shows(activity, "Registration 2") }
        AppStart.click(activity, "Contact the organiser")
        AppStart.waitFor(activity, "the organiser") { AppStart.shows(activity, "Organised by Cora de Wit") }

        // Cancelling returns to the event screen and removes the name from the server's
        // registrations. It also restores the places count, and the My registrations entry
        // disappears.
        AppStart.click(activity, "Cancel registration")
        AppStart.waitFor(activity, "the cancel sheet") { AppStart.shows(activity, "Cancel this registration?") }
        AppStart.click(activity, "Confirm")
        AppStart.waitFor(activity, "the event again") { AppStart.destination(activity) == R.id.eventRegistrationFragment }
        assertFalse(get("messages/181715000000000003/registrations").contains("Ada Visser"))
        AppStart.waitFor(activity, "the place back") { AppStart.shows(activity, "19 places left") && !AppStart.shows(activity, "My registrations") }
    }

    @Test
    fun theRegistrationIsConfirmedOnceBackOnTheMessage() {
        val activity = registration()
        register(activity)
        AppStart.waitFor(activity, "the registration") { AppStart.shows(activity, "You are registered") }
        // Going back to the message shows the registration again as a dialog; after OK and a
        // second back, the journal does not show it.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(activity, "the message's dialog") {
            AppStart.destination(activity) == R.id.messageFragment && AppStart.shows(activity, "You are registered")
        }
        AppStart.click(activity, "OK")
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(activity, "the journal") { AppStart.destination(activity) == R.id.journalFragment }
        assertFalse(AppStart.shows(activity, "You are registered"))
    }

    @Test
    fun aFullEventRefusesTheRegistration() {
        val activity = registration()
        // The count is changed on the server only after the screen loaded its 19 places, so only
        // the registration request meets it.
        put("messages/181715000000000003", """{"present_count": 20}""")
        register(activity)
        AppStart.waitFor(activity, "the refusal") { AppStart.shows(activity, "No places are left for this event") }
        AppStart.click(activity, "Okay")
        // After Okay the event screen stays, with no My registrations entry and no registration on
        // the server.
        assertEquals(R.id.eventRegistrationFragment, AppStart.destination(activity))
        assertFalse(AppStart.shows(activity, "My registrations"))
        assertFalse(get("messages/181715000000000003/registrations").contains("Ada Visser"))
    }

    @Test
    fun aPaidEventsCheckoutThatTakesNoPaymentLeavesTheRegistrationUnpaid() {
        val activity = registration()
        // With this pricing set on the event, registering is followed by a checkout.
        put("messages/181715000000000003", """{"pricing": {}}""")
        register(activity)
        AppStart.waitFor(activity, "the registration") { AppStart.shows(activity, "You are registered") }
        val checkout = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no checkout was opened")
        // The checkout is started for a result, with a URL under the test server's checkout path.
        assertTrue(checkout.intent.dataString!!.startsWith(server.baseUrl() + "/checkout/"))
        // A cancelled result with no data stands for a checkout that took no payment.
        shadowOf(activity).receiveResult(checkout.intent, Activity.RESULT_CANCELED, null)
        AppStart.waitFor(activity, "the unpaid notice") {
            AppStart.shows(activity, "The payment was not completed: the registration stays unpaid")
        }
        AppStart.click(activity, "Okay")
        AppStart.click(activity, "My registrations")
        // The registration is kept but listed as pending.
        AppStart.waitFor(activity, "the unpaid registration") { AppStart.shows(activity, "REGISTERED · PENDING") }
    }

    private fun get(path: String) = URL(server.baseUrl() + ApiServer.PREFIX + path).readText()

    /**
     * Sends the JSON body as a PUT; the 200 check runs before the test continues, so a failed
     * change stops the test here.
     */
    private fun put(path: String, json: String) {
        val connection = URL(server.baseUrl() + ApiServer.PREFIX + path).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }
}

/*
 * Tests the request-forms service against the local test server, reached through the services tab.
 * Each test starts from the signed-in account's history, which must show the seeded "Key request
 * #2". From there the tests reply to a submission, open the own and managed lists, and send a new
 * request after checking that an empty one is refused.
 */
package com.ixretec.ixretec.ui.forms

import apiserver.ApiServer
import com.google.gson.JsonParser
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
import java.net.URL

/** Request forms (job F2), opened by the request-form service of the services tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class RequestFormsTest {
    /**
     * Started before each test and stopped after it.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        // The flag is set after the servers start but before any activity launches.
        server = AppStart.startServers()
        System.setProperty("launchdarkly.flag.homescreen", "false")
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    // Signed in, the request-form service of the services tab: the account's submissions.
    private fun theService(): MainActivity {
        // Navigation is asserted at once after the tap, while the list's data is awaited because
        // it loads afterwards.
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Services")
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Requests") }
        AppStart.click(activity, "Requests")
        assertEquals(R.id.my_form_history, AppStart.destination(activity))
        AppStart.waitFor(activity, "the account's submission") { AppStart.shows(activity, "Key request #2") }
        return activity
    }

    @Test
    fun theServiceListsTheAccountsSubmissionWhichOpensWithItsRepliesAndTakesOne() {
        val activity = theService()
        AppStart.click(activity, "Key request #2")
        assertEquals(R.id.formDetailFragment, AppStart.destination(activity))
        // The status and company line marks the loaded submission.
        AppStart.waitFor(activity, "the submission") { AppStart.shows(activity, "APPROVED · Bakery Visser") }
        AppStart.type(activity, "Where do I collect the key?")
        AppStart.click(activity, "Send")
        // The list shows the reply with the signed-in member's name in front.
        AppStart.waitFor(activity, "the reply") { AppStart.shows(activity, "Ada Visser: Where do I collect the key?") }
        // Reads the stored replies over HTTP.
        val stored = JsonParser.parseString(URL(server.baseUrl() + ApiServer.PREFIX + "requests/submissions/631715000000000003/replies").readText()).asJsonArray
        // single requires exactly one reply, so the submission must have none before this test.
        assertEquals("Where do I collect the key?", stored.single().asJsonObject.get("content").asString)
    }

    @Test
    fun seeAllListsTheOwnSubmissionsAndWhereTheServiceGrantsItsPageManagementManageListsItsSubmissionsAndOneOpens() {
        val activity = theService()
        AppStart.click(activity, "See all")
        assertEquals(R.id.allMySubmissionsFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the own submissions") { AppStart.shows(activity, "Key request #2") }
        // Back returns to the history screen, where the Manage entry is awaited.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(activity, "the submissions") { AppStart.shows(activity, "Manage") }
        AppStart.click(activity, "Manage")
        assertEquals(R.id.allManageSubmissionsFragment, AppStart.destination(activity))
        // The managed list holds another company's pending submission as well as the account's
        // approved one.
        AppStart.waitFor(activity, "the service's submissions") {
            AppStart.shows(activity, "PENDING · Shoes & More") && AppStart.shows(activity, "APPROVED · Bakery Visser")
        }
        // Opens the other company's pending submission, so its detail shows that status.
        AppStart.click(activity, "Key request #1")
        assertEquals(R.id.formDetailFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the submission") { AppStart.shows(activity, "PENDING · Shoes & More") }
    }

    @Test
    fun aNewRequestIsNotSentWithoutItsTextAndOnceSentIsListed() {
        val activity = theService()
        AppStart.click(activity, "New request")
        assertEquals(R.id.newFormFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the forms") { AppStart.shows(activity, "Key request") }
        // Sending with the text empty shows the field error and keeps the form open.
        AppStart.click(activity, "Send request")
        assertTrue(AppStart.shows(activity, "This field is required"))
        assertEquals(R.id.newFormFragment, AppStart.destination(activity))

        AppStart.type(activity, "A key for the east corridor")
        AppStart.click(activity, "Send request")
        // The new submission gets the next number in the list, and sending returns to the history
        // screen.
        AppStart.waitFor(activity, "the new submission listed") { AppStart.shows(activity, "Key request #3") }
        assertEquals(R.id.my_form_history, AppStart.destination(activity))
    }
}

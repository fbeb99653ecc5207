/*
 * Drives the issue-reporting screens of the signed-in app end to end against a test server, then
 * checks the server's own records over HTTP. Each test signs in, opens the service through
 * theService, and acts only through visible texts and navigation destinations. The issues and get
 * helpers read back what the app sent, so every check on stored data runs after the screen has
 * shown the result. Setup starts the servers and then sets the system property. Teardown clears
 * the property before stopping the servers, so no test inherits either.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import apiserver.ApiServer
import com.google.gson.JsonParser
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/** Issue reporting (jobs I1-I3) from the issue-reporting service of the services tab: the list, the form, a rating. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class IssueReportingTest {
    /**
     * Set anew in each start and stopped in stop; get builds every URL from its base URL.
     */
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

    /**
     * Returns only once the tab bar has tabs, because theService clicks the Services tab first.
     */
    private fun signedIn(): ActivityController<MainActivity> {
        val controller = AppStart.launch()
        AppStart.signIn(controller.get())
        AppStart.waitFor(controller.get(), "the tabs") { AppStart.tabs(controller.get()).isNotEmpty() }
        return controller
    }

    // The issue-reporting service of the services tab: the community's issues.
    private fun theService(activity: MainActivity) {
        AppStart.click(activity, "Services")
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Report an issue") }
        AppStart.click(activity, "Report an issue")
        // The destination is checked right after the click, before any content wait; the seeded
        // issue text awaited next confirms that the list loaded.
        assertEquals(R.id.issueReportingFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the issues") { AppStart.shows(activity, "Bench broken near the pond") }
    }

    private fun next(activity: MainActivity) = AppStart.click(activity, "Next")

    @Test
    fun theListKeepsItsFilterAndOpensAnIssue() {
        val activity = signedIn().get()
        theService(activity)
        assertTrue(AppStart.shows(activity, "Lamp out at the east gate"))
        AppStart.click(activity, "Filters")
        AppStart.click(activity, "Only my issues")
        AppStart.click(activity, activity.getString(android.R.string.ok))
        // The own-issues filter keeps the lamp issue and drops the bench issue, and the label
        // "Filters (1)" counts the one active filter.
        AppStart.waitFor(activity, "the own issues") { !AppStart.shows(activity, "Bench broken near the pond") }
        assertTrue(AppStart.shows(activity, "Filters (1)"))
        assertTrue(AppStart.shows(activity, "Lamp out at the east gate"))

        // Leaving the list and opening it again from the services tab checks that the filter
        // outlives the list screen, not only the dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle()
        // Here "Report an issue" is the services tile again, as on the way in.
        AppStart.click(activity, "Report an issue")
        AppStart.waitFor(activity, "the stored filter") { AppStart.shows(activity, "Lamp out at the east gate") }
        assertTrue(AppStart.shows(activity, "Filters (1)"))
        assertFalse(AppStart.shows(activity, "Bench broken near the pond"))

        AppStart.click(activity, "Lamp out at the east gate")
        assertEquals(R.id.viewIssueFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the issue") { AppStart.shows(activity, "It has been dark for a week.") }
    }

    @Test
    fun anIssueIsReportedStepByStepButNotWithoutItsDescription() {
        val activity = signedIn().get()
        theService(activity)
        // This second "Report an issue" is the list's own button, which opens the form rather than
        // the list.
        AppStart.click(activity, "Report an issue")
        assertEquals(R.id.issueWriteFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the categories") { AppStart.shows(activity, "Street furniture") }
        AppStart.click(activity, "Street furniture")
        next(activity)
        // The second Next, with no description, must not advance: the required-field error and the
        // description prompt both stay on screen.
        next(activity)
        assertTrue(AppStart.shows(activity, "This field is required"))
        assertTrue(AppStart.shows(activity, "Describe the issue"))

        AppStart.type(activity, "Graffiti on the bench")
        next(activity)
        // Typed into the step after the description; it reaches the server as the issue's phone
        // field.
        AppStart.type(activity, "0612345678")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the list with the new issue") {
            AppStart.destination(activity) == R.id.issueReportingFragment && AppStart.shows(activity, "Graffiti on the bench")
        }
        // last picks the newest matching issue and throws if none matches, so a missing post fails
        // here rather than at the field checks.
        val sent = issues().last { it.get("title").asString == "Graffiti on the bench" }
        // The server's record carries the category id "ic3" for the category clicked in the form.
        assertEquals("ic3", sent.getAsJsonObject("category").get("id").asString)
        assertEquals("0612345678", sent.get("phone").asString)
    }

    @Test
    fun aPhotoPickedInTheFormIsUploadedWithTheIssue() {
        val activity = signedIn().get()
        theService(activity)
        AppStart.click(activity, "Report an issue")
        AppStart.waitFor(activity, "the categories") { AppStart.shows(activity, "Broken lamp") }
        AppStart.click(activity, "Broken lamp")
        next(activity)
        // Holds 64 bytes valued 0 to 63, so both the upload's size and its content can be checked
        // exactly.
        val photo = File.createTempFile("lamp", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }); deleteOnExit() }
        AppStart.click(activity, "Add photos")
        // Add photos must start an activity for a result; that result is then delivered by hand
        // with the temp file's URI, as a picker would return it.
        val pick = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("Add photos started nothing")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppStart.settle()
        assertTrue(AppStart.shows(activity, "Attachments: 1"))
        AppStart.type(activity, "The lamp in the photo")
        next(activity)
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the list with the new issue") {
            AppStart.destination(activity) == R.id.issueReportingFragment && AppStart.shows(activity, "The lamp in the photo")
        }
        val sent = issues().last { it.get("title").asString == "The lamp in the photo" }
        // single fails unless exactly one attachment was sent with the issue.
        val file = sent.getAsJsonArray("attachments").single().asJsonObject
        assertEquals(photo.name, file.get("name").asString)
        // The uploads list must also hold exactly one entry; its id matches the attachment and its
        // size is the 64 bytes written.
        val upload = JsonParser.parseString(get("companies/co1/uploads")).asJsonArray.single().asJsonObject
        assertEquals(file.get("id").asString, upload.get("id").asString)
        assertEquals(64, upload.get("size").asInt)
        // Downloading the attachment's URL must return the very bytes written to the temp file.
        assertArrayEquals(photo.readBytes(), URL(file.get("url").asString).readBytes())
    }

    @Test
    fun anIssueShowsItsAssigneesAndTakesARating() {
        val activity = signedIn().get()
        theService(activity)
        AppStart.click(activity, "Bench broken near the pond")
        AppStart.waitFor(activity, "the issue") { AppStart.shows(activity, "One of its planks is missing.") }
        AppStart.waitFor(activity, "its assignee") { AppStart.shows(activity, "Assigned to: Ada Visser") }
        // The rating is set on the bar directly and then sent with Rate; the server's record of
        // the issue must then hold 4.
        activity.findViewById<RatingBar>(R.id.issue_rating).rating = 4f
        AppStart.click(activity, "Rate")
        AppStart.waitFor(activity, "the rating taken") { AppStart.shows(activity, "Thank you for your rating") }
        val rated = JsonParser.parseString(get("issues/371715000000000002")).asJsonObject
        assertEquals(4, rated.getAsJsonObject("rating").get("rating").asInt)
    }

    /**
     * Parses the company's issue list afresh on each call and returns its entries as JSON objects.
     */
    private fun issues() = JsonParser.parseString(get("companies/c1/issues")).asJsonArray.map { it.asJsonObject }

    /**
     * A plain GET under the server's API prefix; an error status makes readText throw.
     */
    private fun get(path: String) = URL(server.baseUrl() + ApiServer.PREFIX + path).readText()
}

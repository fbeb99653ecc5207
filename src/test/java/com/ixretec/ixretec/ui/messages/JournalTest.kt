/*
 * Runs the journal and message screens in a Robolectric-driven MainActivity against a local API
 * server that is started before each test and stopped after it, with the homescreen flag property
 * switched off for the run. Every test begins with journal(), which signs in and waits for the
 * journal's first page. Five of the seven tests then call message(), which scrolls a row into view
 * and opens it. The steps after that go through AppStart's type, click and waitFor. The get and
 * put helpers call the same server directly, to check what the app stored or to change a message's
 * state while its screen is open.
 */
package com.ixretec.ixretec.ui.messages

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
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
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * The journal and a message (jobs M1, M2): the journal's pages, a message with its replies (reply,
 * like, the sheet of one's own reply, the reviewer's sheet), opened from the journal and from the
 * notifications; a reply the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class JournalTest {
    /**
     * Assigned in start before each test. The get and put helpers build their URLs from this
     * instance's base URL, and stop hands it back to AppStart.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
        // Set before any test launches its activity, so the app reads the flag as off from its
        // first start.
        System.setProperty("launchdarkly.flag.homescreen", "false")
    }

    @After
    fun stop() {
        // Cleared before the servers go down, so the property does not carry over into other test
        // classes that run in the same JVM.
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    /**
     * loginHint picks the account to sign in as; null leaves the choice to AppStart.signIn.
     * Waiting on a known message title ensures the first page has loaded before callers count rows
     * or scroll.
     */
    private fun journal(loginHint: String? = null): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity, loginHint)
        AppStart.waitFor(activity, "the journal") { AppStart.shows(activity, "How do you like the new bins?") }
        assertEquals(R.id.journalFragment, AppStart.destination(activity))
        return activity
    }

    private fun message(activity: MainActivity, title: String, position: Int) {
        // A RecyclerView only lays out rows near its visible area. The row at position is
        // therefore scrolled into view first, and settle lets layout run before the click searches
        // for its title.
        activity.findViewById<RecyclerView>(R.id.journal_list).scrollToPosition(position)
        AppStart.settle()
        AppStart.click(activity, title)
        // The destination is checked right after the click and before the content wait. A click
        // that went elsewhere then fails here instead of timing out.
        assertEquals(R.id.messageFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the message") { AppStart.shows(activity, title) }
    }

    @Test
    fun theJournalListsTheNewestMessagesAndLoadsOlderOnesAtItsEnd() {
        val activity = journal()
        val list = activity.findViewById<RecyclerView>(R.id.journal_list)
        // The first page holds 10 rows. Scrolling to index 9, the last of them, makes the list
        // fetch more, and the count then grows to 12, so the next page adds 2.
        assertEquals(10, list.adapter!!.itemCount)
        list.scrollToPosition(9)
        AppStart.waitFor(activity, "the older messages") { list.adapter!!.itemCount == 12 }
        // Index 11 is the last of the 12 rows.
        list.scrollToPosition(11)
        AppStart.waitFor(activity, "the oldest message") { AppStart.shows(activity, "Spring cleaning of the square") }
    }

    @Test
    fun aMessageShowsItsRepliesTakesOneAndCountsALike() {
        val activity = journal()
        message(activity, "Parking closed on Sunday", 3)
        AppStart.waitFor(activity, "the reply") { AppStart.shows(activity, "Where do we park instead?") }

        AppStart.type(activity, "At the station garage?")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the new reply") { AppStart.shows(activity, "At the station garage?") }

        // Checked before the tap, so a later "1 like" can only come from this tap.
        assertFalse(AppStart.shows(activity, "1 like"))
        AppStart.click(activity, "Like")
        AppStart.waitFor(activity, "the like") { AppStart.shows(activity, "1 like") }

        // Opening it read its channel: back on the journal, the saved read status.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(activity, "the read status") { AppStart.shows(activity, "The read status was saved") }
    }

    @Test
    fun aReplyOpensWithItsRepliesAndTakesANestedOne() {
        val activity = journal()
        message(activity, "Parking closed on Sunday", 3)
        AppStart.waitFor(activity, "the reply") { AppStart.shows(activity, "1 reply") }
        AppStart.click(activity, "1 reply")
        assertEquals(R.id.nestedReplyFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the nested reply") { AppStart.shows(activity, "At the station garage.") }

        AppStart.type(activity, "Thanks, Bram")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the new nested reply") { AppStart.shows(activity, "Thanks, Bram") }
        // Reads the nested replies straight from the server, which proves the reply was stored and
        // not only drawn. readText throws if the server answers with an error status.
        assertTrue(get("replies/161715000000000001/replies").contains("Thanks, Bram"))
    }

    // The author's reply just posted has the options sheet, whose Delete removes it.
    @Test
    fun theReplySheetDeletesAReplyJustPosted() {
        val activity = journal()
        message(activity, "Parking closed on Sunday", 3)
        AppStart.type(activity, "I will walk.")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the new reply") { AppStart.shows(activity, "I will walk.") }
        // Long-pressing one's own reply opens its sheet. The OK below confirms the dialog that
        // Delete opens.
        longPress(activity, "I will walk.")
        AppStart.click(activity, "Delete reply")
        AppStart.click(activity, "OK")
        AppStart.waitFor(activity, "the reply gone") { !AppStart.shows(activity, "I will walk.") }
        assertEquals(R.id.messageFragment, AppStart.destination(activity))
        // The message's replies on the server no longer hold the text, so the delete reached the
        // server and not just the list.
        assertFalse(get("messages/141715000000000001/replies").contains("I will walk."))
    }

    @Test
    fun theReviewersReplySheetOffersReportAndIgnore() {
        // Signs in with the a4 hint. The sheet for someone else's reply is then expected to hold
        // the report and ignore items.
        val activity = journal("a4")
        message(activity, "Parking closed on Sunday", 3)
        AppStart.waitFor(activity, "the reply") { AppStart.shows(activity, "Where do we park instead?") }
        longPress(activity, "Where do we park instead?")
        AppStart.waitFor(activity, "the sheet") { AppStart.shows(activity, "Report reply") && AppStart.shows(activity, "Ignore this user") }
    }

    @Test
    fun aReplyTheServerRefusesShowsTheErrorAndTheMessageStays() {
        val activity = journal()
        message(activity, "New camera at the east gate", 2)
        // Changed on the server only after the message screen has loaded, so the screen still
        // offers the reply box and only the send meets the refusal.
        put("messages/141715000000000002", """{"replies_disabled": true}""")

        AppStart.type(activity, "Which camera?")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the error") { AppStart.shows(activity, "The page could not be loaded.") }
        assertEquals(R.id.messageFragment, AppStart.destination(activity))
        assertTrue(AppStart.shows(activity, "New camera at the east gate"))
        assertFalse(AppStart.shows(activity, "1 reply"))
    }

    @Test
    fun theNotificationOfANewMessageOpensIt() {
        val activity = journal()
        // Opened without animation, so the drawer's Settings item can be clicked at once.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.slider), false)
        AppStart.click(activity, "Settings")
        AppStart.waitFor(activity, "the notifications") { AppStart.shows(activity, "New message in News") }
        AppStart.click(activity, "New message in News")
        assertEquals(R.id.messageFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the message") { AppStart.shows(activity, "Parking closed on Sunday") }
    }

    // Long-presses the list row showing the text.
    private fun longPress(activity: MainActivity, text: String) {
        // Searches depth-first from the given view for the first TextView whose whole text equals
        // text. A partial match does not count.
        fun find(view: View): View? = when {
            view is android.widget.TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // If no view shows the text, the test fails with an AssertionError that names it.
        val shown = find(activity.window.decorView) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs from the found view to the ancestor whose parent is a RecyclerView, which is the
        // row itself, and long-clicks it. If no ancestor sits in a RecyclerView, first throws
        // NoSuchElementException.
        generateSequence(shown) { it.parent as? View }.first { it.parent is RecyclerView }.performLongClick()
        AppStart.settle()
    }

    /**
     * Issues a GET under the server's API prefix and returns the body as text.
     */
    private fun get(path: String) = URL(server.baseUrl() + ApiServer.PREFIX + path).readText()

    private fun put(path: String, json: String) {
        val connection = URL(server.baseUrl() + ApiServer.PREFIX + path).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Any status other than 200 fails the test, so a rejected change shows up here rather than
        // later in the app.
        assertEquals(200, connection.responseCode)
    }
}

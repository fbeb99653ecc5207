/*
 * Opens an issue from the notifications screen and checks that its public and internal reply tabs
 * each take and show only their own replies. signedIn waits for the journal, and notifications
 * opens the drawer and then the notifications. scrollDown lays out the lower rows so the issue's
 * notification can be clicked. get then reads the server's reply lists to confirm where each reply
 * was stored.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.view.View
import android.view.ViewGroup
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
import java.net.URL

/** Issue reporting (jobs I1-I3): an issue opened from the notifications, with its replies tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class IssuesTest {
    /**
     * Started fresh in each start; stopped in stop after the property is cleared.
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
     * Returns once navigation has reached the journal, the destination after sign-in.
     */
    private fun signedIn(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the journal") { AppStart.destination(activity) == R.id.journalFragment }
        return activity
    }

    private fun notifications(activity: MainActivity) {
        // Opens the drawer without animation, so its Settings entry can be clicked at once.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.slider), false)
        AppStart.click(activity, "Settings")
        AppStart.waitFor(activity, "the notifications") { AppStart.shows(activity, "New message in News") }
    }

    /** Scrolls the lists on the screen to their ends, so that the rows below are laid out. */
    private fun scrollDown(activity: MainActivity) {
        // Collects every RecyclerView under the given view, depth first, nested lists included.
        fun lists(view: View): List<RecyclerView> = when (view) {
            is RecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Only shown lists are scrolled, and each of them must have an adapter, or the !! throws.
        lists(activity.window.decorView).filter { it.isShown }.forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        AppStart.settle()
    }

    @Test
    fun anIssueFromTheNotificationsTakesRepliesInItsActiveTab() {
        val activity = signedIn()
        notifications(activity)
        scrollDown(activity)
        AppStart.click(activity, "Your issue has a new reply")
        assertEquals(R.id.viewIssueFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the issue") { AppStart.shows(activity, "Lamp out at the east gate") }
        // The issue opens on its public tab, where the seeded internal reply is hidden.
        assertFalse(AppStart.shows(activity, "Electrician booked for Friday."))

        AppStart.type(activity, "Still dark tonight")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the reply") { AppStart.shows(activity, "Still dark tonight") }
        // The public reply is stored in the issue's replies list on the server.
        assertTrue(get("issues/371715000000000001/replies").contains("Still dark tonight"))

        AppStart.click(activity, "Internal")
        AppStart.waitFor(activity, "the internal replies") { AppStart.shows(activity, "Electrician booked for Friday.") }
        // Switching to Internal swaps the lists: the public reply just sent disappears.
        assertFalse(AppStart.shows(activity, "Still dark tonight"))
        AppStart.type(activity, "Friday confirmed")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the internal reply") { AppStart.shows(activity, "Friday confirmed") }
        assertTrue(get("issues/371715000000000001/internal_replies").contains("Friday confirmed"))
        // The internal reply is stored under internal_replies only and does not appear among the
        // public replies.
        assertFalse(get("issues/371715000000000001/replies").contains("Friday confirmed"))
    }

    private fun get(path: String) = URL(server.baseUrl() + ApiServer.PREFIX + path).readText()
}

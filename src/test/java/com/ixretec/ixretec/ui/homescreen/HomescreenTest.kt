/*
 * Checks the home tab with the homescreen flag property left unset, so the server-driven home page
 * is expected. One test checks the page's texts and that a card opens its link as a view intent. A
 * second opens an event's message. A third finds the Discover tab in the tab bar's semantics tree
 * and invokes its click action directly.
 */
package com.ixretec.ixretec.ui.homescreen

import android.content.Intent
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job H1: the home tab shows the community's server-driven page, and a tap runs its component's action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class HomescreenTest {
    /**
     * Started before each test and stopped after it.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        // Sets no homescreen flag property, so the home screen is what launches.
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        AppStart.stopServers(server)
    }

    @Test
    fun theHomeTabShowsTheSeededPageAndATapOpensTheLinkOfTheCard() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the home page") { AppStart.shows(activity, "Store bans") }
        // The home page's texts, then the card's link, are checked against the seeded page.
        assertEquals(R.id.homeFragment, AppStart.destination(activity))
        // The hero, a widget with its grid of cards, a card for you with its label, an event.
        listOf("Ixretec Park", "Community partners", "Discover", "See all", "Meeting rooms",
            "Report this month's turnover", "Open", "Summer drinks", "20 June 2024, 16:00", "The square")
            .forEach { assertTrue(it, AppStart.shows(activity, it)) }

        // Drops intents started earlier, so the next one read is the tap's.
        shadowOf(activity).clearNextStartedActivities()
        AppStart.click(activity, "Meeting rooms")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The card's link must open as a view intent at the exact seeded address.
        assertEquals("https://portal.example/communities/c1/services/s-bookings", opened.dataString)
    }

    @Test
    fun anEventCardOpensItsMessage() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the home page") { AppStart.shows(activity, "Summer drinks") }
        AppStart.click(activity, "Summer drinks")
        // An event card navigates inside the app rather than starting another app.
        assertEquals(R.id.messageFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the event's message") { AppStart.shows(activity, "Drinks on the square for every member.") }
    }

    @Test
    fun theDiscoverTabOpensTheDiscoverScreen() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        // Waits until the tab labels include Discover, so the tab bar has been built.
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).contains("Discover") }
        // The tab bar's first child is a composed view root. Measuring and laying it out first
        // brings its semantics up to date before reading the unmerged tree.
        val bar = (activity.findViewById<ViewGroup>(R.id.navigation_tabs).getChildAt(0) as ViewRootForTest)
            .apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
        // Flattens the tree in preorder: the node first, then each child's subtree.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // Picks the first clickable node whose own text or a descendant's text is exactly
        // "Discover" and calls its click action. first throws if no such node exists.
        nodes(bar).first { tab ->
            tab.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(tab).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Discover" }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Meeting rooms") && AppStart.shows(activity, "For members") }
        // The Discover tab leads to the same services screen the other tests reach through
        // "Services".
        assertEquals(R.id.servicesFragment, AppStart.destination(activity))
    }
}

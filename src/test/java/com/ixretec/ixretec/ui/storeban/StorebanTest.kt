/*
 * Tests the store ban screens, which are built with Compose inside the app's views. Besides
 * AppStart's text helpers, it therefore reads the Compose semantics tree directly to reach the
 * search field and the scrolling list. The first two tests reach the bans from the home page link
 * and accept the terms. One then filters, searches and opens a ban; the other pages through extra
 * bans posted to the server beforehand. The third test reaches the service from the Services tab
 * with the homescreen flag property off, and checks that nothing is shown or accepted while the
 * terms stand.
 */
package com.ixretec.ixretec.ui.storeban

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import com.google.gson.JsonParser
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
import java.time.LocalDate

/** Store bans (job S1): the terms until accepted, then the bans, searched and filtered, and a ban's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class StorebanTest {
    /**
     * Started before and stopped after each test, so bans posted by one test do not reach another.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        // Only the third test sets the property. Clearing it after every test does no harm when it
        // was never set.
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    /**
     * The exact terms text, used both to wait for the terms and to check they are gone once
     * accepted.
     */
    private val terms = "Bans are shared only with members of the park and are kept for one year."

    /** The Compose semantics nodes on the screen. */
    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        // Collects every Compose root in the view tree. Compose hosts implement ViewRootForTest,
        // and any other view group is searched through its children.
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Lists a node followed by all its descendants, each parent before its children.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Uses the unmerged tree, so each node keeps its own actions and properties instead of
        // having them folded into an ancestor.
        return roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Types the text into the Compose text field on the screen. */
    private fun typeInField(activity: MainActivity, text: String) {
        // Takes the first node in tree order that has a SetText action, so the wanted field must
        // come first on the screen. Invoking the action replaces the field's text.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppStart.settle()
    }

    /** Scrolls the list of bans to its last row, as a finger does. */
    private fun scrollToEnd(activity: MainActivity) {
        // The first node carrying CollectionInfo is taken as the list of bans.
        val list = nodes(activity).first { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null }
        // Scrolls to rowCount - 1. With 30 rows loaded, that is index 29, the last loaded row.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
        AppStart.settle()
    }

    @Test
    fun theHomeScreensLinkShowsTheTermsThenTheBansSearchedAndFilteredAndABan() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the home page") { AppStart.shows(activity, "Store bans") }
        AppStart.click(activity, "Store bans")
        assertEquals(R.id.storebanFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the terms") { AppStart.shows(activity, terms) }

        AppStart.click(activity, "Accept the terms")
        AppStart.waitFor(activity, "the bans") { AppStart.shows(activity, "Eddy Smit") && AppStart.shows(activity, "Frank Bos") }
        // Once accepted, the terms text must be gone.
        assertFalse(AppStart.shows(activity, terms))

        AppStart.click(activity, "Collective")
        // Waits for a non-collective ban to disappear, since the list updates only after the
        // filter click.
        AppStart.waitFor(activity, "the collective bans") { !AppStart.shows(activity, "Eddy Smit") }
        // The label counts the one active filter.
        assertTrue(AppStart.shows(activity, "Filters (1)") && AppStart.shows(activity, "Gert Kok"))
        typeInField(activity, "staff")
        // The search for staff removes a collective ban that does not match it.
        AppStart.waitFor(activity, "the ban found") { !AppStart.shows(activity, "Gert Kok") }

        AppStart.click(activity, "Frank Bos")
        // A tapped row opens the ban's detail destination.
        assertEquals(R.id.storebanDetailFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the ban") { AppStart.shows(activity, "Aggression towards staff") }
    }

    @Test
    fun scrollingToTheEndOfTheBansShowsTheNextPage() {
        // 34 bans more at the stand-in, a day apart and older than the seeded ones: 37, more than the first page's 30.
        val ban = JsonParser.parseString(URL(server.baseUrl() + ApiServer.PREFIX + "bans/b1").readText()).asJsonObject
        for (i in 1..34) {
            ban.addProperty("id", "bx$i")
            // Each copy gets its own id, a creation time i days before a fixed day, and a numbered
            // surname, so copy 34 is the oldest.
            ban.addProperty("created_at", "${LocalDate.of(2024, 1, 1).minusDays(i.toLong())}T10:00:00+00:00")
            ban.getAsJsonObject("person").addProperty("surname", "Nr $i")
            val post = URL(server.baseUrl() + ApiServer.PREFIX + "bans/s-bans/bans").openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.outputStream.use { it.write(ban.toString().toByteArray()) }
            // The server must answer 201 for each post. Otherwise an IllegalStateException names
            // the status.
            check(post.responseCode == 201) { "the stand-in answered ${post.responseCode}" }
        }
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the home page") { AppStart.shows(activity, "Store bans") }
        AppStart.click(activity, "Store bans")
        AppStart.waitFor(activity, "the terms") { AppStart.shows(activity, "Accept the terms") }
        AppStart.click(activity, "Accept the terms")
        AppStart.waitFor(activity, "the bans") { AppStart.shows(activity, "Eddy Smit") }

        // The 37th, the oldest, is on the second page.
        AppStart.waitFor(activity, "the last ban") { scrollToEnd(activity); AppStart.shows(activity, "Eddy Nr 34") }
    }

    @Test
    fun theStoreBanServiceWithholdsTheBansUntilTheTermsAreAccepted() {
        // Set inside this test, before launch, so only this test runs with the flag off and
        // reaches the service through the Services tab.
        System.setProperty("launchdarkly.flag.homescreen", "false")
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Services")
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Store bans") }
        AppStart.click(activity, "Store bans")
        assertEquals(R.id.storebanFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the terms") { AppStart.shows(activity, terms) }
        // Lets the app settle longer before the absence checks, so bans that would arrive late
        // have had time to show.
        AppStart.settle(1000)
        assertFalse(AppStart.shows(activity, "Eddy Smit"))
        assertFalse(AppStart.shows(activity, "Search bans"))
        // A plain GET on the accept endpoint must return a body containing false, which shows the
        // terms were not accepted on the server.
        assertTrue(URL(server.baseUrl() + ApiServer.PREFIX + "bans/s-bans/terms/accept").readText().contains("false"))
    }
}

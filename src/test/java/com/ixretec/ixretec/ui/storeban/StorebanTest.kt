package com.ixretec.ixretec.ui.storeban

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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

/** Store bans (job S1): the terms until accepted, then the bans, searched and filtered, and a ban's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class StorebanTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    private val terms = "Bans are shared only with members of the park and are kept for one year."

    /** Types the text into the Compose text field on the screen. */
    private fun typeInField(activity: MainActivity, text: String) {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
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
        assertFalse(AppStart.shows(activity, terms))

        AppStart.click(activity, "Collective")
        AppStart.waitFor(activity, "the collective bans") { !AppStart.shows(activity, "Eddy Smit") }
        assertTrue(AppStart.shows(activity, "Filters (1)") && AppStart.shows(activity, "Gert Kok"))
        typeInField(activity, "staff")
        AppStart.waitFor(activity, "the ban found") { !AppStart.shows(activity, "Gert Kok") }

        AppStart.click(activity, "Frank Bos")
        assertEquals(R.id.storebanDetailFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the ban") { AppStart.shows(activity, "Aggression towards staff") }
    }

    @Test
    fun theStoreBanServiceWithholdsTheBansUntilTheTermsAreAccepted() {
        System.setProperty("launchdarkly.flag.homescreen", "false")
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Services")
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Store bans") }
        AppStart.click(activity, "Store bans")
        assertEquals(R.id.storebanFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the terms") { AppStart.shows(activity, terms) }
        AppStart.settle(1000)
        assertFalse(AppStart.shows(activity, "Eddy Smit"))
        assertFalse(AppStart.shows(activity, "Search bans"))
        assertTrue(URL(server.baseUrl() + ApiServer.PREFIX + "bans/s-bans/terms/accept").readText().contains("false"))
    }
}

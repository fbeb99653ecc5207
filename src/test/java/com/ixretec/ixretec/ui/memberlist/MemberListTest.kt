/*
 * Checks the members directory: the default tab with its favourite groups, the other member-type
 * tabs, and the toolbar search whose hits replace the tabs. members signs in and opens the Members
 * tab. The tests then switch tabs by their labels and drive the search through the toolbar's menu
 * item. They check only what the screen shows.
 */
package com.ixretec.ixretec.ui.memberlist

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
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

/** The members directory (job P1): the favourite groups, a tab per member page type, and the search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class MemberListTest {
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

    /**
     * Waits for the tabs before clicking Members; each test then awaits the directory's content
     * itself.
     */
    private fun members(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Members")
        return activity
    }

    @Test
    fun theTabsListTheCommunitysMembersByTypeUnderTheFavouriteGroups() {
        val activity = members()
        AppStart.waitFor(activity, "the companies") { AppStart.shows(activity, "Bakery Visser") }
        assertEquals(R.id.membersFragment, AppStart.destination(activity))
        // The first tab shows the companies under the Shops group, but neither the Emergency team
        // nor the households of another tab.
        assertTrue(AppStart.shows(activity, "Shops"))
        assertFalse(AppStart.shows(activity, "Emergency team"))
        assertFalse(AppStart.shows(activity, "De Wit family"))

        // Each tab loads its own member type only when it is selected.
        AppStart.click(activity, "Households")
        AppStart.waitFor(activity, "the households") { AppStart.shows(activity, "De Wit family") }
        AppStart.click(activity, "People")
        AppStart.waitFor(activity, "the people") { AppStart.shows(activity, "Cora de Wit") }
    }

    @Test
    fun aSubmittedSearchShowsItsHitsInPlaceOfTheTabsUntilItIsClosed() {
        val activity = members()
        AppStart.waitFor(activity, "the companies") { AppStart.shows(activity, "Bakery Visser") }
        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        // The item is expanded before its SearchView takes a query; passing true to setQuery
        // submits the query.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("wit", true)
        AppStart.waitFor(activity, "the hits") { AppStart.shows(activity, "Cora de Wit") }
        // The lowercase query finds both the person and the household named with "Wit", so the
        // match ignores case.
        assertTrue(AppStart.shows(activity, "De Wit family"))
        assertFalse(AppStart.shows(activity, "Bakery Visser"))
        // While hits show, both the tab content and the group heading are hidden.
        assertFalse(AppStart.shows(activity, "Shops"))

        // Collapsing the search brings back the tabs and drops the hits.
        search.collapseActionView()
        AppStart.waitFor(activity, "the tabs again") { AppStart.shows(activity, "Bakery Visser") }
        assertFalse(AppStart.shows(activity, "Cora de Wit"))

        // A search still open when its view comes back, here from a hit's page, shows its hits again.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("wit", true)
        AppStart.waitFor(activity, "the hits") { AppStart.shows(activity, "Cora de Wit") }
        AppStart.click(activity, "Cora de Wit")
        // Any destination other than the directory counts as the hit's page.
        AppStart.waitFor(activity, "the hit's page") { AppStart.destination(activity) != R.id.membersFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(activity, "the hits again") { AppStart.shows(activity, "Cora de Wit") }
        assertFalse(AppStart.shows(activity, "Bakery Visser"))
    }
}

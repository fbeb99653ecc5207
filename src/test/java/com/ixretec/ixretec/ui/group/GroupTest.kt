/*
 * Checks the members tab: a favourite group opens with its description and member companies, and
 * tapping a company opens its profile, all from the local test server's seed.
 */
package com.ixretec.ixretec.ui.group

import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A group (job P2), opened from the members' favourite groups; a member company opens its profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class GroupTest {
    /**
     * Started before each test and stopped after it.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
        // Set before launch and cleared in stop, since system properties outlive a single test.
        System.setProperty("launchdarkly.flag.homescreen", "false")
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    @Test
    fun aFavouriteGroupListsItsMembersAndAMemberOpensItsProfile() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Members")
        // The group's name appears once the favourite groups have loaded.
        AppStart.waitFor(activity, "the favourite groups") { AppStart.shows(activity, "Shops") }
        AppStart.click(activity, "Shops")
        assertEquals(R.id.groupFragment, AppStart.destination(activity))
        // Waits for the description and both seeded companies together, so a partly loaded list
        // cannot pass.
        AppStart.waitFor(activity, "the group's companies") {
            AppStart.shows(activity, "Every shop in the park") && AppStart.shows(activity, "Bakery Visser") && AppStart.shows(activity, "Shoes & More")
        }

        AppStart.click(activity, "Bakery Visser")
        // Navigation is checked at once, while the profile text loads afterwards.
        assertEquals(R.id.companyFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the company's profile") { AppStart.shows(activity, "Bread and cakes, baked every morning.") }
    }
}

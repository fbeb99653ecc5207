/*
 * Checks the You tab against the API server. The tests cover the account with its community and
 * company, logging out, the tab's unread badge, and the Manage, Settings and account-header links.
 * you() signs in, opens the tab and waits for the account's name, so each test starts from a
 * loaded tab. Servers are started and stopped around every test.
 */
package com.ixretec.ixretec.ui.you

import apiserver.ApiServer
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

/** The You tab (job A7) of the homescreen environment: the account in its community, manage, log out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class YouTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        AppStart.stopServers(server)
    }

    private fun you(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        // Any start tab will do; only the tab bar has to exist before You is tapped.
        AppStart.waitFor(activity, "the start tab") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "You")
        assertEquals(R.id.youFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the account") { AppStart.shows(activity, "Ada Visser") }
        return activity
    }

    @Test
    fun theYouTabShowsTheAccountInItsCommunityAndLogsOut() {
        val activity = you()
        assertTrue(AppStart.shows(activity, "Ixretec Park"))
        assertTrue(AppStart.shows(activity, "Bakery Visser"))

        AppStart.click(activity, "Log out")
        AppStart.waitFor(activity, "the login screen") { AppStart.destination(activity) == R.id.login_fragment }
        assertTrue(AppStart.shows(activity, "Log in"))
    }

    @Test
    fun theYouTabShowsTheUnreadCountAsItsBadge() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        // Waits on the badge alone without opening the tab, since the badge sits on the tab bar
        // after sign-in.
        AppStart.waitFor(activity, "the You tab's badge") { AppStart.badge(activity, "You") == "1" }
    }

    @Test
    fun manageOpensTheNotifications() {
        val activity = you()
        AppStart.click(activity, "Manage")
        assertEquals(R.id.notificationsFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the notifications") { AppStart.shows(activity, "Welcome to Ixretec Park") }
    }

    @Test
    fun settingsAndTheAccountHeaderOpenTheirScreens() {
        val activity = you()
        AppStart.click(activity, "Settings")
        // Settings leads to the same notifications screen as Manage.
        assertEquals(R.id.notificationsFragment, AppStart.destination(activity))

        // Going back from the notifications must return to the You tab, confirmed by its account
        // header before that header is tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(activity, "the You tab") { AppStart.shows(activity, "Your account") }
        AppStart.click(activity, "Your account")
        assertEquals(R.id.accountCardFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the account's company") { AppStart.shows(activity, "Bakery Visser") }
    }
}

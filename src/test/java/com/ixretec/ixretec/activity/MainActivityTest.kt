/*
 * Robolectric tests that launch MainActivity against the servers from AppStart.startServers and
 * check where navigation lands. Signed out, it lands on the login screen. Signed in, it shows the
 * home tab set, or the timeline tab set when the homescreen system property is "false". Clearing
 * the last verification time brings the two-factor prompt, and a refused sign-in or a bad code
 * shows the login error. Every test depends on start() and stop() running around it, and drives
 * the app only through AppStart helpers that launch, sign in, wait, click, type and read the
 * current destination or tabs. Two tests also reach the app's Hilt graph through AppEntryPoint to
 * change repository state while the activity runs.
 */
package com.ixretec.ixretec.activity

import android.app.Application
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import app.di.AppEntryPoint
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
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

/** The program's start (jobs A1, A2, A4): MainActivity from the launcher against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class MainActivityTest {
    /**
     * Set in start() before every test and handed back to AppStart.stopServers in stop(); its
     * baseUrl() is also used to change seeded data directly.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        // The timeline test sets this property to "false". Clearing it here keeps it from carrying
        // into later tests that run in the same JVM and expect the homescreen layout.
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    /**
     * Returns only once the tab list is non-empty, so callers can assert on the destination and
     * tabs right away without waiting again.
     */
    private fun signedIn(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the start tab") { AppStart.tabs(activity).isNotEmpty() }
        return activity
    }

    @Test
    fun anAccountWithoutANameIsAskedForItAndAskedAgainOnceTheDialogIsClosedUnsaved() {
        // Blanks the seeded account's first and last name on the server before the app launches,
        // so the account the app loads after sign-in has no name. The check fails the test at once
        // with the status code if the PUT is rejected.
        val put = URL(server.baseUrl() + ApiServer.PREFIX + "accounts/me").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.setRequestProperty("Content-Type", "application/json")
        put.outputStream.use { it.write("""{"first_name": "", "last_name": ""}""".toByteArray()) }
        check(put.responseCode in 200..299) { "the stand-in answered ${put.responseCode}" }
        val start = AppStart.launch()
        AppStart.signIn(start.get())
        AppStart.waitFor(start.get(), "the name dialog") { AppStart.shows(start.get(), "What is your name?") }

        (start.get().supportFragmentManager.findFragmentByTag("migrate_name") as DialogFragment).dialog!!.cancel()
        AppStart.settle()
        start.recreate()
        AppStart.waitFor(start.get(), "the name dialog again") { AppStart.shows(start.get(), "What is your name?") }
    }

    /**
     * Any lock mode other than LOCK_MODE_UNLOCKED counts as locked, whether the drawer is held
     * closed or held open.
     */
    private fun drawerLocked(activity: MainActivity) = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        .getDrawerLockMode(activity.findViewById<View>(R.id.slider)) != DrawerLayout.LOCK_MODE_UNLOCKED

    @Test
    fun signedOutTheStartShowsTheLoginScreenWithoutTabs() {
        // No signIn call, so this is the first screen a fresh launch shows.
        val activity = AppStart.launch().get()
        assertEquals(R.id.login_fragment, AppStart.destination(activity))
        assertTrue(AppStart.shows(activity, "Log in"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navigation_tabs).visibility)
    }

    @Test
    fun signedInTheHomescreenEnvironmentStartsAtHomeWithItsTabsAndALockedDrawer() {
        val activity = signedIn()
        assertEquals(R.id.homeFragment, AppStart.destination(activity))
        assertEquals(listOf("Home", "Settings", "Discover", "You"), AppStart.tabs(activity))
        assertTrue(drawerLocked(activity))
        // A tab click moves to the start of the tab's graph (the settings tab shares the journal's).
        AppStart.click(activity, "Settings")
        assertEquals(R.id.journalFragment, AppStart.destination(activity))
        // The Discover tab opens the Discover screen, with the tabs still there and Discover marked.
        AppStart.click(activity, "Discover")
        assertEquals(R.id.servicesFragment, AppStart.destination(activity))
        assertEquals(listOf("Home", "Settings", "Discover", "You"), AppStart.tabs(activity))
        assertEquals(listOf("Discover"), AppStart.tabs(activity, selected = true))
    }

    @Test
    fun withoutTheHomescreenTheTimelineStartsWithChatAndTheDrawerLogsOut() {
        // Set before signedIn(), because the activity launched there decides its tabs and start
        // destination when it starts.
        System.setProperty("launchdarkly.flag.homescreen", "false")
        val activity = signedIn()
        assertEquals(R.id.journalFragment, AppStart.destination(activity))
        assertEquals(listOf("Home", "Members", "Services", "Calendar", "Chat"), AppStart.tabs(activity))
        assertFalse(drawerLocked(activity))
        AppStart.click(activity, "Members")
        assertEquals(R.id.membersFragment, AppStart.destination(activity))

        // Opens without animation (false), so the "Log out" item can be clicked at once.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.slider), false)
        AppStart.click(activity, "Log out")
        AppStart.waitFor(activity, "the login screen") { AppStart.destination(activity) == R.id.login_fragment }
        assertTrue(AppStart.shows(activity, "Log in"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navigation_tabs).visibility)
    }

    @Test
    fun aStaleTwoFactorVerificationAsksForTheCodeAndOnlyTheRightOneLetsThrough() {
        val activity = signedIn()
        // Fetches the Hilt entry point from the application context, so the repository call below
        // changes the app's own multi-factor state while the activity is running.
        val graph = EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext<Application>(), AppEntryPoint::class.java)
        // As if the last verification were over thirty days ago.
        runBlocking { graph.multiFactorRepository().clearLastVerificationTime() }
        AppStart.waitFor(activity, "the two-factor prompt") { AppStart.destination(activity) == R.id.myprofile_verification_fragment }
        // The authenticator's code of the moment for the seeded factor's key; one off is refused.
        AppStart.type(activity, "%06d".format((AppStart.seededCode().toInt() + 1) % 1_000_000))
        AppStart.click(activity, "Confirm")
        AppStart.waitFor(activity, "the code's error") { AppStart.shows(activity, "This code is not correct") }
        // The wrong code leaves the app on the prompt instead of moving on.
        assertEquals(R.id.myprofile_verification_fragment, AppStart.destination(activity))

        AppStart.type(activity, AppStart.seededCode())
        AppStart.click(activity, "Confirm")
        AppStart.waitFor(activity, "the start tab again") { AppStart.destination(activity) == R.id.homeFragment }
    }

    @Test
    fun cancelOnTheTwoFactorPromptLogsOut() {
        val activity = signedIn()
        val graph = EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext<Application>(), AppEntryPoint::class.java)
        runBlocking { graph.multiFactorRepository().clearLastVerificationTime() }
        AppStart.waitFor(activity, "the two-factor prompt") { AppStart.destination(activity) == R.id.myprofile_verification_fragment }
        // Cancel leads to sign-out, not back to the start tab; the next lines check for the login
        // screen and the hidden tabs.
        AppStart.click(activity, "Cancel")
        AppStart.waitFor(activity, "the login screen") { AppStart.destination(activity) == R.id.login_fragment }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.navigation_tabs).visibility)
        // Signed out, so that signing in again goes on to the start tab.
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the start tab") { AppStart.destination(activity) == R.id.homeFragment }
    }

    @Test
    fun aRefusedSignInOrAWrongCodeShowsTheLoginError() {
        val refused = AppStart.launch().get()
        // A loginHint other than the seeded account's makes the server refuse the sign-in, so the
        // error shows and the app stays on the login screen.
        AppStart.signIn(refused, loginHint = "someone-else")
        AppStart.waitFor(refused, "the login error") { AppStart.shows(refused, "Logging in did not succeed. Please try again.") }
        assertEquals(R.id.login_fragment, AppStart.destination(refused))

        // A new launch, checked first to show no error, so the error found below comes from the
        // bad code and not from the earlier attempt.
        val wrongCode = AppStart.launch().get()
        assertFalse(AppStart.shows(wrongCode, "Logging in did not succeed. Please try again."))
        // Rewrites the sign-in redirect, keeping its original state and replacing the code with
        // one the server does not know. Only the code exchange can then fail.
        AppStart.signIn(wrongCode) { redirect ->
            redirect.buildUpon().clearQuery()
                .appendQueryParameter("code", "not-a-code")
                .appendQueryParameter("state", redirect.getQueryParameter("state"))
                .build()
        }
        AppStart.waitFor(wrongCode, "the login error") { AppStart.shows(wrongCode, "Logging in did not succeed. Please try again.") }
        assertEquals(R.id.login_fragment, AppStart.destination(wrongCode))
    }
}

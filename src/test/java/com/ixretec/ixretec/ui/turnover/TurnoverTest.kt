/*
 * Drives turnover reporting against the API server through three tests. A report sent from the
 * home screen's card is then revised from its history entry. A negative amount is refused on the
 * first step. A seeded report with two revisions is reached from the notifications. turnoverHome()
 * holds the shared start, and stop() clears the homescreen flag property that the notification
 * test sets.
 */
package com.ixretec.ixretec.ui.turnover

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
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

/** Turnover reporting (job S2): from the home screen's turnover card and from the notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class TurnoverTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        // Cleared after every test, though only one test sets it, because system properties
        // outlive a test within the same JVM.
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    private fun turnoverHome(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the home page") { AppStart.shows(activity, "Report this month's turnover") }
        AppStart.click(activity, "Report this month's turnover")
        assertEquals(R.id.turnoverFragment, AppStart.destination(activity))
        // Waits for both the period and the amount, so the turnover home has loaded its data
        // before a test taps the period.
        AppStart.waitFor(activity, "the turnover home") { AppStart.shows(activity, "May 2024") && AppStart.shows(activity, "€ 41,200") }
        return activity
    }

    @Test
    fun aReportFromTheTurnoverCardIsSentAndShowsInTheHistoryWithItsRevisions() {
        val activity = turnoverHome()
        AppStart.click(activity, "May 2024")
        assertEquals(R.id.reportingFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the turnover step") { AppStart.shows(activity, "May 2024") }
        AppStart.type(activity, "45000")
        AppStart.click(activity, "Next")
        AppStart.waitFor(activity, "the confirmation") { AppStart.shows(activity, "You report a turnover of € 45,000 for May 2024.") }
        AppStart.click(activity, "Send report")
        AppStart.waitFor(activity, "the report sent") { AppStart.shows(activity, "Report sent") }
        // For this shorter path the server lists every turnover/reports collection together. It
        // matches company_id against each report's company.id. The stored answers hold the plain
        // 45000, not the formatted € 45,000.
        assertTrue(get("turnover/reports?company_id=co1").contains("45000"))
        AppStart.click(activity, "Done")

        assertEquals(R.id.turnoverFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the report in the history") { AppStart.shows(activity, "€ 45,000") }
        AppStart.click(activity, "€ 45,000")
        AppStart.waitFor(activity, "the report's sheet") { AppStart.shows(activity, "Revisions (0)") }
        // Sending again for the same period revises the report. Its earlier answers become a
        // revision stamped with the current time, and the history keeps a single row.
        AppStart.click(activity, "Revise")
        AppStart.type(activity, "46000")
        AppStart.click(activity, "Next")
        AppStart.click(activity, "Send report")
        AppStart.waitFor(activity, "the revision sent") { AppStart.shows(activity, "Report sent") }
        AppStart.click(activity, "Done")
        AppStart.waitFor(activity, "the revised report") { AppStart.shows(activity, "€ 46,000") }
        // The revised amount replaces the old one in the same row; no row with € 45,000 is left.
        assertFalse(AppStart.shows(activity, "€ 45,000"))
        AppStart.click(activity, "€ 46,000")
        AppStart.waitFor(activity, "the report's sheet") { AppStart.shows(activity, "Revisions (1)") }
        AppStart.click(activity, "Revisions (1)")
        AppStart.waitFor(activity, "the revisions") { AppStart.destination(activity) == R.id.revisionsBottomSheet }
        // The server stamps the revision with the time it was replaced, so the expected text is "€
        // 45,000 until " plus today's date in the fragment's own format.
        AppStart.waitFor(activity, "the revision") { AppStart.shows(activity, "€ 45,000 until " + TurnoverFragment.formatDate(java.util.Date())) }
    }

    @Test
    fun aNegativeTurnoverIsRefused() {
        val activity = turnoverHome()
        AppStart.click(activity, "May 2024")
        AppStart.type(activity, "-500")
        AppStart.click(activity, "Next")
        // The refusal keeps the reporting step, so the confirmation with its Send report button
        // never appears.
        assertTrue(AppStart.shows(activity, "Enter the turnover as an amount of 0 or more"))
        assertEquals(R.id.reportingFragment, AppStart.destination(activity))
        assertFalse(AppStart.shows(activity, "Send report"))
    }

    @Test
    fun theTurnoverNotificationOpensTheReportWithItsRevisions() {
        // With this property false, the signed-in app opens on the journal, which the next wait
        // relies on.
        System.setProperty("launchdarkly.flag.homescreen", "false")
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the journal") { AppStart.destination(activity) == R.id.journalFragment }
        // Opens the side drawer directly and without animation, so its Settings entry is on screen
        // for the click at once.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.slider), false)
        AppStart.click(activity, "Settings")
        AppStart.waitFor(activity, "the notifications") { AppStart.shows(activity, "Turnover report for April received") }
        AppStart.click(activity, "Turnover report for April received")
        assertEquals(R.id.turnoverReportBottomSheet, AppStart.destination(activity))
        AppStart.waitFor(activity, "the report") { AppStart.shows(activity, "April 2024") && AppStart.shows(activity, "€ 41,200") }
        AppStart.click(activity, "Revisions (2)")
        // These revisions and their dates come with the seeded report, not from this test.
        AppStart.waitFor(activity, "the revisions") { AppStart.shows(activity, "€ 39,000 until 3 May 2024") }
        assertTrue(AppStart.shows(activity, "€ 40,500 until 5 May 2024"))
    }

    private fun get(path: String) = URL(server.baseUrl() + ApiServer.PREFIX + path).readText()
}

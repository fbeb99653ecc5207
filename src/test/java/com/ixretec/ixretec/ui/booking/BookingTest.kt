/*
 * Checks a booking screen reached from its notification, against an API server started and stopped
 * around each test. bookingFromItsNotification() signs in, opens Settings from the drawer, scrolls
 * the notification list to its end and taps the booking's notification. One test checks that the
 * booking's slots are drawn. The other deletes the booking at the server first and expects the
 * load error.
 */
package com.ixretec.ixretec.ui.booking

import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** A booking (job S3), opened from its notification, with its slots; a booking that is gone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class BookingTest {
    /**
     * Started per test in start() and stopped in stop(); aBookingThatIsGoneSaysSo also sends its
     * DELETE to it.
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

    private fun bookingFromItsNotification(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        // Waits for the journal, the destination after sign-in with the homescreen flag off,
        // before using the drawer.
        AppStart.waitFor(activity, "the journal") { AppStart.destination(activity) == R.id.journalFragment }
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.slider), false)
        AppStart.click(activity, "Settings")
        AppStart.waitFor(activity, "the notifications") { AppStart.shows(activity, "New message in News") }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The RecyclerView binds only rows near the visible range, so it scrolls to the last item
        // before the booking's notification text can be found.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.waitFor(activity, "the booking's notification") { AppStart.shows(activity, "Your booking of Meeting room 1 is confirmed") }
        AppStart.click(activity, "Your booking of Meeting room 1 is confirmed")
        // Fails at once if the notification led anywhere other than the booking detail.
        assertEquals(R.id.bookingDetailFragment, AppStart.destination(activity))
        return activity
    }

    /**
     * Searches the window's views depth first for the first TextView whose text equals the given
     * one. The !! turns a missing slot into a test failure.
     */
    private fun slot(activity: MainActivity, text: String): TextView {
        fun find(view: View): TextView? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)!!
    }

    @Test
    fun aBookingFromItsNotificationShowsItsSlots() {
        val activity = bookingFromItsNotification()
        AppStart.waitFor(activity, "the booking") { AppStart.shows(activity, "Meeting room 1") && AppStart.shows(activity, "09:00") }
        // The 09:00 and 10:00 slots must be drawn in different text colours, so the slots are told
        // apart by colour.
        assertNotEquals(slot(activity, "09:00").currentTextColor, slot(activity, "10:00").currentTextColor)
    }

    @Test
    fun aBookingThatIsGoneSaysSo() {
        // Deletes, before the app starts, the booking that the notification opens; the server must
        // answer 204 for the test to go on.
        val gone = URL(server.baseUrl() + ApiServer.PREFIX + "bookings/bookings/101715000000000101").openConnection() as HttpURLConnection
        gone.requestMethod = "DELETE"
        assertEquals(204, gone.responseCode)
        val activity = bookingFromItsNotification()
        AppStart.waitFor(activity, "the error") { AppStart.shows(activity, "This booking could not be loaded.") }
    }
}

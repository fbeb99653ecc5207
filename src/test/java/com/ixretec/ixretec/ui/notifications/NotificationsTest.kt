/*
 * Covers the notifications screen and the handling of a dismissed push notification.
 * notifications() signs in, waits for the tab bar, opens the drawer without animation and takes
 * its Settings item, which must land on the notifications destination. The first test reads the
 * seeded entries and opens a signup request. The second needs no activity: it posts three
 * notifications straight to NotificationManager, runs DeleteNotificationIntent once on an alarm
 * dismissal, and checks which notifications are left.
 */
package com.ixretec.ixretec.ui.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import com.ixretec.ixretec.notifications.DeleteNotificationIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The notifications (jobs N1, N2): the seeded notifications and signup request, opened from the drawer's
 * Settings; a dismissed push notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class NotificationsTest {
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

    private fun notifications(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        // Any tab shown means sign-in has finished and the main screen is built, so the drawer can
        // be opened.
        AppStart.waitFor(activity, "the start tab") { AppStart.tabs(activity).isNotEmpty() }
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.slider), false)
        AppStart.click(activity, "Settings")
        assertEquals(R.id.notificationsFragment, AppStart.destination(activity))
        // Waits on one known seeded entry, so the list has loaded before callers check the rest of
        // it.
        AppStart.waitFor(activity, "the notifications") { AppStart.shows(activity, "New message in News") }
        return activity
    }

    @Test
    fun theSeededNotificationsShowBelowTheSignupRequestWhichOpensItsDetails() {
        val activity = notifications()
        assertTrue(AppStart.shows(activity, "Welcome to Ixretec Park"))
        // Waited for rather than asserted at once, so the check still holds if the request appears
        // later than the seeded notifications.
        AppStart.waitFor(activity, "the signup request") { AppStart.shows(activity, "Dirk Jansen") }
        assertTrue(AppStart.shows(activity, "Membership requests"))
        assertTrue(AppStart.shows(activity, "Notifications"))

        AppStart.click(activity, "Dirk Jansen")
        AppStart.waitFor(activity, "the signup request's details") {
            AppStart.shows(activity, "Dirk Jansen asks to join Shoes & More (dirk@example.org).")
        }
    }

    @Test
    fun aDismissedAlarmNotificationTakesTheOtherAlarmsWithItAndLeavesTheMessages() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val manager = app.getSystemService(NotificationManager::class.java)
        // m1 is posted under id 1, and al1 and al2 under id 2. Tag and id together identify a
        // notification, so all three stay active side by side.
        for ((tag, kind) in listOf("m1" to 1, "al1" to 2, "al2" to 2)) {
            // A small icon is set on each notification because the platform does not post
            // notifications without one.
            manager.notify(tag, kind, NotificationCompat.Builder(app, "push").setSmallIcon(R.drawable.ic_tab_profile).build())
        }
        // The alarm extra marks this dismissal as belonging to an alarm notification.
        val dismissed = Intent(app, DeleteNotificationIntent::class.java).putExtra(DeleteNotificationIntent.ALARM_EXTRA, true)
        // Creates the service and hands it the intent on this thread, so its effects are complete
        // when the next line runs.
        Robolectric.buildIntentService(DeleteNotificationIntent::class.java, dismissed).create().handleIntent()
        assertEquals(listOf("m1"), manager.activeNotifications.map { it.tag })
    }
}

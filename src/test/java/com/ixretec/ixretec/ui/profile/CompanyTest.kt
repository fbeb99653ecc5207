/*
 * Walks through the company profile opened from the drawer. It checks the shown details, and the
 * call button and add-to-contacts item, which each start an outside activity. It also checks the
 * edit item, which opens a web page after a dialog, and the reload when the activity comes back.
 * Outgoing intents are read from Robolectric's record of started activities, oldest first, so that
 * record is drained before the first click. putAbout changes the company on the local API server
 * while the app is away, and the controller's lifecycle calls then bring the activity back so the
 * screen fetches again.
 */
package com.ixretec.ixretec.ui.profile

import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** The company profile (job P3), opened by the drawer's company item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class CompanyTest {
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

    private fun putAbout(text: String) {
        val put = URL(server.baseUrl() + ApiServer.PREFIX + "companies/co1").openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.setRequestProperty("Content-Type", "application/json")
        // The text is placed into the JSON unescaped, so it must hold no quote or backslash.
        put.outputStream.use { it.write("""{"about": {"about_text": "$text"}}""".toByteArray()) }
        // Any 2xx status passes. Anything else throws an IllegalStateException that names the
        // status.
        check(put.responseCode in 200..299) { "the stand-in answered ${put.responseCode}" }
    }

    @Test
    fun theDrawersCompanyShowsItsProfileCallsAddsToContactsAndReloadsAfterThePortal() {
        // Kept as the controller and not only its activity, so the test can drive the lifecycle at
        // the end.
        val controller = AppStart.launch()
        val activity = controller.get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the start tab") { AppStart.tabs(activity).isNotEmpty() }
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(activity.findViewById<View>(R.id.slider), false)
        AppStart.click(activity, "My company")
        // Both calls close the drawer; the second does so without animation, so the drawer is shut
        // at once.
        drawer.closeDrawers()
        drawer.closeDrawer(activity.findViewById<View>(R.id.slider), false)
        assertEquals(R.id.companyFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the profile") { AppStart.shows(activity, "Bread and cakes, baked every morning.") && AppStart.shows(activity, "Bram Visser") }
        assertTrue(AppStart.shows(activity, "Parklaan 1, 3511 AA Utrecht"))
        assertTrue(AppStart.shows(activity, "+31 30 123 4567"))
        assertTrue(AppStart.shows(activity, "Ada Visser"))

        val started = shadowOf(activity.application)
        // Drains every activity started so far, so the next read returns the one the call button
        // starts.
        while (started.nextStartedActivity != null) continue
        activity.findViewById<View>(R.id.fab).performClick()
        // The call intent carries the profile's phone number as a tel: URI, with its spaces kept.
        assertEquals("tel:+31 30 123 4567", started.nextStartedActivity.dataString)
        // Fires the toolbar item as if tapped. The started intent is a contacts insert, prefilled
        // with the company name.
        shadowOf(activity).clickMenuItem(R.id.menu_item_add_contact)
        val insert = started.nextStartedActivity
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.action)
        assertEquals("Bakery Visser", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))

        // The company's permissions show edit and invite; edit opens the portal page after asking.
        val menu = activity.findViewById<Toolbar>(R.id.company_toolbar).menu
        // Both items must be visible for this company's permissions.
        assertTrue(menu.findItem(R.id.menu_item_edit).isVisible && menu.findItem(R.id.menu_item_invite_user).isVisible)
        shadowOf(activity).clickMenuItem(R.id.menu_item_edit)
        // Confirms the dialog that the edit item shows; only then is the view intent started.
        AppStart.click(activity, "Open")
        val portal = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, portal.action)
        assertEquals("https://127.0.0.1:8080/co1/edit", portal.dataString)

        // Edited there: back in the app the profile loads again.
        putAbout("Bread, cakes and coffee.")
        // Pauses, stops, restarts, starts and resumes the same activity, as when returning from
        // the browser. The new text only appears if the screen fetches the profile again on the
        // way back.
        controller.pause().stop().restart().start().resume()
        AppStart.waitFor(activity, "the reloaded profile") { AppStart.shows(activity, "Bread, cakes and coffee.") }
    }
}

/*
 * Checks the calendar tab. An event dated a week ahead is posted to the local test server before
 * launch, so the first load includes it. The test then checks that the seeded older event is left
 * out. Because the message destination is missing from the navigation graph, the test adds an
 * empty destination under the message action to capture the arguments passed on tap.
 */
package com.ixretec.ixretec.ui.events

import android.view.View
import androidx.fragment.app.ListFragment
import androidx.navigation.NavAction
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/** The calendar (job H4): the community's events of the calendar's period, and opening one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class EventListTest {
    /**
     * Created before each test and stopped after it.
     */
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

    // An event of next week, posted to the stand-in as the community's (the seed's event is of 2024); its id.
    private fun postEventOfNextWeek(title: String): String {
        // Seven days ahead in UTC keeps the event in the calendar's period whatever the day of the
        // run. Dropping fractional seconds keeps the timestamp text short.
        val start = OffsetDateTime.now(ZoneOffset.UTC).plusDays(7).truncatedTo(ChronoUnit.SECONDS)
        // The end is two hours after the start.
        val body = """{"msg_type": "Event", "title": "$title", "place": "The square", "channel_id": "ch-news",
            "start_date_time": "$start", "end_date_time": "${start.plusHours(2)}"}"""
        val post = URL(server.baseUrl() + "/api/v2/companies/c1/messages").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write(body.toByteArray()) }
        // Reading the response code sends the request; any non-2xx status fails with that code.
        check(post.responseCode in 200..299) { "the stand-in answered ${post.responseCode}" }
        // Returns the "id" field of the JSON reply so the tap can be matched to this event.
        return JsonParser.parseString(post.inputStream.reader().readText()).asJsonObject["id"].asString
    }

    @Test
    fun theCalendarListsThePeriodsEventsAndATapOpensTheEventsMessage() {
        // Posted before launch so the calendar's first load already holds it.
        val eventId = postEventOfNextWeek("Autumn market")
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Calendar")
        AppStart.waitFor(activity, "the event") { AppStart.shows(activity, "Autumn market") }
        assertEquals(R.id.calendarFragment, AppStart.destination(activity))
        // The seed's event started before the previous month, so the calendar leaves it out.
        assertFalse(AppStart.shows(activity, "Summer drinks"))

        // The message screen is not in the graph yet: an empty one stands in under the action's id.
        val nav = navController(activity)
        // A fragment destination with a new unique id, backed by an empty list fragment so
        // navigating to it needs no data.
        val message = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { setClassName(ListFragment::class.java.name); id = View.generateViewId() }
        nav.graph.addDestination(message)
        // Rebinds the message action to the new destination, so the tap lands there.
        nav.graph.putAction(R.id.to_message, NavAction(message.id))
        AppStart.click(activity, "Autumn market")
        // Read from the back stack entry of the destination just opened.
        val opened = nav.currentBackStackEntry!!.arguments!!
        assertEquals(message.id, AppStart.destination(activity))
        assertEquals(eventId, opened.getString("messageId"))
        // The origin travels as a serializable enum, so it is read back with getSerializable.
        assertEquals(MessageFragment.Origin.CALENDAR, opened.getSerializable("origin"))
    }

    /**
     * The cast fails if the host container holds another fragment type.
     */
    private fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}

/*
 * Checks the services tab against the local test server. After sign-in the tab shows the seeded
 * services by category. A service posted over HTTP appears only after a simulated pull-down, and
 * tapping it opens the custom service screen with the expected arguments.
 */
package com.ixretec.ixretec.ui.discover

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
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
import java.net.HttpURLConnection
import java.net.URL

/** Discover (job H2): the community's services by category on the services tab, pull to refresh, and opening one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class DiscoverTest {
    /**
     * Created before each test and stopped after it; postService posts to this server's base URL.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        // Cleared again in stop, because system properties would otherwise carry into later tests
        // in the same JVM.
        System.setProperty("launchdarkly.flag.homescreen", "false")
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    @Test
    fun theServicesTabShowsTheServicesByCategoryAPullLoadsThemAgainAndATapOpensOne() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Services")
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Store bans") }
        assertEquals(R.id.servicesFragment, AppStart.destination(activity))
        // Category names and service names are checked together, and each text doubles as its
        // assertion message.
        listOf("Safety", "Alarm", "For members", "Discounts", "Meeting rooms").forEach { assertTrue(it, AppStart.shows(activity, it)) }

        postService("Parking")
        // The screen does not show a service posted after it loaded until it is refreshed.
        assertFalse(AppStart.shows(activity, "Parking"))
        // The primary navigation fragment is the screen now shown, so the swipe goes to its root
        // view.
        pullDown(navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView())
        AppStart.waitFor(activity, "the new service") { AppStart.shows(activity, "Parking") }

        // A service without a screen of its own opens under the custom service's link.
        AppStart.click(activity, "Parking")
        assertEquals(R.id.customServiceFragment, AppStart.destination(activity))
        // These are the arguments of the entry just navigated to.
        val opened = navHost(activity).navController.currentBackStackEntry!!.arguments!!
        // postService does not return the new id, so only its leading digits are checked.
        assertTrue(opened.getString("serviceId")!!.startsWith("10"))
        assertEquals("discover", opened.getString("origin"))
    }

    /**
     * The cast fails if the host container holds a different fragment type.
     */
    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    // A service of the safety category, posted to the stand-in as the community's.
    private fun postService(name: String) {
        // The name is placed into the JSON as is, so it must hold no quote or backslash. The
        // category id ties the service to the seeded Safety category.
        val body = """{"name": "$name", "service_type": "parking", "community_id": "c1", "order": 8, "pinned": false,
            "category": {"id": "cat-safety", "name": "Safety", "order": 1, "community_id": "c1", "is_other": false}}"""
        // This path is built without the prefix that the other tests' reads use.
        val post = URL(server.baseUrl() + "/api/v2/companies/c1/services").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use { it.write(body.toByteArray()) }
        // Reading the response code sends the request; any non-2xx status fails the test with that
        // code.
        check(post.responseCode in 200..299) { "the stand-in answered ${post.responseCode}" }
    }

    // A finger drawn down the screen from its upper part, as a user pulls a list to refresh it.
    private fun pullDown(view: View) {
        // The touch starts mid-width, a quarter of the way down, leaving room to drag.
        val x = view.width / 2f
        val top = view.height / 4f
        // Every event shares this down time, so the view sees a single gesture.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, at: Long) {
            val event = MotionEvent.obtain(down, down + at, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, top, 0)
        // Twelve moves of 40 px, 16 ms apart. The finger ends 480 px lower at 192 ms, and the
        // release follows at 208 ms at that same depth.
        for (step in 1..12) send(MotionEvent.ACTION_MOVE, top + step * 40f, step * 16L)
        send(MotionEvent.ACTION_UP, top + 480f, 13 * 16L)
        // Lets the refresh work run before the caller starts waiting.
        AppStart.settle()
    }
}

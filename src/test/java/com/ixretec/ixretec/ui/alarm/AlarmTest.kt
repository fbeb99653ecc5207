/*
 * Drives the alarm screens under Robolectric against an API server that each test starts and
 * stops. Every test enters through alarm(), which signs in, opens the drawer and taps Alarm. It
 * then acts on the UI through AppStart and checks the result twice: on screen, and in the server's
 * JSON, read with get() and its wrappers chat() and texts(). The homescreen flag property is set
 * before any launch and cleared after each test, so every test starts from the same flag state.
 */
package com.ixretec.ixretec.ui.alarm

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import com.ixretec.ixretec.ui.help.AlarmTourHelp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.URL

/**
 * The alarm (jobs L1-L4), opened by the drawer's alarm service: raising a test alarm and its chat, the
 * list of alarm chats, the recipients, the help and its tour.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class AlarmTest {
    /**
     * Created fresh for every test in start() and stopped in stop(); get() builds its URLs from
     * its base URL.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
        // Set before alarm() launches the activity, so the app reads the flag as off from its
        // first screen.
        System.setProperty("launchdarkly.flag.homescreen", "false")
        // The phone plays the alarm chat's sound file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @After
    fun stop() {
        // Cleared so the flag does not carry over into later tests in the same JVM.
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    /**
     * Shared entry for every test: sign in, wait until the bottom tabs exist, then reach the alarm
     * home through the drawer. The assert fails early if the drawer's Alarm item led anywhere
     * else.
     */
    private fun alarm(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the start tab") { AppStart.tabs(activity).isNotEmpty() }
        // Opening without animation leaves the drawer fully open at once, so the click on Alarm
        // finds its item.
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(activity.findViewById<View>(R.id.slider), false)
        AppStart.click(activity, "Alarm")
        assertEquals(R.id.alarmHomeFragment, AppStart.destination(activity))
        return activity
    }

    /**
     * Reads the body at PREFIX plus path and parses it as JSON. An error status makes the URL read
     * throw, which fails the test.
     */
    private fun get(path: String) = JsonParser.parseString(URL(server.baseUrl() + ApiServer.PREFIX + path).readText())

    private fun chat(id: String) = get("chats/$id").asJsonObject

    // The texts a view shows, in order.
    private fun shown(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Same route as the start of theListOpensTheSeededAlarmWhereOnMyWayReachesTheServer: the list
     * of alarm chats, then the seeded chat, waiting until its messages are drawn.
     */
    private fun openChat(activity: MainActivity) {
        AppStart.click(activity, "Alarms")
        AppStart.waitFor(activity, "the alarm chats") { AppStart.shows(activity, "Alarm at Shoes & More") }
        AppStart.click(activity, "Alarm at Shoes & More")
        AppStart.waitFor(activity, "the seeded messages") { AppStart.shows(activity, "Shoplifter heading for the main exit") }
    }

    /**
     * Message texts in server order; a message without a "text" key gives null rather than
     * throwing.
     */
    private fun texts(chatId: String) = get("chats/$chatId/messages").asJsonArray.map { it.asJsonObject.get("text")?.asString }

    @Test
    fun aHeldTestAlarmOpensItsChatWhereAReplyPostsAndItsRaiserClosesIt() {
        val activity = alarm()
        AppStart.click(activity, "Test alarm only")
        // The touch goes to the first child of the alarm button's container, which receives the
        // press.
        val button = (activity.findViewById<ViewGroup>(R.id.alarm_button)).getChildAt(0)
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the button stays pressed during the
        // settle that follows, as a held finger would.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        AppStart.settle(3500)
        AppStart.waitFor(activity, "the new alarm's chat") { AppStart.shows(activity, "Ada Visser raised the alarm") }
        assertEquals(R.id.alarmMessageFragment, AppStart.destination(activity))
        // Takes the last chat the server lists as the one just raised, which relies on new chats
        // being appended at the end.
        val created = get("chats").asJsonArray.map { it.asJsonObject }.last()
        assertEquals("Test alarm at Bakery Visser", created.get("name").asString)
        val id = created.get("id").asString

        AppStart.type(activity, "Coming with the first-aid kit")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the reply") { "Coming with the first-aid kit" in texts(id) }
        assertTrue(AppStart.shows(activity, "Coming with the first-aid kit"))

        AppStart.click(activity, "Close alarm")
        // Closing is checked at the server through the chat's is_closed flag, not on screen.
        AppStart.waitFor(activity, "the closed alarm") { chat(id).get("is_closed").asBoolean }
    }

    @Test
    fun theListOpensTheSeededAlarmWhereOnMyWayReachesTheServer() {
        val activity = alarm()
        AppStart.click(activity, "Alarms")
        AppStart.waitFor(activity, "the alarm chats") { AppStart.shows(activity, "Alarm at Shoes & More") }
        AppStart.click(activity, "Alarm at Shoes & More")
        AppStart.waitFor(activity, "the seeded messages") { AppStart.shows(activity, "Shoplifter heading for the main exit") }
        assertTrue(AppStart.shows(activity, "Cora de Wit raised the alarm"))

        AppStart.click(activity, "On my way")
        AppStart.waitFor(activity, "on my way at the server") {
            // Passes once the seeded chat al1 lists the account a1 among its on_my_way entries.
            chat("al1").getAsJsonArray("on_my_way").any { (it as JsonObject).get("id").asString == "a1" }
        }
    }

    @Test
    fun theRecipientsListTheSeededOnesAndSavingAddsOneWhosePeopleTheTitleCounts() {
        val activity = alarm()
        // The count in the label must be drawn before the click, since the click matches the exact
        // text "Recipients (1)".
        AppStart.waitFor(activity, "the recipients' count") { AppStart.shows(activity, "Recipients (1)") }
        AppStart.click(activity, "Recipients (1)")
        AppStart.waitFor(activity, "the seeded recipients") {
            AppStart.shows(activity, "Park Security") && AppStart.shows(activity, "Bakery Visser")
        }
        assertTrue(AppStart.shows(activity, "Shoes & More"))
        // Before saving, the action bar reads "1 recipient", singular.
        assertEquals("1 recipient", activity.supportActionBar!!.title)

        AppStart.click(activity, "Bakery Visser")
        AppStart.click(activity, "Save")
        AppStart.waitFor(activity, "the saved recipient") {
            get("accounts/me/alarm/recipients").asJsonArray.any { (it as JsonObject).get("id").asString == "co1" }
        }
        // Park Security (no one), Shoes & More (one) and Bakery Visser (two) reach three people; Park Security stays.
        AppStart.waitFor(activity, "the title") { activity.supportActionBar!!.title == "3 recipients" }
        // After saving, Bakery Visser sits under My recipients next to Park Security, and All
        // companies closes the list.
        assertEquals(listOf("Default recipients", "Park Security", "Shoes & More", "My recipients", "Park Security", "Bakery Visser",
            "All companies"), shown(activity.findViewById<RecyclerView>(R.id.recycler_view)))
    }

    @Test
    fun theRecipientsKeepTheirListsAfterTheChatsWereVisitedAndTheTitleCountsThem() {
        val activity = alarm()
        openChat(activity)
        // Two back presses leave the chat and then the list of chats, returning to the alarm home.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
        // Park Security is a default and an own recipient; the title counts the recipients' people
        // with the app (Shoes & More's one).
        val lists = listOf("Default recipients", "Park Security", "Shoes & More", "My recipients", "Park Security",
            "All companies", "Bakery Visser", "Add")
        // The recipients screen is opened twice. On the second pass (visit 1) one back press first
        // returns to the alarm home, so the lists must still match after a revisit.
        repeat(2) { visit ->
            if (visit > 0) activity.onBackPressedDispatcher.onBackPressed()
            AppStart.waitFor(activity, "the recipients' count") { AppStart.shows(activity, "Recipients (1)") }
            AppStart.click(activity, "Recipients (1)")
            AppStart.waitFor(activity, "the recipients") { shown(activity.findViewById<RecyclerView>(R.id.recycler_view)) == lists }
        }
    }

    @Test
    fun theChatsTitleOpensItsParticipants() {
        val activity = alarm()
        openChat(activity)
        AppStart.click(activity, "2 people, tap here for more info")
        assertEquals(R.id.alarmMoreInfoFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the participants") { AppStart.shows(activity, "2 participants") }
        // The participants are drawn in a dialog, so they are read from the latest dialog's window
        // rather than from the activity.
        assertEquals(listOf("2 participants", "Cora de Wit", "Ada Visser"), shown(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun theHelpOpensTheTourWhichEndsAfterItsSlides() {
        val activity = alarm()
        AppStart.click(activity, "Help")
        AppStart.click(activity, "Take the tour")
        // Robolectric records the tour's intent instead of starting it. The test checks its
        // target, then builds that activity itself from the same intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AlarmTourHelp::class.java.name, intent.component!!.className)

        val tour = Robolectric.buildActivity(AlarmTourHelp::class.java, intent).setup().get()
        val next = tour.findViewById<View>(android.R.id.button1)
        // Four presses on button1 step through the slides, and the last press finishes the tour
        // activity.
        repeat(4) { next.performClick() }
        assertTrue(tour.isFinishing)
    }
}

/*
 * Drives the discounts screen through the real app against the local test server, one fresh launch
 * and sign-in per test. The shared helper reaches the list through the services tab, and each test
 * then checks the screens and, through plain HTTP reads of the server, what the app stored. The
 * favourites test searches the list, marks a favourite, checks the favourites tab and opens a
 * discount. The submission test fills and sends the form, then replies to a submission from the
 * own discounts tab.
 */
package com.ixretec.ixretec.ui.discounts

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.google.android.material.textfield.TextInputLayout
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

/**
 * Discounts (jobs D1-D6), opened as the services tab opens the community's discounts service: the
 * tabs of all, favourite and own discounts, search, favouriting, a discount, submitting one and
 * replying to a submission.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that every discount of the seed shows at once.
@Config(application = IxretecApplication::class, qualifiers = "w360dp-h1400dp")
class DiscountsTest {
    /**
     * Started anew before each test and stopped after it; get builds its URLs from this server's
     * base URL.
     */
    private lateinit var server: ApiServer

    @Before
    fun start() {
        // System properties are shared by the whole JVM, so stop clears this again and it cannot
        // leak into later test classes.
        System.setProperty("launchdarkly.flag.homescreen", "false")
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    /**
     * The click path is Services, then Discounts. Every step that depends on loading waits rather
     * than asserts, and the returned activity already shows the seeded list.
     */
    private fun discounts(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Services")
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Discounts") }
        AppStart.click(activity, "Discounts")
        // Both seeded titles must appear, so the list's data has arrived and not just the empty
        // screen.
        AppStart.waitFor(activity, "the discounts") { AppStart.shows(activity, "Free bike check") && AppStart.shows(activity, "10% off") }
        assertEquals(R.id.discountsFragment, AppStart.destination(activity))
        return activity
    }

    @Test
    fun theDiscountsAreListedSearchedFavouritedAndOpened() {
        val activity = discounts()
        assertTrue(AppStart.shows(activity, "10% off"))
        assertTrue(AppStart.shows(activity, "Free insoles"))

        // The filter result is awaited, not asserted at once: only the matching "Free bike check"
        // should remain.
        AppStart.type(activity, "bike")
        AppStart.waitFor(activity, "the search's hit") { !AppStart.shows(activity, "10% off") }
        assertTrue(AppStart.shows(activity, "Free bike check"))
        // An empty query brings back the full list.
        AppStart.type(activity, "")
        AppStart.waitFor(activity, "all discounts again") { AppStart.shows(activity, "10% off") }

        // Taps the heart inside the row of that title, not some other heart on the screen.
        row(activity, "10% off").findViewById<View>(R.id.favorite_button).performClick()
        // Checks the server's favourites list over HTTP, so the UI tab checked next is compared
        // against stored state.
        AppStart.waitFor(activity, "the favourite on the server") { get("discounts/s-discounts/discounts?type=favorites").contains("10% off") }
        AppStart.click(activity, "Favourites")
        // "Free insoles" is expected here without being tapped in this test, so the seed already
        // marks it as a favourite.
        AppStart.waitFor(activity, "the favourites") { AppStart.shows(activity, "10% off") && AppStart.shows(activity, "Free insoles") }
        assertFalse(AppStart.shows(activity, "Free bike check"))

        AppStart.click(activity, "10% off")
        // The detail screen must show the favourite state it was opened with, through its checked
        // box.
        AppStart.waitFor(activity, "the favourite discount") { activity.findViewById<CheckBox>(R.id.favorite)?.isChecked == true }
        assertEquals(R.id.discountFragment, AppStart.destination(activity))
        // Each text is also the assertion message, so a failure names the missing text.
        listOf("On all bread for members", "Bakery Visser", "Ada Visser").forEach { assertTrue(it, AppStart.shows(activity, it)) }
    }

    @Test
    fun aSubmittedDiscountReachesTheServerAndMineWhereASubmissionTakesAReply() {
        val activity = discounts()
        activity.findViewById<View>(R.id.fab_add_discount).performClick()
        AppStart.waitFor(activity, "the form") { AppStart.destination(activity) == R.id.submitDiscountFragment }
        field(activity, R.id.discount_title_layout, "Half price")
        field(activity, R.id.discount_description_layout, "On all coffee after four")
        // The expiry date is typed in year-month-day form.
        field(activity, R.id.discount_expire_date_layout, "2030-01-31")
        activity.findViewById<View>(R.id.submit).performClick()
        AppStart.waitFor(activity, "the discounts again") { AppStart.destination(activity) == R.id.discountsFragment }
        // Read straight after the return to the list, so the submission must already be stored
        // when navigation comes back.
        assertTrue(get("discounts/s-discounts/submissions").contains("Half price"))
        // as a user does: the tabs' pages are set up again when the screen comes back, so wait until its list shows
        AppStart.waitFor(activity, "the list of discounts") { AppStart.shows(activity, "10% off") }

        // The own tab lists the new submission next to the seeded "10% off".
        AppStart.click(activity, "My discounts")
        AppStart.waitFor(activity, "my discounts") { AppStart.shows(activity, "Half price") && AppStart.shows(activity, "10% off") }
        AppStart.click(activity, "10% off")
        // Opening "10% off" from this tab shows a submission view with its status rather than the
        // plain discount screen.
        AppStart.waitFor(activity, "the submission") { AppStart.shows(activity, "Approved") }
        assertEquals(R.id.viewDiscountSubmissionFragment, AppStart.destination(activity))

        // The text is set directly on the field, so no typing helper is needed.
        val reply = activity.findViewById<EditText>(R.id.reply_field)
        reply.setText("Also on Sundays?")
        activity.findViewById<View>(R.id.send_button).performClick()
        AppStart.waitFor(activity, "the reply on the server") { get("discounts/561715000000000004/replies").contains("Also on Sundays?") }
        // Passing also needs the field cleared after sending, not only the reply shown in the
        // list.
        AppStart.waitFor(activity, "the reply in the list") { reply.text.isEmpty() && AppStart.shows(activity, "Also on Sundays?") }
    }

    /**
     * Reads the server's answer as text. For an error status the connection throws, so the calling
     * wait or assertion fails.
     */
    private fun get(path: String) = URL(server.baseUrl() + ApiServer.PREFIX + path).readText()

    /**
     * Throws at once if the layout holds no edit text.
     */
    private fun field(activity: MainActivity, layout: Int, text: String) {
        activity.findViewById<TextInputLayout>(layout).editText!!.setText(text)
    }

    // The list row showing the title.
    private fun row(activity: MainActivity, title: String): View {
        // Searches depth first from the window's root. Hidden views and all their children are
        // skipped, and only exact text equal to the title matches.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == title -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // With no shown text equal to the title, the test fails with this message.
        val text = find(activity.window.decorView) ?: throw AssertionError("no row shows $title")
        // Walks up the parents of the text to the first view that also holds a favourite button.
        // For example, the text "10% off" climbs to its row layout, which contains the heart. If
        // no ancestor qualifies, first throws.
        return generateSequence(text) { it.parent as? View }.first { it.findViewById<View>(R.id.favorite_button) != null }
    }
}

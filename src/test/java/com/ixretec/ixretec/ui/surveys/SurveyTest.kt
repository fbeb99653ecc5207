/*
 * Drives the app under Robolectric against the API server to check a survey message from the
 * journal. One test sends a filled form and expects the results. The other leaves the required
 * question open and expects the form to stay. Servers start in start() and stop in stop(). Each
 * test then reads the server's submissions list over HTTP to see what was actually kept.
 */
package com.ixretec.ixretec.ui.surveys

import android.view.View
import android.view.ViewGroup
import android.widget.Button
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

/** A survey message of the journal (job S3): answered from the journal, then its results; a required question left open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class SurveyTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
        // System properties are JVM-wide, so stop() clears this again. While it is false, the app
        // launched here runs with the homescreen flag off.
        System.setProperty("launchdarkly.flag.homescreen", "false")
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    /**
     * Shared start of both tests. It signs in, opens the journal's survey and returns only once
     * the required question (its title ends in " *") is shown, so callers can type and tap at
     * once.
     */
    private fun surveyForm(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the survey in the journal") { AppStart.shows(activity, "Answer the survey") }
        AppStart.click(activity, "Answer the survey")
        assertEquals(R.id.surveyAnswerFormFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the survey's questions") { AppStart.shows(activity, "Are there enough bins? *") }
        return activity
    }

    @Test
    fun aSurveyAnsweredFromTheJournalShowsItsResults() {
        val activity = surveyForm()
        AppStart.type(activity, "Bigger ones, please")
        AppStart.click(activity, "No")
        // A second tap while the answers are on their way sends nothing more.
        val send = button(activity.window.decorView, "Send")!!
        send.performClick()
        send.performClick()
        AppStart.settle()
        AppStart.waitFor(activity, "the results") { AppStart.shows(activity, "Bigger ones, please") }
        assertEquals(R.id.surveyResultsFragment, AppStart.destination(activity))
        assertTrue(AppStart.shows(activity, "Much better."))
        assertTrue(AppStart.shows(activity, "Yes: 1"))
        assertTrue(AppStart.shows(activity, "No: 1"))
        assertTrue(get("messages/141715000000000004/submissions").contains("Bigger ones, please"))
        // Splitting on the text gives one piece more than the text occurs. One kept submission
        // gives 2 pieces and so 1; a doubled send would give 3 and so 2.
        assertEquals(1, get("messages/141715000000000004/submissions").split("Bigger ones, please").size - 1)
    }

    @Test
    fun aRequiredQuestionWithoutAnAnswerKeepsTheForm() {
        val activity = surveyForm()
        AppStart.type(activity, "Fine")
        AppStart.click(activity, "Send")
        assertTrue(AppStart.shows(activity, "This field is required"))
        assertEquals(R.id.surveyAnswerFormFragment, AppStart.destination(activity))
        // With nothing posted, the submissions under an existing message list as an empty array
        // rather than a 404. So readText returns, and the check shows nothing was kept.
        assertFalse(get("messages/141715000000000004/submissions").contains("Fine"))
    }

    /**
     * Searches depth-first in child order. The first Button whose text equals the given one
     * exactly wins, or null when none does.
     */
    private fun button(view: View, text: String): Button? = when (view) {
        is Button -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    private fun get(path: String) = URL(server.baseUrl() + ApiServer.PREFIX + path).readText()
}

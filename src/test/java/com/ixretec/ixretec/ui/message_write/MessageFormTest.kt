/*
 * Drives the Compose-based new-message form from the journal and checks what reaches the server
 * and the journal. questionForm walks the channel and type steps to the question's form, and type
 * fills its first text field through the semantics tree. The tests then send the message and read
 * the server's messages over HTTP. One test first changes the channel on the server to force a
 * refusal. Each test starts its own servers and app, so each one begins from the seeded journal.
 */
package com.ixretec.ixretec.ui.message_write

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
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

/**
 * The new message form (job M6), from the journal's new-message button: channel, type, the type's form;
 * the sent message in the journal, opened and deleted by its author, and gone from the journal (one in a
 * group's channel with the group's notice); an empty title, or a message the server refuses, keeps the form's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class MessageFormTest {
    /**
     * Set in start and used for every direct HTTP call; stopped in stop.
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

    // The journal, its new-message button, the channel (News) and the Question type: the question's form.
    private fun questionForm(channel: String = "News"): MainActivity {
        // channel defaults to News; only the group test passes another channel.
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the journal") { AppStart.shows(activity, "How do you like the new bins?") }
        AppStart.click(activity, "New message")
        assertEquals(R.id.messageFormFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the channels") { AppStart.shows(activity, channel) }
        AppStart.click(activity, channel)
        // The wait needs both the Question type and the "All members" text on screen before the
        // click.
        AppStart.waitFor(activity, "the types") { AppStart.shows(activity, "Question") && AppStart.shows(activity, "All members") }
        AppStart.click(activity, "Question")
        AppStart.waitFor(activity, "the question's form") { AppStart.shows(activity, "Title") }
        return activity
    }

    // The sent message opens with its own replies (none yet), and its author deletes it.
    @Test
    fun aMessageWrittenFromTheJournalIsListedOpensAndItsAuthorDeletesIt() {
        val activity = questionForm()
        // The title is the only field filled; Next then sends the question.
        type(activity, "Is the bakery open on Monday?")
        AppStart.click(activity, "Next")
        AppStart.waitFor(activity, "the journal") { AppStart.destination(activity) == R.id.journalFragment }
        AppStart.waitFor(activity, "the sent message") { AppStart.shows(activity, "Is the bakery open on Monday?") }

        AppStart.click(activity, "Is the bakery open on Monday?")
        assertEquals(R.id.messageFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the message with its Delete") { AppStart.shows(activity, "Delete message") }
        // The replies are counted only after this longer settle, so a late load of replies would
        // still show in the expected count of zero.
        AppStart.settle(1000)
        // The adapter must exist here; zero rows means that the new message has no replies.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.replies_recycler).adapter!!.itemCount)

        AppStart.click(activity, "Delete message")
        // Confirms the delete dialog, after which the app returns to the journal.
        AppStart.click(activity, "OK")
        AppStart.waitFor(activity, "the journal") { AppStart.destination(activity) == R.id.journalFragment }
        // Once the journal is reached, the server's message list no longer holds the title.
        assertFalse(URL(server.baseUrl() + ApiServer.PREFIX + "companies/c1/messages").readText().contains("Is the bakery open"))
        // The journal lists it no more, and still lists the others.
        AppStart.waitFor(activity, "the journal without it") { !AppStart.shows(activity, "Is the bakery open on Monday?") }
        assertTrue(AppStart.shows(activity, "How do you like the new bins?"))
    }

    @Test
    fun aMessageSentToAGroupsChannelShowsTheGroupsNotice() {
        val activity = questionForm("Shop owners")
        type(activity, "Who opens on Sunday?")
        AppStart.click(activity, "Next")
        // The group's notice shows while the app is on the journal, and the message is still
        // listed there.
        AppStart.waitFor(activity, "the group's notice") { AppStart.shows(activity, "Your message was posted in the group") }
        assertEquals(R.id.journalFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the sent message") { AppStart.shows(activity, "Who opens on Sunday?") }
    }

    @Test
    fun anEmptyTitleKeepsTheFormAndShowsItsError() {
        val activity = questionForm()
        // Next with the title left empty must show the required-field error and keep the form's
        // destination.
        AppStart.click(activity, "Next")
        AppStart.waitFor(activity, "the error") { AppStart.shows(activity, "This field is required") }
        assertEquals(R.id.messageFormFragment, AppStart.destination(activity))
    }

    @Test
    fun aMessageTheServerRefusesKeepsTheFormAndSaysSo() {
        val activity = questionForm()
        type(activity, "Is the bakery open on Monday?")
        // The channel takes questions no more: the server refuses the question.
        val connection = URL(server.baseUrl() + ApiServer.PREFIX + "companies/c1/channels/ch-news").openConnection() as HttpURLConnection
        // Writing the body makes this a PUT with content, and reading responseCode sends it; it
        // must return 200 before Next is clicked.
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"message_types": ["Message"]}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
        AppStart.click(activity, "Next")
        // The refusal shows the generic server-error text, and the destination stays on the form.
        AppStart.waitFor(activity, "the refusal") { AppStart.shows(activity, "Something went wrong on the server. Please try again.") }
        assertEquals(R.id.messageFormFragment, AppStart.destination(activity))
    }

    // Types into the first Compose text field on the screen (the title).
    private fun type(activity: MainActivity, text: String) {
        // Finds every Compose root in the window's view tree, depth first.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Flattens a semantics tree in pre-order, so the first match is the earliest field in the
        // tree.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // Searches the unmerged tree, so the text field's own node, which holds the SetText
        // action, is reached; first throws if no node on screen has that action.
        val field = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Invokes the field's SetText action with the text, and settle then lets the form
        // recompose.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppStart.settle()
    }
}

/*
 * Exercises the chat screens under Robolectric against an API server and its chat endpoint at
 * ApiServer.CHAT. chat() signs in and opens the Chat tab; groupInfo() builds on it to reach the
 * group's info. Parts of the chat are drawn with Compose, so the helpers walk Compose semantics
 * trees and invoke their OnClick, OnLongClick and SetText actions directly. clickInWindows reaches
 * popup windows too. Results are checked on screen, in the tab bar's badge texts, and at the
 * server through channel() and messages(), read as user a1. The activity controller is kept so
 * stop() can tear the activity down before the servers stop.
 */
package com.ixretec.ixretec.ui.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import apiserver.ApiServer
import com.google.gson.JsonParser
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL

/** The chat (jobs C1-C7) from the chat tab: the channel list, a conversation, the unread count on the tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class ChatTest {
    private lateinit var server: ApiServer
    /**
     * Set by chat() or by a test that launches directly, so stop() can pause, stop and destroy the
     * same activity; null if no test launched one.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        server = AppStart.startServers()
        // The community without the homescreen has the chat tab.
        System.setProperty("launchdarkly.flag.homescreen", "false")
    }

    @After
    fun stop() {
        // Tears the activity down, then idles the main looper so the teardown's pending work runs
        // before the servers stop.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    private fun chat(): MainActivity {
        controller = AppStart.launch()
        val activity = controller!!.get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the start tab") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Chat")
        // The Chat tab may land on either of two destinations; both are accepted.
        assertTrue(AppStart.destination(activity) in listOf(R.id.chatFragment, R.id.messaging_destination))
        AppStart.waitFor(activity, "the chats") { AppStart.shows(activity, "Parklaan shops") }
        return activity
    }

    // The texts in the bottom tabs' bar (labels and badges).
    private fun tabTexts(activity: MainActivity): List<String> {
        // The tab bar's first child is a Compose root, whose semantics tree holds the labels and
        // badges.
        val bar = activity.findViewById<View>(R.id.navigation_tabs) as ViewGroup
        val root = bar.getChildAt(0) as ViewRootForTest
        // Measuring and laying out first makes the semantics tree reflect the latest composition.
        root.measureAndLayoutForTest()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Uses the unmerged tree so a badge's "1" stays its own entry instead of being merged into
        // the tab's label.
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    // The Compose nodes of the activity's window.
    private fun composeNodes(activity: MainActivity): List<SemanticsNode> {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Only roots that are shown count, so a hidden Compose tree cannot supply a node.
        return views(activity.window.decorView).filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }.flatMap {
            it.measureAndLayoutForTest()
            nodes(it.semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    // Taps what shows the text in any window: the activity's, a dialog's or a popup's (a dropdown menu).
    private fun clickInWindows(activity: MainActivity, text: String) {
        AppStart.settle()
        // Popup windows such as a dropdown menu are not under the activity's decor view. Every
        // window root is read from WindowManagerGlobal's private mViews list through reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).filter { it.isShown }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Later entries of mViews are searched first, so a popup or dialog added after the
        // activity wins over text the activity also shows.
        val node = roots.reversed().flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap {
            it.measureAndLayoutForTest()
            nodes(it.semanticsOwner.unmergedRootSemanticsNode)
        }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?: throw AssertionError("no window shows \"$text\"; the screen shows:\n${AppStart.screen(activity)}")
        // The node holding the text is often not clickable itself, so the walk goes up through its
        // parents to the first one with an OnClick action.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.settle()
    }

    // Types into the Compose text field on the screen, as the keyboard would.
    private fun typeInCompose(activity: MainActivity, text: String) {
        // Takes the first node that accepts SetText, so it assumes one text field on screen.
        val field = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText replaces the field's whole content, so each call sets the text anew rather than
        // appending; this is how " " and later "Parklaan traders" each stand alone.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        AppStart.settle()
    }

    // Holds a finger on what shows the text.
    private fun longClick(activity: MainActivity, text: String) {
        // Finds the first node showing exactly the text, then walks up to the nearest ancestor
        // with OnLongClick, as for clicks.
        val node = composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            .config[SemanticsActions.OnLongClick].action!!.invoke()
        AppStart.settle()
    }

    /**
     * Reads the channel as user a1, which gives the server's view of its messages, name and muted
     * state.
     */
    private fun channel(cid: String) = JsonParser.parseString(URL(server.baseUrl() + ApiServer.CHAT + "channels/$cid?user_id=a1").readText()).asJsonObject

    private fun messages(cid: String) = channel(cid).getAsJsonArray("messages").map { it.asJsonObject }

    // The group chat's info, through its conversation's header.
    private fun groupInfo(): MainActivity {
        val activity = chat()
        AppStart.click(activity, "Parklaan shops")
        AppStart.waitFor(activity, "the group's messages") { AppStart.shows(activity, "Good idea, count me in.") }
        AppStart.click(activity, "Parklaan shops")
        assertEquals(R.id.channelInfoFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the members") { AppStart.shows(activity, "Cora de Wit") }
        return activity
    }

    @Test
    fun theChatTabListsTheChatsAndCountsTheUnreadMessage() {
        val activity = chat()
        // The direct chat is titled with the other member's name and shows its last message.
        assertTrue(AppStart.shows(activity, "Bram Visser"))
        assertTrue(AppStart.shows(activity, "Thanks, the flour comes at nine."))
        assertTrue(AppStart.shows(activity, "1 unread"))
        // The badge's "1" is read from the tab bar's own semantics, apart from the "1 unread" in
        // the list.
        AppStart.waitFor(activity, "the chat tab's count") { "1" in tabTexts(activity) }
    }

    @Test
    fun aConversationIsReadSendsAndCountsAReaction() {
        val activity = chat()
        AppStart.click(activity, "Bram Visser")
        assertEquals(R.id.messageListFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the messages") { AppStart.shows(activity, "Can you open the shop tomorrow?") }

        typeInCompose(activity, "See you at eight")
        AppStart.click(activity, "Send message")
        AppStart.waitFor(activity, "the sent message") { AppStart.shows(activity, "See you at eight") }
        // The server's last message in the direct chat must be the one just sent.
        assertEquals("See you at eight", messages("cc:ch-dm1").last().get("text").asString)

        longClick(activity, "Can you open the shop tomorrow?")
        AppStart.click(activity, "👍")
        // Long-pressing the message opens the reactions; after picking one, the message shows
        // "like 1".
        AppStart.waitFor(activity, "the reaction") { AppStart.shows(activity, "like 1") }

        // Read: the chat tab counts nothing once back on the list.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(activity, "the list") { AppStart.shows(activity, "Parklaan shops") }
        // Once the conversation has been read and left, the tab's badge must no longer show "1".
        AppStart.waitFor(activity, "the count gone") { "1" !in tabTexts(activity) }
    }

    @Test
    fun aFilePickedThroughTheDocumentPickerIsSentWithTheMessageAndOpensFromIt() {
        val activity = chat()
        AppStart.click(activity, "Bram Visser")
        AppStart.waitFor(activity, "the messages") { AppStart.shows(activity, "Can you open the shop tomorrow?") }
        val uri = Uri.parse("content://com.example.documents/document/rota.txt")
        // The content URI is given fixed bytes in the shadow content resolver, so the app can read
        // the picked file without a real provider.
        shadowOf(activity.contentResolver).registerInputStream(uri, ByteArrayInputStream("Mon: Ada\n".toByteArray()))
        AppStart.click(activity, "Attach")
        AppStart.click(activity, "Files")
        // The picker never runs; Robolectric records the request, and receiveResult below hands
        // back the URI as if the user had picked it.
        val pick = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("Files started nothing")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppStart.waitFor(activity, "the file in the composer") { AppStart.shows(activity, "📎 rota.txt  ✕") }
        typeInCompose(activity, "The rota")
        AppStart.click(activity, "Send message")
        AppStart.waitFor(activity, "the file on the message") { AppStart.shows(activity, "📎 rota.txt") }

        // The sent message must carry exactly one attachment, named after the file.
        val sent = messages("cc:ch-dm1").last().getAsJsonArray("attachments").single().asJsonObject
        assertEquals("rota.txt", sent.get("name").asString)
        // The attachment's asset URL serves the same bytes that were registered for the URI.
        assertEquals("Mon: Ada\n", URL(sent.get("asset_url").asString).readText())
        AppStart.click(activity, "📎 rota.txt")
        // Tapping the attachment starts an activity whose data is the asset URL.
        assertEquals(sent.get("asset_url").asString, shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun theChatTabsCountFollowsAnotherMembersMessageOnTheHomeTab() {
        controller = AppStart.launch()
        val activity = controller!!.get()
        AppStart.signIn(activity)
        // The badge is checked on the journal, without opening the chat tab.
        AppStart.waitFor(activity, "the chat tab's count") { AppStart.badge(activity, "Chat") == "1" }
        assertEquals(R.id.journalFragment, AppStart.destination(activity))
        (URL(server.baseUrl() + ApiServer.CHAT + "channels/cc:ch-group1/message?user_id=a2").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("{\"text\":\"Who brings the tables?\"}".toByteArray()) }
            assertEquals(201, responseCode)
        }
        AppStart.waitFor(activity, "the count of two") { AppStart.badge(activity, "Chat") == "2" }
    }

    @Test
    fun channelInfoMutesAndUnmutes() {
        val activity = groupInfo()
        assertTrue(AppStart.shows(activity, "Owner"))
        AppStart.click(activity, "Mute chat")
        AppStart.click(activity, "Confirm")
        AppStart.waitFor(activity, "muted") { AppStart.shows(activity, "Unmute chat") }
        // Muting is checked at the server; after unmuting, only the screen's label is checked.
        assertTrue(channel("cc:ch-group1").get("muted").asBoolean)
        AppStart.click(activity, "Unmute chat")
        AppStart.waitFor(activity, "unmuted") { AppStart.shows(activity, "Mute chat") }

    }

    @Test
    fun renamingTheGroupShowsTheNewNameAndARefusedNameShowsTheError() {
        val activity = groupInfo()
        // The info's overflow item Edit (a DropdownMenu, whose popup keeps Robolectric's frames
        // running without end) is taken as its direction.
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment)
            .navController.navigate(BaseMessageListFragment.Directions.settings("cc:ch-group1"))
        // Settles so the navigation completes before the destination is asserted.
        AppStart.settle()
        assertEquals(R.id.channelEditFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the name") { AppStart.shows(activity, "Parklaan shops") }

        // A blank name is refused by the server: the error shows and the screen stays.
        typeInCompose(activity, " ")
        AppStart.click(activity, "Save")
        AppStart.waitFor(activity, "the error") { AppStart.shows(activity, "The chat could not be changed") }
        // After the refusal the edit screen stays put, so the name can be corrected there.
        assertEquals(R.id.channelEditFragment, AppStart.destination(activity))

        // Replaces the blank name with a valid one; saving returns to the channel info.
        typeInCompose(activity, "Parklaan traders")
        AppStart.click(activity, "Save")
        AppStart.waitFor(activity, "the info again") { AppStart.destination(activity) == R.id.channelInfoFragment }
        AppStart.waitFor(activity, "the new name") { AppStart.shows(activity, "Parklaan traders") }
        // The server holds the new name, not only the screen.
        assertEquals("Parklaan traders", channel("cc:ch-group1").get("name").asString)
        // Back in the conversation, its header has the new name.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(activity, "the conversation's new name") {
            AppStart.destination(activity) == R.id.messageListFragment && AppStart.shows(activity, "Parklaan traders")
        }
    }

    @Test
    fun theGroupsMembersAreSearchedByName() {
        val activity = groupInfo()
        AppStart.click(activity, "View all")
        assertEquals(R.id.channelInfoMembersFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "all members") { AppStart.shows(activity, "Femke Bos") }

        // Each SetText replaces the previous query. "Visser" leaves both Vissers and hides Cora de
        // Wit, "Cora" flips that, and "zz" matches nobody.
        typeInCompose(activity, "Visser")
        AppStart.waitFor(activity, "the Vissers") { !AppStart.shows(activity, "Cora de Wit") }
        assertTrue(AppStart.shows(activity, "Ada Visser") && AppStart.shows(activity, "Bram Visser"))
        typeInCompose(activity, "Cora")
        AppStart.waitFor(activity, "Cora") { AppStart.shows(activity, "Cora de Wit") && !AppStart.shows(activity, "Bram Visser") }
        typeInCompose(activity, "zz")
        AppStart.waitFor(activity, "nobody") { AppStart.shows(activity, "No members found") }
    }

    @Test
    fun aNewGroupWithTwoMembersAndANameShowsInTheListAndAnEmptyNameKeepsCreateOff() {
        val activity = chat()
        // The list's button (an icon, "New chat" for the screen reader).
        activity.findViewById<View>(R.id.fab).performClick()
        AppStart.settle()
        assertEquals(R.id.newChatFieldFragment, AppStart.destination(activity))
        AppStart.click(activity, "New group")
        AppStart.waitFor(activity, "the community's members") { AppStart.shows(activity, "Cora de Wit") }
        AppStart.click(activity, "Bram Visser")
        AppStart.click(activity, "Cora de Wit")
        // Two picked members show the counter "2/75".
        AppStart.waitFor(activity, "two checked") { AppStart.shows(activity, "2/75") }
        AppStart.click(activity, "Next")

        // Without a name Create is off.
        fun createIsOff() = composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Create" } == true }
            .let { node -> generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Disabled) != null } }
        assertTrue(createIsOff())
        typeInCompose(activity, "Bakers")
        // Typing a name turns Create on.
        assertTrue(!createIsOff())
        AppStart.click(activity, "Create")
        AppStart.waitFor(activity, "the new conversation") { AppStart.destination(activity) == R.id.messageListFragment }

        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.waitFor(activity, "the list with the group") { AppStart.shows(activity, "Bakers") }
        // Lists a1's channels and takes the first named Bakers; if none exists, first throws and
        // fails the test.
        val made = JsonParser.parseString(URL(server.baseUrl() + ApiServer.CHAT + "channels?user_id=a1").readText()).asJsonArray
            .map { it.asJsonObject }.first { it.get("name").asString == "Bakers" }
        // Three member ids: the creator a1 plus the two picked members.
        assertEquals(setOf("a1", "a2", "a3"), made.getAsJsonArray("members").map { it.asJsonObject.getAsJsonObject("user").get("id").asString }.toSet())
    }
}

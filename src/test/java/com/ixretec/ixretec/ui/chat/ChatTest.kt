package com.ixretec.ixretec.ui.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import apiserver.ApiServer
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

/** The chat (jobs C1-C7) from the chat tab: the channel list, a conversation, the unread count on the tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class ChatTest {
    private lateinit var server: ApiServer
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        server = AppStart.startServers()
        // The community without the homescreen has the chat tab.
        System.setProperty("launchdarkly.flag.homescreen", "false")
    }

    @After
    fun stop() {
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
        assertTrue(AppStart.destination(activity) in listOf(R.id.chatFragment, R.id.messaging_destination))
        AppStart.waitFor(activity, "the chats") { AppStart.shows(activity, "Parklaan shops") }
        return activity
    }

    // The texts in the bottom tabs' bar (labels and badges).
    private fun tabTexts(activity: MainActivity): List<String> {
        val bar = activity.findViewById<View>(R.id.navigation_tabs) as ViewGroup
        val root = bar.getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }

    @Test
    fun theChatTabListsTheChatsAndCountsTheUnreadMessage() {
        val activity = chat()
        // The direct chat is titled with the other member's name and shows its last message.
        assertTrue(AppStart.shows(activity, "Bram Visser"))
        assertTrue(AppStart.shows(activity, "Thanks, the flour comes at nine."))
        assertTrue(AppStart.shows(activity, "1 unread"))
        AppStart.waitFor(activity, "the chat tab's count") { "1" in tabTexts(activity) }
    }
}

package com.ixretec.ixretec.ui.message_write

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy message form (job M5), opened by a share from another app (a text and an image): the shared
 * text and image stand in the form, Send posts the message with the image and the journal lists it; an empty
 * title keeps the form and shows its error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class MessageWriteTest {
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

    // Signed in at the journal, the app gets a share of a text and an image: the legacy form shows them.
    private fun sharedForm(): MainActivity {
        val controller = AppStart.launch()
        val activity = controller.get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the journal") { AppStart.shows(activity, "How do you like the new bins?") }
        controller.newIntent(Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_TEXT, "Fresh bread until six.")
            putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.example.photos/bread.jpg"))
        })
        AppStart.waitFor(activity, "the shared image in the form") {
            AppStart.destination(activity) == R.id.newMessageWriteFragment && AppStart.shows(activity, "bread.jpg")
        }
        assertEquals("Fresh bread until six.", activity.findViewById<EditText>(R.id.content).text.toString())
        return activity
    }

    @Test
    fun aSharedImageIsPostedThroughTheLegacyFormAndListedInTheJournal() {
        val activity = sharedForm()
        AppStart.type(activity, "Bread tonight")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the journal") { AppStart.destination(activity) == R.id.journalFragment }
        AppStart.waitFor(activity, "the sent message with its image") {
            AppStart.shows(activity, "Bread tonight") && AppStart.shows(activity, "bread.jpg")
        }
    }

    @Test
    fun anEmptyTitleKeepsTheLegacyFormAndShowsItsError() {
        val activity = sharedForm()
        AppStart.click(activity, "Send")
        AppStart.settle()
        assertEquals("This field is required", activity.findViewById<EditText>(R.id.title).error?.toString())
        assertEquals(R.id.newMessageWriteFragment, AppStart.destination(activity))
    }
}

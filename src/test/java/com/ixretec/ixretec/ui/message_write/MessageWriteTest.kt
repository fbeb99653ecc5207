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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream

/**
 * The legacy message form (job M5), opened by a share from another app (a text and an image): the shared
 * text and image stand in the form, Send uploads the image and posts the message with it, the journal lists it
 * and opens the image; an empty title keeps the form and shows its error.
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

    private val image = Uri.parse("content://com.example.photos/bread.jpg")
    private val bytes = byteArrayOf(-1, -40, -1, -32, 0, 16) + "a photo of bread".toByteArray()

    // Signed in at the journal, the app gets a share of a text and an image: the legacy form shows them.
    private fun sharedForm(): MainActivity {
        val controller = AppStart.launch()
        val activity = controller.get()
        shadowOf(activity.application.contentResolver).registerInputStreamSupplier(image) { ByteArrayInputStream(bytes) }
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the journal") { AppStart.shows(activity, "How do you like the new bins?") }
        controller.newIntent(Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_TEXT, "Fresh bread until six.")
            putExtra(Intent.EXTRA_STREAM, image)
        })
        AppStart.waitFor(activity, "the shared image in the form") {
            AppStart.destination(activity) == R.id.newMessageWriteFragment && AppStart.shows(activity, "bread.jpg")
        }
        assertEquals("Fresh bread until six.", activity.findViewById<EditText>(R.id.content).text.toString())
        return activity
    }

    // The image is uploaded with the message: tapped in the journal, it opens with the shared bytes.
    @Test
    fun aSharedImageIsPostedThroughTheLegacyFormAndOpensFromTheJournal() {
        val activity = sharedForm()
        AppStart.type(activity, "Bread tonight")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the journal") { AppStart.destination(activity) == R.id.journalFragment }
        AppStart.waitFor(activity, "the sent message with its image") {
            AppStart.shows(activity, "Bread tonight") && AppStart.shows(activity, "bread.jpg")
        }
        val started = shadowOf(activity.application)
        while (started.nextStartedActivity != null) continue
        AppStart.click(activity, "bread.jpg")
        AppStart.waitFor(activity, "the image opened") { started.peekNextStartedActivity() != null }
        val view = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertArrayEquals(bytes, activity.contentResolver.openInputStream(view.data!!)!!.readBytes())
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

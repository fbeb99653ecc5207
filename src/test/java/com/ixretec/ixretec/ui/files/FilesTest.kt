package com.ixretec.ixretec.ui.files

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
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

/** Files and folders (job F1): the community's root folder, a folder's children, and a file downloaded and opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class FilesTest {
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

    // Signed in, the files tab's root, then its folder.
    private fun theFolder(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        // The seeded environment has chat in the files tab's place: its destination is opened as the tab does.
        navController(activity).navigate(R.id.filesFragment)
        AppStart.waitFor(activity, "the root's items") { AppStart.shows(activity, "Park map.pdf") && AppStart.shows(activity, "Regulations") }

        AppStart.click(activity, "Regulations")
        assertEquals(R.id.subDirectoryFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the folder's file") { AppStart.shows(activity, "House rules.pdf") }
        return activity
    }

    @Test
    fun theRootListsTheSeedAFolderItsChildrenAndATappedFileIsDownloadedAndOpened() {
        val activity = theFolder()
        val started = shadowOf(activity.application)
        // What the sign-in started before is not the file.
        while (started.nextStartedActivity != null) continue
        AppStart.click(activity, "House rules.pdf")
        AppStart.waitFor(activity, "the file opened") { started.peekNextStartedActivity() != null }
        val view = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        val content = activity.contentResolver.openInputStream(view.data!!)!!.reader().readText()
        assertTrue(content.startsWith("%PDF") && content.contains("House rules of Ixretec Park"))
    }

    @Test
    fun aFileNoAppOnThePhoneOpensSaysSo() {
        val activity = theFolder()
        // The phone has no viewer for PDF files: starting one fails as it would there.
        shadowOf(activity.application).checkActivities(true)
        AppStart.click(activity, "House rules.pdf")
        AppStart.waitFor(activity, "the message") { AppStart.shows(activity, "No app on this device can open this file.") }
    }

    private fun navController(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
}

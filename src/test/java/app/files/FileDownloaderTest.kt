/*
 * Downloads a file from the ApiServer's store and checks that opening it starts a viewer intent.
 * It also checks that a missing file, a name that climbs out of the folder, and a non-web URL each
 * fail. fetch turns the downloader's callback into a return value by driving the main looper until
 * a result arrives.
 */
package app.files

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import app.download.DownloadCallback
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.api.model.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.IOException

/**
 * Downloading a file from the stand-in API server's file store and opening it in a viewer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class FileDownloaderTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, stopped in stop.
     */
    private val server = ApiServer.start(ApiServer.defaultSeed())
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val downloader = FileDownloader(app)

    @After
    fun stop() = server.stop()

    private fun pdf(path: String) = File().apply {
        id = "file1"
        name = "Park map.pdf"
        mimeType = "application/pdf"
        url = server.baseUrl() + path
    }

    /** The path the download reports, or its error. */
    private fun fetch(file: File): Any {
        // The callbacks arrive through the main looper, so they only run when the test idles it.
        // The loop tries up to 400 times, about 2 s of sleeping in all, and result!! throws if
        // nothing came.
        var result: Any? = null
        downloader.download(file, object : DownloadCallback {
            override fun onSuccess(filePath: String) { result = filePath }
            override fun onError(e: Exception) { result = e }
        })
        repeat(400) {
            if (result == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        return result!!
    }

    @Test
    fun aDownloadedFileOpensInAViewer() {
        val file = pdf("/files/park-map.pdf")
        val path = fetch(file) as String
        // The saved file must be a real PDF that holds the map's text.
        assertTrue(java.io.File(path).readText().run { startsWith("%PDF") && contains("Park map of Ixretec Park") })

        downloader.open(path, file)
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The URI joins the file provider's authority, a files path, the file's id and its name,
        // with the space encoded as %20.
        assertEquals("content://com.ixretec.ixretec.fileprovider/files/file1/Park%20map.pdf", view.dataString)
        assertEquals("application/pdf", view.type)
        // The viewer must be granted read access to the content URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aFileTheServerDoesNotHaveIsAnError() {
        // A path the server does not serve ends in an IOException.
        assertTrue(fetch(pdf("/api/v2/no-such-file")) is IOException)
    }

    @Test
    fun aNameThatLeadsOutOfTheFilesFolderIsAnError() {
        // A name containing ../ must fail with IllegalArgumentException and leave nothing in the
        // cache folder.
        val file = pdf("/files/park-map.pdf").apply { name = "../../escaped.pdf" }
        assertTrue(fetch(file) is IllegalArgumentException)
        assertTrue(!java.io.File(app.cacheDir, "escaped.pdf").exists())
    }

    @Test
    fun aFileAtNoWebAddressIsAnError() {
        assertTrue(fetch(pdf("").apply { url = "content://com.example.photos/bread.jpg" }) is IllegalArgumentException)
    }
}

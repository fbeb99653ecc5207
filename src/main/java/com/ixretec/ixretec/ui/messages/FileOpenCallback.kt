/*
 * Download callbacks that open the downloaded file through the fragment's opener and turn failures
 * into user messages. A missing handler app shows one message. A rejected argument shows a second
 * message, and a failed download shows that same second message. One class serves the journal
 * fragment and the other serves the message fragment.
 */
package com.ixretec.ixretec.ui.messages

import android.content.ActivityNotFoundException
import app.download.DownloadCallback
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.File

class FileOpenCallback(private val fragment: JournalFragment, private val file: File) : DownloadCallback {
    override fun onSuccess(filePath: String) {
        try {
            fragment.fileDownloader.open(filePath, file)
        } catch (e: ActivityNotFoundException) {
            fragment.showMessage(2132018264)
        } catch (e: IllegalArgumentException) {
            val msg = e.message
            fragment.showMessage(2132018265)
        }
    }

    override fun onError(e: Exception) {
        val msg = e.message
        fragment.showMessage(2132018265)
    }
}

/**
 * Works the same way as FileOpenCallback, but for MessageFragment: it uses that fragment's
 * fileOpener and the named string resources.
 */
class MessageFileOpenCallback(private val fragment: MessageFragment, private val file: File) : DownloadCallback {
    override fun onSuccess(filePath: String) {
        try {
            fragment.fileOpener.open(filePath, file)
        } catch (e: ActivityNotFoundException) {
            fragment.showMessage(R.string.no_app_to_open)
        } catch (e: IllegalArgumentException) {
            e.message
            fragment.showMessage(R.string.cannot_open_file)
        }
    }
    override fun onError(e: Exception) {
        e.message
        fragment.showMessage(R.string.cannot_open_file)
    }
}

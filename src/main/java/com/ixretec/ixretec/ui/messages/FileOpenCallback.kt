package com.ixretec.ixretec.ui.messages

import android.content.ActivityNotFoundException
import app.download.DownloadCallback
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

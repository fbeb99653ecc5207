package app.download

/**
 * How a FileDownloader download ended: the local path of the downloaded file, or the error.
 */
interface DownloadCallback {
    fun onSuccess(filePath: String)

    fun onError(e: Exception)
}

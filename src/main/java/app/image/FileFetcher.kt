package app.image

import android.net.Uri
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options
import com.ixretec.ixretec.api.model.File

/**
 * Lets the image loader load an api.model.File: the file's large scaled copy, or the file itself when it
 * has none, is fetched by whichever fetcher the loader has for that URL. A file without a URL gets none.
 */
class FileFetcher : Fetcher.Factory<File> {
    override fun create(data: File, options: Options, imageLoader: ImageLoader): Fetcher? {
        val url = data.resizedUrlLargeOrOriginal ?: return null
        return imageLoader.components.newFetcher(Uri.parse(url), options, imageLoader)?.first
    }
}

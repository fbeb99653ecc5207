package upload

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import attachment.Attachment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixretec.ixretec.api.model.File
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.io.IOException
import javax.inject.Inject

/**
 * Uploads a form's attachments, one after the other on a thread of its own, to the company's uploads
 * (companies/<id>/uploads: the file's name, type and content in base 64) through the app's API client; an
 * attachment already uploaded is passed on as it is. The callback runs on the main thread: the count
 * done after each, then the uploaded files, or the failure.
 */
class FileUploader @Inject constructor(
    @ApplicationContext private val context: Context,
    private val retrofit: Retrofit,
    private val gson: Gson,
) {
    interface Callback {
        fun onProgress(progress: Int)
        fun onFailure(message: String, exception: Exception)
        fun onSuccess(files: List<UploadedFile>)
    }

    fun upload(attachments: List<Attachment>, companyId: String, callback: Callback) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val files = attachments.mapIndexed { i, source ->
                    val uploaded = if (source.file != null) source else source.copy(file = send(source, companyId))
                    main.post { callback.onProgress(i + 1) }
                    UploadedFile(source, uploaded)
                }
                main.post { callback.onSuccess(files) }
            } catch (e: Exception) {
                main.post { callback.onFailure(e.message ?: e.toString(), e) }
            }
        }.start()
    }

    private fun send(attachment: Attachment, companyId: String): File {
        val uri = attachment.uri ?: throw IOException("the attachment has no content")
        val resolver = context.contentResolver
        val body = JsonObject().apply {
            addProperty("name", uri.lastPathSegment ?: "attachment")
            addProperty("mime_type", resolver.getType(uri) ?: "application/octet-stream")
            addProperty("content", Base64.encodeToString(
                resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("cannot read $uri"), Base64.NO_WRAP))
        }
        val url = retrofit.baseUrl().newBuilder().addPathSegments("companies/$companyId/uploads").build()
        val request = Request.Builder().url(url)
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        retrofit.callFactory().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("upload failed: ${response.code}")
            return gson.fromJson(response.body!!.string(), File::class.java)
        }
    }
}

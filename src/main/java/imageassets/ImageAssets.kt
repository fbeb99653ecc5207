package imageassets

/** Turns an image request's data into what the loader fetches. */
fun interface ImageAssetTransformer {
    fun transform(data: Any?): Any?
}

/** The headers to send with a request for an image URL. */
fun interface ImageHeaderProvider {
    fun headersFor(url: String): Map<String, String>
}

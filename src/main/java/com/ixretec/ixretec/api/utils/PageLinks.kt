package com.ixretec.ixretec.api.utils

/**
 * The page URLs of a Link header such as `<https://…?page=2>; rel="next", <https://…?page=9>;
 * rel="last"`. A relation the header does not name is null.
 */
class PageLinks(header: String?) {
    private val links: Map<String, String> = header?.let {
        val matcher = ApiResponse.LINK_PATTERN.matcher(it)
        val found = HashMap<String, String>()
        while (matcher.find()) {
            found[matcher.group(2)] = matcher.group(1)
        }
        found
    } ?: emptyMap()

    val next: String? get() = links["next"]

    val prev: String? get() = links["prev"]

    val last: String? get() = links["last"]
}

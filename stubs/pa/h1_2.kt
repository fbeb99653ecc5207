package pa

import com.saltosystems.justinmobile.sdk.exceptions.JustinException

/**
 * Stand-in for the JustIN Mobile SDK's class built from a hex payload (minified name as app/justin calls it):
 * it holds the payload's bytes; a text that is not hex is refused.
 */
open class h1_2 @Throws(JustinException::class) constructor(hexData: String) {
    val bytes: ByteArray = try {
        hexData.chunked(2).map { it.toInt(16).toByte() }.toByteArray().also { if (hexData.length % 2 != 0) throw NumberFormatException() }
    } catch (e: NumberFormatException) {
        throw JustinException("not a hex payload: $hexData")
    }
}

/*
 * Open exception type that passes its hex data string straight to h1_2.
 */
package app.justin.result

import com.saltosystems.justinmobile.sdk.exceptions.JustinException
import pa.h1_2

open class HexPayloadException @Throws(JustinException::class) constructor(
    hexData: String,
) : h1_2(hexData)

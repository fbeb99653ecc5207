/*
 * Opens an InputStream for a StreamSource; the nullable result lets implementations return no
 * stream.
 */
package app.io

import streams.StreamSource
import java.io.InputStream

interface StreamOpener {
    fun open(source: StreamSource): InputStream?
}

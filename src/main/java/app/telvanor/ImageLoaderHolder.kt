/*
 * Exposes the composition local that supplies the Coil ImageLoader.
 */
package app.telvanor

import androidx.compose.runtime.ProvidableCompositionLocal
import coil.ImageLoader

public val defaultLocal: ProvidableCompositionLocal<ImageLoader> = imageLoaderCompositionLocal()

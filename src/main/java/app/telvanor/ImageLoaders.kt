package app.telvanor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.imageLoader

/** A composition local of the ImageLoader to use; unless provided, the context's app-wide loader. */
fun imageLoaderCompositionLocal(): ProvidableCompositionLocal<ImageLoader> =
    compositionLocalWithComputedDefaultOf { LocalContext.currentValue.imageLoader }

/** The loader the local holds where it is read. */
@Composable
fun currentImageLoader(local: ProvidableCompositionLocal<ImageLoader>): ImageLoader = local.current

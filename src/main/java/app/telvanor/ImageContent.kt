/*
 * Composable image helpers built on Landscapist's CoilImage, plus an initials gradient brush and a
 * mirroring modifier. ImageFromData wraps raw data in a lambda that builds an ImageRequest, then
 * passes it to ImageFromRequest. That function wraps the lambda twice more: first to rewrite the
 * data with the asset transformer, then to add headers. Because each wrapper only composes
 * lambdas, no request is built until CoilImage invokes the outermost one. Headers are therefore
 * looked up on the already transformed data.
 */
package app.telvanor

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.LayoutDirection
import coil.request.ImageRequest
import colorutils.shadeColor
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.coil.CoilImageState
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.components.rememberImageComponent
import imageassets.ImageAssetTransformer
import imageassets.ImageHeaderProvider
import imaging.ImageTransforms
import kotlin.math.abs
import app.R

/**
 * Turns arbitrary data into a lazily built request, attaching the listener produced by fallback,
 * and delegates all rendering to ImageFromRequest.
 */
@Composable
public fun ImageFromData(
    data: () -> Any?,
    modifier: Modifier = Modifier,
    config: ImageComponent = rememberImageComponent {},
    fallback: (() -> ImageRequest.Listener)? = null,
    options: ImageOptions = ImageOptions(),
    onState: (CoilImageState) -> Unit = {},
    painter: Painter? = null,
    loading: @Composable (BoxScope.(CoilImageState.Loading) -> Unit)? = null,
    success: @Composable (BoxScope.(CoilImageState.Success, Painter) -> Unit)? = null,
    error: @Composable (BoxScope.(CoilImageState.Failure) -> Unit)? = null,
) {
    val context = LocalContext.current
    // fallback is invoked inside the builder block, so a new listener is requested each time the
    // request lambda runs; a null fallback sets a null listener.
    val lazyRequest = data.asImageRequest(context) {
        listener(fallback?.invoke())
    }
    ImageFromRequest(
        imageRequest = lazyRequest,
        modifier = modifier,
        config = config,
        options = options,
        onState = onState,
        painter = painter,
        loading = loading,
        success = success,
        error = error,
    )
}

/**
 * Renders a request lambda after rewriting its data and adding headers; the loading, success and
 * error slots pass straight through to CoilImage.
 */
@Composable
public fun ImageFromRequest(
    imageRequest: () -> ImageRequest,
    modifier: Modifier = Modifier,
    config: ImageComponent = rememberImageComponent {},
    options: ImageOptions = ImageOptions(),
    onState: (CoilImageState) -> Unit = {},
    painter: Painter? = null,
    loading: @Composable (BoxScope.(CoilImageState.Loading) -> Unit)? = null,
    success: @Composable (BoxScope.(CoilImageState.Success, Painter) -> Unit)? = null,
    error: @Composable (BoxScope.(CoilImageState.Failure) -> Unit)? = null,
) {
    val context = LocalContext.current
    // The transformer and header provider are fetched during composition, but they are applied
    // only when the wrapped lambda is called.
    val transformer = ImageTransforms.transformer()
    val transformedRequest = imageRequest.convertUrl(context, transformer)

    // Must follow convertUrl, because headersFor receives the transformed data's string form.
    val resolvedRequest = transformedRequest.provideHeaders(
        context = LocalContext.current,
        imageHeaderProvider = ImageTransforms.headers(),
    )

    CoilImage(
        imageRequest = resolvedRequest,
        modifier = modifier,
        imageLoader = { currentImageLoader(defaultLocal) },
        component = config,
        imageOptions = options,
        onImageStateChanged = onState,
        previewPlaceholder = painter,
        loading = loading,
        success = success,
        failure = error,
    )
}

// Defers building the request until the returned lambda is invoked.
private fun (() -> Any?).asImageRequest(
    context: Context,
    block: ImageRequest.Builder.() -> Unit,
): () -> ImageRequest = { this().asImageRequest(context, block) }

// Replaces the request's data with the transformer's result.
private fun ImageRequest.convertUrl(
    context: Context,
    imageAssetTransformer: ImageAssetTransformer,
): ImageRequest = newBuilder(context).data(imageAssetTransformer.transform(data)).build()

/**
 * Lifts convertUrl over a lambda without invoking it.
 */
private fun (() -> ImageRequest).convertUrl(
    context: Context,
    imageAssetTransformer: ImageAssetTransformer,
): () -> ImageRequest = { this().convertUrl(context, imageAssetTransformer) }

// Picks a palette color from the hash of the initials and builds a gradient
// from a lighter to a darker shade of it.
@Composable
public fun initialsBrush(initials: String): Brush {
    val palette = LocalContext.current.resources.getIntArray(R.array.initials_colors)
    // The index is the absolute hash modulo the palette size, so equal initials always get the
    // same color; for a hash of -13 with 5 colors, the index is 13 % 5 = 3.
    val color = palette[abs(initials.hashCode()) % palette.size]
    return Brush.linearGradient(
        listOf(Color(shadeColor(color, 1.3f)), Color(shadeColor(color, 0.7f))),
    )
}

/**
 * Scaling x by -1 mirrors the content horizontally for right-to-left layouts, while left-to-right
 * content is left unchanged.
 */
public fun Modifier.flipForLayoutDirection(layoutDirection: LayoutDirection): Modifier =
    this.scale(if (layoutDirection == LayoutDirection.Ltr) 1f else -1f, 1f)

// Adds the headers supplied for the request's URL.
private fun ImageRequest.provideHeaders(
    context: Context,
    imageHeaderProvider: ImageHeaderProvider,
): ImageRequest {
    // newBuilder keeps the request's existing settings, so the headers are added on top of them.
    val builder = newBuilder(context)
    // The key comes from data.toString(), so non-string data is looked up by its string form.
    for ((key, value) in imageHeaderProvider.headersFor(data.toString())) {
        builder.addHeader(key, value)
    }
    return builder.build()
}

/**
 * Lifts provideHeaders over a lambda without invoking it.
 */
private fun (() -> ImageRequest).provideHeaders(
    context: Context,
    imageHeaderProvider: ImageHeaderProvider,
): () -> ImageRequest = { this().provideHeaders(context, imageHeaderProvider) }

/**
 * Applies block after setting data, so block can override any builder setting.
 */
private fun Any?.asImageRequest(
    context: Context,
    block: ImageRequest.Builder.() -> Unit,
): ImageRequest = ImageRequest.Builder(context).data(this).apply(block).build()

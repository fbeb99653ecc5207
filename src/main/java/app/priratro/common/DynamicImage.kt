/*
 * Shows a home-screen image loaded from its URL, or a gradient placeholder with an optional
 * caption when no image is given. DynamicImage picks the branch by checking the image for null.
 * Both branches use a 16:9 aspect ratio and the theme's image clip shape, so the two states share
 * one frame shape.
 */
package app.priratro.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.ixretec.ixretec.ui.homescreen.models.Image as HomeImage
import app.compose.AppTheme

@Composable
fun DynamicImage(
    image: HomeImage?,
    placeholderText: String
) {
    // A null image falls back to the placeholder, which gets the caller's text as its caption.
    if (image == null) {
        PlaceholderImage(placeholderText = placeholderText)
    } else {
        // Coil loads image.url asynchronously, and the painter is kept across recompositions.
        val painter = rememberAsyncImagePainter(image.url)
        // A null contentDescription makes accessibility services skip the image. Crop scales it to
        // fill the 16:9 frame and cuts off any overflow.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .clip(AppTheme.shapes.image()),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun PlaceholderImage(
    placeholderText: String?
) {
    // The gradient runs from bottom-left (0, ∞) to top-right (∞, 0). Compose replaces infinite
    // offsets with the box's own bounds.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clip(AppTheme.shapes.image())
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.8f),
                        MaterialTheme.colors.surface.copy(alpha = 0.8f)
                    ),
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset(Float.POSITIVE_INFINITY, 0f),
                ),
            )
    ) {
        // A null caption draws nothing. Any other string, even an empty one, is shown uppercased
        // at the bottom start.
        placeholderText?.let {
            Text(
                text = it.uppercase(),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = AppTheme.spacing.content().horizontal(),
                        bottom = 12.dp
                    ),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.button
            )
        }
    }
}

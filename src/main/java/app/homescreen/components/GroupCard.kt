/*
 * Draws a square, tappable card with a cropped image, a darkening layer and a white title of up to
 * two lines. While the data is loading, a shimmer placeholder covers the card and taps are
 * switched off. When tapped, the card's action goes to the given ActionHandler.
 */
package app.homescreen.components

import actions.ActionHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.rememberAsyncImagePainter
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import app.compose.AppTheme as IxretecTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GroupCard(
    data: Component.GroupCard,
    actionHandler: ActionHandler
) {
    // The card is square, with half the section spacing as padding on each side. While isLoading
    // is true, the shimmer hides the content and enabled is false, so onClick never fires.
    Surface(
        onClick = { actionHandler.handle(data.onClick) },
        modifier = Modifier
            .aspectRatio(1f)
            .padding(IxretecTheme.spacing.sections.left / 2)
            .placeholder(
                visible = data.isLoading,
                highlight = PlaceholderHighlight.shimmer()
            ),
        enabled = !data.isLoading,
        shape = IxretecTheme.shapes.large,
    ) {
        // Children are stacked in order, so the overlay draws over the image and the title draws
        // over both.
        Box(Modifier) {
            // Crop fills the full width without distorting the image. The image may be null, and
            // it is passed to the painter as it is.
            Image(
                painter = rememberAsyncImagePainter(data.image?.url),
                contentDescription = "Group Image",
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // Semi-transparent overlay on top of the image
            Box(
                Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
            // This box only fills the width, and its height wraps the text. The outer Box keeps
            // its default alignment, so the title sits at the top, centred across the width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = IxretecTheme.spacing.sections.left),
                contentAlignment = Alignment.Center
            ) {
                // Long titles stop after two lines and end with an ellipsis. White bold text
                // stands out against the darkened image.
                Text(
                    text = data.title,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.h6.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    ),
                )
            }
        }
    }
}

/*
 * Renders a service category as a heading above a two-column masonry grid of clickable service
 * cards. CategorySection passes its loading flag unchanged to the heading and to every card, so
 * they all show or hide the shimmer placeholder together. Each ServiceCard layers a cropped cover
 * image, a dark scrim and a bottom row with icon and name, and reports a tap by handing its own
 * Service to the shared onClick callback.
 */
package app.discover.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import app.compose.Label
import app.priratro.common.DynamicIcon
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.ServiceCategory
import com.ixretec.ixretec.compose.SIZE
import com.ixretec.ixretec.compose.TYPE
import com.ixretec.ixretec.util.HtmlTextUtil
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import app.compose.MasonryGrid

/**
 * The loading flag only toggles the shimmer overlays, and the services list is drawn as given even
 * while loading, so any skeleton cards must come from the list itself.
 */
@Composable
fun CategorySection(
    category: ServiceCategory,
    services: List<Service>,
    loading: Boolean,
    onClick: (Service) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.content().medium)
    ) {
        // The category name goes through HtmlTextUtil.fromHtml and is turned into a plain String
        // with toString before Label gets it.
        Label(
            text = HtmlTextUtil.fromHtml(category.name).toString(),
            modifier = Modifier.placeholder(
                visible = loading,
                highlight = PlaceholderHighlight.shimmer()
            ),
            type = TYPE.PRIMARY,
            size = SIZE.NORMAL
        )
        // The content lambda ignores its first argument and builds one card per service, each with
        // the section's loading flag and click handler.
        MasonryGrid(
            services,
            columns = 2,
            horizontalArrangement = AppTheme.spacing.content().medium,
            verticalArrangement = AppTheme.spacing.items.medium,
            contentComposable = { _, service ->
                ServiceCard(service = service, loading = loading, onClick = onClick)
            }
        )
    }
}

/**
 * The caller's modifier starts the Surface chain, so added size or padding is applied before the
 * aspect ratio and placeholder.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServiceCard(
    service: Service,
    loading: Boolean,
    onClick: (Service) -> Unit,
    modifier: Modifier = Modifier
) {
    // aspectRatio(1.777f) derives the height from the width, so a card 320 dp wide is about 180 dp
    // tall. The transparent color and zero elevation leave only the image and scrim visible.
    Surface(
        onClick = { onClick(service) },
        modifier = modifier
            .aspectRatio(1.777f)
            .placeholder(
                visible = loading,
                highlight = PlaceholderHighlight.shimmer()
            ),
        shape = AppTheme.shapes.large,
        color = Color.Transparent,
        elevation = 0.dp
    ) {
        // Box draws its children in order, so the scrim covers the image and the icon row covers
        // both. Reordering them would hide the image or the label.
        Box {
            // Service Background Image
            Image(
                painter = rememberAsyncImagePainter(service.cover?.url),
                contentDescription = service.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Semi-transparent black layer over the image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )

            // Icon and name along the bottom edge
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
            ) {
                // Alignment.Bottom keeps the 16 dp icon level with the bottom edge of the name
                // when the name wraps to several lines.
                Row(
                    modifier = Modifier.padding(AppTheme.spacing.padding.small),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.items.large),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // orEmpty turns a missing icon name into an empty string, so DynamicIcon
                    // always receives a non-null name.
                    DynamicIcon(
                        iconName = service.icon.orEmpty(),
                        modifier = Modifier.size(16.dp),
                        contentDescription = service.name,
                        tint = MaterialTheme.colors.onPrimary
                    )
                    // fillMaxWidth gives the name all the width left after the icon and its
                    // spacing.
                    Text(
                        text = HtmlTextUtil.fromHtml(service.name).toString(),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colors.onPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }
        }
    }
}

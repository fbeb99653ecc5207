/*
 * Shows the channels of a message form as a grid of image tiles that the user taps to pick one.
 * ChannelSelectStepView reads the title and channel list from MessageFormUiState and wraps a
 * ChannelGrid in a StepLayout. Each entry is rendered by ChannelItem. Selection is not changed
 * here: a tap only hands the tapped channel to the caller's callback, and the underline reflects
 * whatever isSelected value the state already carries, so the caller must update the state for a
 * tap to show.
 */
package steps

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.message_write.compose.FormChannel
import com.ixretec.ixretec.ui.message_write.compose.MessageFormUiState
import com.ixretec.ixretec.util.HtmlTextUtil
import grid.ChannelGrid
import layouts.StepLayout

/**
 * Each tile keeps a 1.5 width-to-height ratio, so a grid cell 300 px wide gets a tile 200 px tall.
 * The whole tile, clipped to rounded corners, is the click target.
 */
@Composable
fun ChannelItem(channel: FormChannel, onSelectChannel: (FormChannel) -> Unit) {
    Box(
        modifier = Modifier
            .aspectRatio(1.5f)
            .clip(RoundedCornerShape(4.dp))
            .clickable { onSelectChannel(channel) }
    ) {
        // Coil loads the channel's image URL asynchronously, showing the placeholder drawable
        // until the image arrives. Crop scaling fills the tile and trims whatever falls outside
        // the 1.5 ratio.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(channel.image?.url)
                    .placeholder(R.drawable.ic_image)
                    .build()
            ),
            contentDescription = "Channel Image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Dark overlay on top of the image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f))
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The name may contain HTML markup or entities, so it is converted to plain text
                // first. It is drawn in the theme's background color over the darkened image and
                // cut to two lines with an ellipsis.
                Text(
                    text = HtmlTextUtil.fromHtml(channel.name).toString(),
                    modifier = Modifier.drawBehind {
                        // Selected channels get a line under their name
                        if (channel.isSelected) {
                            val strokeWidth = 2.dp.toPx()
                            // The line is centered half a stroke above the bottom edge, so the
                            // whole 2 dp stroke stays inside the text bounds. At density 2,
                            // strokeWidth is 4 px and y is the height minus 2 px.
                            val y = size.height - strokeWidth / 2

                            drawLine(
                                color = Color.Blue,
                                start = Offset(0f, y),
                                end = Offset(size.width, y),
                                strokeWidth = strokeWidth
                            )
                        }
                    },
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.headlineLarge.copy(color = MaterialTheme.colorScheme.background),
                )
            }
        }
    }
}

@Composable
fun ChannelSelectStepView(
    state: MessageFormUiState,
    columns: Int = 2,
    onChannelSelected: (FormChannel) -> Unit
) {
    // The title holds a string resource id plus format arguments, which are spread into
    // stringResource. A null title falls back to an empty string on the next line.
    val title = state.title?.let { stringResource(it.resId, *it.args) }
    StepLayout(title = title ?: "") {
        // The grid index is ignored, and every tile receives the same selection callback.
        ChannelGrid(
            items = state.channels,
            columns = columns,
            spacing = 16.dp,
            contentPadding = 16.dp
        ) { _, channel ->
            ChannelItem(channel = channel, onSelectChannel = onChannelSelected)
        }
    }
}

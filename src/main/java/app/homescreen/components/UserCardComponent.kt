/*
 * Draws a tappable card for one user: a circular thumbnail above a one-line name and, if present,
 * a one-line subtitle, all centred. While the card's isLoading flag is set, the image and both
 * texts are covered by a shimmer placeholder. renderUserCard builds the column and calls
 * renderUserCardImage. That function converts the card to a ProfileListItem through
 * toProfileListItem, so the shared thumbnail composable can draw it.
 */
package app.homescreen.components

import actions.ActionHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.compose.thumbnail
import app.compose.AppTheme as IxretecTheme
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.ixretec.ixretec.util.Profile
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * UserCard component rendering for server-driven homescreen.
 */
object UserCardComponent {
    
    /**
     * Render a UserCard component.
     */
    @Composable
    fun renderUserCard(
        data: Component.UserCard,
        actionHandler: ActionHandler
    ) {
        // Modifier order matters here. Clipping before clickable keeps the ripple inside the card
        // shape, and padding after clickable makes the padded margin tappable too. The inset is
        // half the large padding, so a large padding of 16dp gives 8dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(IxretecTheme.shapes.card)
                .clickable { actionHandler.handle(data.onClick) }
                .padding(IxretecTheme.spacing.padding.large / 2),
            verticalArrangement = Arrangement.spacedBy(IxretecTheme.spacing.gap.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            renderUserCardImage(data)
            // Long names are cut to one line with an ellipsis. While loading, the shimmer is drawn
            // over the text's bounds.
            Text(
                text = data.name,
                modifier = Modifier.placeholder(
                    visible = data.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
            // A null subtitle adds no child. Because spacedBy only puts gaps between children, no
            // empty gap is left under the name.
            data.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    modifier = Modifier.placeholder(
                        visible = data.isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    color = IxretecTheme.colors.textSecondary,
                    fontWeight = FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }

    /**
     * Clip runs before placeholder, so the loading shimmer is circular like the thumbnail it
     * covers.
     */
    @Composable
    fun renderUserCardImage(data: Component.UserCard) {
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .placeholder(
                    visible = data.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                )
        ) {
            thumbnail(
                profile = data.toProfileListItem(),
                size = Profile.Size.LARGE
            )
        }
    }

    /**
     * Passes name for both of the first two constructor arguments and null for the third, and
     * marks the item as an account. A null image gives an item with no image. Otherwise, the
     * image's id, name and URL are copied onto a new File.
     */
    fun Component.UserCard.toProfileListItem(): ProfileListItem =
        ProfileListItem(
            name,
            name,
            null,
            image = image?.let { fileUrl ->
                File().apply {
                    id = fileUrl.id
                    name = fileUrl.name
                    url = fileUrl.url

                    // The original URL also serves as the small resized URL
                    val size = fileUrl.url
                    resizedUrlSmall = size
                }
            },
            type = ProfileListItem.TYPE.ACCOUNT
        )
}

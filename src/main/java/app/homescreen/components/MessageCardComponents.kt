/*
 * Renders a home-screen message card in one of two layouts and passes taps to an action handler.
 * MessageCard picks the layout from the remembered screen size and the card's own size.
 * MessageCardLarge stacks the image above the text, while MessageCardSmall puts the image and text
 * side by side. Both layouts read the same isLoading flag, which covers each image and text block
 * with a shimmering placeholder and turns off clicks on the outer card.
 */
package app.homescreen.components

import actions.ActionHandler
import com.ixretec.ixretec.ui.homescreen.models.CardSize
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.ixretec.ixretec.ui.homescreen.models.ScreenSize
import com.ixretec.ixretec.util.HtmlTextUtil
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import app.priratro.common.DynamicIcon
import app.priratro.common.DynamicImage
import app.priratro.common.rememberScreenSize
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Entry point for one card. A tap passes data.onClick to actionHandler, but only while
 * data.isLoading is false, because the card is disabled during loading.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MessageCard(data: Component.MessageCard, actionHandler: ActionHandler) {
    // Read once here, so the choice of layout is made in one place and not inside each layout.
    val screenSize = rememberScreenSize()
    Card(
        onClick = { actionHandler(data.onClick) },
        modifier = Modifier.fillMaxWidth(),
        enabled = !data.isLoading,
        shape = AppTheme.shapes.medium,
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        // Small screens always use the large layout
        when {
            // Checked first, so a SMALL screen wins even when the card itself asks for the small
            // layout.
            screenSize == ScreenSize.SMALL -> MessageCardLarge(data)
            // Only reached on screens that are not SMALL; every other card size falls through to
            // the large layout.
            data.size == CardSize.SMALL -> MessageCardSmall(data)
            else -> MessageCardLarge(data)
        }
    }
}

/**
 * Vertical layout: a full-width image followed by the title, content and creator lines that
 * InfoContentLarge emits.
 */
@Composable
private fun MessageCardLarge(card: Component.MessageCard) {
    Column(
        modifier = Modifier.padding(AppTheme.spacing.padding.small),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.vertical.medium)
    ) {
        // Image Section
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(
                    visible = card.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                )
        ) {
            // Dynamic image for messageType and status
            DynamicImage(card.image, card.messageType)
        }

        // InfoContentLarge has no container of its own, so its children become items of this
        // Column and share its medium vertical spacing.
        InfoContentLarge(card)
    }
}

/**
 * Horizontal layout in which the image and the text split the row's width.
 */
@Composable
private fun MessageCardSmall(card: Component.MessageCard) {
    // Both children carry a weight, so the width left after spacing is divided 0.3 to 0.7; with
    // 300 dp remaining, the image gets 90 dp and the text 210 dp.
    Row(
        modifier = Modifier.padding(AppTheme.spacing.padding.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.horizontal.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Image Section (30%)
        Box(
            modifier = Modifier
                .weight(0.3f)
                .placeholder(
                    visible = card.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                )
        ) {
            // Same image call as the large layout; only the weighted box around it differs.
            DynamicImage(card.image, card.messageType)
        }

        // Information Section (70%)
        InfoContentSmall(this, card)
    }
}

/**
 * The title is capped at two lines and the content at three, both ending in an ellipsis, so the
 * text height of the large layout stays bounded.
 */
@Composable
private fun InfoContentLarge(card: Component.MessageCard) {
    // SemiBold h3 here, while the small layout uses a Bold h4 title.
    Text(
        text = card.title,
        modifier = Modifier
            .fillMaxWidth()
            .placeholder(
                visible = card.isLoading,
                highlight = PlaceholderHighlight.shimmer()
            ),
        style = MaterialTheme.typography.h3,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
    // Content Text
    Text(
        text = HtmlTextUtil.fromHtml(card.content).toString(),
        modifier = Modifier.placeholder(
            visible = card.isLoading,
            highlight = PlaceholderHighlight.shimmer()
        ),
        style = MaterialTheme.typography.body2,
        color = AppTheme.colors.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )

    // Message creator with icon
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .placeholder(
                visible = card.isLoading,
                highlight = PlaceholderHighlight.shimmer()
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.horizontal.small)
    ) {
        // Fixed at 16 dp to sit beside the creator line; the small layout passes no size for this
        // icon.
        DynamicIcon(
            iconName = card.messageTypeIcon,
            modifier = Modifier.size(16.dp),
            contentDescription = card.title,
            tint = AppTheme.colors.textSecondary
        )
        // Has no placeholder of its own, because the shimmer on the enclosing Row covers the icon
        // and the name together.
        Text(
            text = card.createdBy,
            style = MaterialTheme.typography.subtitle1,
            fontWeight = FontWeight.Bold,
            color = AppTheme.colors.textSecondary
        )
    }
}

/**
 * Takes the RowScope as a parameter because weight is only available inside a row's scope and this
 * function is not a RowScope extension; with(rowScope) brings weight into reach for the 0.7 share.
 */
@Composable
private fun InfoContentSmall(rowScope: RowScope, card: Component.MessageCard) {
    // Title and creator, stacked
    Column(
        modifier = with(rowScope) { Modifier.weight(0.7f) },
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.vertical.large)
    ) {
        // Title
        Text(
            text = card.title,
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(
                    visible = card.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
            style = MaterialTheme.typography.h4,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // Message type icon and creator
        Row(
            modifier = Modifier.placeholder(
                visible = card.isLoading,
                highlight = PlaceholderHighlight.shimmer()
            ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.horizontal.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Message Type Icon
            DynamicIcon(
                iconName = card.messageTypeIcon,
                contentDescription = card.title,
                tint = AppTheme.colors.textSecondary
            )

            // Message Creator Text
            Text(
                text = card.createdBy,
                modifier = Modifier.padding(top = AppTheme.spacing.vertical.small),
                fontWeight = FontWeight.Bold,
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

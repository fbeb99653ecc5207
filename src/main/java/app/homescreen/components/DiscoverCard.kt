/*
 * Renders a tappable home-screen card from a Component.DiscoverCard model, with an icon and a
 * one-line bold title on the left and a forward arrow on the right. A tap passes the model's
 * onClick value to the supplied ActionHandler. The isLoading flag does three things: it disables
 * the card, covers the icon and title with shimmer placeholders, and leaves out the arrow.
 */
package app.homescreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import actions.ActionHandler
import app.compose.AppTheme as IxretecTheme
import app.priratro.common.DynamicIcon
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Material marks the Card overload that takes onClick as experimental, so this opt-in is required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DiscoverCard(
    data: Component.DiscoverCard,
    actionHandler: ActionHandler,
) {
    // The outer padding is half the theme's large padding, so two stacked cards leave one full
    // large gap between them. Setting enabled to false while loading stops taps from reaching the
    // handler.
    Card(
        onClick = { actionHandler.handle(data.onClick) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(IxretecTheme.spacing.padding.large / 2),
        enabled = !data.isLoading,
        shape = IxretecTheme.shapes.medium,
        backgroundColor = MaterialTheme.colors.surface
    ) {
        // SpaceBetween keeps the icon-and-title group at the start and the arrow at the end of the
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = IxretecTheme.spacing.padding.medium,
                    vertical = IxretecTheme.spacing.padding.small
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(Alignment.Start),
                horizontalArrangement = Arrangement.spacedBy(IxretecTheme.spacing.horizontal.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 28dp size gives the shimmer placeholder a stable box. The title is
                // reused as the icon's content description.
                DynamicIcon(
                    iconName = data.icon,
                    modifier = Modifier
                        .size(28.dp)
                        .placeholder(
                            visible = data.isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    tint = MaterialTheme.colors.primary,
                    contentDescription = data.title
                )
                // A single line with an ellipsis stops a long title from pushing the arrow out of
                // the row.
                Text(
                    text = data.title,
                    modifier = Modifier.placeholder(
                        visible = data.isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    color = MaterialTheme.colors.onSurface,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h6
                )
            }
            // While loading, the arrow is removed instead of shimmered, so a disabled card shows
            // no hint that it can be tapped.
            if (!data.isLoading) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_forward),
                    contentDescription = stringResource(id = R.string.action_continue),
                    modifier = Modifier.size(20.dp),
                    tint = IxretecTheme.colors.primary
                )
            }
        }
    }
}

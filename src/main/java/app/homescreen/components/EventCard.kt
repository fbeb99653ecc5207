/*
 * Renders a home-screen event entry as a clickable card: an image, a title of up to two lines, and
 * optional date and location rows, all drawn from one Component.EventCard. EventCard lays out the
 * card and hands each icon-and-text row to IconTextRow, passing the same data so both read
 * data.isLoading. While isLoading is true, the card ignores clicks and each block shows a
 * shimmering placeholder instead of its content. Once isLoading is false, a click passes
 * data.onClick to the ActionHandler.
 */
package app.homescreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import actions.ActionHandler
import app.compose.AppTheme
import app.priratro.common.DynamicImage
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EventCard(
    data: Component.EventCard,
    actionHandler: ActionHandler
) {
    // The transparent background and zero elevation leave the card with only its shape and click
    // handling. Because enabled is tied to isLoading, a tap during loading never reaches the
    // action handler.
    Card(
        onClick = { actionHandler.handle(data.onClick) },
        modifier = Modifier.fillMaxWidth(),
        enabled = !data.isLoading,
        shape = AppTheme.shapes.card,
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.spacing.padding.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.stack.small)
        ) {
            // The placeholder sits on a full-width Box rather than on the image itself, so the
            // shimmer spans the card's full width.
            Box(
                modifier = Modifier.fillMaxWidth().placeholder(
                    visible = data.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                )
            ) {
                DynamicImage(
                    data.image,
                    stringResource(R.string.image).uppercase()
                )
            }
            // This top padding adds to the outer column's spacing, so the text block sits further
            // below the image than the text rows sit from each other.
            Column(
                modifier = Modifier.padding(top = AppTheme.spacing.padding.medium),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.stack.small)
            ) {
                var title = data.title
                Text(
                    text = title,
                    style = MaterialTheme.typography.subtitle1,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.fillMaxWidth().placeholder(
                        visible = data.isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                var date = data.date
                // A null date omits the calendar row. Unlike location below, an empty or blank
                // date string still renders a row.
                if (date != null) {
                    IconTextRow(data = data, icon = R.drawable.ic_calendar, text = date)
                }
                // takeIf turns a blank location such as "  " into null, so both a null and a blank
                // value drop the location row.
                val location = data.location?.takeIf { it.isNotBlank() }
                if (location != null) {
                    IconTextRow(data = data, icon = R.drawable.ic_location, text = location)
                }
            }
        }
    }
}

/**
 * Draws one primary-coloured icon followed by single-line text that is ellipsized on overflow.
 * data is read only for its isLoading flag, which puts the shimmer over the whole row.
 */
@Composable
fun IconTextRow(data: Component.EventCard, icon: Int, text: String) {
    Row(
        modifier = Modifier.placeholder(
            visible = data.isLoading,
            highlight = PlaceholderHighlight.shimmer()
        ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.inline.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, leaving the text beside it to
        // carry the meaning.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.primary,
        )
        Text(
            text = text,
            style = MaterialTheme.typography.body2,
            color = AppTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

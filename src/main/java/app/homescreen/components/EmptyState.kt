/*
 * Builds a centered column for an empty state: an icon, an optional title, a description and an
 * optional call-to-action button, all read from a Component.EmptyState model. While isLoading is
 * true, every element is covered by a shimmer placeholder and the button is disabled, so the
 * layout acts as its own skeleton. The button's variant chooses the filled or outlined style.
 * Either style passes its onClick value to the ActionHandler.
 */
package app.homescreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.ButtonIxretec
import actions.ActionHandler
import app.compose.AppTheme as IxretecTheme
import app.compose.OutlinedButtonIxretec
import app.priratro.common.DynamicIcon
import com.ixretec.ixretec.ui.homescreen.models.ButtonVariant
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@Composable
internal fun EmptyState(state: Component.EmptyState, actionHandler: ActionHandler) {
    // spacedBy adds the small vertical spacing only between children that are present, so a
    // missing title or button leaves no gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(IxretecTheme.spacing.padding.medium),
        verticalArrangement = Arrangement.spacedBy(IxretecTheme.spacing.vertical.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is drawn even when the title is null. In that case null is passed as its
        // content description.
        DynamicIcon(
            iconName = state.icon,
            modifier = Modifier
                .size(28.dp)
                .placeholder(
                    visible = state.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
            tint = IxretecTheme.colors.primary,
            contentDescription = state.title
        )
        // When a title is present it wraps to at most two lines before ellipsizing. The
        // description below has no line limit.
        state.title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(
                        visible = state.isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                color = IxretecTheme.colors.primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.h5
            )
        }
        // The description is required. It uses the button typography, centered across the full
        // width.
        Text(
            text = state.description,
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(
                    visible = state.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
            color = IxretecTheme.colors.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button
        )
        // Inside this let, "it" is the button model, so the loading flag has to be read through
        // state.
        state.button?.let {
            // Only PRIMARY selects the filled button. Every other variant falls through to the
            // outlined style.
            when (it.variant) {
                ButtonVariant.PRIMARY -> {
                    // Only the filled button adds top padding of the large spacing above it. The
                    // outlined branch adds none.
                    ButtonIxretec(
                        onClick = { actionHandler.handle(it.onClick) },
                        modifier = Modifier
                            .padding(top = IxretecTheme.spacing.padding.large)
                            .placeholder(
                                visible = state.isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        enabled = !state.isLoading
                    ) {
                        // This label is tinted with the surface color, while the outlined label
                        // keeps its default color.
                        Text(
                            text = it.text,
                            color = MaterialTheme.colors.surface,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.button
                        )
                    }
                }

                else -> {
                    OutlinedButtonIxretec(
                        onClick = { actionHandler.handle(it.onClick) },
                        modifier = Modifier.placeholder(
                            visible = state.isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                        enabled = !state.isLoading
                    ) {
                        Text(
                            text = it.text,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            }
        }
    }
}

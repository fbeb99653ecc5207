/*
 * Renders a recommendation card from a Component.ForYouCard: an optional coloured label, a bold
 * two-line title and a one-line subtitle on the surface colour. A click passes data.onClick to the
 * ActionHandler, but the card is disabled while data.isLoading is true. During loading, each text
 * element also shows a shimmer placeholder. LabelColor.toType maps the model's label colour onto
 * the TYPE that the Label component takes.
 */
package app.homescreen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import actions.ActionHandler
import app.compose.AppTheme
import app.compose.Label
import com.ixretec.ixretec.compose.SIZE
import com.ixretec.ixretec.compose.TYPE
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.ixretec.ixretec.ui.homescreen.models.LabelColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ForYouCard(
    data: Component.ForYouCard,
    actionHandler: ActionHandler
) {
    // Half of the medium padding on every side leaves a gap around each card, so two neighbouring
    // cards are separated by one full medium padding.
    Card(
        onClick = { actionHandler.handle(data.onClick) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = AppTheme.spacing.padding.medium / 2),
        enabled = !data.isLoading,
        shape = AppTheme.shapes.card,
        backgroundColor = MaterialTheme.colors.surface
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = AppTheme.spacing.padding.medium,
                    horizontal = AppTheme.spacing.padding.large
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.stack.small)
        ) {
            // With no label, the column starts at the title, so a label-less card is shorter by
            // the label's height plus one stack spacing.
            data.label?.let{
                Label(
                    text = it.text,
                    modifier = Modifier.placeholder(
                        visible = data.isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    type = it.variant.toType(),
                    size = SIZE.NORMAL
                )
            }
            // Setting both minLines and maxLines to 2 reserves exactly two lines, so a one-line
            // title takes the same height as a long title that gets ellipsized.
            Text(
                text = data.title,
                style = MaterialTheme.typography.h6,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth().placeholder(
                    visible = data.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
                maxLines = 2,
                minLines = 2
            )
            // wrapContentWidth keeps the placeholder only as wide as the subtitle text rather than
            // the whole card.
            Text(
                text = data.subTitle,
                style = MaterialTheme.typography.caption,
                color = AppTheme.colors.primary,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.wrapContentWidth().placeholder(
                    visible = data.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
                maxLines = 1
            )
        }
    }
}

/**
 * The when has no else branch, so it has to cover every LabelColor. DEFAULT has no TYPE of the
 * same name and maps to PRIMARY.
 */
fun LabelColor.toType(): TYPE {
    return when (this) {
        LabelColor.POSITIVE -> TYPE.POSITIVE
        LabelColor.WARNING -> TYPE.WARNING
        LabelColor.NEGATIVE -> TYPE.NEGATIVE
        LabelColor.DEFAULT -> TYPE.PRIMARY
    }
}

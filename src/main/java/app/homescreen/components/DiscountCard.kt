/*
 * Draws a discount card: a card clipped to a cutout shape, with entity info, a dashed divider and
 * a one-line title on top, and a fixed choose-gift label at the bottom. The component's isLoading
 * flag drives all loading behaviour. It turns off clicks, shows shimmer placeholders over the
 * title and the bottom label, and is passed on to HeroEntityInfo. A click forwards the component's
 * onClick to the shared ActionHandler.
 */
package app.homescreen.components

import actions.ActionHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import app.compose.AppTheme
import app.compose.CutoutShape
import app.compose.DashedLine

/**
 * Both values are passed to CutoutShape in dp twice below, once for the clip and once for the Card
 * shape, so the card's ripple is drawn inside the same outline as the card.
 */
private const val BOTTOM_CARD_OFFSET = 16
private const val BOTTOM_CARD_CUT_OFFSET = 14

@Composable
fun RenderDiscountCard(
    data: Component.DiscountCard,
    actionHandler: ActionHandler
) {
    // The outer padding is half the small regular spacing. clickable comes after clip, so its
    // ripple follows the cutout, and it is disabled while loading, so a placeholder card cannot
    // fire onClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.regular.small / 2)
            .clip(
                shape = CutoutShape(
                    BOTTOM_CARD_OFFSET.dp,
                    BOTTOM_CARD_CUT_OFFSET.dp,
                ),
            ).clickable(
                enabled = !data.isLoading,
                onClick = { actionHandler.handle(data.onClick) },
            ),
        shape = CutoutShape(
            BOTTOM_CARD_OFFSET.dp,
            BOTTOM_CARD_CUT_OFFSET.dp,
        ),
    ) {
        // SpaceBetween pushes the info block to the top and the label to the bottom of the card.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HeroEntityInfo(
                    info = data.entityInfo,
                    isLoading = data.isLoading)
                DashedLine()

                // The title is centred inside an otherwise start-aligned column. A long title is
                // cut to one line with an ellipsis, and the shimmer covers it while loading.
                Text(
                    text = data.title,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            horizontal = AppTheme.spacing.regular.medium,
                        )
                        .placeholder(
                            visible = data.isLoading,
                            highlight = PlaceholderHighlight.shimmer(),
                        ),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle1,
                )
            }

            renderBottomContent(
                isLoading = data.isLoading
            )

        }
    }
}

/**
 * Draws the fixed choose-gift label at the bottom of the card. Its text never depends on the
 * component; only its shimmer does, through isLoading.
 */
@Composable
private fun renderBottomContent(
    isLoading: Boolean
) {
    // The paddings add up: a top gap of twice the large regular spacing and a medium horizontal
    // inset on the box, then the inner Text adds its own medium horizontal padding.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                top = AppTheme.spacing.regular.large * 2,
            )
            .padding(
                horizontal = AppTheme.spacing.regular.medium,
            )
            .placeholder(
                visible = isLoading,
                highlight = PlaceholderHighlight.shimmer(),
            )
            .background(color = MaterialTheme.colors.surface),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.companion_chooseGift),
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.spacing.regular.medium,
                    vertical = AppTheme.spacing.relaxed.small,
                ),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2,

            )
    }
}

/*
 * Renders a home-screen hero: a cover image with a dark gradient across its top, overlapped at the
 * bottom by a frosted card that shows the title, an entity badge and an optional switch button.
 * Hero chooses the aspect ratio and outer spacing from the screen size. It shares one HazeState
 * between the image box, which is the blur source, and the card, which blurs what lies behind it.
 * The card's shadow comes from ShadowBox, which uses TwoChildrenMeasurePolicy to size a
 * ClippedShadow to the card. While the data is loading, shimmer placeholders cover the image,
 * title, icon and text.
 */
package app.homescreen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.AppTheme as IxretecTheme
import app.priratro.common.currentScreenSize
import actions.ActionHandler
import coil.compose.rememberAsyncImagePainter
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.homescreen.models.Component
import com.ixretec.ixretec.ui.homescreen.models.EntityInfo
import com.ixretec.ixretec.ui.homescreen.models.EntityType
import com.ixretec.ixretec.ui.homescreen.models.ScreenSize
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import dev.chrisbanes.haze.hazeChild
import dev.chrisbanes.haze.materials.ExperimentalHazeMaterialsApi
import dev.chrisbanes.haze.materials.HazeMaterials

@Composable
fun Hero(
    data: Component.Hero,
    actionHandler: ActionHandler,
) {
    // Remembered so the same instance survives recomposition; the haze source and the hazeChild
    // below must read the same state, or the card has nothing to blur.
    val hazeState = remember { HazeState() }
    val screenSize = currentScreenSize()
    // Width divided by height; SMALL gets a taller image, e.g. at 360 px wide the height is about
    // 269 px, against about 203 px at 16:9.
    val aspectRatio =
        when (screenSize) {
            ScreenSize.SMALL -> 1.3367f
            else -> 16 / 9f
        }
    // Only MEDIUM and LARGE get card corners and side and top insets; the other screen sizes keep
    // HeroStyle's defaults for everything except bottom.
    val style =
        if (screenSize == ScreenSize.MEDIUM || screenSize == ScreenSize.LARGE) {
            HeroStyle(
                cornerShape = IxretecTheme.shapes.card,
                start = IxretecTheme.spacing.padding.large,
                top = IxretecTheme.spacing.padding.medium,
                end = IxretecTheme.spacing.padding.large,
                bottom = 60.dp
            )
        } else {
            HeroStyle(
                bottom = 60.dp
            )
        }
    Box(
        modifier = Modifier
            .background(color = Color.Transparent)
            .padding(bottom = style.bottom)
            .padding(
                top = style.top,
                start = style.start,
                end = style.end
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Marked as the haze source and clipped to the style's shape, so the card's blur samples
        // the rounded image.
        Box(
            modifier = Modifier
                .haze(hazeState)
                .clip(style.cornerShape)
        ) {
            // fillMaxWidth plus aspectRatio fixes the height from the width, and Crop fills that
            // box without distortion.
            Image(
                painter = rememberAsyncImagePainter(data.cover.url),
                contentDescription = "Hero Cover Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .placeholder(
                        visible = data.isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    )
                    .clip(style.cornerShape),
                contentScale = ContentScale.Crop
            )
            // Darkening gradient over the top of the cover image
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFF000000).copy(alpha = 0.4f),
                                Color(0xFF000000).copy(alpha = 0f)
                            )
                        )
                    )
                    .clip(style.cornerShape)
            )
        }
        // Declared after the image box, so within this Box it draws on top of the image.
        EnvironmentCard(
            hero = data,
            hazeState = hazeState,
            actionHandler = actionHandler
        )
    }
}

/**
 * The BoxScope receiver lets the card align itself to the bottom of Hero's outer box.
 */
@OptIn(ExperimentalHazeMaterialsApi::class)
@Composable
private fun BoxScope.EnvironmentCard(
    hero: Component.Hero,
    hazeState: HazeState,
    actionHandler: ActionHandler
) {
    // The paddings inset the card by the medium spacing on three sides, then offset pushes it 60
    // dp down, so it straddles the image's lower edge.
    Box(
        modifier = Modifier
            .align(alignment = Alignment.BottomCenter)
            .padding(horizontal = IxretecTheme.spacing.padding.medium)
            .padding(bottom = IxretecTheme.spacing.padding.medium)
            .offset(y = 60.dp)
            .fillMaxWidth()
    ) {
        // enforceMinimumSize applies the minimum interactive size to the whole card, while
        // ShadowBox turns enforcement off for the content inside.
        ShadowBox(
            elevation = 16.dp,
            shape = IxretecTheme.shapes.card,
            enforceMinimumSize = true
        ) {
            // hazeChild blurs whatever the shared state's source draws behind this box; the clip
            // before it keeps the frosted area inside the card corners.
            Box(
                modifier = Modifier
                    .background(color = Color.Transparent)
                    .clip(IxretecTheme.shapes.card)
                    .hazeChild(
                        state = hazeState,
                        style = HazeMaterials.thin()
                    )
            ) {
                Row(
                    modifier = Modifier.padding(IxretecTheme.spacing.padding.large),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all width left after the optional button,
                    // so a long title is cut to one ellipsized line instead of pushing the button
                    // out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(IxretecTheme.spacing.stack.small)
                    ) {
                        Text(
                            text = hero.title,
                            modifier = Modifier.placeholder(
                                visible = hero.isLoading,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.h6
                        )
                        HeroEntityInfo(
                            info = hero.entityInfo,
                            isLoading = hero.isLoading
                        )
                    }
                    // The button exists only when environmentSwitch is non-null, and a click
                    // passes that same value to actionHandler.handle.
                    hero.environmentSwitch?.let {
                        IconButton(
                            onClick = {
                                actionHandler.handle(it)
                            }
                        ) {
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowDown,
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a 16 dp badge icon and a one-line label for the entity; isLoading defaults to false, so
 * callers outside a loading hero show plain content.
 */
@Composable
internal fun HeroEntityInfo(
    info: EntityInfo,
    isLoading: Boolean = false
) {
    // Types other than COMMUNITY and HOUSEHOLD fall back to the default badge.
    val iconId =
        when (info.entityType) {
            EntityType.COMMUNITY -> R.drawable.ic_badge_community
            EntityType.HOUSEHOLD -> R.drawable.ic_badge_house
            else -> R.drawable.ic_badge_default
        }
    // For COMMUNITY the label is a fixed string resource and info.title is ignored; every other
    // type shows info.title.
    val title =
        if (info.entityType == EntityType.COMMUNITY)
            stringResource(R.string.community_partners)
        else
            info.title
    Row(
        horizontalArrangement = Arrangement.spacedBy(IxretecTheme.spacing.inline.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "entity",
            modifier = Modifier
                .size(16.dp)
                .placeholder(
                    visible = isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
            tint = IxretecTheme.colors.content
        )
        Text(
            text = title,
            modifier = Modifier.placeholder(
                visible = isLoading,
                highlight = PlaceholderHighlight.shimmer()
            ),
            color = IxretecTheme.colors.content,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Draws a shadow for [shape] that is cut out where the shape itself lies,
 * so translucent content placed on top does not show the shadow through it.
 */
@Composable
fun ClippedShadow(
    elevation: Dp,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
) {
    // Layout with no content and EmptyMeasurePolicy takes its size from the minimum constraints,
    // which ShadowBox fixes to the wrapped content's size, so the shadow outline matches the card
    // exactly.
    Layout(
        modifier = modifier
            .drawWithCache {
                // drawWithCache rebuilds this outline and path only when the draw size or state
                // read here changes, not on every frame.
                val shadowOutline = shape.createOutline(
                    size = size,
                    layoutDirection = layoutDirection,
                    density = this
                )
                val path = Path().apply {
                    addOutline(shadowOutline)
                }
                // drawContent here draws the shadow layer added by the modifier that follows,
                // since that modifier sits inside this one in the chain.
                onDrawWithContent {
                    // Difference allows drawing everywhere except inside the shape, so only the
                    // shadow spilling outside the card is drawn and translucent card content never
                    // shows shadow through it.
                    clipPath(path, ClipOp.Difference) {
                        this@onDrawWithContent.drawContent()
                    }
                }
            }
            .shadow(
                elevation = elevation,
                shape = shape,
                clip = false,
            ),
        measurePolicy = EmptyMeasurePolicy
    )
}

/**
 * Places a [ClippedShadow] behind [wrappedTarget], sized to match it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShadowBox(
    elevation: Dp,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    enforceMinimumSize: Boolean = false,
    wrappedTarget: @Composable () -> Unit,
) {
    // Child order matters: TwoChildrenMeasurePolicy treats the first child as the shadow and the
    // second as the target, and places them in that order so the shadow draws underneath.
    Layout(
        content = {
            ClippedShadow(
                elevation = elevation,
                modifier = modifier,
                shape = shape
            )
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement provides false,
                content = wrappedTarget
            )
        },
        modifier = if (enforceMinimumSize) modifier.minimumInteractiveComponentSize() else modifier,
        measurePolicy = TwoChildrenMeasurePolicy
    )
}

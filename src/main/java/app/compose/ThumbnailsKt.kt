/*
 * Renders profile thumbnails with Jetpack Compose. The account and company entry points first
 * convert their input into a ProfileListItem. The list item's type then picks a thumb type, and
 * its image URL picks between a Coil-loaded image and a placeholder made of a stock icon and a
 * two-character label. The overlay variants draw a full-size thumbnail and put a thumbnail one
 * size step smaller over its bottom-end corner. Each renderer chooses shape, colors and label
 * layout from the thumb type, and USER is the only type drawn as a circle.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.util.Profile
import java.util.Locale

@Composable
fun thumbnail(
    profile: ProfileListItem,
    size: Profile.Size,
    onClick: (() -> Unit)? = null
) {
    // Maps the list item type onto a thumb type. ACCOUNT becomes USER, which is what later selects
    // the circular shape.
    val resolvedThumbType = when (profile.profileType) {
        ProfileListItem.TYPE.HOUSEHOLD -> Profile.ProfileThumbType.HOUSEHOLD
        ProfileListItem.TYPE.COMPANY -> Profile.ProfileThumbType.COMPANY
        ProfileListItem.TYPE.ACCOUNT -> Profile.ProfileThumbType.USER
    }

    // Prefers the small resized URL and falls back to the full URL. The result is null when the
    // item has no image at all.
    val thumbPath = profile.image?.let { image ->
        image.resizedUrlSmall ?: image.url
    }

    // An empty string also counts as no image, so a blank URL draws the placeholder instead of an
    // image that cannot load.
    if (thumbPath.isNullOrEmpty()) {
        placeholderThumbnail(
            type = resolvedThumbType,
            name = profile.title ?: "",
            size = size,
            onClick = onClick
        )
    } else {
        imageThumbnail(
            type = resolvedThumbType,
            name = profile.title ?: "",
            imageUrl = thumbPath,
            size = size,
            onClick = onClick
        )
    }
}

@Composable
fun accountThumbnail(
    account: Account,
    size: Profile.Size,
    onClick: (() -> Unit)? = null
) {
    // Wraps the account in a list item so it follows the same type and image rules as any other
    // profile.
    thumbnail(
        profile = ProfileListItem.Companion.fromAccount(account, null),
        size = size,
        onClick = onClick
    )
}

@Composable
fun companyThumbnail(
    entity: Company,
    size: Profile.Size,
    onClick: (() -> Unit)? = null
) {
    thumbnail(
        profile = ProfileListItem.Companion.fromCompany(entity),
        size = size,
        onClick = onClick
    )
}

@Composable
fun profileListItemOverlayThumbnail(
    entity: Company,
    profile: ProfileListItem,
    size: Profile.Size,
    onClick: (() -> Unit)? = null
) {
    // Steps the overlay down one size, and EXTRA_SMALL stays as the floor. For example, a LARGE
    // base gets a MEDIUM badge, and a SMALL base gets an EXTRA_SMALL one.
    val adjustedSize = when (size) {
        Profile.Size.EXTRA_SMALL -> Profile.Size.EXTRA_SMALL
        Profile.Size.SMALL -> Profile.Size.EXTRA_SMALL
        Profile.Size.MEDIUM -> Profile.Size.SMALL
        Profile.Size.LARGE -> Profile.Size.MEDIUM
    }

    // The whole box is clickable here even when onClick is null, in which case a tap does nothing.
    // The inner thumbnails get no handler of their own.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clickable { onClick?.invoke() }
    ) {
        // Profile thumbnail làm background
        thumbnail(
            profile = profile,
            size = size
        )

        // Company thumbnail overlay
        Box(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomEnd)
                .offset(x = adjustedSize.toDp() / 2, y = adjustedSize.toDp() / 2)
        ) {
            // It is drawn after the base, so it paints on top. Its wrapper sits at the bottom end
            // and is moved right and down by half the badge size, which centers the badge on the
            // base's corner and lets it extend past the base's bounds.
            companyThumbnail(
                entity = entity,
                size = adjustedSize
            )
        }
    }
}

@Composable
fun overlayThumbnail(
    entity: Company,
    account: Account,
    size: Profile.Size,
    onClick: (() -> Unit)? = null
) {
    // Uses the same one-step reduction as above, but here the account is the badge and the company
    // is the base.
    val adjustedSize = when (size) {
        Profile.Size.EXTRA_SMALL -> Profile.Size.EXTRA_SMALL
        Profile.Size.SMALL -> Profile.Size.EXTRA_SMALL
        Profile.Size.MEDIUM -> Profile.Size.SMALL
        Profile.Size.LARGE -> Profile.Size.MEDIUM
    }

    Box(
        modifier = Modifier
            .wrapContentSize()
            .then(
                when {
                    // The click modifier is added only when a handler is given, so without one the
                    // box has no click behaviour or ripple.
                    onClick != null -> Modifier.clickable { onClick() }
                    else -> Modifier
                }
            )
    ) {
        // Company thumbnail làm background
        companyThumbnail(
            entity = entity,
            size = size
        )

        // Account thumbnail overlay
        Box(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomEnd)
                .offset(x = adjustedSize.toDp() / 2, y = adjustedSize.toDp() / 2)
        ) {
            accountThumbnail(
                account = account,
                size = adjustedSize
            )
        }
    }
}

/**
 * If the text holds any letter or digit, returns the first two characters of the text itself, not
 * of the filtered characters, with the first one title-cased. For example, "maria" gives "Ma",
 * "a-b" gives "A-", and "?!" gives "-".
 */
fun toDisplayLabel(text: String): String {
    val alnum = text.filter(Character::isLetterOrDigit)

    return if (alnum.isNotEmpty()) {
        val s = text.take(2)

        if (s.isNotEmpty()) {
            s.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        } else {
            s
        }
    } else {
        "-"
    }
}

/**
 * Returns true only when the first character is an ASCII letter or digit. An empty string, or a
 * name such as "émile", gives false, so the placeholder then draws no label.
 */
fun hasLetterOrDigitStart(
    c: String
): Boolean =
    when {
        c.isEmpty() -> false
        else -> {
            val first = c[0]

            first in 'A'..'Z' || first in 'a'..'z' || first in '0'..'9'
        }
    }

@Composable
fun imageThumbnail(
    type: Profile.ProfileThumbType,
    name: String,
    imageUrl: Any,
    size: Profile.Size,
    onClick: (() -> Unit)? = null
) {
    val shape = when (type) {
        Profile.ProfileThumbType.USER -> CircleShape
        else -> RoundedCornerShape(4.dp)
    }

    // The Coil painter loads the image asynchronously, and Crop fills the square set by
    // size.toDp(). The border is drawn in the shape's outline before the content is clipped to
    // that shape.
    Image(
        painter = rememberAsyncImagePainter(imageUrl),
        contentDescription = name,
        modifier = Modifier
            .size(size.toDp())
            .border(
                1.dp,
                colorResource(2131100346),
                shape
            )
            .clip(shape)
            .then(
                when {
                    // The click is applied after the clip, so its ripple stays inside the shape.
                    onClick != null -> Modifier.clickable {
                        onClick.invoke()
                    }

                    else -> Modifier
                }
            ),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun placeholderThumbnail(
    type: Profile.ProfileThumbType,
    name: String,
    size: Profile.Size,
    onClick: (() -> Unit)? = null
) {
    // Household thumbnails use the theme's primary color as background and a dimmer icon alpha of
    // 0.4. All other types use the resource color and an alpha of 0.6.
    val isHousehold = type == Profile.ProfileThumbType.HOUSEHOLD
    val backgroundColor = when {
        isHousehold -> {
            val colors = MaterialTheme.colors
            colors.primary
        }

        else -> colorResource(2131100346)
    }

    val imageAlpha = when {
        isHousehold -> 0.4f
        else -> 0.6f
    }

    // COMPANY, and any other type not listed, falls through to the else icon.
    val imageId = when (type) {
        Profile.ProfileThumbType.USER -> 2131231074
        Profile.ProfileThumbType.HOUSEHOLD -> 2131231037
        else -> 2131231032
    }

    // USER centers both the icon and the label at the bottom. Other types put the icon at the
    // bottom end and the label at the bottom start, so the two sit in opposite corners.
    val contentAlign = when (type) {
        Profile.ProfileThumbType.USER -> Alignment.BottomCenter
        else -> Alignment.BottomEnd
    }

    val textAlign = when (type) {
        Profile.ProfileThumbType.USER -> Alignment.BottomCenter
        else -> Alignment.BottomStart
    }

    val shape = when (type) {
        Profile.ProfileThumbType.USER -> CircleShape
        else -> RoundedCornerShape(4.dp)
    }

    val textColor = when {
        isHousehold -> {
            val colors = MaterialTheme.colors
            colors.onPrimary
        }

        else -> {
            val colors = MaterialTheme.colors
            colors.onSurface
        }
    }

    // The label font grows with the thumbnail size, from 15 sp at EXTRA_SMALL to 40 sp at LARGE.
    val textSize = when (size) {
        Profile.Size.EXTRA_SMALL -> 15.sp
        Profile.Size.SMALL -> 20.sp
        Profile.Size.MEDIUM -> 25.sp
        Profile.Size.LARGE -> 40.sp
    }

    Box(
        modifier = Modifier
            .size(size.toDp())
            .clip(shape)
            .background(backgroundColor)
            .then(
                when {
                    onClick != null -> Modifier.clickable {
                        onClick.invoke()
                    }

                    else -> Modifier
                }
            ),
    ) {
        // The icon covers 80% of the box and is pushed 2 dp down, plus 4 dp right for types other
        // than USER. Any part that crosses the box edge is cut off by the outer clip.
        Image(
            painter = painterResource(imageId),
            contentScale = ContentScale.FillBounds,
            contentDescription = name,
            modifier = Modifier
                .fillMaxSize(0.8f)
                .align(contentAlign)
                .offset(
                    if (type == Profile.ProfileThumbType.USER) {
                        0.dp
                    } else {
                        4.dp
                    },
                    2.dp
                )
                .clipToBounds(),
            alpha = imageAlpha
        )

        // The label is drawn over the icon only when the name starts with an ASCII letter or
        // digit, so in that case the "-" fallback of toDisplayLabel never shows here.
        if (hasLetterOrDigitStart(name)) {
            val displayLabel = toDisplayLabel(name)

            Text(
                displayLabel,
                Modifier
                    .align(textAlign)
                    .offset(
                        x = if (type == Profile.ProfileThumbType.USER) {
                            0.dp
                        } else {
                            4.dp
                        }
                    ),
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight.W600,
                fontFamily = DefaultFontFamily,
            )
        }
    }
}

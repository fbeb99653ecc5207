/*
 * Adapts the app's Compose theme and widgets to the names the new-chat screen uses. AppTheme
 * builds small holder objects from composition locals each time it is read. The functions pass
 * their arguments straight on to the app's own composables.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.LocalColors
import app.compose.LocalSpacing
import app.compose.thumbnail
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.view.NoticeView

/** The app theme's values under the names the new-chat screen reads them by. */
object AppTheme {
    /**
     * These are plain holders that only carry the values read from the theme.
     */
    class Colors(val textSecondary: Color, val accent: Color)
    class Spacings(val padding: Horizontal, val gap: Gap)
    class Horizontal(val horizontal: Dp)
    class Gap(val small: Dp)

    val colors: Colors
        @Composable @ReadOnlyComposable
        get() = Colors(LocalColors.current.textSecondary, MaterialTheme.colors.secondary)

    val spacing: Spacings
        @Composable @ReadOnlyComposable
        get() = LocalSpacing.current.let { Spacings(Horizontal(it.padding.horizontal()), Gap(it.gap.small)) }
}

/**
 * Passes its arguments in the same order to the app's own composable of the same name.
 */
@Composable
fun AppTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
    app.compose.AppTextButton(onClick, modifier, enabled, content)

@Composable
fun SearchField(filterValue: String?, modifier: Modifier = Modifier, onTextChange: (String) -> Unit) =
    app.compose.SearchField(filterValue, modifier, onTextChange)

@Composable
fun NoticeBanner(noticeColor: NoticeView.NoticeColor, message: @Composable () -> Unit) =
    com.ixretec.ixretec.compose.NoticeBanner(noticeColor, message)

/** The profile's round thumbnail. */
@Composable
fun ProfileThumbnail(item: ProfileListItem, imageSize: Profile.Size) = thumbnail(item, imageSize)

/** Styled text whose tap opens its link. */
@Composable
fun RichText(html: CharSequence, onLinkActivated: () -> Unit) = app.compose.RichText(html, onClick = onLinkActivated)

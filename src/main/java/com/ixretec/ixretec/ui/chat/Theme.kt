/*
 * Wraps content in the Stream chat theme, nested inside the app theme so that Stream's colors and
 * text styles follow the app's Material theme. Stream's default colors and typography are copied
 * with only the accent, message background, app background and text style slots replaced, so every
 * other slot keeps its Stream default.
 */
package com.ixretec.ixretec.ui.chat

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamTypography
import io.getstream.chat.android.compose.ui.util.MessageTextFormatter
import app.compose.AppTheme as ChainelsTheme
import app.compose.DefaultFontFamily as appFontFamily

@Composable
fun IxretecChatTheme(content: @Composable () -> Unit) = ChainelsTheme {
    val defaultColors = StreamColors.defaultColors()

    // MaterialTheme values are read here, inside the app theme's content, so they resolve to what
    // that theme provides rather than to Material defaults.
    ChatTheme(
        useDefaultSystemMediaPicker = true,
        colors = defaultColors.copy(
            primaryAccent = MaterialTheme.colors.primary,
            infoAccent = MaterialTheme.colors.primary,
            errorAccent = MaterialTheme.colors.error,
            ownMessagesBackground = colorResource(2131100345),
            otherMessagesBackground = colorResource(2131102048),
            appBackground = colorResource(2131099837),
        ),
        typography = StreamTypography.defaultTypography(appFontFamily).copy(
            title1 = MaterialTheme.typography.h5,
            title3 = MaterialTheme.typography.subtitle2,
            title3Bold = MaterialTheme.typography.subtitle2,
            body = MaterialTheme.typography.body1,
            bodyBold = MaterialTheme.typography.body1,
            bodyItalic = MaterialTheme.typography.body1.copy(fontStyle = FontStyle.Italic),
            footnote = MaterialTheme.typography.caption,
            captionBold = MaterialTheme.typography.caption,
        ),
        messageTextFormatter = MessageTextFormatter.defaultFormatter(
            LocalContext.current,
            MaterialTheme.typography.body1
        ),
    ) {
        // Caller content is drawn inside ChatTheme, so the Stream components in it pick up these
        // overrides.
        content()
    }
}

package com.ixretec.ixretec.ui.chat

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.compose.ui.theme.StreamTypography
import theme.ChainelsTheme
import theme.appFontFamily

@Composable
fun IxretecChatTheme(content: @Composable () -> Unit) = ChainelsTheme {
    // Only the colors listed below are overridden; every other Stream color keeps its default.
    val defaultColors = StreamColors.defaultColors()

    // Runs inside ChainelsTheme, so the MaterialTheme values read here are whatever that theme
    // provides.
    ChatTheme(
        useDefaultSystemMediaPicker = true,
        colors = defaultColors.copy(
            primaryAccent = MaterialTheme.colors.l(),
            infoAccent = MaterialTheme.colors.l(),
            errorAccent = MaterialTheme.colors.d(),
            ownMessagesBackground = colorResource(2131100345),
            otherMessagesBackground = colorResource(2131102048),
            appBackground = colorResource(2131099837),
        ),
        typography = StreamTypography.defaultTypography(appFontFamily).copy(
            title1 = MaterialTheme.typography.f(),
            title3 = MaterialTheme.typography.h(),
            title3Bold = MaterialTheme.typography.h(),
            body = MaterialTheme.typography.c(),
            bodyBold = MaterialTheme.typography.c(),
            bodyItalic = MaterialTheme.typography.c().copy(fontStyle = FontStyle.Italic),
            footnote = MaterialTheme.typography.e(),
            captionBold = MaterialTheme.typography.e(),
        ),
        messageTextFormatter = y4.b_2(
            LocalContext.current,
            Cc.h_2.a_5.g(),
            MaterialTheme.typography.c()
        ),
    ) {
        content()
    }
}

// Stand-in for the Stream Chat SDK's compose ChatTheme (io.getstream:stream-chat-android-compose, not served
// here): the colours, typography and formatters the chat's composables read, provided by ChatTheme { }.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.getstream.chat.android.compose.ui.util.ChannelNameFormatter
import io.getstream.chat.android.compose.ui.util.MessageTextFormatter

data class StreamColors(
    val textHighEmphasis: Color,
    val textLowEmphasis: Color,
    val disabled: Color,
    val borders: Color,
    val primaryAccent: Color,
    val infoAccent: Color,
    val errorAccent: Color,
    val ownMessagesBackground: Color,
    val otherMessagesBackground: Color,
    val appBackground: Color,
) {
    companion object {
        fun defaultColors() = StreamColors(
            textHighEmphasis = Color(0xFF000000),
            textLowEmphasis = Color(0xFF7A7A7A),
            disabled = Color(0xFFB4B7BB),
            borders = Color(0xFFDBDDE1),
            primaryAccent = Color(0xFF005FFF),
            infoAccent = Color(0xFF20E070),
            errorAccent = Color(0xFFFF3842),
            ownMessagesBackground = Color(0xFFE9EAED),
            otherMessagesBackground = Color(0xFFFFFFFF),
            appBackground = Color(0xFFF7F7F8),
        )
    }
}

data class StreamTypography(
    val title1: TextStyle,
    val title3: TextStyle,
    val title3Bold: TextStyle,
    val body: TextStyle,
    val bodyBold: TextStyle,
    val bodyItalic: TextStyle,
    val footnote: TextStyle,
    val captionBold: TextStyle,
) {
    companion object {
        fun defaultTypography(fontFamily: FontFamily? = null): StreamTypography {
            val body = TextStyle(fontFamily = fontFamily, fontSize = 14.sp)
            return StreamTypography(
                title1 = body.copy(fontSize = 24.sp, fontWeight = FontWeight.Medium),
                title3 = body.copy(fontSize = 16.sp),
                title3Bold = body.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium),
                body = body,
                bodyBold = body.copy(fontWeight = FontWeight.Medium),
                bodyItalic = body.copy(fontStyle = FontStyle.Italic),
                footnote = body.copy(fontSize = 12.sp),
                captionBold = body.copy(fontSize = 10.sp, fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * Outside a ChatTheme this stub falls back to default colours, typography and formatter, unlike
 * the SDK, whose theme locals throw an error when no ChatTheme provides them.
 */
private val LocalColors = staticCompositionLocalOf { StreamColors.defaultColors() }
private val LocalTypography = staticCompositionLocalOf { StreamTypography.defaultTypography() }
private val LocalMessageTextFormatter = staticCompositionLocalOf<MessageTextFormatter?> { null }

/**
 * This stub ignores useDefaultSystemMediaPicker, which in the SDK makes the attachment picker use
 * the system's media picker.
 */
@Composable
fun ChatTheme(
    useDefaultSystemMediaPicker: Boolean = false,
    colors: StreamColors = StreamColors.defaultColors(),
    typography: StreamTypography = StreamTypography.defaultTypography(),
    messageTextFormatter: MessageTextFormatter = MessageTextFormatter.defaultFormatter(LocalContext.current, typography.body),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalMessageTextFormatter provides messageTextFormatter,
    ) {
        content()
    }
}

object ChatTheme {
    val colors: StreamColors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val typography: StreamTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    val channelNameFormatter: ChannelNameFormatter
        /**
         * This is always the default formatter, because this stub's ChatTheme takes no
         * channelNameFormatter, unlike the SDK's ChatTheme, which provides the formatter it is
         * given.
         */
        @Composable @ReadOnlyComposable get() = ChannelNameFormatter.defaultFormatter()

    val messageTextFormatter: MessageTextFormatter
        @Composable @ReadOnlyComposable get() = LocalMessageTextFormatter.current
            ?: MessageTextFormatter.defaultFormatter(null, LocalTypography.current.body)
}

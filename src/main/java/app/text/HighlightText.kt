package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

private val taggedWord = Regex("[@#]\\w+")

/**
 * The text in style, each @mention in mentionColor and #tag in tagColor, both on highlightColor;
 * the text itself is unchanged (same length), so a field's offsets stay as typed.
 */
fun highlightText(text: String, highlightColor: Color, style: SpanStyle, mentionColor: Color, tagColor: Color): AnnotatedString =
    buildAnnotatedString {
        withStyle(style) { append(text) }
        taggedWord.findAll(text).forEach { word ->
            val color = if (word.value.startsWith("@")) mentionColor else tagColor
            addStyle(SpanStyle(color = color, background = highlightColor), word.range.first, word.range.last + 1)
        }
    }

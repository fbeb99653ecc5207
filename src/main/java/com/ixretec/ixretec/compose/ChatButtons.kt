/*
 * Compose pieces for the app's screens: two text-button variants over Material's TextButton, a
 * bridge that shows styled text in a classic TextView, and a coloured notice band. Each passes its
 * content lambda through unchanged, so callers lay out the inside.
 */
package com.ixretec.ixretec.compose

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixretec.ixretec.view.NoticeView

/** The app's text button. */
@Composable
fun TextButtonIxretec(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    TextButton(onClick = onClick, modifier = modifier, content = content)

/** A text button in the secondary (muted) colour. */
@Composable
fun SecondaryTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)),
        content = content,
    )

/** Styled (HTML) text. */
@Composable
fun HtmlText(text: CharSequence) = AndroidView(
    factory = { context -> TextView(context).apply { movementMethod = LinkMovementMethod.getInstance() } },
    update = { it.text = text },
)

/** A notice: its content on a band of the notice's colour. */
@Composable
fun NoticeBanner(noticeColor: NoticeView.NoticeColor, content: @Composable () -> Unit) {
    // background comes before padding, so the rounded colour fills the whole box and the 12 dp
    // sits inside it. In the other order, 12 dp on every side would stay uncoloured. argb is read
    // as a packed ARGB int.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(noticeColor.argb), RoundedCornerShape(8.dp))
            .padding(12.dp),
    ) { content() }
}

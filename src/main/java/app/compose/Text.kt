/*
 * Provides two small separator glyphs and two wrappers that embed Android TextViews through
 * AndroidView, so spanned CharSequence text can be shown inside Compose. In each wrapper, the
 * factory builds and configures the view once, and update only reassigns the text on
 * recomposition.
 */
package app.compose

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat
import com.ixretec.ixretec.R
import com.ixretec.ixretec.view.ExpandableTextView

@Composable
fun DotSpacer() {
    Text(
        text = " • ",
        modifier = Modifier.padding(horizontal = 2.dp),
        color = MaterialTheme.colors.onSurface
    )
}

@Composable
fun PipeSpacer() {
    Text(
        text = " | ",
        modifier = Modifier.padding(horizontal = 2.dp),
        color = MaterialTheme.colors.onSurface
    )
}

@Composable
fun RichText(
    text: CharSequence,
    onClick: () -> Unit = {},
    textAppearance: Int = R.style.Quic_TextAppearance_Subheadline2,
    movementMethod: MovementMethod? = LinkMovementMethod.getInstance(),
    maxLines: Int = Int.MAX_VALUE,
    ellipsize: TextUtils.TruncateAt? = null
) {
    // Appearance, maxLines, ellipsize, movement method and click listener are read only when the
    // view is created; after that, only text follows later parameter changes.
    AndroidView(
        factory = { ctx ->
            TextView(ctx).apply {
                TextViewCompat.setTextAppearance(this, textAppearance)
                this.maxLines = maxLines
                this.ellipsize = ellipsize

                // Middle ellipsizing gets zero letter spacing, overriding any spacing the text
                // appearance applied.
                if (ellipsize == TextUtils.TruncateAt.MIDDLE) {
                    letterSpacing = 0f
                }

                // The default LinkMovementMethod makes link spans in the text clickable.
                this.movementMethod = movementMethod
                setOnClickListener { onClick() }
            }
        },
        update = { textView ->
            textView.text = text
        }
    )
}

@Composable
fun ExpandableText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    maxLines: Int = 3
) {
    // fillMaxWidth is chained after the caller's modifier, so the view spans the available width;
    // maxLines is set only at creation.
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { ctx ->
            ExpandableTextView(ctx).apply { this.maxLines = maxLines }
        },
        update = { textView ->
            textView.text = text
        }
    )
}

/*
 * Draws file attachments as clickable chips that wrap across lines on a raised surface.
 * AttachmentList turns each File into an AttachmentLabelItem and passes the tapped file back
 * through its onClick. Each chip takes its icon from the MIME type via fileTypeFor and shortens
 * its label with truncateMiddle. Optional content is drawn above the chips.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.FlowRow
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.File
import filetypes.fileTypeFor

/**
 * Attachment item in a list of attachments
 */
@Composable
fun AttachmentLabelItem(mimeType: String?, title: String, onClick: ()->Unit) {
  val verticalAlignment = Alignment.CenterVertically

  // The MIME type may be null and is handed straight to fileTypeFor, whose result supplies the
  // drawable.
  val iconRes = fileTypeFor(mimeType).iconRes
  // The full title is still used as the icon's contentDescription, so only the visible label is
  // shortened.
  val shortTitle = truncateMiddle(title, 16)

  // Padding comes before background and clickable, so the 4dp is spacing outside the coloured
  // shape and outside the click area.
  Row (verticalAlignment = verticalAlignment,
    horizontalArrangement = Arrangement.Start,
    modifier = Modifier
      .wrapContentWidth()
      .padding(4.dp)
      .background(color = colorResource(R.color.background_profile), shape = RoundedCornerShape(4.dp))
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(),
        onClick = { onClick() }
      )
  ) {
    // Icon
    Icon(
      painterResource(id = iconRes),
      contentDescription = title,
      modifier = Modifier.padding(8.dp)
    )
    // maxLines = 1 keeps every chip one line tall even if truncation leaves a long unbroken label.
    Text(shortTitle, Modifier.padding(0.dp, 10.dp, 8.dp, 8.dp), maxLines = 1, style = MaterialTheme.typography.caption)
  }
}

/**
 * List of attachments
 */
@Composable
fun AttachmentList(files: List<File>, onClick: (File) -> Unit, content: @Composable (() -> Unit)? = null) {
    Surface(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.surface), elevation = 2.dp) {
        Column (
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content is drawn before the FlowRow, so it sits above the chips in the Column.
            content?.invoke()
            FlowRow {
                // A null file name becomes an empty title, giving a chip with only an icon.
                files.forEach { file ->
                    AttachmentLabelItem(file.mimeType, file.name.orEmpty(), onClick = { onClick(file) } )
                }
            }
        }
    }
}

/**
 * Truncate a string to a maximum length, with ellipsis placed in the middle
 */
fun truncateMiddle(text: String, maxLength: Int): String {
  // Example with maxLength 16 and "quarterly_report_final.pdf" (26 characters): partLen is 6,
  // giving "quarte...al.pdf".
  return if (text.length <= maxLength) text else {
    // Integer division means an odd maxLength - 3 rounds down, so a maxLength of 16 yields 15
    // characters rather than 16.
    val partLen = (maxLength - 3 ) / 2
    val start: String = text.substring(0, partLen)
    val end: String = text.substring(text.length - partLen)
    "$start...$end"
  }
}

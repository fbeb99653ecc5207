/*
 * Renders one company as a row: a small thumbnail on the left that receives onClick, and beside it
 * the company name and address line. Each text is decoded from HTML and held to a single line.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.Profile

@Composable
fun EntityInfo(
    company: Company,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is passed only to companyThumbnail; the text column gets no click modifier.
        companyThumbnail(company, Profile.Size.SMALL, onClick)

        // weight(1f) gives the column all the width left after the thumbnail, so long text is
        // bounded by the row instead of widening it.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
        ) {
            // A null name becomes an empty string before HTML decoding, and the result is turned
            // into a String for Text. Names longer than one line end in an ellipsis.
            Text(
                text = HtmlTextUtil.fromHtml(company.name ?: "").toString(),
                modifier = Modifier.fillMaxWidth(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall
            )
            // The address is also capped to one line, but no overflow is set, so excess text is
            // clipped instead of ellipsized.
            Text(
                text = HtmlTextUtil.fromHtml(company.addressLine ?: "").toString(),
                modifier = Modifier.fillMaxWidth(),
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/*
 * Provides fixed composable pieces for the message list screen: a back-arrow icon, a warning text,
 * and a full-size warning banner. The banner lambda draws its message through the warning text
 * lambda, so both show the same string.
 */
package ui.chat.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixretec.ixretec.R
import design.AppTheme
import design.NoticeBanner
import com.ixretec.ixretec.view.NoticeView

internal object MessageListScreenSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }
    val lambda2: @Composable () -> Unit = {
        Text(text = stringResource(R.string.message_warning), style = MaterialTheme.typography.body1)
    }
    /**
     * The background is applied before the padding, so the surface color fills the whole area,
     * including the 16dp inset around the banner.
     */
    val lambda3: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surfaceBackground)
                .padding(16.dp),
        ) {
            // Passes the lambda itself as the banner's text slot rather than a string, so the
            // banner composes the warning text with that lambda's body1 style.
            NoticeBanner(color = NoticeView.NoticeColor.WARNING, text = lambda2)
        }
    }
}

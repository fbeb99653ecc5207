/*
 * Provides two fixed composable lambdas: an uppercase group share-link label, and a wrapped
 * instance of the group naming screen shown in a disabled, inert state.
 */
package ui.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixretec.ixretec.R

internal object NamingGroupChatSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.label_group_share_link_uppercase),
        )
    }
    /**
     * The box takes the size of its content before the background is drawn, so the surface color
     * covers only the area the screen takes up.
     */
    val lambda2: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(MaterialTheme.colors.surface),
        ) {
            // The click handler does nothing and the screen is disabled, so this instance shows
            // the layout without reacting to input.
            NamingGroupChatScreen(onClick = {}, enabled = false)
        }
    }
}

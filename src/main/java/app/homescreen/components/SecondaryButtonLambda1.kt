/*
 * Fills a secondary button's row with a label and a forward arrow icon. Both use the same string
 * resource, so the icon's content description repeats the visible text.
 */
package app.homescreen.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixretec.ixretec.R
import app.compose.AppTheme

internal object SecondaryButtonLambda1 {
    @Composable
    fun renderSecondaryButton(secondaryTextButton: RowScope) {
        Text(stringResource(R.string.text_snap_connections))
        // Start padding sets the arrow apart from the label by the compact small spacing.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = stringResource(R.string.text_snap_connections),
            modifier = Modifier.padding(start = AppTheme.spacing.compact.small)
        )
    }
}

/*
 * Holds two fixed composable lambdas that both draw the delete drawable as an icon. Since they
 * live in an object, each lambda is created once and the same instance is returned on every read.
 */
package ui.chat.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixretec.ixretec.R

internal object MessageListComposerSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = stringResource(R.string.label_delete),
        )
    }
    /**
     * Differs from lambda1 only in its content description, which uses the confirm label, so
     * screen readers announce this icon differently.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = stringResource(R.string.label_confirm),
        )
    }
}

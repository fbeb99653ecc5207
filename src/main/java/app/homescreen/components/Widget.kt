package app.homescreen.components

import actions.ActionHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.compose.AppTheme
import app.priratro.common.VisibilityWrapper
import com.ixretec.ixretec.ui.homescreen.models.Component

/**
 * A titled section of a server-driven page, on the screen sizes it names: its title, a "see all"
 * button for its goTo action when it has one, then its content.
 */
@Composable
fun RenderWidget(
    data: Component.Widget,
    actionHandler: ActionHandler
) {
    VisibilityWrapper(data.isVisible) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.padding.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = data.title,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h6
                )
                data.goTo?.let {
                    TextButton(
                        onClick = { actionHandler.handle(it) },
                        content = WidgetComposableSingletons.secondaryButtonLambda1
                    )
                }
            }
            RenderComponent(data.content, actionHandler)
        }
    }
}

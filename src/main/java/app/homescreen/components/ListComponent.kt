/*
 * Stacks the given child components in a full-width, centred column. Each child goes to
 * RenderComponent with the same ActionHandler.
 */
package app.homescreen.components

import actions.ActionHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixretec.ixretec.ui.homescreen.models.Component
import app.compose.AppTheme as IxretecTheme

@Composable
fun ListComponent(
    data: Component.ListComponent,
    actionHandler: ActionHandler
) {
    // Section spacing pads the column. Item spacing goes only between children, so none is added
    // before the first child or after the last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(IxretecTheme.spacing.sections.right),
        verticalArrangement = Arrangement.spacedBy(IxretecTheme.spacing.items.right),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children appear in list order. An empty list gives a column with only padding.
        data.items.forEach { component ->
            RenderComponent(component, actionHandler)
        }
    }
}

/*
 * Lays out a server-driven page as a full-size row. The main column takes the remaining width.
 * When the page's sidebar is flagged visible, a narrower padded sidebar column sits to its right.
 * Both columns walk their item lists in order and pass every item, with the same actionHandler, to
 * RenderComponent, so taps from either side reach one handler.
 */
package app.homescreen.components

import actions.ActionHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme as IxretecTheme
import app.priratro.common.VisibilityWrapper
import com.ixretec.ixretec.ui.homescreen.models.Page

/**
 * Page rendering component for server-driven homescreen.
 */
object PageComponent {
    
    /**
     * Render a page with its main content and its sidebar.
     */
    @Composable
    fun renderPage(
        data: Page,
        actionHandler: ActionHandler
    ) {
        // Main content area
        Row(
            modifier = Modifier.fillMaxSize()
        ) {
            // Main content
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Items stack top to bottom in list order. An empty list leaves the column blank,
                // but it still holds its weighted share of the row.
                data.mainContent.items.forEach { component ->
                    RenderComponent(component, actionHandler)
                }
            }
            
            // Sidebar content (if visible)
            VisibilityWrapper(data.sidebarContent.isVisible) {
                // With weights 1 and 0.3, the row's width splits roughly 77% to 23% (1/1.3 and
                // 0.3/1.3). The weight, not fillMaxSize, sets the sidebar's width, while
                // fillMaxSize stretches it to full height.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(0.3f)
                        .padding(
                            end = IxretecTheme.spacing.padding.small,
                            top = IxretecTheme.spacing.padding.medium,
                            bottom = IxretecTheme.spacing.padding.small
                        )
                ) {
                    // Sidebar items go through the same renderer and handler as main items, so one
                    // item type behaves alike in either column.
                    data.sidebarContent.items.forEach { component ->
                        RenderComponent(component, actionHandler)
                    }
                }
            }
        }
    }
}

/*
 * Picks the composable for each home-screen Component subtype and passes the shared ActionHandler
 * down, so every rendered piece sends its actions back through that one handler. Subtypes are
 * matched by type checks, so each branch receives the already narrowed component.
 */
package app.homescreen.components

import actions.ActionHandler
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.ixretec.ixretec.ui.homescreen.models.Component

@Composable
fun RenderComponent(
    component: Component?,
    actionHandler: ActionHandler,
) {
    when (component) {
        is Component.ListComponent -> {
            ListComponent(
                data = component,
                actionHandler = actionHandler
            )
        }

        is Component.Hero -> Hero(
            data = component,
            actionHandler = actionHandler
        )

        is Component.DiscoverCard -> {
            DiscoverCard(
                data = component,
                actionHandler = actionHandler
            )
        }

        is Component.EventCard -> {
            EventCard(component, actionHandler)
        }

        is Component.Widget -> RenderWidget(component, actionHandler)
        is Component.Grid -> Grid(component, actionHandler)
        is Component.UserCard -> UserCardComponent.renderUserCard(component, actionHandler)
        is Component.MessageCard -> MessageCard(component, actionHandler)
        is Component.GroupCard -> GroupCard(component, actionHandler)
        is Component.ForYouCard -> ForYouCard(component, actionHandler)
        is Component.DiscountCard -> RenderDiscountCard(component, actionHandler)
        is Component.EmptyState -> EmptyState(component, actionHandler)

        else -> {
            // Reached for a null component and for any Component subtype without a branch above,
            // so a new subtype shows this message until it is given its own case.
            Text("Update your app to view this content")
        }
    }
}

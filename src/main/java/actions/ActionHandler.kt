package actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.ixretec.ixretec.ui.homescreen.models.Action
import javax.inject.Inject

/**
 * Runs the actions of the server-driven screens (a tap on a home screen component).
 */
fun interface ActionHandler {
    fun handle(action: Action)

    operator fun invoke(action: Action) = handle(action)

    companion object instance {
        /** A handler that does nothing, for previews. */
        fun defaultAction() = ActionHandler {}
    }
}

/**
 * Follows a navigation action: a link the nav graph knows opens its screen, any other url the app
 * that handles it (the browser for a web page). Other actions do nothing.
 */
class NavigationActionHandler @Inject constructor(private val navController: NavController) : ActionHandler {
    override fun handle(action: Action) {
        if (action !is Action.Navigation) return
        val uri = Uri.parse(action.url)
        if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
        } else {
            try {
                navController.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                // No app opens it: the tap does nothing.
            }
        }
    }
}

package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigates only when the screen shown can take the action (a second tap on the way out does nothing). */
fun Fragment.safeNavigate(directions: NavDirections) {
    val controller = findNavController()
    if (controller.currentDestination?.getAction(directions.actionId) != null) controller.navigate(directions)
}

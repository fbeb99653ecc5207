package navigation

import androidx.navigation.NavController

/** True when the destination on top of the back stack is the one with this id. */
fun NavController.isCurrentDestination(id: Int): Boolean = currentDestination?.id == id

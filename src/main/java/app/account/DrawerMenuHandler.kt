package app.account

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Each collector registers its own listener, and awaitClose removes it when collection ends.
 */
fun NavController.destinationChangeListenerFlow(): Flow<NavDestination> = callbackFlow {
    val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
        trySendBlocking(destination)
    }
    addOnDestinationChangedListener(listener)
    awaitClose { removeOnDestinationChangedListener(listener) }
}

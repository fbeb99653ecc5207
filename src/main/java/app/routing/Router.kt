/*
 * Offers each destination to a DestinationHandler first and falls back to calling navigate() on
 * it. The handler is fixed at construction, so a Router keeps the same behaviour for every route
 * call.
 */
package app.routing

import navigation.Destination

class Router(private val handler: DestinationHandler = DEFAULT_HANDLER) {
    private fun deliver(destination: Destination) {
        destination.navigate()
    }

    fun route(destination: Destination) {
        // A true result means the handler took the destination, so navigate() is skipped; a false
        // result leads to deliver.
        if (!handler.handle(destination)) {
            deliver(destination)
        }
    }

    companion object {
        // Consumes nothing, so every destination is delivered directly.
        @JvmField
        val DEFAULT_HANDLER = DestinationHandler { false }
    }
}

package navigation

/** A place app.routing.Router delivers to: navigate() goes there. */
fun interface Destination {
    fun navigate()
}

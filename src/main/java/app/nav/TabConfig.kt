package app.nav

/** Where a signed-in environment starts: the destination of its start tab. */
data class TabConfig(val id: Int)

/** The start the account view model hands to MainActivity, under the name it uses. */
typealias NavStartState = TabConfig

/*
 * As a fun interface it can be written as a lambda; returning true makes Router skip navigate().
 */
package app.routing

import navigation.Destination

fun interface DestinationHandler {
    fun handle(destination: Destination): Boolean
}

/*
 * Supplies a Resource or null, and EmptyProvider always returns null as a do-nothing
 * implementation.
 */
package app.io

import resources.Resource

interface Provider {
    fun provide(): Resource?

    object EmptyProvider : Provider {
        override fun provide(): Resource? {
            return null
        }
    }
}

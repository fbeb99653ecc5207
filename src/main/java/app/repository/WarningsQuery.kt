/*
 * Bundles a community id, a reload flag and warnings filters into one value.
 */
package app.repository

data class WarningsQuery(val communityId: String,
                      val reload: Boolean,
                      val filters: WarningsFilters)

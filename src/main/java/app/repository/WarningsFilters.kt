/*
 * Holds the optional warnings filters; loadWarnings sends to as the cursor and each other field as
 * a request argument, passing null when unset.
 */
package app.repository

import com.ixretec.ixretec.api.model.IssueType
import com.ixretec.ixretec.api.model.Status

data class WarningsFilters(val reload: Boolean = false,
                        val to: Long? = null,
                        val assignedToMe: Boolean? = null,
                        val reportedByMe: Boolean? = null,
                        val type: IssueType? = null,
                        val category: String? = null,
                        val status: Status.StatusEnum? = null)

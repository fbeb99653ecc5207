/*
 * Pairs a community id with issue filters into one query value.
 */
package app.repository

import com.ixretec.ixretec.api.model.IssueFilters

data class IssueQuery(val communityId: String,
                      val filters: IssueFilters)

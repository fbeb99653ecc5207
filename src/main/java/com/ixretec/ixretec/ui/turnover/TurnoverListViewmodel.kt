package com.ixretec.ixretec.ui.turnover

/**
 * The turnover list's view model; so far only the query it pages a company's turnover reports by,
 * which TurnoverRepository takes.
 */
class TurnoverListViewmodel {
    data class TurnoverQuery(val communityId: String, val companyId: String, val turnoverId: String)
}

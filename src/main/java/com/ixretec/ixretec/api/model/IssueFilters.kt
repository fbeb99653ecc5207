package com.ixretec.ixretec.api.model

/**
 * The filters of the issue list. myIssues shows only the current account's issues;
 * hasMerchantFilters selects the list filtered for merchants. activeCount is the number of the user's
 * filters that are on (hasMerchantFilters is the screen's, not the user's).
 */
data class IssueFilters(
    val myIssues: Boolean = false,
    val hasMerchantFilters: Boolean = false,
) {
    val activeCount: Int get() = if (myIssues) 1 else 0
}

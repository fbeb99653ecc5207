package com.ixretec.ixretec.api.model

/**
 * The filters of the issue list. myIssues shows only the current account's issues;
 * hasMerchantFilters selects the list filtered for merchants.
 */
data class IssueFilters(
    val myIssues: Boolean = false,
    val hasMerchantFilters: Boolean = false,
)

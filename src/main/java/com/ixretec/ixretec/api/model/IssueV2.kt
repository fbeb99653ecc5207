package com.ixretec.ixretec.api.model

/**
 * A reported issue of the issue-reporting service. myIssue marks the current account's own issues
 * and ratingState the progress of rating a resolved issue; both are set locally. transitions are
 * the status changes the current account may make.
 */
open class IssueV2 : Message() {
    var category: IssueCategory? = null
    var assignees: List<Assignee>? = null
    var transitions: List<WorkflowTransition> = emptyList()
    var myIssue: Boolean = false
    var ratingState: RatingState? = null
}

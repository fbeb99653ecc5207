package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A reported issue of the issue-reporting service. myIssue marks the current account's own issues
 * and ratingState the progress of rating a resolved issue; both are set locally. transitions are
 * the status changes the current account may make.
 */
@Entity(tableName = "issuev2", primaryKeys = ["id"])
open class IssueV2 : Message() {
    var category: IssueCategory? = null
    var assignees: List<Assignee>? = null
    var transitions: List<WorkflowTransition> = emptyList()
    @ColumnInfo(name = "isMyIssue")
    var myIssue: Boolean = false
    var ratingState: RatingState? = null
}

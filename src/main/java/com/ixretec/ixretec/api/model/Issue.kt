package com.ixretec.ixretec.api.model

import java.time.OffsetDateTime

/**
 * A message reporting an issue (a warning) of the kind type at location, described by
 * locationString, noticed at issueTime.
 */
open class Issue : Message() {
    lateinit var type: IssueType
    var locationString: String? = null
    var location: Point? = null
    var issueTime: OffsetDateTime? = null
    var status: Status.StatusEnum? = null
}

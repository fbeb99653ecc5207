package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import java.time.OffsetDateTime
import java.util.Date

/**
 * A message of the journal, posted by account for company in the channel channelId of the
 * community or group inGroupId. msgType names the subclass it is read as (Event, Issue, ...).
 * targets is the group it is addressed to; a scheduled message is published at scheduledAt. Any
 * kind of message may carry a poll or a survey.
 */
open class Message {
    var msgType: MsgTypeEnum? = null
    var id: String = ""
    var inGroupId: String? = null
    var channelId: String? = null
    var channel: Channel? = null
    var inMyTimeline: Boolean? = null
    var score: Int? = null
    var createdAt: Date? = null
    var lastEdit: Date? = null
    var title: String? = null
    var content: String? = null
    var company: Company? = null
    var account: Account? = null

    @get:JvmName("getIsPrivate")
    @set:JvmName("setIsPrivate")
    var isPrivate: Boolean? = null
    var replyCount: Int? = null
    var interestCount: Int? = null

    @get:JvmName("getIsInterested")
    @set:JvmName("setIsInterested")
    var isInterested: Boolean? = null

    @get:JvmName("getIsFollowing")
    @set:JvmName("setIsFollowing")
    var isFollowing: Boolean? = null
    var hasReplied: Boolean? = null
    var attachments: List<File>? = null
    var embeds: MutableList<EmbedItem>? = null
    var targets: QuickList? = null
    var tags: List<String>? = null
    var poll: Poll? = null
    @Embedded(prefix = "survey_")
    var survey: Survey? = null
    var latestReplies: List<Reply>? = null
    var latestInterested: MutableList<Interest>? = null
    var repliesDisabled: Boolean = false
    var videoUrl: String? = null
    var publishStatus: PublishStatus? = null
    var scheduledAt: OffsetDateTime? = null
    var permissions: List<String>? = null

    @get:JvmName("getIsDeleted")
    @set:JvmName("setIsDeleted")
    var isDeleted: Boolean? = null
}

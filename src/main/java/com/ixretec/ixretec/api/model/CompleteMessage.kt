/*
 * msgType tells which of these fields a row fills, and every field is nullable or has a default,
 * so a message of any kind fits the one table. Because conversion runs through JSON, each field
 * must keep the name and type of its counterpart in Message, Event or Issue; a field renamed on
 * one side only would be dropped.
 */
package com.ixretec.ixretec.api.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime
import java.util.Date

/**
 * A Message of any kind with the fields of all kinds in one class, as the messages table stores
 * it. CompleteMessageTransformer converts between the two through JSON.
 */
@Entity(tableName = "messages")
class CompleteMessage {
    /**
     * Kind of the row; decides which kind-specific fields carry values.
     */
    var msgType: MsgTypeEnum? = null
    /**
     * One row per message id.
     */
    @PrimaryKey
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

    /**
     * JvmName keeps the accessors getIsPrivate/setIsPrivate, as in Message, instead of Kotlin's
     * isPrivate/setPrivate.
     */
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
    var presentCount: Int? = null
    var presenceId: String? = null
    var date: String? = null
    var endDate: String? = null
    var startDate: String? = null
    var endTime: String? = null
    var startTime: String? = null

    @get:JvmName("getIsPresent")
    @set:JvmName("setIsPresent")
    var isPresent: Boolean? = null
    var calendarOnly: Boolean? = null
    var place: String? = null
    var canRegister: Boolean? = null
    var tags: List<String>? = null
    var poll: Poll? = null
    /**
     * Nullable here, unlike Issue's lateinit type, so rows of other kinds leave it empty.
     */
    var type: IssueType? = null
    var locationString: String? = null
    var location: Point? = null
    var issueTime: OffsetDateTime? = null
    var status: Status.StatusEnum? = null
    var latestReplies: List<Reply>? = null
    var latestInterested: MutableList<Interest>? = null
    var latestRegistered: List<Presence>? = null
    var myRegistration: EventRegistration? = null
    var repliesDisabled: Boolean = false
    var videoUrl: String? = null
    var publishStatus: PublishStatus? = null
    var scheduledAt: OffsetDateTime? = null
    var permissions: List<String>? = null

    @get:JvmName("getIsDeleted")
    @set:JvmName("setIsDeleted")
    var isDeleted: Boolean? = null
    var maxAttendees: Int? = null
    var startDateTime: OffsetDateTime? = null
    var endDateTime: OffsetDateTime? = null
    var closeDate: OffsetDateTime? = null

    @get:JvmName("getIsFullDayEvent")
    @set:JvmName("setIsFullDayEvent")
    var isFullDayEvent: Boolean? = null
    var pricing: Pricing? = null
    var myRegistrationsCount: Int? = null
    /**
     * Survey columns get the survey_ prefix, as in Message, so they cannot collide with this
     * table's own columns.
     */
    @Embedded(prefix = "survey_")
    var survey: Survey? = null
}

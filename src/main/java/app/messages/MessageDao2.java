package app.messages;

import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.Survey;

import room.EntityDeletionOrUpdateAdapter;
import room.EntityInsertionAdapter;
import room.RoomDatabase;
import room.SharedSQLiteStatement;

import sqlite.SupportSQLiteStatement;

/**
 * Data access object for {@link CompleteMessage} rows of the {@code messages} table.
 */
public final class MessageDao2 extends MessageDao {

    /**
     * One converter instance serves every adapter below. A null result from any converter is
     * stored as NULL.
     */
    private final GsonConverters converters = new GsonConverters();

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CompleteMessage> __insertionAdapterOfCompleteMessage;

    private final EntityDeletionOrUpdateAdapter<CompleteMessage> __deletionAdapterOfCompleteMessage;

    private final EntityDeletionOrUpdateAdapter<CompleteMessage> __updateAdapterOfCompleteMessage;

    /**
     * Each shared statement holds one fixed SQL string. Values enter only through its "?"
     * placeholders; the status literals inside the text cannot vary per call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByChannelPublished;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByHashStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteStatement;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOldStatement;

    private final SharedSQLiteStatement __preparedStmtOfClearStatement;

    private final SharedSQLiteStatement __preparedStmtOfAddReply;

    private final SharedSQLiteStatement __preparedStmtOfAddInterest;

    private final SharedSQLiteStatement __preparedStmtOfClearStatement2;

    private final SharedSQLiteStatement __preparedStmtOfDecrementReplyCount;


    /**
     * Builds the adapters and statements only. No SQL runs until one of them is used.
     */
    public MessageDao2(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCompleteMessage = new EntityInsertionAdapter<CompleteMessage>(__db) {
            @Override
            public String createQuery() {
                // Column list and placeholders must stay in the same order and count: 65 columns,
                // 65 placeholders. bind() below fills them by 1-based position, so slot 1 is
                // msgType and slot 65 is survey_latestSubmissions. Adding a column means adding it
                // here, adding a "?" and shifting every later index in both bind() methods. OR
                // REPLACE removes a row with the same unique key and writes the new one whole. Any
                // column the new value leaves null becomes NULL rather than keeping the old
                // content, and a locally set isDeleted = 1 is overwritten by the model's value.
                return "INSERT OR REPLACE INTO `messages` (`msgType`,`id`,`inGroupId`,`channelId`,`channel`,`inMyTimeline`,`score`,`createdAt`,`lastEdit`,`title`,`content`,`company`,`account`,`isPrivate`,`replyCount`,`interestCount`,`isInterested`,`isFollowing`,`hasReplied`,`attachments`,`embeds`,`targets`,`presentCount`,`presenceId`,`date`,`endDate`,`startDate`,`endTime`,`startTime`,`isPresent`,`calendarOnly`,`place`,`canRegister`,`tags`,`poll`,`type`,`locationString`,`location`,`issueTime`,`status`,`latestReplies`,`latestInterested`,`latestRegistered`,`myRegistration`,`repliesDisabled`,`videoUrl`,`publishStatus`,`scheduledAt`,`permissions`,`isDeleted`,`maxAttendees`,`startDateTime`,`endDateTime`,`closeDate`,`isFullDayEvent`,`pricing`,`myRegistrationsCount`,`survey_closeDate`,`survey_userType`,`survey_resultsPublic`,`survey_questionCount`,`survey_questions`,`survey_hasCompleted`,`survey_submissionCount`,`survey_latestSubmissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CompleteMessage value) {
                // msgType is stored in its converted string form. A null result from the converter
                // goes in as NULL.
                final String _tmp = converters.msgTypeEnumToString(value.getMsgType());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getInGroupId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getInGroupId());
                }
                if (value.getChannelId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getChannelId());
                }
                // The channel is turned into one text value by its converter. The same holds for
                // company, account, attachments, embeds, targets, tags, poll, pricing and the
                // latest* lists. SQL here can only match that whole text, not fields inside it.
                final String _tmp_1 = converters.channelToJson(value.getChannel());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                // A nullable Boolean keeps three states: true becomes 1, false becomes 0 and null
                // becomes NULL. Queries such as the timeline reset below test "= 1", which a NULL
                // never satisfies.
                final Integer _tmp_2;
                if (value.getInMyTimeline() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getInMyTimeline() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_2);
                }
                // Numeric fields bind through bindLong, so a present value is stored as a 64-bit
                // integer and null as NULL.
                if (value.getScore() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getScore());
                }
                // createdAt and lastEdit go through offsetDateTimeToLong and are stored as
                // integers. issueTime, scheduledAt, startDateTime, endDateTime and closeDate go
                // through offsetDateTimeToString and are stored as text. Comparisons or ordering
                // on these columns must use the matching form; the two are not interchangeable.
                final Long _tmp_3 = converters.offsetDateTimeToLong(value.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
                final Long _tmp_4 = converters.offsetDateTimeToLong(value.getLastEdit());
                if (_tmp_4 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_4);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getContent());
                }
                final String _tmp_5 = converters.companyToJson(value.getCompany());
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_5);
                }
                final String _tmp_6 = converters.accountToJson(value.getAccount());
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_6);
                }
                final Integer _tmp_7;
                if (value.getIsPrivate() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = value.getIsPrivate() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_7);
                }
                if (value.getReplyCount() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getReplyCount());
                }
                if (value.getInterestCount() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getInterestCount());
                }
                final Integer _tmp_8;
                if (value.getIsInterested() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = value.getIsInterested() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_8);
                }
                final Integer _tmp_9;
                if (value.getIsFollowing() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = value.getIsFollowing() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_9);
                }
                final Integer _tmp_10;
                if (value.getHasReplied() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = value.getHasReplied() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_10);
                }
                final String _tmp_11 = converters.fileListToJson(value.getAttachments());
                if (_tmp_11 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_11);
                }
                final String _tmp_12 = converters.embedItemListToJson(value.getEmbeds());
                if (_tmp_12 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_12);
                }
                final String _tmp_13 = converters.quickListToJson(value.getTargets());
                if (_tmp_13 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_13);
                }
                if (value.getPresentCount() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getPresentCount());
                }
                if (value.getPresenceId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPresenceId());
                }
                // date, endDate, startDate, endTime and startTime are stored as the raw strings
                // the model holds, with no converter.
                if (value.getDate() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDate());
                }
                if (value.getEndDate() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getEndDate());
                }
                if (value.getStartDate() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getStartDate());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getEndTime());
                }
                if (value.getStartTime() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getStartTime());
                }
                final Integer _tmp_14;
                if (value.getIsPresent() == null) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = value.getIsPresent() ? 1 : 0;
                }
                if (_tmp_14 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_14);
                }
                final Integer _tmp_15;
                if (value.getCalendarOnly() == null) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = value.getCalendarOnly() ? 1 : 0;
                }
                if (_tmp_15 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_15);
                }
                if (value.getPlace() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getPlace());
                }
                final Integer _tmp_16;
                if (value.getCanRegister() == null) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = value.getCanRegister() ? 1 : 0;
                }
                if (_tmp_16 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp_16);
                }
                final String _tmp_17 = converters.stringListToJson(value.getTags());
                if (_tmp_17 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_17);
                }
                final String _tmp_18 = converters.pollToJson(value.getPoll());
                if (_tmp_18 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_18);
                }
                final String _tmp_19 = converters.issueTypeToJson(value.getType());
                if (_tmp_19 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, _tmp_19);
                }
                if (value.getLocationString() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getLocationString());
                }
                final String _tmp_20 = converters.pointToJson(value.getLocation());
                if (_tmp_20 == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, _tmp_20);
                }
                // Text form of a date-time, unlike the integer form used for createdAt, lastEdit
                // and survey_closeDate.
                final String _tmp_21 = converters.offsetDateTimeToString(value.getIssueTime());
                if (_tmp_21 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, _tmp_21);
                }
                final String _tmp_22 = converters.statusEnumToString(value.getStatus());
                if (_tmp_22 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_22);
                }
                final String _tmp_23 = converters.replyListToJson(value.getLatestReplies());
                if (_tmp_23 == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, _tmp_23);
                }
                final String _tmp_24 = converters.interestListToJson(value.getLatestInterested());
                if (_tmp_24 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_24);
                }
                final String _tmp_25 = converters.presenceListToJson(value.getLatestRegistered());
                if (_tmp_25 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, _tmp_25);
                }
                final String _tmp_26 = converters.eventRegistrationToJson(value.getMyRegistration());
                if (_tmp_26 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, _tmp_26);
                }
                // repliesDisabled is bound with no null branch, so slot 45 always gets 0 or 1. The
                // nullable flags around it can store NULL instead.
                final int _tmp_27 = value.getRepliesDisabled() ? 1 : 0;
                stmt.bindLong(45, _tmp_27);
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getVideoUrl());
                }
                final String _tmp_28 = converters.publishStatusToString(value.getPublishStatus());
                if (_tmp_28 == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, _tmp_28);
                }
                final String _tmp_29 = converters.offsetDateTimeToString(value.getScheduledAt());
                if (_tmp_29 == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, _tmp_29);
                }
                final String _tmp_30 = converters.stringListToJson(value.getPermissions());
                if (_tmp_30 == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, _tmp_30);
                }
                final Integer _tmp_31;
                if (value.getIsDeleted() == null) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = value.getIsDeleted() ? 1 : 0;
                }
                if (_tmp_31 == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindLong(50, _tmp_31);
                }
                if (value.getMaxAttendees() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindLong(51, value.getMaxAttendees());
                }
                final String _tmp_32 = converters.offsetDateTimeToString(value.getStartDateTime());
                if (_tmp_32 == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, _tmp_32);
                }
                final String _tmp_33 = converters.offsetDateTimeToString(value.getEndDateTime());
                if (_tmp_33 == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, _tmp_33);
                }
                final String _tmp_34 = converters.offsetDateTimeToString(value.getCloseDate());
                if (_tmp_34 == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, _tmp_34);
                }
                final Integer _tmp_35;
                if (value.getIsFullDayEvent() == null) {
                    _tmp_35 = null;
                } else {
                    _tmp_35 = value.getIsFullDayEvent() ? 1 : 0;
                }
                if (_tmp_35 == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindLong(55, _tmp_35);
                }
                final String _tmp_36 = converters.pricingToJson(value.getPricing());
                if (_tmp_36 == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, _tmp_36);
                }
                if (value.getMyRegistrationsCount() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindLong(57, value.getMyRegistrationsCount());
                }

                // The survey fills slots 58 to 65. When the message has no survey, all eight
                // survey_ columns are NULL. When it has one, resultsPublic, questionCount,
                // hasCompleted and submissionCount are bound with no null branch, so they are
                // never NULL. In rows written by these adapters, a NULL in any of those four
                // columns therefore means no survey was present.
                final Survey _tmpEmbeddedSurvey = value.getSurvey();
                if (_tmpEmbeddedSurvey != null) {
                    // The survey close date uses the integer form, while the message-level
                    // closeDate in slot 54 uses the text form. The two columns cannot be compared
                    // directly.
                    final Long _tmp_37 = converters.offsetDateTimeToLong(_tmpEmbeddedSurvey.getCloseDate());
                    if (_tmp_37 == null) {
                        stmt.bindNull(58);
                    } else {
                        stmt.bindLong(58, _tmp_37);
                    }
                    final String _tmp_38 = converters.surveyUserTypeToString(_tmpEmbeddedSurvey.getUserType());
                    if (_tmp_38 == null) {
                        stmt.bindNull(59);
                    } else {
                        stmt.bindString(59, _tmp_38);
                    }
                    final int _tmp_39 = _tmpEmbeddedSurvey.getResultsPublic() ? 1 : 0;
                    stmt.bindLong(60, _tmp_39);
                    stmt.bindLong(61, _tmpEmbeddedSurvey.getQuestionCount());
                    final String _tmp_40 = converters.surveyQuestionListToJson(_tmpEmbeddedSurvey.getQuestions());
                    if (_tmp_40 == null) {
                        stmt.bindNull(62);
                    } else {
                        stmt.bindString(62, _tmp_40);
                    }
                    final int _tmp_41 = _tmpEmbeddedSurvey.getHasCompleted() ? 1 : 0;
                    stmt.bindLong(63, _tmp_41);
                    stmt.bindLong(64, _tmpEmbeddedSurvey.getSubmissionCount());
                    final String _tmp_42 = converters.surveySubmissionListToJson(_tmpEmbeddedSurvey.getLatestSubmissions());
                    if (_tmp_42 == null) {
                        stmt.bindNull(65);
                    } else {
                        stmt.bindString(65, _tmp_42);
                    }
                } else {
                    // An absent survey clears all eight survey_ columns. This includes a REPLACE
                    // over a row that previously had a survey.
                    stmt.bindNull(58);
                    stmt.bindNull(59);
                    stmt.bindNull(60);
                    stmt.bindNull(61);
                    stmt.bindNull(62);
                    stmt.bindNull(63);
                    stmt.bindNull(64);
                    stmt.bindNull(65);
                }
            }
        };
        this.__deletionAdapterOfCompleteMessage = new EntityDeletionOrUpdateAdapter<CompleteMessage>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id only; no other field of the passed message plays a part.
                return "DELETE FROM `messages` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CompleteMessage value) {
                // A null id binds NULL. Since "id = NULL" is never true, the delete then removes
                // nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfCompleteMessage = new EntityDeletionOrUpdateAdapter<CompleteMessage>(__db) {
            @Override
            public String createQuery() {
                // Same 65 columns in the same order as the insert, plus a 66th placeholder for the
                // WHERE id. Both bind() methods must change together, or values land in the wrong
                // columns. OR ABORT stops this statement on a constraint conflict and undoes its
                // changes instead of replacing another row. The id column is rewritten with
                // itself, because slots 2 and 66 carry the same value.
                return "UPDATE OR ABORT `messages` SET `msgType` = ?,`id` = ?,`inGroupId` = ?,`channelId` = ?,`channel` = ?,`inMyTimeline` = ?,`score` = ?,`createdAt` = ?,`lastEdit` = ?,`title` = ?,`content` = ?,`company` = ?,`account` = ?,`isPrivate` = ?,`replyCount` = ?,`interestCount` = ?,`isInterested` = ?,`isFollowing` = ?,`hasReplied` = ?,`attachments` = ?,`embeds` = ?,`targets` = ?,`presentCount` = ?,`presenceId` = ?,`date` = ?,`endDate` = ?,`startDate` = ?,`endTime` = ?,`startTime` = ?,`isPresent` = ?,`calendarOnly` = ?,`place` = ?,`canRegister` = ?,`tags` = ?,`poll` = ?,`type` = ?,`locationString` = ?,`location` = ?,`issueTime` = ?,`status` = ?,`latestReplies` = ?,`latestInterested` = ?,`latestRegistered` = ?,`myRegistration` = ?,`repliesDisabled` = ?,`videoUrl` = ?,`publishStatus` = ?,`scheduledAt` = ?,`permissions` = ?,`isDeleted` = ?,`maxAttendees` = ?,`startDateTime` = ?,`endDateTime` = ?,`closeDate` = ?,`isFullDayEvent` = ?,`pricing` = ?,`myRegistrationsCount` = ?,`survey_closeDate` = ?,`survey_userType` = ?,`survey_resultsPublic` = ?,`survey_questionCount` = ?,`survey_questions` = ?,`survey_hasCompleted` = ?,`survey_submissionCount` = ?,`survey_latestSubmissions` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CompleteMessage value) {
                // Must mirror the insert adapter's bind() for slots 1 to 65.
                final String _tmp = converters.msgTypeEnumToString(value.getMsgType());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                if (value.getInGroupId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getInGroupId());
                }
                if (value.getChannelId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getChannelId());
                }
                final String _tmp_1 = converters.channelToJson(value.getChannel());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                final Integer _tmp_2;
                if (value.getInMyTimeline() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getInMyTimeline() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_2);
                }
                if (value.getScore() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getScore());
                }
                final Long _tmp_3 = converters.offsetDateTimeToLong(value.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
                final Long _tmp_4 = converters.offsetDateTimeToLong(value.getLastEdit());
                if (_tmp_4 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_4);
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getContent());
                }
                final String _tmp_5 = converters.companyToJson(value.getCompany());
                if (_tmp_5 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_5);
                }
                final String _tmp_6 = converters.accountToJson(value.getAccount());
                if (_tmp_6 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_6);
                }
                final Integer _tmp_7;
                if (value.getIsPrivate() == null) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = value.getIsPrivate() ? 1 : 0;
                }
                if (_tmp_7 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_7);
                }
                if (value.getReplyCount() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getReplyCount());
                }
                if (value.getInterestCount() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getInterestCount());
                }
                final Integer _tmp_8;
                if (value.getIsInterested() == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = value.getIsInterested() ? 1 : 0;
                }
                if (_tmp_8 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, _tmp_8);
                }
                final Integer _tmp_9;
                if (value.getIsFollowing() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = value.getIsFollowing() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_9);
                }
                final Integer _tmp_10;
                if (value.getHasReplied() == null) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = value.getHasReplied() ? 1 : 0;
                }
                if (_tmp_10 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_10);
                }
                final String _tmp_11 = converters.fileListToJson(value.getAttachments());
                if (_tmp_11 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_11);
                }
                final String _tmp_12 = converters.embedItemListToJson(value.getEmbeds());
                if (_tmp_12 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_12);
                }
                final String _tmp_13 = converters.quickListToJson(value.getTargets());
                if (_tmp_13 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_13);
                }
                if (value.getPresentCount() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getPresentCount());
                }
                if (value.getPresenceId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPresenceId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDate());
                }
                if (value.getEndDate() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getEndDate());
                }
                if (value.getStartDate() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getStartDate());
                }
                if (value.getEndTime() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getEndTime());
                }
                if (value.getStartTime() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getStartTime());
                }
                final Integer _tmp_14;
                if (value.getIsPresent() == null) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = value.getIsPresent() ? 1 : 0;
                }
                if (_tmp_14 == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, _tmp_14);
                }
                final Integer _tmp_15;
                if (value.getCalendarOnly() == null) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = value.getCalendarOnly() ? 1 : 0;
                }
                if (_tmp_15 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, _tmp_15);
                }
                if (value.getPlace() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getPlace());
                }
                final Integer _tmp_16;
                if (value.getCanRegister() == null) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = value.getCanRegister() ? 1 : 0;
                }
                if (_tmp_16 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, _tmp_16);
                }
                final String _tmp_17 = converters.stringListToJson(value.getTags());
                if (_tmp_17 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_17);
                }
                final String _tmp_18 = converters.pollToJson(value.getPoll());
                if (_tmp_18 == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, _tmp_18);
                }
                final String _tmp_19 = converters.issueTypeToJson(value.getType());
                if (_tmp_19 == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, _tmp_19);
                }
                if (value.getLocationString() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getLocationString());
                }
                final String _tmp_20 = converters.pointToJson(value.getLocation());
                if (_tmp_20 == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, _tmp_20);
                }
                final String _tmp_21 = converters.offsetDateTimeToString(value.getIssueTime());
                if (_tmp_21 == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, _tmp_21);
                }
                final String _tmp_22 = converters.statusEnumToString(value.getStatus());
                if (_tmp_22 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_22);
                }
                final String _tmp_23 = converters.replyListToJson(value.getLatestReplies());
                if (_tmp_23 == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, _tmp_23);
                }
                final String _tmp_24 = converters.interestListToJson(value.getLatestInterested());
                if (_tmp_24 == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, _tmp_24);
                }
                final String _tmp_25 = converters.presenceListToJson(value.getLatestRegistered());
                if (_tmp_25 == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, _tmp_25);
                }
                final String _tmp_26 = converters.eventRegistrationToJson(value.getMyRegistration());
                if (_tmp_26 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, _tmp_26);
                }
                final int _tmp_27 = value.getRepliesDisabled() ? 1 : 0;
                stmt.bindLong(45, _tmp_27);
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getVideoUrl());
                }
                final String _tmp_28 = converters.publishStatusToString(value.getPublishStatus());
                if (_tmp_28 == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, _tmp_28);
                }
                final String _tmp_29 = converters.offsetDateTimeToString(value.getScheduledAt());
                if (_tmp_29 == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, _tmp_29);
                }
                final String _tmp_30 = converters.stringListToJson(value.getPermissions());
                if (_tmp_30 == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, _tmp_30);
                }
                final Integer _tmp_31;
                if (value.getIsDeleted() == null) {
                    _tmp_31 = null;
                } else {
                    _tmp_31 = value.getIsDeleted() ? 1 : 0;
                }
                if (_tmp_31 == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindLong(50, _tmp_31);
                }
                if (value.getMaxAttendees() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindLong(51, value.getMaxAttendees());
                }
                final String _tmp_32 = converters.offsetDateTimeToString(value.getStartDateTime());
                if (_tmp_32 == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, _tmp_32);
                }
                final String _tmp_33 = converters.offsetDateTimeToString(value.getEndDateTime());
                if (_tmp_33 == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, _tmp_33);
                }
                final String _tmp_34 = converters.offsetDateTimeToString(value.getCloseDate());
                if (_tmp_34 == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, _tmp_34);
                }
                final Integer _tmp_35;
                if (value.getIsFullDayEvent() == null) {
                    _tmp_35 = null;
                } else {
                    _tmp_35 = value.getIsFullDayEvent() ? 1 : 0;
                }
                if (_tmp_35 == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindLong(55, _tmp_35);
                }
                final String _tmp_36 = converters.pricingToJson(value.getPricing());
                if (_tmp_36 == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, _tmp_36);
                }
                if (value.getMyRegistrationsCount() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindLong(57, value.getMyRegistrationsCount());
                }

                // Same survey handling as the insert. A message without a survey clears all eight
                // survey_ columns on the existing row.
                final Survey _tmpEmbeddedSurvey = value.getSurvey();
                if (_tmpEmbeddedSurvey != null) {
                    final Long _tmp_37 = converters.offsetDateTimeToLong(_tmpEmbeddedSurvey.getCloseDate());
                    if (_tmp_37 == null) {
                        stmt.bindNull(58);
                    } else {
                        stmt.bindLong(58, _tmp_37);
                    }
                    final String _tmp_38 = converters.surveyUserTypeToString(_tmpEmbeddedSurvey.getUserType());
                    if (_tmp_38 == null) {
                        stmt.bindNull(59);
                    } else {
                        stmt.bindString(59, _tmp_38);
                    }
                    final int _tmp_39 = _tmpEmbeddedSurvey.getResultsPublic() ? 1 : 0;
                    stmt.bindLong(60, _tmp_39);
                    stmt.bindLong(61, _tmpEmbeddedSurvey.getQuestionCount());
                    final String _tmp_40 = converters.surveyQuestionListToJson(_tmpEmbeddedSurvey.getQuestions());
                    if (_tmp_40 == null) {
                        stmt.bindNull(62);
                    } else {
                        stmt.bindString(62, _tmp_40);
                    }
                    final int _tmp_41 = _tmpEmbeddedSurvey.getHasCompleted() ? 1 : 0;
                    stmt.bindLong(63, _tmp_41);
                    stmt.bindLong(64, _tmpEmbeddedSurvey.getSubmissionCount());
                    final String _tmp_42 = converters.surveySubmissionListToJson(_tmpEmbeddedSurvey.getLatestSubmissions());
                    if (_tmp_42 == null) {
                        stmt.bindNull(65);
                    } else {
                        stmt.bindString(65, _tmp_42);
                    }
                } else {
                    stmt.bindNull(58);
                    stmt.bindNull(59);
                    stmt.bindNull(60);
                    stmt.bindNull(61);
                    stmt.bindNull(62);
                    stmt.bindNull(63);
                    stmt.bindNull(64);
                    stmt.bindNull(65);
                }
                // Slot 66 is the key used to find the row. With a null id the condition is "id =
                // NULL", which is never true in SQL, so no row is updated.
                if (value.getId() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row regardless of channel, status or flags.
                final String _query = "DELETE FROM messages";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByChannelPublished = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder is channelId. Only published rows of that channel are
                // removed; drafts and scheduled rows in the channel stay. The literal 'published'
                // must equal what publishStatusToString writes for that status, or the query
                // matches nothing.
                final String _query = "DELETE FROM messages WHERE channelId = ? AND publishStatus = 'published'";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByHashStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks the row rather than removing it: the row stays, with isDeleted = 1. A
                // later insert of the same message through the REPLACE adapter writes isDeleted
                // from the model and can reset this flag.
                final String _query = "UPDATE messages SET isDeleted = 1 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Does not delete rows; it clears the timeline flag on published rows, which stay
                // in the table. Rows with inMyTimeline NULL or 0, and rows with any other
                // publishStatus, are left unchanged.
                final String _query = "UPDATE messages SET inMyTimeline = 0 WHERE inMyTimeline = 1 AND publishStatus = 'published'";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOldStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every scheduled row across all channels. Takes no parameter.
                final String _query = "DELETE FROM messages WHERE publishStatus = 'scheduled'";
                return _query;
            }
        };
        this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every draft row across all channels. Takes no parameter.
                final String _query = "DELETE FROM messages WHERE publishStatus = 'draft'";
                return _query;
            }
        };
        this.__preparedStmtOfAddReply = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new latestReplies value and parameter 2 is the id.
                // latestReplies is replaced, not appended to, so the caller passes the whole list
                // in the same text form slot 41 receives from replyListToJson. If replyCount is
                // NULL, NULL + 1 stays NULL in SQL, while hasReplied still becomes 1. Example:
                // replyCount 3 becomes 4.
                final String _query = "UPDATE messages SET replyCount = replyCount + 1, hasReplied = 1, latestReplies = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfAddInterest = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Not conditioned on isInterested, so two calls add 2 to interestCount. A NULL
                // count stays NULL. Example: interestCount 5 with isInterested 0 becomes 6 with
                // isInterested 1.
                final String _query = "UPDATE messages SET interestCount = interestCount + 1, isInterested = 1 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearStatement2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Counterpart of the interest increment: it subtracts 1 and sets isInterested to 0
                // whatever the previous flag was. Example: 6 and 1 become 5 and 0. A NULL count
                // stays NULL.
                final String _query = "UPDATE messages SET interestCount = interestCount - 1, isInterested = 0 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDecrementReplyCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the count changes; hasReplied and latestReplies keep their values. Example:
                // replyCount 4 becomes 3.
                final String _query = "UPDATE messages SET replyCount = replyCount - 1 WHERE id = ?";
                return _query;
            }
        };
    }
}

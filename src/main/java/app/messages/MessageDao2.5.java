package app.messages;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.Survey;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.api.model.SurveyUserType;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import r2.i_2;
import r2.j_2;
import r2.z_2;

/**
 * Reads rows of the messages table into CompleteMessage objects. The survey fields are rebuilt
 * from the prefixed columns of the same row.
 */
public final class MessageDao2 extends MessageDaoBase {

    private final RoomDatabase __db;

    /**
     * One converter instance handles every column conversion in this class. Text, number and list
     * columns are turned into model types through it.
     */
    private final MessageConverters __converters = new MessageConverters();

    private final j_2<CompleteMessage> __insertionAdapterOfCompleteMessage;

    private final i_2<CompleteMessage> __deletionAdapterOfCompleteMessage;

    private final z_2 __firstPreparedStatement;

    private final z_2 __secondPreparedStatement;

    /**
     * Suspending lookup of a single message by id. It returns either the mapped message or the
     * coroutine suspension marker, and the message can be null when nothing matches.
     */
    @Override
    public Object findMessage(final String id, final Continuation<? super CompleteMessage> continuation) {
        // SELECT * with lookup by name means the column order in the table does not matter. Only
        // the names listed below have to exist.
        final String _sql = "SELECT * FROM messages WHERE id = ?";
        // The argument count must equal the number of '?' placeholders in the SQL. The statement
        // comes from a shared pool and is handed back in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Because "id = NULL" is never true in SQL, a null id
        // matches no row and the result is null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The signal lets a cancelled coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The second argument is false because this single read does not need a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompleteMessage>() {
            @Override
            public CompleteMessage call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All column indexes are looked up by name once, before any row is read. A
                    // renamed or dropped column makes this throw, so schema changes must be
                    // mirrored in these names.
                    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfInGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "inGroupId");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfInMyTimeline = CursorUtil.getColumnIndexOrThrow(_cursor, "inMyTimeline");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfLastEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
                    final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
                    final int _cursorIndexOfReplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
                    final int _cursorIndexOfInterestCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
                    final int _cursorIndexOfIsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
                    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
                    final int _cursorIndexOfHasReplied = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    final int _cursorIndexOfEmbeds = CursorUtil.getColumnIndexOrThrow(_cursor, "embeds");
                    final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
                    final int _cursorIndexOfPresentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "presentCount");
                    final int _cursorIndexOfPresenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "presenceId");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
                    final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
                    final int _cursorIndexOfCalendarOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarOnly");
                    final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
                    final int _cursorIndexOfCanRegister = CursorUtil.getColumnIndexOrThrow(_cursor, "canRegister");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfPoll = CursorUtil.getColumnIndexOrThrow(_cursor, "poll");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfLocationString = CursorUtil.getColumnIndexOrThrow(_cursor, "locationString");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIssueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "issueTime");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLatestReplies = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReplies");
                    final int _cursorIndexOfLatestInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "latestInterested");
                    final int _cursorIndexOfLatestRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "latestRegistered");
                    final int _cursorIndexOfMyRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "myRegistration");
                    final int _cursorIndexOfRepliesDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "repliesDisabled");
                    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
                    final int _cursorIndexOfPublishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "publishStatus");
                    final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
                    final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfMaxAttendees = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAttendees");
                    final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
                    final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
                    final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
                    final int _cursorIndexOfIsFullDayEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "isFullDayEvent");
                    final int _cursorIndexOfPricing = CursorUtil.getColumnIndexOrThrow(_cursor, "pricing");
                    final int _cursorIndexOfMyRegistrationsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "myRegistrationsCount");
                    // Columns of the embedded survey carry the "survey_" prefix. They must stay
                    // distinct from message columns with similar names, such as closeDate.
                    final int _cursorIndexOfSurveyCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_closeDate");
                    final int _cursorIndexOfSurveyUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_userType");
                    final int _cursorIndexOfSurveyResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_resultsPublic");
                    final int _cursorIndexOfSurveyQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questionCount");
                    final int _cursorIndexOfSurveyQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questions");
                    final int _cursorIndexOfSurveyHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_hasCompleted");
                    final int _cursorIndexOfSurveySubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_submissionCount");
                    final int _cursorIndexOfSurveyLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_latestSubmissions");
                    final CompleteMessage _result;
                    // Only the first row is mapped, and any further rows are ignored. With no
                    // matching row the method returns null instead of throwing.
                    if (_cursor.moveToFirst()) {
                        // The survey is resolved before the message object is filled in. A failure
                        // in it, such as the user type check, therefore aborts the lookup before
                        // any setter runs.
                        final Survey _tmpSurvey;
                        final boolean _tmp;
                        // The embedded survey is absent when all of its columns are null.
                        _tmp = _cursor.isNull(_cursorIndexOfSurveyCloseDate) && _cursor.isNull(_cursorIndexOfSurveyUserType) && _cursor.isNull(_cursorIndexOfSurveyResultsPublic) && _cursor.isNull(_cursorIndexOfSurveyQuestionCount) && _cursor.isNull(_cursorIndexOfSurveyQuestions) && _cursor.isNull(_cursorIndexOfSurveyHasCompleted) && _cursor.isNull(_cursorIndexOfSurveySubmissionCount) && _cursor.isNull(_cursorIndexOfSurveyLatestSubmissions);
                        if (_tmp) {
                            _tmpSurvey = null;
                        } else {
                            final Date _tmpCloseDate;
                            final Long _tmp_1;
                            // The close date is stored as an epoch number. A null column passes
                            // null on to longToDate instead of 0, so an unset date is not read as
                            // the epoch.
                            if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
                            }
                            _tmpCloseDate = __converters.longToDate(_tmp_1);
                            final SurveyUserType _tmpUserType;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfSurveyUserType)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfSurveyUserType);
                            }
                            // parseSurveyUserType is only called with text that is not null. The
                            // null case is handled here, then rejected just below.
                            if (_tmp_2 == null) {
                                _tmpUserType = null;
                            } else {
                                _tmpUserType = __converters.parseSurveyUserType(_tmp_2);
                            }
                            if (_tmpUserType == null) {
                              // A survey that exists must have a user type. When the
                              // survey_userType column is null, or its text parses to null, the
                              // whole lookup fails with this exception instead of returning a
                              // message with a partial survey.
                              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
                            }
                            final boolean _tmpResultsPublic;
                            // This column is read as a primitive with no null check. A survey kept
                            // only because another survey column is set still goes through getInt
                            // here, so a null turns into whatever getInt returns for null, not
                            // into null.
                            _tmpResultsPublic = _cursor.getInt(_cursorIndexOfSurveyResultsPublic) != 0;
                            final int _tmpQuestionCount;
                            // Same as the flag above. The question count is a primitive int and is
                            // never null, even when the column is.
                            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
                            final List<SurveyQuestion> _tmpQuestions;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfSurveyQuestions);
                            }
                            // Unlike the user type, the question list converter is called even
                            // when the column is null, so it receives null.
                            _tmpQuestions = __converters.parseSurveyQuestionList(_tmp_3);
                            final boolean _tmpHasCompleted;
                            // Same primitive read as resultsPublic. Only a stored value other than
                            // zero makes hasCompleted true.
                            _tmpHasCompleted = _cursor.getInt(_cursorIndexOfSurveyHasCompleted) != 0;
                            final int _tmpSubmissionCount;
                            // The submission count is a primitive int, read without a null check
                            // like the other primitive survey columns.
                            _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSurveySubmissionCount);
                            final List<SurveySubmission> _tmpLatestSubmissions;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfSurveyLatestSubmissions);
                            }
                            // The latest submissions converter also receives null directly when
                            // the column is null.
                            _tmpLatestSubmissions = __converters.parseSurveySubmissionList(_tmp_4);
                            // The constructor takes the values in this order. Any reordering of
                            // Survey's parameters must be matched here.
                            _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
                        }
                        // The message is built with a no-argument constructor and filled through
                        // setters, one column at a time.
                        _result = new CompleteMessage();
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfMsgType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfMsgType);
                        }
                        // The message type converter receives null when the column is null.
                        // Whether that yields null or a default depends on parseMsgTypeEnum.
                        _result.setMsgType(__converters.parseMsgTypeEnum(_tmp_5));
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // The id is read back from the row, not copied from the argument. It is
                        // what the database stored.
                        _result.setId(_tmpId);
                        final String _tmpInGroupId;
                        if (_cursor.isNull(_cursorIndexOfInGroupId)) {
                            _tmpInGroupId = null;
                        } else {
                            _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
                        }
                        _result.setInGroupId(_tmpInGroupId);
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        _result.setChannelId(_tmpChannelId);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfChannel);
                        }
                        // The channel is stored as text and rebuilt by parseChannel. A null column
                        // is passed on as null.
                        _result.setChannel(__converters.parseChannel(_tmp_6));
                        final Boolean _tmpInMyTimeline;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfInMyTimeline);
                        }
                        // Nullable flags keep three states: null stays null, 0 gives false, and
                        // any other value gives true. For example, 2 gives true.
                        _tmpInMyTimeline = _tmp_7 == null ? null : _tmp_7 != 0;
                        _result.setInMyTimeline(_tmpInMyTimeline);
                        // Counts are boxed Integers, so a missing score stays null instead of
                        // becoming 0.
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        _result.setScore(_tmpScore);
                        final Date _tmpCreatedAt;
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        // createdAt and lastEdit are stored as epoch numbers and go through the
                        // same longToDate conversion as the survey close date.
                        _tmpCreatedAt = __converters.longToDate(_tmp_8);
                        _result.setCreatedAt(_tmpCreatedAt);
                        final Date _tmpLastEdit;
                        final Long _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfLastEdit)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getLong(_cursorIndexOfLastEdit);
                        }
                        _tmpLastEdit = __converters.longToDate(_tmp_9);
                        _result.setLastEdit(_tmpLastEdit);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _result.setTitle(_tmpTitle);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _result.setContent(_tmpContent);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfCompany);
                        }
                        // Company and account are stored as serialized text and rebuilt by their
                        // own converters.
                        _result.setCompany(__converters.parseCompany(_tmp_10));
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfAccount)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfAccount);
                        }
                        _result.setAccount(__converters.parseAccount(_tmp_11));
                        final Boolean _tmpIsPrivate;
                        final Integer _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getInt(_cursorIndexOfIsPrivate);
                        }
                        // Same three-state mapping as inMyTimeline: null, 0 gives false, and any
                        // other value gives true.
                        _tmpIsPrivate = _tmp_12 == null ? null : _tmp_12 != 0;
                        _result.setIsPrivate(_tmpIsPrivate);
                        final Integer _tmpReplyCount;
                        if (_cursor.isNull(_cursorIndexOfReplyCount)) {
                            _tmpReplyCount = null;
                        } else {
                            _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
                        }
                        _result.setReplyCount(_tmpReplyCount);
                        final Integer _tmpInterestCount;
                        if (_cursor.isNull(_cursorIndexOfInterestCount)) {
                            _tmpInterestCount = null;
                        } else {
                            _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
                        }
                        _result.setInterestCount(_tmpInterestCount);
                        final Boolean _tmpIsInterested;
                        final Integer _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfIsInterested)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getInt(_cursorIndexOfIsInterested);
                        }
                        _tmpIsInterested = _tmp_13 == null ? null : _tmp_13 != 0;
                        _result.setIsInterested(_tmpIsInterested);
                        final Boolean _tmpIsFollowing;
                        final Integer _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        }
                        _tmpIsFollowing = _tmp_14 == null ? null : _tmp_14 != 0;
                        _result.setIsFollowing(_tmpIsFollowing);
                        final Boolean _tmpHasReplied;
                        final Integer _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfHasReplied)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getInt(_cursorIndexOfHasReplied);
                        }
                        _tmpHasReplied = _tmp_15 == null ? null : _tmp_15 != 0;
                        _result.setHasReplied(_tmpHasReplied);
                        final String _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        // Attachments, embeds and targets are each kept in one text column and
                        // parsed back into lists. A null column is passed on to the converter
                        // unchanged.
                        _result.setAttachments(__converters.parseFileList(_tmp_16));
                        final String _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfEmbeds)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getString(_cursorIndexOfEmbeds);
                        }
                        _result.setEmbeds(__converters.parseEmbedItemList(_tmp_17));
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfTargets)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfTargets);
                        }
                        _result.setTargets(__converters.parseQuickList(_tmp_18));
                        final Integer _tmpPresentCount;
                        if (_cursor.isNull(_cursorIndexOfPresentCount)) {
                            _tmpPresentCount = null;
                        } else {
                            _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
                        }
                        _result.setPresentCount(_tmpPresentCount);
                        final String _tmpPresenceId;
                        if (_cursor.isNull(_cursorIndexOfPresenceId)) {
                            _tmpPresenceId = null;
                        } else {
                            _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
                        }
                        _result.setPresenceId(_tmpPresenceId);
                        // date, endDate, startDate, endTime and startTime are kept as raw strings
                        // with no conversion. This differs from startDateTime and endDateTime,
                        // which are parsed further down.
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _result.setDate(_tmpDate);
                        final String _tmpEndDate;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmpEndDate = null;
                        } else {
                            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                        }
                        _result.setEndDate(_tmpEndDate);
                        final String _tmpStartDate;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                        }
                        _result.setStartDate(_tmpStartDate);
                        final String _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        _result.setEndTime(_tmpEndTime);
                        final String _tmpStartTime;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmpStartTime = null;
                        } else {
                            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                        }
                        _result.setStartTime(_tmpStartTime);
                        final Boolean _tmpIsPresent;
                        final Integer _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfIsPresent)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getInt(_cursorIndexOfIsPresent);
                        }
                        // isPresent follows the same nullable flag mapping as the other Boolean
                        // columns.
                        _tmpIsPresent = _tmp_19 == null ? null : _tmp_19 != 0;
                        _result.setIsPresent(_tmpIsPresent);
                        final Boolean _tmpCalendarOnly;
                        final Integer _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getInt(_cursorIndexOfCalendarOnly);
                        }
                        _tmpCalendarOnly = _tmp_20 == null ? null : _tmp_20 != 0;
                        _result.setCalendarOnly(_tmpCalendarOnly);
                        final String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }
                        _result.setPlace(_tmpPlace);
                        final Boolean _tmpCanRegister;
                        final Integer _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfCanRegister)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getInt(_cursorIndexOfCanRegister);
                        }
                        _tmpCanRegister = _tmp_21 == null ? null : _tmp_21 != 0;
                        _result.setCanRegister(_tmpCanRegister);
                        final String _tmp_22;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getString(_cursorIndexOfTags);
                        }
                        // Tags and permissions share parseStringList, so both columns must be
                        // stored in the same list format.
                        _result.setTags(__converters.parseStringList(_tmp_22));
                        final String _tmp_23;
                        if (_cursor.isNull(_cursorIndexOfPoll)) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _cursor.getString(_cursorIndexOfPoll);
                        }
                        _result.setPoll(__converters.parsePoll(_tmp_23));
                        final String _tmp_24;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_24 = null;
                        } else {
                            _tmp_24 = _cursor.getString(_cursorIndexOfType);
                        }
                        // The "type" column is parsed as an issue type. It is separate from the
                        // msgType column read first.
                        _result.setType(__converters.parseIssueType(_tmp_24));
                        final String _tmpLocationString;
                        if (_cursor.isNull(_cursorIndexOfLocationString)) {
                            _tmpLocationString = null;
                        } else {
                            _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
                        }
                        _result.setLocationString(_tmpLocationString);
                        final String _tmp_25;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmp_25 = null;
                        } else {
                            _tmp_25 = _cursor.getString(_cursorIndexOfLocation);
                        }
                        // The location is parsed as a point from text. locationString, read just
                        // above, is kept as plain text beside it.
                        _result.setLocation(__converters.parsePoint(_tmp_25));
                        final String _tmp_26;
                        if (_cursor.isNull(_cursorIndexOfIssueTime)) {
                            _tmp_26 = null;
                        } else {
                            _tmp_26 = _cursor.getString(_cursorIndexOfIssueTime);
                        }
                        // issueTime, scheduledAt, startDateTime, endDateTime and closeDate are all
                        // stored as text and parsed with parseOffsetDateTime. All of them must be
                        // written in the format that converter reads.
                        _result.setIssueTime(__converters.parseOffsetDateTime(_tmp_26));
                        final String _tmp_27;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_27 = null;
                        } else {
                            _tmp_27 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _result.setStatus(__converters.parseStatusEnum(_tmp_27));
                        final String _tmp_28;
                        if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
                            _tmp_28 = null;
                        } else {
                            _tmp_28 = _cursor.getString(_cursorIndexOfLatestReplies);
                        }
                        // Latest replies, interested and registered users are each kept as
                        // serialized lists in a single column.
                        _result.setLatestReplies(__converters.parseReplyList(_tmp_28));
                        final String _tmp_29;
                        if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
                            _tmp_29 = null;
                        } else {
                            _tmp_29 = _cursor.getString(_cursorIndexOfLatestInterested);
                        }
                        _result.setLatestInterested(__converters.parseInterestList(_tmp_29));
                        final String _tmp_30;
                        if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = _cursor.getString(_cursorIndexOfLatestRegistered);
                        }
                        _result.setLatestRegistered(__converters.parsePresenceList(_tmp_30));
                        final String _tmp_31;
                        if (_cursor.isNull(_cursorIndexOfMyRegistration)) {
                            _tmp_31 = null;
                        } else {
                            _tmp_31 = _cursor.getString(_cursorIndexOfMyRegistration);
                        }
                        // The registration is read as a single object, while myRegistrationsCount
                        // further down is a separate nullable count.
                        _result.setMyRegistration(__converters.parseEventRegistration(_tmp_31));
                        final boolean _tmpRepliesDisabled;
                        final int _tmp_32;
                        // Unlike the other flags, repliesDisabled is a primitive. There is no
                        // isNull check, so it can never come out as null, and only a stored value
                        // other than zero makes it true.
                        _tmp_32 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
                        _tmpRepliesDisabled = _tmp_32 != 0;
                        _result.setRepliesDisabled(_tmpRepliesDisabled);
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        _result.setVideoUrl(_tmpVideoUrl);
                        final String _tmp_33;
                        if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
                            _tmp_33 = null;
                        } else {
                            _tmp_33 = _cursor.getString(_cursorIndexOfPublishStatus);
                        }
                        _result.setPublishStatus(__converters.parsePublishStatus(_tmp_33));
                        final String _tmp_34;
                        if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
                            _tmp_34 = null;
                        } else {
                            _tmp_34 = _cursor.getString(_cursorIndexOfScheduledAt);
                        }
                        _result.setScheduledAt(__converters.parseOffsetDateTime(_tmp_34));
                        final String _tmp_35;
                        if (_cursor.isNull(_cursorIndexOfPermissions)) {
                            _tmp_35 = null;
                        } else {
                            _tmp_35 = _cursor.getString(_cursorIndexOfPermissions);
                        }
                        _result.setPermissions(__converters.parseStringList(_tmp_35));
                        final Boolean _tmpIsDeleted;
                        final Integer _tmp_36;
                        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                            _tmp_36 = null;
                        } else {
                            _tmp_36 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        }
                        // isDeleted is read as a nullable flag, so a row with no value gives null,
                        // not false.
                        _tmpIsDeleted = _tmp_36 == null ? null : _tmp_36 != 0;
                        _result.setIsDeleted(_tmpIsDeleted);
                        // maxAttendees stays null when unset, so a missing limit differs from a
                        // stored 0.
                        final Integer _tmpMaxAttendees;
                        if (_cursor.isNull(_cursorIndexOfMaxAttendees)) {
                            _tmpMaxAttendees = null;
                        } else {
                            _tmpMaxAttendees = _cursor.getInt(_cursorIndexOfMaxAttendees);
                        }
                        _result.setMaxAttendees(_tmpMaxAttendees);
                        final String _tmp_37;
                        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                            _tmp_37 = null;
                        } else {
                            _tmp_37 = _cursor.getString(_cursorIndexOfStartDateTime);
                        }
                        _result.setStartDateTime(__converters.parseOffsetDateTime(_tmp_37));
                        final String _tmp_38;
                        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                            _tmp_38 = null;
                        } else {
                            _tmp_38 = _cursor.getString(_cursorIndexOfEndDateTime);
                        }
                        _result.setEndDateTime(__converters.parseOffsetDateTime(_tmp_38));
                        final String _tmp_39;
                        if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                            _tmp_39 = null;
                        } else {
                            _tmp_39 = _cursor.getString(_cursorIndexOfCloseDate);
                        }
                        _result.setCloseDate(__converters.parseOffsetDateTime(_tmp_39));
                        final Boolean _tmpIsFullDayEvent;
                        final Integer _tmp_40;
                        if (_cursor.isNull(_cursorIndexOfIsFullDayEvent)) {
                            _tmp_40 = null;
                        } else {
                            _tmp_40 = _cursor.getInt(_cursorIndexOfIsFullDayEvent);
                        }
                        _tmpIsFullDayEvent = _tmp_40 == null ? null : _tmp_40 != 0;
                        _result.setIsFullDayEvent(_tmpIsFullDayEvent);
                        final String _tmp_41;
                        if (_cursor.isNull(_cursorIndexOfPricing)) {
                            _tmp_41 = null;
                        } else {
                            _tmp_41 = _cursor.getString(_cursorIndexOfPricing);
                        }
                        // Pricing is stored as text and rebuilt by parsePricing, with null passed
                        // through.
                        _result.setPricing(__converters.parsePricing(_tmp_41));
                        final Integer _tmpMyRegistrationsCount;
                        if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
                            _tmpMyRegistrationsCount = null;
                        } else {
                            _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
                        }
                        _result.setMyRegistrationsCount(_tmpMyRegistrationsCount);
                        // The survey resolved at the start is attached last. It is null when every
                        // survey column was null.
                        _result.setSurvey(_tmpSurvey);
                    } else {
                        // No matching row, including a null id, gives null to the continuation.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement goes back to the pool. This runs
                    // in finally, so it also happens when a converter or the user type check
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

}

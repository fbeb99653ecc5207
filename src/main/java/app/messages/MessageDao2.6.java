package app.messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.Survey;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.api.model.SurveyUserType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import r2.i_2;
import r2.z_2;

// Room DAO for complete messages; rows are mapped back through the message converters.
public final class MessageDao2 extends MessageDaoBase {

    private final RoomDatabase database;
    private final i_2<CompleteMessage> insertionAdapter;
    private final i_2<CompleteMessage> deletionAdapter;
    private final z_2 deleteStatement;
    private final z_2 clearStatement2;
    /**
     * One converter instance serves every query of this DAO and is reused for every row of every
     * re-run.
     */
    private final MessageConverters converters = new MessageConverters();

    @Override
    public LiveData<List<CompleteMessage>> observeGroupPinnedMessages(final String groupId) {
        // Only rows with inMyTimeline exactly 1 and isDeleted exactly 0 match, so rows where
        // either flag is NULL are left out. The text 'published' must equal the stored form of the
        // publish status. SQLite sorts NULL below any value, so with DESC, rows without a score
        // come last.
        final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND inMyTimeline = 1 AND publishStatus = 'published' AND isDeleted = 0 ORDER BY score DESC";
        // The argument count must equal the number of "?" placeholders in the SQL. Adding a filter
        // means raising this count and binding the new value at the next index.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null groupId binds SQL NULL, and "inGroupId = NULL" is never true in SQLite, so a null
        // id yields an empty list rather than the messages that have no group.
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // The query re-runs whenever the "messages" table is invalidated, and only while the
        // LiveData is observed. A query that also reads another table would need that table listed
        // here, or changes to it would not refresh observers. The false argument marks the query
        // as not running inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<List<CompleteMessage>>() {
            @Override
            @SuppressWarnings({"unchecked", "deprecation"})
            public List<CompleteMessage> call() throws Exception {
                // The cursor is not copied into memory (false) and no cancellation signal is
                // passed (null). Every row is mapped while the database cursor is open.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Every column the mapping reads is looked up once per run, before the row
                    // loop. If a column is renamed or dropped in the messages schema, this throws
                    // IllegalArgumentException at read time rather than at build time.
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
                    final int _cursorIndexOfSurveyCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_closeDate");
                    final int _cursorIndexOfSurveyUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_userType");
                    final int _cursorIndexOfSurveyResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_resultsPublic");
                    final int _cursorIndexOfSurveyQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questionCount");
                    final int _cursorIndexOfSurveyQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questions");
                    final int _cursorIndexOfSurveyHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_hasCompleted");
                    final int _cursorIndexOfSurveySubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_submissionCount");
                    final int _cursorIndexOfSurveyLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_latestSubmissions");
                    // The row count sizes the list up front. The list is returned even when no row
                    // matches, so callers get an empty list and never null.
                    final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The embedded survey is absent only when all of its columns are null
                        final Survey _tmpSurvey;
                        // The survey is built if even one of its eight columns holds a value. Such
                        // a row must also have a user type, or the check below throws and the
                        // whole read fails.
                        if (_cursor.isNull(_cursorIndexOfSurveyCloseDate) && _cursor.isNull(_cursorIndexOfSurveyUserType) && _cursor.isNull(_cursorIndexOfSurveyResultsPublic) && _cursor.isNull(_cursorIndexOfSurveyQuestionCount) && _cursor.isNull(_cursorIndexOfSurveyQuestions) && _cursor.isNull(_cursorIndexOfSurveyHasCompleted) && _cursor.isNull(_cursorIndexOfSurveySubmissionCount) && _cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                            _tmpSurvey = null;
                        } else {
                            final Long _tmpSurveyCloseDate;
                            if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                                _tmpSurveyCloseDate = null;
                            } else {
                                _tmpSurveyCloseDate = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
                            }
                            final Date _tmpCloseDate;
                            // A NULL close date reaches longToDate as a null Long, so that
                            // converter must accept null.
                            _tmpCloseDate = converters.longToDate(_tmpSurveyCloseDate);
                            final SurveyUserType _tmpUserType;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfSurveyUserType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfSurveyUserType);
                            }
                            if (_tmp == null) {
                                _tmpUserType = null;
                            } else {
                                _tmpUserType = converters.parseSurveyUserType(_tmp);
                            }
                            // A non-null survey requires a user type. A null column, or a
                            // converter that returns null for the stored text, throws
                            // IllegalStateException. That aborts this pass of the query for every
                            // row, not just the one row.
                            if (_tmpUserType == null) {
                                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
                            }
                            final boolean _tmpResultsPublic;
                            // This is read as a primitive with no null check. Any nonzero stored
                            // value means true; for example, 2 reads as true.
                            _tmpResultsPublic = _cursor.getInt(_cursorIndexOfSurveyResultsPublic) != 0;
                            final int _tmpQuestionCount;
                            // The question count is taken as stored and not checked against the
                            // size of the parsed question list.
                            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
                            final List<SurveyQuestion> _tmpQuestions;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfSurveyQuestions);
                            }
                            // A NULL column reaches the list converter as null. The converter
                            // alone decides whether the survey gets null or an empty list.
                            _tmpQuestions = converters.parseSurveyQuestionList(_tmp_1);
                            final boolean _tmpHasCompleted;
                            _tmpHasCompleted = _cursor.getInt(_cursorIndexOfSurveyHasCompleted) != 0;
                            final int _tmpSubmissionCount;
                            _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSurveySubmissionCount);
                            final List<SurveySubmission> _tmpLatestSubmissions;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfSurveyLatestSubmissions);
                            }
                            _tmpLatestSubmissions = converters.parseSurveySubmissionList(_tmp_2);
                            // The arguments are positional and must keep the order of the Survey
                            // constructor. Swapping the two ints or the two booleans would still
                            // compile but would mix up the fields.
                            _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
                        }
                        final CompleteMessage _item;
                        // The item is built with a no-argument constructor and then filled by
                        // setters. Any field not set below keeps whatever default CompleteMessage
                        // gives it.
                        _item = new CompleteMessage();
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfMsgType)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfMsgType);
                        }
                        // The message type is parsed from its stored text. A NULL column passes
                        // null to the converter, which decides the result.
                        _item.setMsgType(converters.parseMsgTypeEnum(_tmp_3));
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpInGroupId;
                        if (_cursor.isNull(_cursorIndexOfInGroupId)) {
                            _tmpInGroupId = null;
                        } else {
                            _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
                        }
                        _item.setInGroupId(_tmpInGroupId);
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        _item.setChannelId(_tmpChannelId);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfChannel)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfChannel);
                        }
                        _item.setChannel(converters.parseChannel(_tmp_4));
                        final Boolean _tmpInMyTimeline;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfInMyTimeline);
                        }
                        // This Boolean has three states: NULL stays null, 0 becomes false, and any
                        // other integer becomes true. A missing flag is never turned into false
                        // here.
                        _tmpInMyTimeline = _tmp_5 == null ? null : _tmp_5 != 0;
                        _item.setInMyTimeline(_tmpInMyTimeline);
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        // The score stays null when the column is NULL, unlike the primitive
                        // columns, which would read a value instead.
                        _item.setScore(_tmpScore);
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt_1;
                        // Timestamps are stored as longs and turned back into Date objects. A NULL
                        // column gives a null Long, which longToDate must handle.
                        _tmpCreatedAt_1 = converters.longToDate(_tmpCreatedAt);
                        _item.setCreatedAt(_tmpCreatedAt_1);
                        final Long _tmpLastEdit;
                        if (_cursor.isNull(_cursorIndexOfLastEdit)) {
                            _tmpLastEdit = null;
                        } else {
                            _tmpLastEdit = _cursor.getLong(_cursorIndexOfLastEdit);
                        }
                        final Date _tmpLastEdit_1;
                        _tmpLastEdit_1 = converters.longToDate(_tmpLastEdit);
                        _item.setLastEdit(_tmpLastEdit_1);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _item.setContent(_tmpContent);
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfCompany);
                        }
                        // The company, account and the other structured fields are stored as text
                        // and parsed back per row. Whatever the converter returns for null or
                        // unreadable text is what the item receives.
                        _item.setCompany(converters.parseCompany(_tmp_6));
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfAccount)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfAccount);
                        }
                        _item.setAccount(converters.parseAccount(_tmp_7));
                        final Boolean _tmpIsPrivate;
                        final Integer _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfIsPrivate);
                        }
                        _tmpIsPrivate = _tmp_8 == null ? null : _tmp_8 != 0;
                        _item.setIsPrivate(_tmpIsPrivate);
                        final Integer _tmpReplyCount;
                        if (_cursor.isNull(_cursorIndexOfReplyCount)) {
                            _tmpReplyCount = null;
                        } else {
                            _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
                        }
                        _item.setReplyCount(_tmpReplyCount);
                        final Integer _tmpInterestCount;
                        if (_cursor.isNull(_cursorIndexOfInterestCount)) {
                            _tmpInterestCount = null;
                        } else {
                            _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
                        }
                        _item.setInterestCount(_tmpInterestCount);
                        final Boolean _tmpIsInterested;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfIsInterested)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfIsInterested);
                        }
                        _tmpIsInterested = _tmp_9 == null ? null : _tmp_9 != 0;
                        _item.setIsInterested(_tmpIsInterested);
                        final Boolean _tmpIsFollowing;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFollowing);
                        }
                        _tmpIsFollowing = _tmp_10 == null ? null : _tmp_10 != 0;
                        _item.setIsFollowing(_tmpIsFollowing);
                        final Boolean _tmpHasReplied;
                        final Integer _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfHasReplied)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getInt(_cursorIndexOfHasReplied);
                        }
                        _tmpHasReplied = _tmp_11 == null ? null : _tmp_11 != 0;
                        _item.setHasReplied(_tmpHasReplied);
                        final String _tmp_12;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmp_12 = null;
                        } else {
                            _tmp_12 = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        // The attachment, embed and target lists all come from text columns. A
                        // NULL column passes null to the list converter.
                        _item.setAttachments(converters.parseFileList(_tmp_12));
                        final String _tmp_13;
                        if (_cursor.isNull(_cursorIndexOfEmbeds)) {
                            _tmp_13 = null;
                        } else {
                            _tmp_13 = _cursor.getString(_cursorIndexOfEmbeds);
                        }
                        _item.setEmbeds(converters.parseEmbedItemList(_tmp_13));
                        final String _tmp_14;
                        if (_cursor.isNull(_cursorIndexOfTargets)) {
                            _tmp_14 = null;
                        } else {
                            _tmp_14 = _cursor.getString(_cursorIndexOfTargets);
                        }
                        _item.setTargets(converters.parseQuickList(_tmp_14));
                        final Integer _tmpPresentCount;
                        if (_cursor.isNull(_cursorIndexOfPresentCount)) {
                            _tmpPresentCount = null;
                        } else {
                            _tmpPresentCount = _cursor.getInt(_cursorIndexOfPresentCount);
                        }
                        _item.setPresentCount(_tmpPresentCount);
                        final String _tmpPresenceId;
                        if (_cursor.isNull(_cursorIndexOfPresenceId)) {
                            _tmpPresenceId = null;
                        } else {
                            _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
                        }
                        _item.setPresenceId(_tmpPresenceId);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        _item.setDate(_tmpDate);
                        final String _tmpEndDate;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmpEndDate = null;
                        } else {
                            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                        }
                        _item.setEndDate(_tmpEndDate);
                        final String _tmpStartDate;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmpStartDate = null;
                        } else {
                            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                        }
                        _item.setStartDate(_tmpStartDate);
                        final String _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        _item.setEndTime(_tmpEndTime);
                        final String _tmpStartTime;
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _tmpStartTime = null;
                        } else {
                            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
                        }
                        _item.setStartTime(_tmpStartTime);
                        final Boolean _tmpIsPresent;
                        final Integer _tmp_15;
                        if (_cursor.isNull(_cursorIndexOfIsPresent)) {
                            _tmp_15 = null;
                        } else {
                            _tmp_15 = _cursor.getInt(_cursorIndexOfIsPresent);
                        }
                        _tmpIsPresent = _tmp_15 == null ? null : _tmp_15 != 0;
                        _item.setIsPresent(_tmpIsPresent);
                        final Boolean _tmpCalendarOnly;
                        final Integer _tmp_16;
                        if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
                            _tmp_16 = null;
                        } else {
                            _tmp_16 = _cursor.getInt(_cursorIndexOfCalendarOnly);
                        }
                        _tmpCalendarOnly = _tmp_16 == null ? null : _tmp_16 != 0;
                        _item.setCalendarOnly(_tmpCalendarOnly);
                        final String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }
                        _item.setPlace(_tmpPlace);
                        final Boolean _tmpCanRegister;
                        final Integer _tmp_17;
                        if (_cursor.isNull(_cursorIndexOfCanRegister)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _cursor.getInt(_cursorIndexOfCanRegister);
                        }
                        _tmpCanRegister = _tmp_17 == null ? null : _tmp_17 != 0;
                        _item.setCanRegister(_tmpCanRegister);
                        final List<String> _tmpTags;
                        final String _tmp_18;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmp_18 = null;
                        } else {
                            _tmp_18 = _cursor.getString(_cursorIndexOfTags);
                        }
                        // Tags and permissions share the same string-list converter. Both columns
                        // must therefore use the same stored format.
                        _tmpTags = converters.parseStringList(_tmp_18);
                        _item.setTags(_tmpTags);
                        final String _tmp_19;
                        if (_cursor.isNull(_cursorIndexOfPoll)) {
                            _tmp_19 = null;
                        } else {
                            _tmp_19 = _cursor.getString(_cursorIndexOfPoll);
                        }
                        _item.setPoll(converters.parsePoll(_tmp_19));
                        final String _tmp_20;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_20 = null;
                        } else {
                            _tmp_20 = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(converters.parseIssueType(_tmp_20));
                        final String _tmpLocationString;
                        if (_cursor.isNull(_cursorIndexOfLocationString)) {
                            _tmpLocationString = null;
                        } else {
                            _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
                        }
                        _item.setLocationString(_tmpLocationString);
                        final String _tmp_21;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmp_21 = null;
                        } else {
                            _tmp_21 = _cursor.getString(_cursorIndexOfLocation);
                        }
                        _item.setLocation(converters.parsePoint(_tmp_21));
                        final String _tmp_22;
                        if (_cursor.isNull(_cursorIndexOfIssueTime)) {
                            _tmp_22 = null;
                        } else {
                            _tmp_22 = _cursor.getString(_cursorIndexOfIssueTime);
                        }
                        // The issue time, scheduled time, start, end and close times are stored as
                        // text and parsed as offset date-times. The dates used for the survey and
                        // for creation are stored as longs instead.
                        _item.setIssueTime(converters.parseOffsetDateTime(_tmp_22));
                        final String _tmp_23;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _item.setStatus(converters.parseStatusEnum(_tmp_23));
                        final String _tmp_24;
                        if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
                            _tmp_24 = null;
                        } else {
                            _tmp_24 = _cursor.getString(_cursorIndexOfLatestReplies);
                        }
                        _item.setLatestReplies(converters.parseReplyList(_tmp_24));
                        final String _tmp_25;
                        if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
                            _tmp_25 = null;
                        } else {
                            _tmp_25 = _cursor.getString(_cursorIndexOfLatestInterested);
                        }
                        _item.setLatestInterested(converters.parseInterestList(_tmp_25));
                        final String _tmp_26;
                        if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
                            _tmp_26 = null;
                        } else {
                            _tmp_26 = _cursor.getString(_cursorIndexOfLatestRegistered);
                        }
                        _item.setLatestRegistered(converters.parsePresenceList(_tmp_26));
                        final String _tmp_27;
                        if (_cursor.isNull(_cursorIndexOfMyRegistration)) {
                            _tmp_27 = null;
                        } else {
                            _tmp_27 = _cursor.getString(_cursorIndexOfMyRegistration);
                        }
                        _item.setMyRegistration(converters.parseEventRegistration(_tmp_27));
                        // Unlike the other flags, repliesDisabled is a primitive with no null
                        // branch. The stored value decides it directly, and any nonzero value
                        // means replies are disabled.
                        final boolean _tmpRepliesDisabled;
                        final int _tmp_28;
                        _tmp_28 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
                        _tmpRepliesDisabled = _tmp_28 != 0;
                        _item.setRepliesDisabled(_tmpRepliesDisabled);
                        final String _tmpVideoUrl;
                        if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                            _tmpVideoUrl = null;
                        } else {
                            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                        }
                        _item.setVideoUrl(_tmpVideoUrl);
                        final String _tmp_29;
                        if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
                            _tmp_29 = null;
                        } else {
                            _tmp_29 = _cursor.getString(_cursorIndexOfPublishStatus);
                        }
                        // The WHERE clause only matches rows whose stored status is 'published',
                        // so the converter only sees that text here.
                        _item.setPublishStatus(converters.parsePublishStatus(_tmp_29));
                        final String _tmp_30;
                        if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
                            _tmp_30 = null;
                        } else {
                            _tmp_30 = _cursor.getString(_cursorIndexOfScheduledAt);
                        }
                        _item.setScheduledAt(converters.parseOffsetDateTime(_tmp_30));
                        final List<String> _tmpPermissions;
                        final String _tmp_31;
                        if (_cursor.isNull(_cursorIndexOfPermissions)) {
                            _tmp_31 = null;
                        } else {
                            _tmp_31 = _cursor.getString(_cursorIndexOfPermissions);
                        }
                        _tmpPermissions = converters.parseStringList(_tmp_31);
                        _item.setPermissions(_tmpPermissions);
                        final Boolean _tmpIsDeleted;
                        final Integer _tmp_32;
                        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                            _tmp_32 = null;
                        } else {
                            _tmp_32 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        }
                        // The WHERE clause already keeps only rows with isDeleted = 0. For rows
                        // from this query, this always yields false.
                        _tmpIsDeleted = _tmp_32 == null ? null : _tmp_32 != 0;
                        _item.setIsDeleted(_tmpIsDeleted);
                        final Integer _tmpMaxAttendees;
                        if (_cursor.isNull(_cursorIndexOfMaxAttendees)) {
                            _tmpMaxAttendees = null;
                        } else {
                            _tmpMaxAttendees = _cursor.getInt(_cursorIndexOfMaxAttendees);
                        }
                        _item.setMaxAttendees(_tmpMaxAttendees);
                        final String _tmp_33;
                        if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                            _tmp_33 = null;
                        } else {
                            _tmp_33 = _cursor.getString(_cursorIndexOfStartDateTime);
                        }
                        _item.setStartDateTime(converters.parseOffsetDateTime(_tmp_33));
                        final String _tmp_34;
                        if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                            _tmp_34 = null;
                        } else {
                            _tmp_34 = _cursor.getString(_cursorIndexOfEndDateTime);
                        }
                        _item.setEndDateTime(converters.parseOffsetDateTime(_tmp_34));
                        final String _tmp_35;
                        if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                            _tmp_35 = null;
                        } else {
                            _tmp_35 = _cursor.getString(_cursorIndexOfCloseDate);
                        }
                        _item.setCloseDate(converters.parseOffsetDateTime(_tmp_35));
                        final Boolean _tmpIsFullDayEvent;
                        final Integer _tmp_36;
                        if (_cursor.isNull(_cursorIndexOfIsFullDayEvent)) {
                            _tmp_36 = null;
                        } else {
                            _tmp_36 = _cursor.getInt(_cursorIndexOfIsFullDayEvent);
                        }
                        _tmpIsFullDayEvent = _tmp_36 == null ? null : _tmp_36 != 0;
                        _item.setIsFullDayEvent(_tmpIsFullDayEvent);
                        final String _tmp_37;
                        if (_cursor.isNull(_cursorIndexOfPricing)) {
                            _tmp_37 = null;
                        } else {
                            _tmp_37 = _cursor.getString(_cursorIndexOfPricing);
                        }
                        _item.setPricing(converters.parsePricing(_tmp_37));
                        final Integer _tmpMyRegistrationsCount;
                        if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
                            _tmpMyRegistrationsCount = null;
                        } else {
                            _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
                        }
                        _item.setMyRegistrationsCount(_tmpMyRegistrationsCount);
                        // The survey was built at the top of the loop, before the item existed. It
                        // is attached last, so a survey that fails the user-type check stops the
                        // row before any item is added.
                        _item.setSurvey(_tmpSurvey);
                        _result.add(_item);
                    }
                    // Each run returns a new list, so observers receive a fresh list after every
                    // invalidation.
                    return _result;
                } finally {
                    // The cursor is closed even if a converter or the survey check throws partway
                    // through the rows.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is reused on every re-run of call(), so it can only be released
                // once the Callable itself is unreachable. Releasing it inside call() would return
                // it to the shared pool while later invalidations still bind and execute it.
                _statement.release();
            }
        });
    }

}

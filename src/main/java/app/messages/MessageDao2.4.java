package app.messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.Survey;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.api.model.SurveyUserType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import r2.z_2;

import v2.b_2;

/**
 * MessageDao implementation that turns rows of the messages table into CompleteMessage objects.
 * Each object includes an embedded Survey read from the survey_ columns.
 */
public final class MessageDao2 extends MessageDao {
    /**
     * One Converters instance per DAO performs every column-to-value conversion in this class.
     */
    private final Converters __converters = new Converters();
    private final r2.r_2 __db;
    private final r2.i_2<CompleteMessage> __completeMessageAdapter;
    private final r2.i_2<CompleteMessage> __completeMessageAdapter_1;
    private final z_2 __preparedStmt;
    private final z_2 __preparedStmt_1;
    private final z_2 __preparedStmt_2;

    @Override
    public LiveData<List<CompleteMessage>> observeGroupMessages(String groupId) {
        // Only rows whose publishStatus is exactly the text 'draft' are returned. Rows whose
        // isDeleted is NULL are excluded along with deleted ones, since NULL = 0 is not true. In
        // SQLite NULLs sort lowest, so under DESC, rows with a null score come after every scored
        // row.
        final String _sql = "SELECT * FROM messages WHERE inGroupId = ? "
                + "AND publishStatus = 'draft' AND isDeleted = 0 ORDER BY score DESC";
        final r2.u_2 _statement = r2.u_2.d(_sql, 1);
        // SQLite numbers ? placeholders from 1, and _sql has exactly one. Adding a placeholder
        // before inGroupId would shift this index.
        int _argIndex = 1;
        if (groupId == null) {
            _statement.d1(_argIndex);
        } else {
            _statement.B0(_argIndex, groupId);
        }
        // The Callable captures _statement and __db, so both stay reachable for as long as the
        // callable does.
        return __db.n().e(new String[] { "messages" }, false,
                new Callable<List<CompleteMessage>>() {
                    @Override
                    public List<CompleteMessage> call() throws Exception {
                        // A new cursor is opened on each call() and closed in the finally below.
                        // Nothing from one call carries over to the next except _statement.
                        final Cursor _cursor = b_2.c(__db, _statement, false, null);
                        try {
                            // Column positions are looked up once per query, before the row loop,
                            // and reused for every row. Each name must match a column of the
                            // messages table selected by SELECT *.
                            final int _cursorIndexOfMsgType = v2.a_2.d(_cursor, "msgType");
                            final int _cursorIndexOfId = v2.a_2.d(_cursor, "id");
                            final int _cursorIndexOfInGroupId = v2.a_2.d(_cursor, "inGroupId");
                            final int _cursorIndexOfChannelId = v2.a_2.d(_cursor, "channelId");
                            final int _cursorIndexOfChannel = v2.a_2.d(_cursor, "channel");
                            final int _cursorIndexOfInMyTimeline = v2.a_2.d(_cursor, "inMyTimeline");
                            final int _cursorIndexOfScore = v2.a_2.d(_cursor, "score");
                            final int _cursorIndexOfCreatedAt = v2.a_2.d(_cursor, "createdAt");
                            final int _cursorIndexOfLastEdit = v2.a_2.d(_cursor, "lastEdit");
                            final int _cursorIndexOfTitle = v2.a_2.d(_cursor, "title");
                            final int _cursorIndexOfContent = v2.a_2.d(_cursor, "content");
                            final int _cursorIndexOfCompany = v2.a_2.d(_cursor, "company");
                            final int _cursorIndexOfAccount = v2.a_2.d(_cursor, "account");
                            final int _cursorIndexOfIsPrivate = v2.a_2.d(_cursor, "isPrivate");
                            final int _cursorIndexOfReplyCount = v2.a_2.d(_cursor, "replyCount");
                            final int _cursorIndexOfInterestCount = v2.a_2.d(_cursor, "interestCount");
                            final int _cursorIndexOfIsInterested = v2.a_2.d(_cursor, "isInterested");
                            final int _cursorIndexOfIsFollowing = v2.a_2.d(_cursor, "isFollowing");
                            final int _cursorIndexOfHasReplied = v2.a_2.d(_cursor, "hasReplied");
                            final int _cursorIndexOfAttachments = v2.a_2.d(_cursor, "attachments");
                            final int _cursorIndexOfEmbeds = v2.a_2.d(_cursor, "embeds");
                            final int _cursorIndexOfTargets = v2.a_2.d(_cursor, "targets");
                            final int _cursorIndexOfPresentCount = v2.a_2.d(_cursor, "presentCount");
                            final int _cursorIndexOfPresenceId = v2.a_2.d(_cursor, "presenceId");
                            final int _cursorIndexOfDate = v2.a_2.d(_cursor, "date");
                            final int _cursorIndexOfEndDate = v2.a_2.d(_cursor, "endDate");
                            final int _cursorIndexOfStartDate = v2.a_2.d(_cursor, "startDate");
                            final int _cursorIndexOfEndTime = v2.a_2.d(_cursor, "endTime");
                            final int _cursorIndexOfStartTime = v2.a_2.d(_cursor, "startTime");
                            final int _cursorIndexOfIsPresent = v2.a_2.d(_cursor, "isPresent");
                            final int _cursorIndexOfCalendarOnly = v2.a_2.d(_cursor, "calendarOnly");
                            final int _cursorIndexOfPlace = v2.a_2.d(_cursor, "place");
                            final int _cursorIndexOfCanRegister = v2.a_2.d(_cursor, "canRegister");
                            final int _cursorIndexOfTags = v2.a_2.d(_cursor, "tags");
                            final int _cursorIndexOfPoll = v2.a_2.d(_cursor, "poll");
                            final int _cursorIndexOfType = v2.a_2.d(_cursor, "type");
                            final int _cursorIndexOfLocationString = v2.a_2.d(_cursor, "locationString");
                            final int _cursorIndexOfLocation = v2.a_2.d(_cursor, "location");
                            final int _cursorIndexOfIssueTime = v2.a_2.d(_cursor, "issueTime");
                            final int _cursorIndexOfStatus = v2.a_2.d(_cursor, "status");
                            final int _cursorIndexOfLatestReplies = v2.a_2.d(_cursor, "latestReplies");
                            final int _cursorIndexOfLatestInterested = v2.a_2.d(_cursor, "latestInterested");
                            final int _cursorIndexOfLatestRegistered = v2.a_2.d(_cursor, "latestRegistered");
                            final int _cursorIndexOfMyRegistration = v2.a_2.d(_cursor, "myRegistration");
                            final int _cursorIndexOfRepliesDisabled = v2.a_2.d(_cursor, "repliesDisabled");
                            final int _cursorIndexOfVideoUrl = v2.a_2.d(_cursor, "videoUrl");
                            final int _cursorIndexOfPublishStatus = v2.a_2.d(_cursor, "publishStatus");
                            final int _cursorIndexOfScheduledAt = v2.a_2.d(_cursor, "scheduledAt");
                            final int _cursorIndexOfPermissions = v2.a_2.d(_cursor, "permissions");
                            final int _cursorIndexOfIsDeleted = v2.a_2.d(_cursor, "isDeleted");
                            final int _cursorIndexOfMaxAttendees = v2.a_2.d(_cursor, "maxAttendees");
                            final int _cursorIndexOfStartDateTime = v2.a_2.d(_cursor, "startDateTime");
                            final int _cursorIndexOfEndDateTime = v2.a_2.d(_cursor, "endDateTime");
                            final int _cursorIndexOfCloseDate = v2.a_2.d(_cursor, "closeDate");
                            final int _cursorIndexOfIsFullDayEvent = v2.a_2.d(_cursor, "isFullDayEvent");
                            final int _cursorIndexOfPricing = v2.a_2.d(_cursor, "pricing");
                            final int _cursorIndexOfMyRegistrationsCount = v2.a_2.d(_cursor, "myRegistrationsCount");
                            // The survey_-prefixed columns make up the embedded Survey. They are
                            // read together in the loop below and never set directly on the
                            // message.
                            final int _cursorIndexOfSurveyCloseDate = v2.a_2.d(_cursor, "survey_closeDate");
                            final int _cursorIndexOfSurveyUserType = v2.a_2.d(_cursor, "survey_userType");
                            final int _cursorIndexOfSurveyResultsPublic = v2.a_2.d(_cursor, "survey_resultsPublic");
                            final int _cursorIndexOfSurveyQuestionCount = v2.a_2.d(_cursor, "survey_questionCount");
                            final int _cursorIndexOfSurveyQuestions = v2.a_2.d(_cursor, "survey_questions");
                            final int _cursorIndexOfSurveyHasCompleted = v2.a_2.d(_cursor, "survey_hasCompleted");
                            final int _cursorIndexOfSurveySubmissionCount = v2.a_2.d(_cursor, "survey_submissionCount");
                            final int _cursorIndexOfSurveyLatestSubmissions = v2.a_2.d(_cursor, "survey_latestSubmissions");
                            // Presized to the row count so the list never grows while filling. An
                            // empty cursor yields an empty list, never null.
                            final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
                            // One CompleteMessage per row, in the order given by ORDER BY score
                            // DESC.
                            while (_cursor.moveToNext()) {
                                // The embedded survey is absent only when all of its columns are null
                                final Survey _tmpSurvey;
                                // All eight survey columns are tested here. A new survey column
                                // must be added to this test too, or a row holding only that
                                // column would map to a null survey.
                                if (_cursor.isNull(_cursorIndexOfSurveyCloseDate) && _cursor.isNull(_cursorIndexOfSurveyUserType) && _cursor.isNull(_cursorIndexOfSurveyResultsPublic) && _cursor.isNull(_cursorIndexOfSurveyQuestionCount) && _cursor.isNull(_cursorIndexOfSurveyQuestions) && _cursor.isNull(_cursorIndexOfSurveyHasCompleted) && _cursor.isNull(_cursorIndexOfSurveySubmissionCount) && _cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                                    _tmpSurvey = null;
                                } else {
                                    // At least one survey column is non-null from here on, so a
                                    // Survey is always built. Any survey column that is still null
                                    // is converted on its own terms below.
                                    final Date _tmpCloseDate;
                                    final Long _tmp;
                                    if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
                                    }
                                    // survey_closeDate is stored as a long and goes through
                                    // longToDate, unlike the message's own text date columns. A
                                    // null column reaches longToDate as null, not as 0.
                                    _tmpCloseDate = __converters.longToDate(_tmp);
                                    final SurveyUserType _tmpUserType;
                                    final String _tmp_1;
                                    if (_cursor.isNull(_cursorIndexOfSurveyUserType)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = _cursor.getString(_cursorIndexOfSurveyUserType);
                                    }
                                    // parseSurveyUserType is called only with a non-null string. A
                                    // null column goes straight to the non-null check below.
                                    if (_tmp_1 == null) {
                                        _tmpUserType = null;
                                    } else {
                                        _tmpUserType = __converters.parseSurveyUserType(_tmp_1);
                                    }
                                    // A row with any survey column set but a null survey_userType
                                    // makes the whole query throw, not just skip that row. For
                                    // example, only survey_questionCount = 3 with everything else
                                    // null reaches this check and fails. The same happens if
                                    // parseSurveyUserType returns null for a stored string.
                                    if (_tmpUserType == null) {
                                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
                                    }
                                    final boolean _tmpResultsPublic;
                                    final int _tmp_2;
                                    // Read without a null check because the Survey field is a
                                    // primitive boolean and cannot hold null. Any nonzero value
                                    // counts as true, so 1, 2 and -1 all give true.
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfSurveyResultsPublic);
                                    _tmpResultsPublic = _tmp_2 != 0;
                                    final int _tmpQuestionCount;
                                    // Read without a null check; the Survey field is a primitive
                                    // int and cannot carry a missing count.
                                    _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
                                    final List<SurveyQuestion> _tmpQuestions;
                                    final String _tmp_3;
                                    if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                                        _tmp_3 = null;
                                    } else {
                                        _tmp_3 = _cursor.getString(_cursorIndexOfSurveyQuestions);
                                    }
                                    // A null column is passed to parseSurveyQuestionList as null.
                                    // Whatever it returns for null is what the Survey holds.
                                    _tmpQuestions = __converters.parseSurveyQuestionList(_tmp_3);
                                    final boolean _tmpHasCompleted;
                                    final int _tmp_4;
                                    // Same rule as resultsPublic: any nonzero int is true.
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfSurveyHasCompleted);
                                    _tmpHasCompleted = _tmp_4 != 0;
                                    final int _tmpSubmissionCount;
                                    // Read without a null check, like questionCount.
                                    _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSurveySubmissionCount);
                                    final List<SurveySubmission> _tmpLatestSubmissions;
                                    final String _tmp_5;
                                    if (_cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                                        _tmp_5 = null;
                                    } else {
                                        _tmp_5 = _cursor.getString(_cursorIndexOfSurveyLatestSubmissions);
                                    }
                                    _tmpLatestSubmissions = __converters.parseSurveySubmissionList(_tmp_5);
                                    // Argument order must match the Survey constructor exactly.
                                    // questionCount and submissionCount are both int, and
                                    // resultsPublic and hasCompleted are both boolean, so swapping
                                    // either pair still compiles but silently crosses the values.
                                    _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
                                }
                                final CompleteMessage _item;
                                // Built empty and filled by setters; every setter below runs for
                                // every row, so no field keeps a value from construction.
                                _item = new CompleteMessage();
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfMsgType)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfMsgType);
                                }
                                // msgType is stored as text and converted. A null column is handed
                                // to the converter as null rather than skipped.
                                _item.setMsgType(__converters.parseMsgTypeEnum(_tmp_6));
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
                                final String _tmp_7;
                                if (_cursor.isNull(_cursorIndexOfChannel)) {
                                    _tmp_7 = null;
                                } else {
                                    _tmp_7 = _cursor.getString(_cursorIndexOfChannel);
                                }
                                _item.setChannel(__converters.parseChannel(_tmp_7));
                                final Boolean _tmpInMyTimeline;
                                final Integer _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getInt(_cursorIndexOfInMyTimeline);
                                }
                                // Nullable flags keep three states: NULL stays null, 0 becomes
                                // false, and any other int becomes true. For example, 1 gives true
                                // and -1 also gives true.
                                _tmpInMyTimeline = _tmp_8 == null ? null : _tmp_8 != 0;
                                _item.setInMyTimeline(_tmpInMyTimeline);
                                final Integer _tmpScore;
                                if (_cursor.isNull(_cursorIndexOfScore)) {
                                    _tmpScore = null;
                                } else {
                                    _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                                }
                                // score is what the query sorts on. It is kept nullable here, so a
                                // row with no score maps to a null score rather than 0.
                                _item.setScore(_tmpScore);
                                final Date _tmpCreatedAt;
                                final Long _tmp_9;
                                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                    _tmp_9 = null;
                                } else {
                                    // createdAt and lastEdit are stored as longs and go through
                                    // longToDate. The five OffsetDateTime fields further down are
                                    // stored as text instead.
                                    _tmp_9 = _cursor.getLong(_cursorIndexOfCreatedAt);
                                }
                                _tmpCreatedAt = __converters.longToDate(_tmp_9);
                                _item.setCreatedAt(_tmpCreatedAt);
                                final Date _tmpLastEdit;
                                final Long _tmp_10;
                                if (_cursor.isNull(_cursorIndexOfLastEdit)) {
                                    _tmp_10 = null;
                                } else {
                                    _tmp_10 = _cursor.getLong(_cursorIndexOfLastEdit);
                                }
                                _tmpLastEdit = __converters.longToDate(_tmp_10);
                                _item.setLastEdit(_tmpLastEdit);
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
                                final String _tmp_11;
                                if (_cursor.isNull(_cursorIndexOfCompany)) {
                                    _tmp_11 = null;
                                } else {
                                    _tmp_11 = _cursor.getString(_cursorIndexOfCompany);
                                }
                                // company and account are stored as single text columns and
                                // rebuilt by their converters. A null column is passed through as
                                // null.
                                _item.setCompany(__converters.parseCompany(_tmp_11));
                                final String _tmp_12;
                                if (_cursor.isNull(_cursorIndexOfAccount)) {
                                    _tmp_12 = null;
                                } else {
                                    _tmp_12 = _cursor.getString(_cursorIndexOfAccount);
                                }
                                _item.setAccount(__converters.parseAccount(_tmp_12));
                                final Boolean _tmpIsPrivate;
                                final Integer _tmp_13;
                                if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                                    _tmp_13 = null;
                                } else {
                                    _tmp_13 = _cursor.getInt(_cursorIndexOfIsPrivate);
                                }
                                _tmpIsPrivate = _tmp_13 == null ? null : _tmp_13 != 0;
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
                                final Integer _tmp_14;
                                if (_cursor.isNull(_cursorIndexOfIsInterested)) {
                                    _tmp_14 = null;
                                } else {
                                    _tmp_14 = _cursor.getInt(_cursorIndexOfIsInterested);
                                }
                                _tmpIsInterested = _tmp_14 == null ? null : _tmp_14 != 0;
                                _item.setIsInterested(_tmpIsInterested);
                                final Boolean _tmpIsFollowing;
                                final Integer _tmp_15;
                                if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                                    _tmp_15 = null;
                                } else {
                                    _tmp_15 = _cursor.getInt(_cursorIndexOfIsFollowing);
                                }
                                _tmpIsFollowing = _tmp_15 == null ? null : _tmp_15 != 0;
                                _item.setIsFollowing(_tmpIsFollowing);
                                final Boolean _tmpHasReplied;
                                final Integer _tmp_16;
                                if (_cursor.isNull(_cursorIndexOfHasReplied)) {
                                    _tmp_16 = null;
                                } else {
                                    _tmp_16 = _cursor.getInt(_cursorIndexOfHasReplied);
                                }
                                _tmpHasReplied = _tmp_16 == null ? null : _tmp_16 != 0;
                                _item.setHasReplied(_tmpHasReplied);
                                final String _tmp_17;
                                if (_cursor.isNull(_cursorIndexOfAttachments)) {
                                    _tmp_17 = null;
                                } else {
                                    _tmp_17 = _cursor.getString(_cursorIndexOfAttachments);
                                }
                                // attachments, embeds and targets are each one text column holding
                                // a whole list, rebuilt by the matching converter.
                                _item.setAttachments(__converters.parseFileList(_tmp_17));
                                final String _tmp_18;
                                if (_cursor.isNull(_cursorIndexOfEmbeds)) {
                                    _tmp_18 = null;
                                } else {
                                    _tmp_18 = _cursor.getString(_cursorIndexOfEmbeds);
                                }
                                _item.setEmbeds(__converters.parseEmbedItemList(_tmp_18));
                                final String _tmp_19;
                                if (_cursor.isNull(_cursorIndexOfTargets)) {
                                    _tmp_19 = null;
                                } else {
                                    _tmp_19 = _cursor.getString(_cursorIndexOfTargets);
                                }
                                _item.setTargets(__converters.parseQuickList(_tmp_19));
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
                                // date, endDate, startDate, endTime and startTime are kept as raw
                                // strings with no parsing. They differ from startDateTime and
                                // endDateTime, which are parsed below.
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
                                final Integer _tmp_20;
                                if (_cursor.isNull(_cursorIndexOfIsPresent)) {
                                    _tmp_20 = null;
                                } else {
                                    _tmp_20 = _cursor.getInt(_cursorIndexOfIsPresent);
                                }
                                _tmpIsPresent = _tmp_20 == null ? null : _tmp_20 != 0;
                                _item.setIsPresent(_tmpIsPresent);
                                final Boolean _tmpCalendarOnly;
                                final Integer _tmp_21;
                                if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
                                    _tmp_21 = null;
                                } else {
                                    _tmp_21 = _cursor.getInt(_cursorIndexOfCalendarOnly);
                                }
                                _tmpCalendarOnly = _tmp_21 == null ? null : _tmp_21 != 0;
                                _item.setCalendarOnly(_tmpCalendarOnly);
                                final String _tmpPlace;
                                if (_cursor.isNull(_cursorIndexOfPlace)) {
                                    _tmpPlace = null;
                                } else {
                                    _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                                }
                                _item.setPlace(_tmpPlace);
                                final Boolean _tmpCanRegister;
                                final Integer _tmp_22;
                                if (_cursor.isNull(_cursorIndexOfCanRegister)) {
                                    _tmp_22 = null;
                                } else {
                                    _tmp_22 = _cursor.getInt(_cursorIndexOfCanRegister);
                                }
                                _tmpCanRegister = _tmp_22 == null ? null : _tmp_22 != 0;
                                _item.setCanRegister(_tmpCanRegister);
                                final List<String> _tmpTags;
                                final String _tmp_23;
                                if (_cursor.isNull(_cursorIndexOfTags)) {
                                    _tmp_23 = null;
                                } else {
                                    _tmp_23 = _cursor.getString(_cursorIndexOfTags);
                                }
                                // tags and permissions share parseStringList, so both columns must
                                // be stored in the same text form.
                                _tmpTags = __converters.parseStringList(_tmp_23);
                                _item.setTags(_tmpTags);
                                final String _tmp_24;
                                if (_cursor.isNull(_cursorIndexOfPoll)) {
                                    _tmp_24 = null;
                                } else {
                                    _tmp_24 = _cursor.getString(_cursorIndexOfPoll);
                                }
                                _item.setPoll(__converters.parsePoll(_tmp_24));
                                final String _tmp_25;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmp_25 = null;
                                } else {
                                    _tmp_25 = _cursor.getString(_cursorIndexOfType);
                                }
                                _item.setType(__converters.parseIssueType(_tmp_25));
                                final String _tmpLocationString;
                                if (_cursor.isNull(_cursorIndexOfLocationString)) {
                                    _tmpLocationString = null;
                                } else {
                                    _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
                                }
                                _item.setLocationString(_tmpLocationString);
                                final String _tmp_26;
                                if (_cursor.isNull(_cursorIndexOfLocation)) {
                                    _tmp_26 = null;
                                } else {
                                    _tmp_26 = _cursor.getString(_cursorIndexOfLocation);
                                }
                                _item.setLocation(__converters.parsePoint(_tmp_26));
                                final String _tmp_27;
                                if (_cursor.isNull(_cursorIndexOfIssueTime)) {
                                    _tmp_27 = null;
                                } else {
                                    _tmp_27 = _cursor.getString(_cursorIndexOfIssueTime);
                                }
                                // issueTime, scheduledAt, startDateTime, endDateTime and closeDate
                                // all go through parseOffsetDateTime and so share one stored text
                                // format.
                                _item.setIssueTime(__converters.parseOffsetDateTime(_tmp_27));
                                final String _tmp_28;
                                if (_cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmp_28 = null;
                                } else {
                                    _tmp_28 = _cursor.getString(_cursorIndexOfStatus);
                                }
                                _item.setStatus(__converters.parseStatusEnum(_tmp_28));
                                final String _tmp_29;
                                if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
                                    _tmp_29 = null;
                                } else {
                                    _tmp_29 = _cursor.getString(_cursorIndexOfLatestReplies);
                                }
                                // latestReplies, latestInterested and latestRegistered are each
                                // stored as one text column holding a list.
                                _item.setLatestReplies(__converters.parseReplyList(_tmp_29));
                                final String _tmp_30;
                                if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
                                    _tmp_30 = null;
                                } else {
                                    _tmp_30 = _cursor.getString(_cursorIndexOfLatestInterested);
                                }
                                _item.setLatestInterested(__converters.parseInterestList(_tmp_30));
                                final String _tmp_31;
                                if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
                                    _tmp_31 = null;
                                } else {
                                    _tmp_31 = _cursor.getString(_cursorIndexOfLatestRegistered);
                                }
                                _item.setLatestRegistered(__converters.parsePresenceList(_tmp_31));
                                final String _tmp_32;
                                if (_cursor.isNull(_cursorIndexOfMyRegistration)) {
                                    _tmp_32 = null;
                                } else {
                                    _tmp_32 = _cursor.getString(_cursorIndexOfMyRegistration);
                                }
                                _item.setMyRegistration(__converters.parseEventRegistration(_tmp_32));
                                final boolean _tmpRepliesDisabled;
                                final int _tmp_33;
                                // repliesDisabled is read with no null check and stored as a
                                // primitive boolean. Any nonzero value means true.
                                _tmp_33 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
                                _tmpRepliesDisabled = _tmp_33 != 0;
                                _item.setRepliesDisabled(_tmpRepliesDisabled);
                                final String _tmpVideoUrl;
                                if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                                    _tmpVideoUrl = null;
                                } else {
                                    _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                                }
                                _item.setVideoUrl(_tmpVideoUrl);
                                final String _tmp_34;
                                if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
                                    _tmp_34 = null;
                                } else {
                                    // Because of the WHERE clause, the stored text here is always
                                    // 'draft' in this query.
                                    _tmp_34 = _cursor.getString(_cursorIndexOfPublishStatus);
                                }
                                // parsePublishStatus always receives 'draft' here.
                                _item.setPublishStatus(__converters.parsePublishStatus(_tmp_34));
                                final String _tmp_35;
                                if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
                                    _tmp_35 = null;
                                } else {
                                    _tmp_35 = _cursor.getString(_cursorIndexOfScheduledAt);
                                }
                                _item.setScheduledAt(__converters.parseOffsetDateTime(_tmp_35));
                                final List<String> _tmpPermissions;
                                final String _tmp_36;
                                if (_cursor.isNull(_cursorIndexOfPermissions)) {
                                    _tmp_36 = null;
                                } else {
                                    _tmp_36 = _cursor.getString(_cursorIndexOfPermissions);
                                }
                                _tmpPermissions = __converters.parseStringList(_tmp_36);
                                _item.setPermissions(_tmpPermissions);
                                final Boolean _tmpIsDeleted;
                                final Integer _tmp_37;
                                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                                    _tmp_37 = null;
                                } else {
                                    _tmp_37 = _cursor.getInt(_cursorIndexOfIsDeleted);
                                }
                                // The WHERE clause admits only rows with isDeleted = 0, so every
                                // item this query returns has isDeleted false. A NULL isDeleted
                                // never reaches this point because NULL = 0 is not true in SQL.
                                _tmpIsDeleted = _tmp_37 == null ? null : _tmp_37 != 0;
                                _item.setIsDeleted(_tmpIsDeleted);
                                final Integer _tmpMaxAttendees;
                                if (_cursor.isNull(_cursorIndexOfMaxAttendees)) {
                                    _tmpMaxAttendees = null;
                                } else {
                                    _tmpMaxAttendees = _cursor.getInt(_cursorIndexOfMaxAttendees);
                                }
                                _item.setMaxAttendees(_tmpMaxAttendees);
                                final String _tmp_38;
                                if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                                    _tmp_38 = null;
                                } else {
                                    _tmp_38 = _cursor.getString(_cursorIndexOfStartDateTime);
                                }
                                _item.setStartDateTime(__converters.parseOffsetDateTime(_tmp_38));
                                final String _tmp_39;
                                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                                    _tmp_39 = null;
                                } else {
                                    _tmp_39 = _cursor.getString(_cursorIndexOfEndDateTime);
                                }
                                _item.setEndDateTime(__converters.parseOffsetDateTime(_tmp_39));
                                final String _tmp_40;
                                if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                                    _tmp_40 = null;
                                } else {
                                    _tmp_40 = _cursor.getString(_cursorIndexOfCloseDate);
                                }
                                _item.setCloseDate(__converters.parseOffsetDateTime(_tmp_40));
                                final Boolean _tmpIsFullDayEvent;
                                final Integer _tmp_41;
                                if (_cursor.isNull(_cursorIndexOfIsFullDayEvent)) {
                                    _tmp_41 = null;
                                } else {
                                    _tmp_41 = _cursor.getInt(_cursorIndexOfIsFullDayEvent);
                                }
                                _tmpIsFullDayEvent = _tmp_41 == null ? null : _tmp_41 != 0;
                                _item.setIsFullDayEvent(_tmpIsFullDayEvent);
                                final String _tmp_42;
                                if (_cursor.isNull(_cursorIndexOfPricing)) {
                                    _tmp_42 = null;
                                } else {
                                    _tmp_42 = _cursor.getString(_cursorIndexOfPricing);
                                }
                                _item.setPricing(__converters.parsePricing(_tmp_42));
                                final Integer _tmpMyRegistrationsCount;
                                if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
                                    _tmpMyRegistrationsCount = null;
                                } else {
                                    _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
                                }
                                _item.setMyRegistrationsCount(_tmpMyRegistrationsCount);
                                // The Survey is set last but built first. A failure while building
                                // it stops the row before any message setter runs.
                                _item.setSurvey(_tmpSurvey);
                                _result.add(_item);
                            }
                            // Rows are never filtered in Java; every row the query returns becomes
                            // one item.
                            return _result;
                        } finally {
                            // Closed in finally, so the cursor is released even when a converter
                            // or the survey check throws partway through a row.
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // This runs only when the callable is garbage-collected, so its timing is
                        // not predictable. Every call() before then uses the same captured
                        // _statement.
                        _statement.i();
                    }
                });
    }

}

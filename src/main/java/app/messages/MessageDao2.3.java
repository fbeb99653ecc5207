package app.messages;

import android.database.Cursor;

import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.Survey;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.api.model.SurveyUserType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.lifecycle.LiveData;

import r2.z_2;

import v2.b_2;

/**
 * Implementation of {@link MessageDao}.
 */
public final class MessageDao2 extends MessageDao {
  private final r2.r_2 database;

  private final MessageConverters converters = new MessageConverters();

  private final r2.i_2<CompleteMessage> insertionAdapter;

  private final r2.i_2<CompleteMessage> deletionAdapter;

  private final z_2 deleteStatement;

  private final z_2 clearStatement2;

  
  // ── Live group-scoped feed ───────────────────────────────────────────────

  @Override
  public LiveData<List<CompleteMessage>> observeGroupMessages(final String groupId) {
    // Only published, non-deleted rows of the group are returned, highest score first. Under SQL
    // rules a NULL isDeleted fails "isDeleted = 0", so such rows are left out. In SQLite, rows
    // with a NULL score sort last under DESC.
    final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND publishStatus = 'published' AND isDeleted = 0 ORDER BY score DESC";
    final r2.u_2 _statement = r2.u_2.d(_sql, 1);
    // A null groupId goes through d1 instead of B0. Under SQL rules "inGroupId = NULL" is never
    // true, so a NULL there matches no row.
    if (groupId == null) {
      _statement.d1(1);
    } else {
      _statement.B0(1, groupId);
    }
    // The table list names only messages, the one table this query reads. If the query is changed
    // to join another table, that table must be added here too.
    return database.n().e(new String[]{"messages"}, false, new Callable<List<CompleteMessage>>() {
      // Every run of call() reuses the statement bound above. The rows are read fresh from the
      // cursor each time, and a new list is built.
      @Override
      public List<CompleteMessage> call() throws Exception {
        // This cursor is closed in the finally block below on every path, including when a row
        // conversion throws.
        final Cursor _cursor = b_2.c(database, _statement, false, null);
        try {
          // Each column index is looked up once, before the row loop, and reused for every row.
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
          final int _cursorIndexOfSurveyCloseDate = v2.a_2.d(_cursor, "survey_closeDate");
          final int _cursorIndexOfSurveyUserType = v2.a_2.d(_cursor, "survey_userType");
          final int _cursorIndexOfSurveyResultsPublic = v2.a_2.d(_cursor, "survey_resultsPublic");
          final int _cursorIndexOfSurveyQuestionCount = v2.a_2.d(_cursor, "survey_questionCount");
          final int _cursorIndexOfSurveyQuestions = v2.a_2.d(_cursor, "survey_questions");
          final int _cursorIndexOfSurveyHasCompleted = v2.a_2.d(_cursor, "survey_hasCompleted");
          final int _cursorIndexOfSurveySubmissionCount = v2.a_2.d(_cursor, "survey_submissionCount");
          final int _cursorIndexOfSurveyLatestSubmissions = v2.a_2.d(_cursor, "survey_latestSubmissions");
          // The list is sized to the cursor's row count. With no matching rows the loop never runs
          // and an empty list is returned, never null.
          final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The embedded survey is absent when all of its columns are null
            final Survey _tmpSurvey;
            final boolean _cursorIsNull60;
            _cursorIsNull60 = _cursor.isNull(_cursorIndexOfSurveyCloseDate);
            final boolean _cursorIsNull61;
            _cursorIsNull61 = _cursor.isNull(_cursorIndexOfSurveyUserType);
            final boolean _cursorIsNull62;
            _cursorIsNull62 = _cursor.isNull(_cursorIndexOfSurveyResultsPublic);
            final boolean _cursorIsNull63;
            _cursorIsNull63 = _cursor.isNull(_cursorIndexOfSurveyQuestionCount);
            final boolean _cursorIsNull64;
            _cursorIsNull64 = _cursor.isNull(_cursorIndexOfSurveyQuestions);
            final boolean _cursorIsNull65;
            _cursorIsNull65 = _cursor.isNull(_cursorIndexOfSurveyHasCompleted);
            final boolean _cursorIsNull66;
            _cursorIsNull66 = _cursor.isNull(_cursorIndexOfSurveySubmissionCount);
            final boolean _cursorIsNull67;
            _cursorIsNull67 = _cursor.isNull(_cursorIndexOfSurveyLatestSubmissions);
            // The survey is null only when all eight survey_ columns are null. If any one is set,
            // for example only survey_closeDate, a Survey is built from whatever the other columns
            // hold.
            if (_cursorIsNull60 && _cursorIsNull61 && _cursorIsNull62 && _cursorIsNull63 && _cursorIsNull64 && _cursorIsNull65 && _cursorIsNull66 && _cursorIsNull67) {
              _tmpSurvey = null;
            } else {
              final Date _tmpCloseDate;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
              }
              _tmpCloseDate = converters.longToDate(_tmp_1);
              final SurveyUserType _tmpUserType;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSurveyUserType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSurveyUserType);
              }
              if (_tmp_2 == null) {
                _tmpUserType = null;
              } else {
                _tmpUserType = converters.parseSurveyUserType(_tmp_2);
              }
              // A Survey needs a user type. A row with some survey_ columns set but
              // survey_userType null throws here. The exception leaves call(), so the whole list
              // fails, not just that row.
              if (_tmpUserType == null) {
                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
              }
              final boolean _tmpResultsPublic;
              final int _tmp_3;
              // survey_resultsPublic and survey_hasCompleted are read into primitives without a
              // null check. Any nonzero value is true, so 1 and 2 both give true.
              _tmp_3 = _cursor.getInt(_cursorIndexOfSurveyResultsPublic);
              _tmpResultsPublic = _tmp_3 != 0;
              final int _tmpQuestionCount;
              // The question count comes from its own column, not from the size of the parsed
              // question list, so the two can differ.
              _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
              final List<SurveyQuestion> _tmpQuestions;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSurveyQuestions);
              }
              // The converter gets null when survey_questions is null. survey_latestSubmissions
              // below is handled the same way.
              _tmpQuestions = converters.parseSurveyQuestionList(_tmp_4);
              final boolean _tmpHasCompleted;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfSurveyHasCompleted);
              _tmpHasCompleted = _tmp_5 != 0;
              final int _tmpSubmissionCount;
              _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSurveySubmissionCount);
              final List<SurveySubmission> _tmpLatestSubmissions;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfSurveyLatestSubmissions);
              }
              _tmpLatestSubmissions = converters.parseSurveySubmissionList(_tmp_6);
              // The Survey is built before the message because its constructor takes every value
              // at once. It is attached to the message only at the end of the row.
              _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
            }
            final CompleteMessage _item;
            _item = new CompleteMessage();
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMsgType);
            }
            // A NULL msgType is passed to the converter as null. What that yields is up to
            // parseMsgTypeEnum.
            _item.setMsgType(converters.parseMsgTypeEnum(_tmp_7));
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
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfChannel);
            }
            _item.setChannel(converters.parseChannel(_tmp_8));
            final Boolean _tmpInMyTimeline;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            // Flags are stored as integers and kept three-state: NULL gives null, 0 gives false,
            // and any other value, such as 1 or 5, gives true.
            _tmpInMyTimeline = _tmp_9 == null ? null : _tmp_9 != 0;
            _item.setInMyTimeline(_tmpInMyTimeline);
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            _item.setScore(_tmpScore);
            final Date _tmpCreatedAt;
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // createdAt and lastEdit are stored as integers and go through longToDate. issueTime,
            // scheduledAt and the event date-times are stored as text and go through
            // parseOffsetDateTime, so the two groups are not interchangeable.
            _tmpCreatedAt = converters.longToDate(_tmp_10);
            _item.setCreatedAt(_tmpCreatedAt);
            final Date _tmpLastEdit;
            final Long _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            _tmpLastEdit = converters.longToDate(_tmp_11);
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
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfCompany);
            }
            _item.setCompany(converters.parseCompany(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAccount);
            }
            _item.setAccount(converters.parseAccount(_tmp_13));
            final Boolean _tmpIsPrivate;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            _tmpIsPrivate = _tmp_14 == null ? null : _tmp_14 != 0;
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
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            _tmpIsInterested = _tmp_15 == null ? null : _tmp_15 != 0;
            _item.setIsInterested(_tmpIsInterested);
            final Boolean _tmpIsFollowing;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            _tmpIsFollowing = _tmp_16 == null ? null : _tmp_16 != 0;
            _item.setIsFollowing(_tmpIsFollowing);
            final Boolean _tmpHasReplied;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            _tmpHasReplied = _tmp_17 == null ? null : _tmp_17 != 0;
            _item.setHasReplied(_tmpHasReplied);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfAttachments);
            }
            _item.setAttachments(converters.parseFileList(_tmp_18));
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            _item.setEmbeds(converters.parseEmbedItemList(_tmp_19));
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfTargets);
            }
            _item.setTargets(converters.parseQuickList(_tmp_20));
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
            // date, startDate, endDate, startTime and endTime are copied as raw strings with no
            // conversion, unlike the date-time columns further down.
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
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIsPresent)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfIsPresent);
            }
            _tmpIsPresent = _tmp_21 == null ? null : _tmp_21 != 0;
            _item.setIsPresent(_tmpIsPresent);
            final Boolean _tmpCalendarOnly;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfCalendarOnly);
            }
            _tmpCalendarOnly = _tmp_22 == null ? null : _tmp_22 != 0;
            _item.setCalendarOnly(_tmpCalendarOnly);
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            _item.setPlace(_tmpPlace);
            final Boolean _tmpCanRegister;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfCanRegister)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfCanRegister);
            }
            _tmpCanRegister = _tmp_23 == null ? null : _tmp_23 != 0;
            _item.setCanRegister(_tmpCanRegister);
            final List<String> _tmpTags;
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfTags);
            }
            // tags and permissions share the same string-list converter, so a change to its
            // storage format affects both columns.
            _tmpTags = converters.parseStringList(_tmp_24);
            _item.setTags(_tmpTags);
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfPoll);
            }
            _item.setPoll(converters.parsePoll(_tmp_25));
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(converters.parseIssueType(_tmp_26));
            final String _tmpLocationString;
            if (_cursor.isNull(_cursorIndexOfLocationString)) {
              _tmpLocationString = null;
            } else {
              _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            }
            _item.setLocationString(_tmpLocationString);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfLocation);
            }
            _item.setLocation(converters.parsePoint(_tmp_27));
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfIssueTime);
            }
            // issueTime is text, unlike createdAt above, and is parsed as an offset date-time.
            _item.setIssueTime(converters.parseOffsetDateTime(_tmp_28));
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(converters.parseStatusEnum(_tmp_29));
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            _item.setLatestReplies(converters.parseReplyList(_tmp_30));
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            _item.setLatestInterested(converters.parseInterestList(_tmp_31));
            final String _tmp_32;
            if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getString(_cursorIndexOfLatestRegistered);
            }
            _item.setLatestRegistered(converters.parsePresenceList(_tmp_32));
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfMyRegistration)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfMyRegistration);
            }
            _item.setMyRegistration(converters.parseEventRegistration(_tmp_33));
            final boolean _tmpRepliesDisabled;
            final int _tmp_34;
            // repliesDisabled is held in a primitive, so unlike the boxed flags it has no null
            // state. Any nonzero value is true.
            _tmp_34 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            _tmpRepliesDisabled = _tmp_34 != 0;
            _item.setRepliesDisabled(_tmpRepliesDisabled);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            _item.setVideoUrl(_tmpVideoUrl);
            final String _tmp_35;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            // Every row reaching this point matched publishStatus = 'published', so the converter
            // only ever sees that value here.
            _item.setPublishStatus(converters.parsePublishStatus(_tmp_35));
            final String _tmp_36;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_36 = null;
            } else {
              _tmp_36 = _cursor.getString(_cursorIndexOfScheduledAt);
            }
            _item.setScheduledAt(converters.parseOffsetDateTime(_tmp_36));
            final List<String> _tmpPermissions;
            final String _tmp_37;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_37 = null;
            } else {
              _tmp_37 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = converters.parseStringList(_tmp_37);
            _item.setPermissions(_tmpPermissions);
            final Boolean _tmpIsDeleted;
            final Integer _tmp_38;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // Rows reaching this point matched isDeleted = 0, so for this query the flag maps to
            // false.
            _tmpIsDeleted = _tmp_38 == null ? null : _tmp_38 != 0;
            _item.setIsDeleted(_tmpIsDeleted);
            final Integer _tmpMaxAttendees;
            if (_cursor.isNull(_cursorIndexOfMaxAttendees)) {
              _tmpMaxAttendees = null;
            } else {
              _tmpMaxAttendees = _cursor.getInt(_cursorIndexOfMaxAttendees);
            }
            _item.setMaxAttendees(_tmpMaxAttendees);
            final String _tmp_39;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_39 = null;
            } else {
              _tmp_39 = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            _item.setStartDateTime(converters.parseOffsetDateTime(_tmp_39));
            final String _tmp_40;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            _item.setEndDateTime(converters.parseOffsetDateTime(_tmp_40));
            final String _tmp_41;
            if (_cursor.isNull(_cursorIndexOfCloseDate)) {
              _tmp_41 = null;
            } else {
              _tmp_41 = _cursor.getString(_cursorIndexOfCloseDate);
            }
            _item.setCloseDate(converters.parseOffsetDateTime(_tmp_41));
            final Boolean _tmpIsFullDayEvent;
            final Integer _tmp_42;
            if (_cursor.isNull(_cursorIndexOfIsFullDayEvent)) {
              _tmp_42 = null;
            } else {
              _tmp_42 = _cursor.getInt(_cursorIndexOfIsFullDayEvent);
            }
            _tmpIsFullDayEvent = _tmp_42 == null ? null : _tmp_42 != 0;
            _item.setIsFullDayEvent(_tmpIsFullDayEvent);
            final String _tmp_43;
            if (_cursor.isNull(_cursorIndexOfPricing)) {
              _tmp_43 = null;
            } else {
              _tmp_43 = _cursor.getString(_cursorIndexOfPricing);
            }
            _item.setPricing(converters.parsePricing(_tmp_43));
            final Integer _tmpMyRegistrationsCount;
            if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
              _tmpMyRegistrationsCount = null;
            } else {
              _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
            }
            _item.setMyRegistrationsCount(_tmpMyRegistrationsCount);
            // The survey built at the start of the row is attached last. It is null when all
            // survey_ columns were null.
            _item.setSurvey(_tmpSurvey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a converter or the user-type check throws.
          _cursor.close();
        }
      }

      // The bound statement is shared by every run of call(). It is handed to i() only here, when
      // the callable itself is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.i();
      }
    });
  }

}

/*
 * Turns rows of the SQLite messages table into CompleteMessage objects wrapped in LiveData, either
 * one message looked up by id or the published, non-deleted messages of one group channel. Each
 * public method binds its arguments into a pooled RoomSQLiteQuery. It then hands Room's
 * invalidation tracker a Callable that reruns the query when the messages table changes while the
 * LiveData is observed. Inside the Callable, column positions are looked up by name, plain columns
 * are copied with null checks, and columns holding richer values pass through the one
 * GsonConverters instance held by the DAO. The eight survey_* columns are folded into one embedded
 * Survey, or into null when all of them are null, and the pooled query goes back to Room only when
 * the Callable is finalized.
 */
package messages;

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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.messages.GsonConverters;
import app.messages.MessageDao;

/**
 * Reads the messages table and rebuilds CompleteMessage rows, including the survey fields stored
 * flat in survey_* columns. Text and number columns go through the shared GsonConverters instance.
 * These two reads of MessageDao are completed by app.messages.MessageDao2, which extends this class.
 */
public abstract class MessageDaoImpl extends MessageDao {
  /**
   * One converter instance per DAO, reused for every row of both queries. observeMessage reaches
   * it through getConverters from inside its anonymous Callable, while observeGroupChannelMessages
   * reads the field directly; both reach this same object.
   */
  private final GsonConverters converters = new GsonConverters();

  /**
   * Read by observeMessage through getDatabase. The constructor stores the same instance here and
   * in database, so both queries run against one RoomDatabase.
   */
  private final RoomDatabase __db;

  private EntityDeletionOrUpdateAdapter<CompleteMessage> __insertionAdapterOfCompleteMessage;

  private EntityDeletionOrUpdateAdapter<CompleteMessage> __deletionAdapterOfCompleteMessage;

  private SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  private SharedSQLiteStatement __preparedStmtOfClearMessages;

  /**
   * Holds the same RoomDatabase as __db, set in the constructor. observeGroupChannelMessages uses
   * it both to register with the invalidation tracker and to run its query.
   */
  private final androidx.room.RoomDatabase database;

  private androidx.room.EntityDeletionOrUpdateAdapter<CompleteMessage> insertionAdapter;

  private androidx.room.EntityDeletionOrUpdateAdapter<CompleteMessage> deletionAdapter;

  private SharedSQLiteStatement clearStatement;

  private SharedSQLiteStatement deleteStatement;

  /**
   * Protected because the class is abstract, so a subclass supplies the database. Nothing here
   * checks it for null; a null database fails only when an observe method calls
   * getInvalidationTracker on it.
   */
  protected MessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.database = __db;
  }

  /**
   * Static accessor used by the anonymous Callable in observeMessage, together with
   * MessageDaoImpl.this, to reach the private database. It adds no logic beyond returning the
   * field.
   */
  static RoomDatabase getDatabase(final MessageDaoImpl dao) {
    return dao.__db;
  }

  /**
   * Counterpart of getDatabase for the converters field. observeMessage calls it once for each
   * converted column of the row it reads.
   */
  static GsonConverters getConverters(final MessageDaoImpl dao) {
    return dao.converters;
  }

  // Observes the message with the given id, mapping its columns (including the embedded survey)
  // into a CompleteMessage, or null when no row matches.
  @Override
  public LiveData<CompleteMessage> observeMessage(final String id) {
    // The statement is built here, when the method is called, but executed later each time the
    // LiveData computes its value.
    final String _sql = "SELECT * FROM messages WHERE id = ?";
    // Takes a query object for this SQL with one argument slot from Room's shared pool. The
    // Callable captures it and reuses it on every rerun, so it must stay bound until the Callable
    // is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since NULL = NULL is not true in SQL, no row matches, and
    // the LiveData then yields null rather than failing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list tells the tracker which writes trigger a rerun, here any change to messages.
    // The false flag means the query does not run inside a transaction. Each rerun rebuilds the
    // whole CompleteMessage from scratch.
    return __db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<CompleteMessage>() {
      @Override
      public CompleteMessage call() throws Exception {
        // Runs the bound query against the database the tracker watches. The false argument skips
        // copying the cursor into memory first, and null means there is no cancellation signal.
        final Cursor _cursor = DBUtil.query(getDatabase(MessageDaoImpl.this), _statement, false, null);
        try {
          // Column positions are resolved by name once per run, not once per row.
          // getColumnIndexOrThrow throws if a column is missing, so renaming or dropping any of
          // these columns breaks this read at run time, not at compile time.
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
          // The embedded Survey is stored flat under a survey_ prefix. These eight indexes feed
          // both the all-null test and the Survey constructor below.
          final int _cursorIndexOfSurveyCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_closeDate");
          final int _cursorIndexOfSurveyUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_userType");
          final int _cursorIndexOfSurveyResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_resultsPublic");
          final int _cursorIndexOfSurveyQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questionCount");
          final int _cursorIndexOfSurveyQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questions");
          final int _cursorIndexOfSurveyHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_hasCompleted");
          final int _cursorIndexOfSurveySubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_submissionCount");
          final int _cursorIndexOfSurveyLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_latestSubmissions");
          // Stays null when the query returns no row.
          final CompleteMessage _result;
          // Reads only the first row. If two rows ever shared this id, the second would be
          // ignored.
          if (_cursor.moveToFirst()) {
            final Survey _tmpSurvey;
            // The Survey is dropped only when all eight survey columns are null, and one non-null
            // column is enough to build it. Example: survey_questionCount = 3 with every other
            // survey column null enters the else branch, then throws at the user-type check below.
            if (_cursor.isNull(_cursorIndexOfSurveyCloseDate) && _cursor.isNull(_cursorIndexOfSurveyUserType) && _cursor.isNull(_cursorIndexOfSurveyResultsPublic) && _cursor.isNull(_cursorIndexOfSurveyQuestionCount) && _cursor.isNull(_cursorIndexOfSurveyQuestions) && _cursor.isNull(_cursorIndexOfSurveyHasCompleted) && _cursor.isNull(_cursorIndexOfSurveySubmissionCount) && _cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
              _tmpSurvey = null;
            } else {
              // survey_closeDate is stored as an integer. The nullable Long carries a SQL NULL
              // through to longToDate instead of turning it into 0.
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
              }
              final Date _tmpCloseDate;
              // longToDate decides how the stored number becomes a Date. createdAt and lastEdit
              // use the same converter, so all three columns must use one encoding.
              _tmpCloseDate = getConverters(MessageDaoImpl.this).longToDate(_tmp_1);
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSurveyUserType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSurveyUserType);
              }
              final SurveyUserType _tmpUserType;
              // parseSurveyUserType is skipped for a NULL column, so that converter is never
              // handed null here.
              if (_tmp_2 == null) {
                _tmpUserType = null;
              } else {
                _tmpUserType = getConverters(MessageDaoImpl.this).parseSurveyUserType(_tmp_2);
              }
              // The user type is the one survey field that must be present. A NULL column, or text
              // the converter maps to null, throws here. The exception leaves call after the
              // finally block closes the cursor.
              if (_tmpUserType == null) {
                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
              }
              final boolean _tmpResultsPublic;
              final int _tmp_3;
              // resultsPublic is read as a plain int with no NULL check, unlike the nullable flags
              // of the message further down. Any nonzero value, such as 1 or 2, becomes true, and
              // 0 becomes false.
              _tmp_3 = _cursor.getInt(_cursorIndexOfSurveyResultsPublic);
              _tmpResultsPublic = _tmp_3 != 0;
              final int _tmpQuestionCount;
              // Also primitive: there is no NULL check, so whatever getInt returns for this column
              // goes into the Survey unchanged.
              _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
              final String _tmpQuestions;
              // survey_questions holds the question list as text. On NULL the converter is handed
              // null, and its result for that case goes into the Survey as it comes.
              if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                _tmpQuestions = null;
              } else {
                _tmpQuestions = _cursor.getString(_cursorIndexOfSurveyQuestions);
              }
              final List<SurveyQuestion> _tmp_4;
              _tmp_4 = getConverters(MessageDaoImpl.this).parseSurveyQuestionList(_tmpQuestions);
              final boolean _tmpHasCompleted;
              final int _tmp_5;
              // Same int-to-boolean rule as resultsPublic: nonzero is true, and there is no NULL
              // check.
              _tmp_5 = _cursor.getInt(_cursorIndexOfSurveyHasCompleted);
              _tmpHasCompleted = _tmp_5 != 0;
              final int _tmpSubmissionCount;
              _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSurveySubmissionCount);
              final String _tmpLatestSubmissions;
              if (_cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                _tmpLatestSubmissions = null;
              } else {
                _tmpLatestSubmissions = _cursor.getString(_cursorIndexOfSurveyLatestSubmissions);
              }
              final List<SurveySubmission> _tmp_6;
              // Submissions go through their own list converter, separate from the one used for
              // questions.
              _tmp_6 = getConverters(MessageDaoImpl.this).parseSurveySubmissionList(_tmpLatestSubmissions);
              // The arguments are positional and must follow the Survey constructor's order: close
              // date, user type, results public, question count, questions, completed flag,
              // submission count, latest submissions. Swapping the two ints or the two booleans
              // would still compile and would silently mix up fields.
              _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmp_4,_tmpHasCompleted,_tmpSubmissionCount,_tmp_6);
            }
            // The message is built with the no-argument constructor and filled through setters.
            // The Survey built above is attached last, after all flat columns are copied.
            _result = new CompleteMessage();
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMsgType);
            }
            // msgType is stored as text and turned back into its enum by parseMsgTypeEnum. Unlike
            // the survey user type, a null result here is not checked and is stored as is.
            _result.setMsgType(getConverters(MessageDaoImpl.this).parseMsgTypeEnum(_tmp_7));
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // id, inGroupId and channelId are copied as plain strings; they are the columns the
            // two queries filter on.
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
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfChannel);
            }
            // channel and channelId are separate columns. The id is copied raw, while the channel
            // object is rebuilt from its stored text by parseChannel.
            _result.setChannel(getConverters(MessageDaoImpl.this).parseChannel(_tmp_8));
            final Boolean _tmpInMyTimeline;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            // Nullable flags keep three states: a NULL column stays null, 0 becomes false, and any
            // other integer, such as 5, becomes true. isPrivate, isInterested, isFollowing,
            // hasReplied, isPresent, calendarOnly, canRegister, isDeleted and isFullDayEvent
            // follow the same pattern.
            _tmpInMyTimeline = _tmp_9 == null ? null : _tmp_9 != 0;
            _result.setInMyTimeline(_tmpInMyTimeline);
            // Values that may be absent are read into Integer, so NULL stays null instead of
            // becoming 0. replyCount, interestCount, presentCount, maxAttendees and
            // myRegistrationsCount follow the same rule.
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            _result.setScore(_tmpScore);
            // createdAt and lastEdit are stored as integers and go through longToDate. issueTime,
            // scheduledAt and the start, end and close date-times further down are instead stored
            // as text and parsed by parseOffsetDateTime.
            final Date _tmpCreatedAt;
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = getConverters(MessageDaoImpl.this).longToDate(_tmp_10);
            _result.setCreatedAt(_tmpCreatedAt);
            final Date _tmpLastEdit;
            final Long _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            _tmpLastEdit = getConverters(MessageDaoImpl.this).longToDate(_tmp_11);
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
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfCompany);
            }
            // company and account are stored as text and rebuilt into objects by their own
            // converters. A NULL column reaches the converter as null.
            _result.setCompany(getConverters(MessageDaoImpl.this).parseCompany(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAccount);
            }
            _result.setAccount(getConverters(MessageDaoImpl.this).parseAccount(_tmp_13));
            final Boolean _tmpIsPrivate;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsPrivate);
            }
            _tmpIsPrivate = _tmp_14 == null ? null : _tmp_14 != 0;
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
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            _tmpIsInterested = _tmp_15 == null ? null : _tmp_15 != 0;
            _result.setIsInterested(_tmpIsInterested);
            final Boolean _tmpIsFollowing;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfIsFollowing);
            }
            _tmpIsFollowing = _tmp_16 == null ? null : _tmp_16 != 0;
            _result.setIsFollowing(_tmpIsFollowing);
            final Boolean _tmpHasReplied;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            _tmpHasReplied = _tmp_17 == null ? null : _tmp_17 != 0;
            _result.setHasReplied(_tmpHasReplied);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfAttachments);
            }
            // attachments, embeds and targets each use their own list converter. Stored text is
            // passed through even when it is empty; only a SQL NULL becomes null before
            // conversion.
            _result.setAttachments(getConverters(MessageDaoImpl.this).parseFileList(_tmp_18));
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            _result.setEmbeds(getConverters(MessageDaoImpl.this).parseEmbedItemList(_tmp_19));
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfTargets);
            }
            _result.setTargets(getConverters(MessageDaoImpl.this).parseQuickList(_tmp_20));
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
            // date, endDate, startDate, endTime and startTime are copied as raw strings with no
            // parsing, so their format is whatever was written to the table.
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
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfIsPresent)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfIsPresent);
            }
            _tmpIsPresent = _tmp_21 == null ? null : _tmp_21 != 0;
            _result.setIsPresent(_tmpIsPresent);
            final Boolean _tmpCalendarOnly;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfCalendarOnly);
            }
            _tmpCalendarOnly = _tmp_22 == null ? null : _tmp_22 != 0;
            _result.setCalendarOnly(_tmpCalendarOnly);
            final String _tmpPlace;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmpPlace = null;
            } else {
              _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
            }
            _result.setPlace(_tmpPlace);
            final Boolean _tmpCanRegister;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfCanRegister)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfCanRegister);
            }
            _tmpCanRegister = _tmp_23 == null ? null : _tmp_23 != 0;
            _result.setCanRegister(_tmpCanRegister);
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfTags);
            }
            // tags and permissions share parseStringList, so both columns must be written in the
            // same list encoding.
            _result.setTags(getConverters(MessageDaoImpl.this).parseStringList(_tmp_24));
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfPoll);
            }
            // poll is one object stored as text and rebuilt by parsePoll.
            _result.setPoll(getConverters(MessageDaoImpl.this).parsePoll(_tmp_25));
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfType);
            }
            // The type column goes through parseIssueType, a separate converter from the one used
            // for msgType.
            _result.setType(getConverters(MessageDaoImpl.this).parseIssueType(_tmp_26));
            final String _tmpLocationString;
            if (_cursor.isNull(_cursorIndexOfLocationString)) {
              _tmpLocationString = null;
            } else {
              _tmpLocationString = _cursor.getString(_cursorIndexOfLocationString);
            }
            _result.setLocationString(_tmpLocationString);
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfLocation);
            }
            // location and locationString are two columns: the string is copied raw, and the point
            // is rebuilt by parsePoint.
            _result.setLocation(getConverters(MessageDaoImpl.this).parsePoint(_tmp_27));
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfIssueTime);
            }
            // issueTime is text parsed by parseOffsetDateTime, the same converter used for
            // scheduledAt, startDateTime, endDateTime and closeDate.
            _result.setIssueTime(getConverters(MessageDaoImpl.this).parseOffsetDateTime(_tmp_28));
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfStatus);
            }
            // status and publishStatus use different converters and hold different values.
            _result.setStatus(getConverters(MessageDaoImpl.this).parseStatusEnum(_tmp_29));
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            // The three latest-* columns each hold a list as text. Replies, interests and presence
            // entries each have their own converter.
            _result.setLatestReplies(getConverters(MessageDaoImpl.this).parseReplyList(_tmp_30));
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            _result.setLatestInterested(getConverters(MessageDaoImpl.this).parseInterestList(_tmp_31));
            final String _tmp_32;
            if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getString(_cursorIndexOfLatestRegistered);
            }
            _result.setLatestRegistered(getConverters(MessageDaoImpl.this).parsePresenceList(_tmp_32));
            final String _tmp_33;
            if (_cursor.isNull(_cursorIndexOfMyRegistration)) {
              _tmp_33 = null;
            } else {
              _tmp_33 = _cursor.getString(_cursorIndexOfMyRegistration);
            }
            // myRegistration is one object, not a list, and is rebuilt by parseEventRegistration.
            _result.setMyRegistration(getConverters(MessageDaoImpl.this).parseEventRegistration(_tmp_33));
            final boolean _tmpRepliesDisabled;
            final int _tmp_34;
            // repliesDisabled is a primitive, like the survey flags, with no NULL check: nonzero
            // means true.
            _tmp_34 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
            _tmpRepliesDisabled = _tmp_34 != 0;
            _result.setRepliesDisabled(_tmpRepliesDisabled);
            final String _tmpVideoUrl;
            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
              _tmpVideoUrl = null;
            } else {
              _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            }
            _result.setVideoUrl(_tmpVideoUrl);
            final String _tmp_35;
            if (_cursor.isNull(_cursorIndexOfPublishStatus)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            // The raw text of this column is what observeGroupChannelMessages compares against its
            // literal. The parsed value set here plays no part in that filter.
            _result.setPublishStatus(getConverters(MessageDaoImpl.this).parsePublishStatus(_tmp_35));
            final String _tmp_36;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_36 = null;
            } else {
              _tmp_36 = _cursor.getString(_cursorIndexOfScheduledAt);
            }
            _result.setScheduledAt(getConverters(MessageDaoImpl.this).parseOffsetDateTime(_tmp_36));
            final String _tmp_37;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_37 = null;
            } else {
              _tmp_37 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _result.setPermissions(getConverters(MessageDaoImpl.this).parseStringList(_tmp_37));
            final Boolean _tmpIsDeleted;
            final Integer _tmp_38;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_38 = null;
            } else {
              _tmp_38 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _tmpIsDeleted = _tmp_38 == null ? null : _tmp_38 != 0;
            _result.setIsDeleted(_tmpIsDeleted);
            final Integer _tmpMaxAttendees;
            if (_cursor.isNull(_cursorIndexOfMaxAttendees)) {
              _tmpMaxAttendees = null;
            } else {
              _tmpMaxAttendees = _cursor.getInt(_cursorIndexOfMaxAttendees);
            }
            _result.setMaxAttendees(_tmpMaxAttendees);
            final String _tmp_39;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmp_39 = null;
            } else {
              _tmp_39 = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            _result.setStartDateTime(getConverters(MessageDaoImpl.this).parseOffsetDateTime(_tmp_39));
            final String _tmp_40;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            _result.setEndDateTime(getConverters(MessageDaoImpl.this).parseOffsetDateTime(_tmp_40));
            final String _tmp_41;
            if (_cursor.isNull(_cursorIndexOfCloseDate)) {
              _tmp_41 = null;
            } else {
              _tmp_41 = _cursor.getString(_cursorIndexOfCloseDate);
            }
            // The message-level closeDate is text parsed as an offset date-time. survey_closeDate
            // is an integer read through longToDate: they are separate columns with different
            // encodings.
            _result.setCloseDate(getConverters(MessageDaoImpl.this).parseOffsetDateTime(_tmp_41));
            final Boolean _tmpIsFullDayEvent;
            final Integer _tmp_42;
            if (_cursor.isNull(_cursorIndexOfIsFullDayEvent)) {
              _tmp_42 = null;
            } else {
              _tmp_42 = _cursor.getInt(_cursorIndexOfIsFullDayEvent);
            }
            _tmpIsFullDayEvent = _tmp_42 == null ? null : _tmp_42 != 0;
            _result.setIsFullDayEvent(_tmpIsFullDayEvent);
            final String _tmp_43;
            if (_cursor.isNull(_cursorIndexOfPricing)) {
              _tmp_43 = null;
            } else {
              _tmp_43 = _cursor.getString(_cursorIndexOfPricing);
            }
            // pricing is one object rebuilt from its stored text by parsePricing.
            _result.setPricing(getConverters(MessageDaoImpl.this).parsePricing(_tmp_43));
            final Integer _tmpMyRegistrationsCount;
            if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
              _tmpMyRegistrationsCount = null;
            } else {
              _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
            }
            _result.setMyRegistrationsCount(_tmpMyRegistrationsCount);
            // Null here means all eight survey columns were null.
            _result.setSurvey(_tmpSurvey);
          } else {
            // No matching row, so the LiveData value becomes null and observers must handle a
            // missing message.
            _result = null;
          }
          return _result;
        } finally {
          // Runs both on normal return and on any exception from a converter or the survey check,
          // so a failing row does not leave the cursor open.
          _cursor.close();
}
      }

      // The pooled query is handed back only when the Callable is garbage collected, because every
      // rerun of call needs the same bound statement. Releasing it earlier would let the pool hand
      // it out and rebind it while this LiveData still uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the published, non-deleted messages of one group channel, highest score first. The
   * whole list is rebuilt after each change to the messages table.
   */
  @Override
  public LiveData<List<CompleteMessage>> observeGroupChannelMessages(final String groupId,
      final String channelId) {
    // Both ids must equal the bound values, and publishStatus must be exactly the text published,
    // since SQLite compares text case-sensitively by default. isDeleted must equal 0, so rows with
    // isDeleted NULL are left out along with rows set to 1. Under DESC, SQLite sorts NULL scores
    // last and gives no fixed order among equal scores.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE inGroupId = ? AND channelId = ? AND publishStatus = 'published' AND isDeleted = 0 ORDER BY score DESC", 2);
    int _argIndex = 1;
    // A null groupId or channelId binds SQL NULL, which equals nothing. The list then comes back
    // empty instead of matching rows whose ids are NULL.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The second placeholder follows the order of the question marks in the SQL: group first,
    // channel second.
    _argIndex = 2;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Same setup as observeMessage, but through the database field. Any write to messages reruns
    // the query and rebuilds the whole list.
    return database.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<List<CompleteMessage>>() {
      @Override
      public List<CompleteMessage> call() throws Exception {
        // Runs through the database field directly, where observeMessage goes through getDatabase;
        // both reach the same instance.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Same by-name lookup as in observeMessage. A missing column throws before any row is
          // read.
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
          // Sized to the row count up front, so adding items never grows the backing array. An
          // empty result gives an empty list, never null.
          final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits each row in ORDER BY
          // order and stops after the last.
          while (_cursor.moveToNext()) {
            final Survey _tmpSurvey;
            // Same all-null rule as in observeMessage. One row with some survey column set but a
            // user type that is NULL, or that the converter maps to null, throws below and fails
            // the whole list, not just that row.
            if (_cursor.isNull(_cursorIndexOfSurveyCloseDate) && _cursor.isNull(_cursorIndexOfSurveyUserType) && _cursor.isNull(_cursorIndexOfSurveyResultsPublic) && _cursor.isNull(_cursorIndexOfSurveyQuestionCount) && _cursor.isNull(_cursorIndexOfSurveyQuestions) && _cursor.isNull(_cursorIndexOfSurveyHasCompleted) && _cursor.isNull(_cursorIndexOfSurveySubmissionCount) && _cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
              _tmpSurvey = null;
            } else {
              final Date _tmpSurveyCloseDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
              }
              // Here the converters field is used directly rather than through getConverters; it
              // is the same object.
              _tmpSurveyCloseDate = converters.longToDate(_tmp);
              final SurveyUserType _tmpSurveyUserType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSurveyUserType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfSurveyUserType);
              }
              if (_tmp_1 == null) {
                _tmpSurveyUserType = null;
              } else {
                _tmpSurveyUserType = converters.parseSurveyUserType(_tmp_1);
              }
              // The user type must be non-null, as in observeMessage.
              if (_tmpSurveyUserType == null) {
                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
              }
              final boolean _tmpSurveyResultsPublic;
              final int _tmp_2;
              // Primitive read with no NULL check: nonzero becomes true.
              _tmp_2 = _cursor.getInt(_cursorIndexOfSurveyResultsPublic);
              _tmpSurveyResultsPublic = _tmp_2 != 0;
              final int _tmpSurveyQuestionCount;
              _tmpSurveyQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
              final List<SurveyQuestion> _tmpSurveyQuestions;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSurveyQuestions);
              }
              _tmpSurveyQuestions = converters.parseSurveyQuestionList(_tmp_3);
              final boolean _tmpSurveyHasCompleted;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSurveyHasCompleted);
              _tmpSurveyHasCompleted = _tmp_4 != 0;
              final int _tmpSurveySubmissionCount;
              _tmpSurveySubmissionCount = _cursor.getInt(_cursorIndexOfSurveySubmissionCount);
              final List<SurveySubmission> _tmpSurveyLatestSubmissions;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfSurveyLatestSubmissions);
              }
              _tmpSurveyLatestSubmissions = converters.parseSurveySubmissionList(_tmp_5);
              // Same positional order as in observeMessage. Both call sites must be kept in step
              // with the Survey constructor.
              _tmpSurvey = new Survey(_tmpSurveyCloseDate,_tmpSurveyUserType,_tmpSurveyResultsPublic,_tmpSurveyQuestionCount,_tmpSurveyQuestions,_tmpSurveyHasCompleted,_tmpSurveySubmissionCount,_tmpSurveyLatestSubmissions);
            }
            final CompleteMessage _item;
            // Each row gets a fresh CompleteMessage, filled by the same column-to-setter mapping
            // as observeMessage. Any change to a mapping has to be made in both methods.
            _item = new CompleteMessage();
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMsgType);
            }
            _item.setMsgType(converters.parseMsgTypeEnum(_tmp_6));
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
            _item.setChannel(converters.parseChannel(_tmp_7));
            final Boolean _tmpInMyTimeline;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            // Three-state flag: NULL stays null, 0 is false, any other integer is true.
            _tmpInMyTimeline = _tmp_8 == null ? null : _tmp_8 != 0;
            _item.setInMyTimeline(_tmpInMyTimeline);
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            _item.setScore(_tmpScore);
            final Date _tmpCreatedAt;
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // Integer timestamp read through longToDate, the same as the single-message read.
            _tmpCreatedAt = converters.longToDate(_tmp_9);
            _item.setCreatedAt(_tmpCreatedAt);
            final Date _tmpLastEdit;
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            _tmpLastEdit = converters.longToDate(_tmp_10);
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
            _item.setCompany(converters.parseCompany(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAccount);
            }
            _item.setAccount(converters.parseAccount(_tmp_12));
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
            _item.setAttachments(converters.parseFileList(_tmp_17));
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfEmbeds)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfEmbeds);
            }
            _item.setEmbeds(converters.parseEmbedItemList(_tmp_18));
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfTargets);
            }
            _item.setTargets(converters.parseQuickList(_tmp_19));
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
            final String _tmp_23;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getString(_cursorIndexOfTags);
            }
            _item.setTags(converters.parseStringList(_tmp_23));
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfPoll)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfPoll);
            }
            _item.setPoll(converters.parsePoll(_tmp_24));
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(converters.parseIssueType(_tmp_25));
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
            _item.setLocation(converters.parsePoint(_tmp_26));
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfIssueTime);
            }
            // Text date-time parsed by parseOffsetDateTime, the same as in observeMessage.
            _item.setIssueTime(converters.parseOffsetDateTime(_tmp_27));
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(converters.parseStatusEnum(_tmp_28));
            final String _tmp_29;
            if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
              _tmp_29 = null;
            } else {
              _tmp_29 = _cursor.getString(_cursorIndexOfLatestReplies);
            }
            _item.setLatestReplies(converters.parseReplyList(_tmp_29));
            final String _tmp_30;
            if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
              _tmp_30 = null;
            } else {
              _tmp_30 = _cursor.getString(_cursorIndexOfLatestInterested);
            }
            _item.setLatestInterested(converters.parseInterestList(_tmp_30));
            final String _tmp_31;
            if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
              _tmp_31 = null;
            } else {
              _tmp_31 = _cursor.getString(_cursorIndexOfLatestRegistered);
            }
            _item.setLatestRegistered(converters.parsePresenceList(_tmp_31));
            final String _tmp_32;
            if (_cursor.isNull(_cursorIndexOfMyRegistration)) {
              _tmp_32 = null;
            } else {
              _tmp_32 = _cursor.getString(_cursorIndexOfMyRegistration);
            }
            _item.setMyRegistration(converters.parseEventRegistration(_tmp_32));
            final boolean _tmpRepliesDisabled;
            final int _tmp_33;
            // Primitive read with no NULL check: nonzero means true.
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
              _tmp_34 = _cursor.getString(_cursorIndexOfPublishStatus);
            }
            // Parsed from text that the WHERE clause has already required to equal published.
            _item.setPublishStatus(converters.parsePublishStatus(_tmp_34));
            final String _tmp_35;
            if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
              _tmp_35 = null;
            } else {
              _tmp_35 = _cursor.getString(_cursorIndexOfScheduledAt);
            }
            _item.setScheduledAt(converters.parseOffsetDateTime(_tmp_35));
            final String _tmp_36;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_36 = null;
            } else {
              _tmp_36 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _item.setPermissions(converters.parseStringList(_tmp_36));
            final Boolean _tmpIsDeleted;
            final Integer _tmp_37;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_37 = null;
            } else {
              _tmp_37 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            // The SQL has already kept only rows whose isDeleted equals 0, so in this list the
            // flag comes out false.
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
            _item.setStartDateTime(converters.parseOffsetDateTime(_tmp_38));
            final String _tmp_39;
            if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
              _tmp_39 = null;
            } else {
              _tmp_39 = _cursor.getString(_cursorIndexOfEndDateTime);
            }
            _item.setEndDateTime(converters.parseOffsetDateTime(_tmp_39));
            final String _tmp_40;
            if (_cursor.isNull(_cursorIndexOfCloseDate)) {
              _tmp_40 = null;
            } else {
              _tmp_40 = _cursor.getString(_cursorIndexOfCloseDate);
            }
            _item.setCloseDate(converters.parseOffsetDateTime(_tmp_40));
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
            _item.setPricing(converters.parsePricing(_tmp_42));
            final Integer _tmpMyRegistrationsCount;
            if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
              _tmpMyRegistrationsCount = null;
            } else {
              _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
            }
            _item.setMyRegistrationsCount(_tmpMyRegistrationsCount);
            // Attached after all flat columns; null when all eight survey columns were null.
            _item.setSurvey(_tmpSurvey);
            // Added in cursor order, so the list keeps the score-descending order set by the SQL.
            _result.add(_item);
          }
          // A new list object is returned on each run of call.
          return _result;
        } finally {
          // Closed both on normal return and when a converter or the survey check throws partway
          // through the rows.
          _cursor.close();
        }
      }

      // Releases the shared statement once the Callable is collected. Until then, as in
      // observeMessage, each rerun reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

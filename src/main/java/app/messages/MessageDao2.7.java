package app.messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.Reply;
import com.ixretec.ixretec.api.model.Survey;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.api.model.SurveyUserType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import r2.i_2;

/**
 * Room-backed access to the "messages" table. Reads map every column of a row onto a
 * CompleteMessage by column name. Writes each run one shared, precompiled statement inside its own
 * transaction.
 */
public final class MessageDao2 extends MessageDao {
   private final RoomDatabase __db;

   private final i_2<CompleteMessage> __adapterOfCompleteMessage;

   /**
    * Turns the JSON, enum and date columns into model objects and back. Every read and write in
    * this class that touches a non-primitive column goes through this one instance.
    */
   private final GsonConverters __converters = new GsonConverters();

   private final i_2<CompleteMessage> __adapterOfCompleteMessage_1;

   /**
    * The shared statements below are compiled once and handed out by acquire(). Each caller must
    * pass the same object back to release() so the next caller can reuse it.
    */
   private final SharedSQLiteStatement __deleteStatement;

   private final SharedSQLiteStatement __addReply;

   private final SharedSQLiteStatement __addInterest;

   private final SharedSQLiteStatement __clearStatement2;

   private final SharedSQLiteStatement __decrementReplyCount;

   /**
    * Emits the scheduled, not deleted messages of one group, highest score first, and emits again
    * whenever the "messages" table changes. A null id binds SQL NULL, and "inGroupId = NULL" is
    * never true, so it yields an empty list rather than every group.
    */
   @Override
   public LiveData<List<CompleteMessage>> observeGroupRecentMessages(final String id) {
      final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND publishStatus = 'scheduled' AND isDeleted = 0 ORDER BY score DESC";
      // Every re-run of the callable below reuses this query object. It is released only when the
      // callable is finalized, never in the call's finally block.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      // Only "messages" is watched, so a write to any other table does not refresh this list. The
      // false flag runs each re-query outside a transaction.
      return __db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<List<CompleteMessage>>() {
         @Override
         public List<CompleteMessage> call() throws Exception {
            // The cursor is read directly, with no copy into memory first and no cancellation
            // signal, and is closed in the finally block.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Indexes are looked up by name on every run, so column order in the table does not
               // matter. A renamed or dropped column throws here on the first emission instead of
               // reading the wrong field.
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
               // The survey_ columns hold an embedded Survey flattened into the message row.
               final int _cursorIndexOfSurveyCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_closeDate");
               final int _cursorIndexOfSurveyUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_userType");
               final int _cursorIndexOfSurveyResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_resultsPublic");
               final int _cursorIndexOfSurveyQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questionCount");
               final int _cursorIndexOfSurveyQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questions");
               final int _cursorIndexOfSurveyHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_hasCompleted");
               final int _cursorIndexOfSurveySubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_submissionCount");
               final int _cursorIndexOfSurveySubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_latestSubmissions");
               // Presized to the row count so the list does not grow while rows are added.
               final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final Survey _tmpSurvey;
                  // A Survey is built only when at least one of its eight columns is non-null, and
                  // a row with all of them NULL gets a null survey. A partly filled survey is
                  // still built, with the gaps handled as below.
                  if (! ( (_cursor.isNull(_cursorIndexOfSurveyCloseDate) && _cursor.isNull(_cursorIndexOfSurveyUserType) && _cursor.isNull(_cursorIndexOfSurveyResultsPublic) && _cursor.isNull(_cursorIndexOfSurveyQuestionCount) && _cursor.isNull(_cursorIndexOfSurveyQuestions) && _cursor.isNull(_cursorIndexOfSurveyHasCompleted) && _cursor.isNull(_cursorIndexOfSurveySubmissionCount) && _cursor.isNull(_cursorIndexOfSurveySubmissions)) )) {
                     final Date _tmpCloseDate;
                     final Long _tmp;
                     if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                        _tmp = null;
                     } else {
                        _tmp = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
                     }
                     _tmpCloseDate = __converters.longToDate(_tmp);
                     final SurveyUserType _tmpUserType;
                     final String _tmp_1;
                     if (_cursor.isNull(_cursorIndexOfSurveyUserType)) {
                        _tmp_1 = null;
                     } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfSurveyUserType);
                     }
                     final SurveyUserType _tmp_2;
                     if (_tmp_1 == null) {
                        _tmp_2 = null;
                     } else {
                        _tmp_2 = __converters.fromString(_tmp_1);
                     }
                     // The user type is required. If any survey column is set but survey_userType
                     // is NULL, or its text converts to null, the whole query throws and no list
                     // is emitted for this run.
                     if (_tmp_2 == null) {
                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
                     } else {
                        _tmpUserType = _tmp_2;
                     }
                     // These survey fields are primitives read without a NULL check, so a NULL
                     // column never gives null here. The SQLite cursor returns 0, which becomes
                     // false or a count of zero.
                     final boolean _tmpResultsPublic;
                     final int _tmp_3;
                     _tmp_3 = _cursor.getInt(_cursorIndexOfSurveyResultsPublic);
                     _tmpResultsPublic = _tmp_3 != 0;
                     final int _tmpQuestionCount;
                     _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
                     final List<SurveyQuestion> _tmpQuestions;
                     final String _tmp_4;
                     if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                        _tmp_4 = null;
                     } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfSurveyQuestions);
                     }
                     _tmpQuestions = __converters.toSurveyQuestionList(_tmp_4);
                     final boolean _tmpHasCompleted;
                     final int _tmp_5;
                     _tmp_5 = _cursor.getInt(_cursorIndexOfSurveyHasCompleted);
                     _tmpHasCompleted = _tmp_5 != 0;
                     final int _tmpSubmissionCount;
                     _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSurveySubmissionCount);
                     final List<SurveySubmission> _tmpSubmissions;
                     final String _tmp_6;
                     if (_cursor.isNull(_cursorIndexOfSurveySubmissions)) {
                        _tmp_6 = null;
                     } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfSurveySubmissions);
                     }
                     _tmpSubmissions = __converters.toSurveySubmissionList(_tmp_6);
                     _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpSubmissions);
                  } else {
                     _tmpSurvey = null;
                  }
                  // The survey is built first but attached last, just before the item is added.
                  final CompleteMessage _item;
                  _item = new CompleteMessage();
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfMsgType)) {
                     _tmp_7 = null;
                  } else {
                     _tmp_7 = _cursor.getString(_cursorIndexOfMsgType);
                  }
                  _item.setMsgType(__converters.fromMsgTypeEnum(_tmp_7));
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
                  _item.setChannel(__converters.fromChannel(_tmp_8));
                  // Booleans are stored as integers: any non-zero value, such as 1 or 2, reads as
                  // true, and 0 reads as false. A NULL column stays null instead of defaulting to
                  // false. The same pattern repeats for every Boolean field below.
                  final Boolean _tmpInMyTimeline;
                  final Integer _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
                     _tmp_9 = null;
                  } else {
                     _tmp_9 = _cursor.getInt(_cursorIndexOfInMyTimeline);
                  }
                  if (_tmp_9 == null) {
                     _tmpInMyTimeline = null;
                  } else {
                     _tmpInMyTimeline = _tmp_9 != 0;
                  }
                  _item.setInMyTimeline(_tmpInMyTimeline);
                  final Integer _tmpScore;
                  if (_cursor.isNull(_cursorIndexOfScore)) {
                     _tmpScore = null;
                  } else {
                     _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                  }
                  _item.setScore(_tmpScore);
                  // createdAt and lastEdit are stored as numbers and go through longToDate.
                  // issueTime, scheduledAt, startDateTime, endDateTime and closeDate are stored as
                  // text and go through toDate. A value written in the other form would not read
                  // back through the converter used here.
                  final Date _tmpCreatedAt;
                  final Long _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp_10 = null;
                  } else {
                     _tmp_10 = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }
                  _tmpCreatedAt = __converters.longToDate(_tmp_10);
                  _item.setCreatedAt(_tmpCreatedAt);
                  final Date _tmpLastEdit;
                  final Long _tmp_11;
                  if (_cursor.isNull(_cursorIndexOfLastEdit)) {
                     _tmp_11 = null;
                  } else {
                     _tmp_11 = _cursor.getLong(_cursorIndexOfLastEdit);
                  }
                  _tmpLastEdit = __converters.longToDate(_tmp_11);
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
                  _item.setCompany(__converters.fromCompany(_tmp_12));
                  final String _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfAccount)) {
                     _tmp_13 = null;
                  } else {
                     _tmp_13 = _cursor.getString(_cursorIndexOfAccount);
                  }
                  _item.setAccount(__converters.fromAccount(_tmp_13));
                  final Boolean _tmpIsPrivate;
                  final Integer _tmp_14;
                  if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
                     _tmp_14 = null;
                  } else {
                     _tmp_14 = _cursor.getInt(_cursorIndexOfIsPrivate);
                  }
                  if (_tmp_14 == null) {
                     _tmpIsPrivate = null;
                  } else {
                     _tmpIsPrivate = _tmp_14 != 0;
                  }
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
                  if (_tmp_15 == null) {
                     _tmpIsInterested = null;
                  } else {
                     _tmpIsInterested = _tmp_15 != 0;
                  }
                  _item.setIsInterested(_tmpIsInterested);
                  final Boolean _tmpIsFollowing;
                  final Integer _tmp_16;
                  if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
                     _tmp_16 = null;
                  } else {
                     _tmp_16 = _cursor.getInt(_cursorIndexOfIsFollowing);
                  }
                  if (_tmp_16 == null) {
                     _tmpIsFollowing = null;
                  } else {
                     _tmpIsFollowing = _tmp_16 != 0;
                  }
                  _item.setIsFollowing(_tmpIsFollowing);
                  final Boolean _tmpHasReplied;
                  final Integer _tmp_17;
                  if (_cursor.isNull(_cursorIndexOfHasReplied)) {
                     _tmp_17 = null;
                  } else {
                     _tmp_17 = _cursor.getInt(_cursorIndexOfHasReplied);
                  }
                  if (_tmp_17 == null) {
                     _tmpHasReplied = null;
                  } else {
                     _tmpHasReplied = _tmp_17 != 0;
                  }
                  _item.setHasReplied(_tmpHasReplied);
                  final String _tmp_18;
                  if (_cursor.isNull(_cursorIndexOfAttachments)) {
                     _tmp_18 = null;
                  } else {
                     _tmp_18 = _cursor.getString(_cursorIndexOfAttachments);
                  }
                  _item.setAttachments(__converters.fromFileList(_tmp_18));
                  final String _tmp_19;
                  if (_cursor.isNull(_cursorIndexOfEmbeds)) {
                     _tmp_19 = null;
                  } else {
                     _tmp_19 = _cursor.getString(_cursorIndexOfEmbeds);
                  }
                  _item.setEmbeds(__converters.fromEmbedItemList(_tmp_19));
                  final String _tmp_20;
                  if (_cursor.isNull(_cursorIndexOfTargets)) {
                     _tmp_20 = null;
                  } else {
                     _tmp_20 = _cursor.getString(_cursorIndexOfTargets);
                  }
                  _item.setTargets(__converters.fromQuickList(_tmp_20));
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
                  // date, endDate, startDate, endTime and startTime are kept as raw strings with
                  // no conversion.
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
                  if (_tmp_21 == null) {
                     _tmpIsPresent = null;
                  } else {
                     _tmpIsPresent = _tmp_21 != 0;
                  }
                  _item.setIsPresent(_tmpIsPresent);
                  final Boolean _tmpCalendarOnly;
                  final Integer _tmp_22;
                  if (_cursor.isNull(_cursorIndexOfCalendarOnly)) {
                     _tmp_22 = null;
                  } else {
                     _tmp_22 = _cursor.getInt(_cursorIndexOfCalendarOnly);
                  }
                  if (_tmp_22 == null) {
                     _tmpCalendarOnly = null;
                  } else {
                     _tmpCalendarOnly = _tmp_22 != 0;
                  }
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
                  if (_tmp_23 == null) {
                     _tmpCanRegister = null;
                  } else {
                     _tmpCanRegister = _tmp_23 != 0;
                  }
                  _item.setCanRegister(_tmpCanRegister);
                  final String _tmp_24;
                  if (_cursor.isNull(_cursorIndexOfTags)) {
                     _tmp_24 = null;
                  } else {
                     _tmp_24 = _cursor.getString(_cursorIndexOfTags);
                  }
                  _item.setTags(__converters.fromStringList(_tmp_24));
                  final String _tmp_25;
                  if (_cursor.isNull(_cursorIndexOfPoll)) {
                     _tmp_25 = null;
                  } else {
                     _tmp_25 = _cursor.getString(_cursorIndexOfPoll);
                  }
                  _item.setPoll(__converters.fromPoll(_tmp_25));
                  final String _tmp_26;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmp_26 = null;
                  } else {
                     _tmp_26 = _cursor.getString(_cursorIndexOfType);
                  }
                  _item.setType(__converters.fromIssueType(_tmp_26));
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
                  _item.setLocation(__converters.fromPoint(_tmp_27));
                  final String _tmp_28;
                  if (_cursor.isNull(_cursorIndexOfIssueTime)) {
                     _tmp_28 = null;
                  } else {
                     _tmp_28 = _cursor.getString(_cursorIndexOfIssueTime);
                  }
                  _item.setIssueTime(__converters.toDate(_tmp_28));
                  final String _tmp_29;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmp_29 = null;
                  } else {
                     _tmp_29 = _cursor.getString(_cursorIndexOfStatus);
                  }
                  _item.setStatus(__converters.fromStatusEnum(_tmp_29));
                  final String _tmp_30;
                  if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
                     _tmp_30 = null;
                  } else {
                     _tmp_30 = _cursor.getString(_cursorIndexOfLatestReplies);
                  }
                  _item.setLatestReplies(__converters.fromReplyList(_tmp_30));
                  final String _tmp_31;
                  if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
                     _tmp_31 = null;
                  } else {
                     _tmp_31 = _cursor.getString(_cursorIndexOfLatestInterested);
                  }
                  _item.setLatestInterested(__converters.fromInterestList(_tmp_31));
                  final String _tmp_32;
                  if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
                     _tmp_32 = null;
                  } else {
                     _tmp_32 = _cursor.getString(_cursorIndexOfLatestRegistered);
                  }
                  _item.setLatestRegistered(__converters.fromPresenceList(_tmp_32));
                  final String _tmp_33;
                  if (_cursor.isNull(_cursorIndexOfMyRegistration)) {
                     _tmp_33 = null;
                  } else {
                     _tmp_33 = _cursor.getString(_cursorIndexOfMyRegistration);
                  }
                  _item.setMyRegistration(__converters.fromEventRegistration(_tmp_33));
                  // This is a primitive boolean with no NULL check, so a NULL repliesDisabled
                  // reads as false rather than null.
                  final boolean _tmpRepliesDisabled;
                  final int _tmp_34;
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
                  _item.setPublishStatus(__converters.fromPublishStatus(_tmp_35));
                  final String _tmp_36;
                  if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
                     _tmp_36 = null;
                  } else {
                     _tmp_36 = _cursor.getString(_cursorIndexOfScheduledAt);
                  }
                  _item.setScheduledAt(__converters.toDate(_tmp_36));
                  final String _tmp_37;
                  if (_cursor.isNull(_cursorIndexOfPermissions)) {
                     _tmp_37 = null;
                  } else {
                     _tmp_37 = _cursor.getString(_cursorIndexOfPermissions);
                  }
                  _item.setPermissions(__converters.fromStringList(_tmp_37));
                  final Boolean _tmpIsDeleted;
                  final Integer _tmp_38;
                  if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                     _tmp_38 = null;
                  } else {
                     _tmp_38 = _cursor.getInt(_cursorIndexOfIsDeleted);
                  }
                  if (_tmp_38 == null) {
                     _tmpIsDeleted = null;
                  } else {
                     _tmpIsDeleted = _tmp_38 != 0;
                  }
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
                  _item.setStartDateTime(__converters.toDate(_tmp_39));
                  final String _tmp_40;
                  if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                     _tmp_40 = null;
                  } else {
                     _tmp_40 = _cursor.getString(_cursorIndexOfEndDateTime);
                  }
                  _item.setEndDateTime(__converters.toDate(_tmp_40));
                  final String _tmp_41;
                  if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                     _tmp_41 = null;
                  } else {
                     _tmp_41 = _cursor.getString(_cursorIndexOfCloseDate);
                  }
                  _item.setCloseDate(__converters.toDate(_tmp_41));
                  final Boolean _tmpIsFullDayEvent;
                  final Integer _tmp_42;
                  if (_cursor.isNull(_cursorIndexOfIsFullDayEvent)) {
                     _tmp_42 = null;
                  } else {
                     _tmp_42 = _cursor.getInt(_cursorIndexOfIsFullDayEvent);
                  }
                  if (_tmp_42 == null) {
                     _tmpIsFullDayEvent = null;
                  } else {
                     _tmpIsFullDayEvent = _tmp_42 != 0;
                  }
                  _item.setIsFullDayEvent(_tmpIsFullDayEvent);
                  final String _tmp_43;
                  if (_cursor.isNull(_cursorIndexOfPricing)) {
                     _tmp_43 = null;
                  } else {
                     _tmp_43 = _cursor.getString(_cursorIndexOfPricing);
                  }
                  _item.setPricing(__converters.fromPricing(_tmp_43));
                  final Integer _tmpMyRegistrationsCount;
                  if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
                     _tmpMyRegistrationsCount = null;
                  } else {
                     _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
                  }
                  _item.setMyRegistrationsCount(_tmpMyRegistrationsCount);
                  // Every row yields one item, in the score order the query returned.
                  _item.setSurvey(_tmpSurvey);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         // Ties the release of the reused query to the lifetime of this callable, which lives as
         // long as the LiveData holding it.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Counts rows whose id equals the given id, counting only rows where id is not NULL. A null id
    * binds NULL, which matches nothing, so the result is 0.
    */
   @Override
   public int countReplies(final String id) {
      final String _sql = "SELECT COUNT(id) FROM messages WHERE id = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      // This is a blocking query, and Room throws here if the caller is inside a suspending
      // transaction.
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // COUNT always returns exactly one row. The else branch is only a fallback that keeps the
        // method returning 0 rather than throwing.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(0);
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        // This is a one-shot query, so the statement is released right after the cursor closes.
        _cursor.close();
        _statement.release();
      }
   }

   /**
    * Runs the shared __decrementReplyCount statement with the id as its only argument, and a null
    * id binds NULL. The affected-row count is discarded, so an id with no matching row passes
    * silently.
    */
   @Override
   public void markAsRead(final String id) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __decrementReplyCount.acquire();
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // Binding happens before the transaction starts. If this call runs inside an outer
      // transaction it nests in it, and a failure here marks the outer work as failed too.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, endTransaction rolls the update back. If executeUpdateDelete throws,
        // this line is skipped and the update is undone.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        // Released after the transaction ends, on both success and failure, so the shared
        // statement is never left checked out.
        __decrementReplyCount.release(_stmt);
      }
   }

   /**
    * The reply list is serialized to JSON and bound as the first argument, with the id as the
    * second, so the statement's placeholders must stay in that order. A null serializer result
    * binds NULL into the column.
    */
   @Override
   public void updateLatestReplies(final String id, final List<Reply> value) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __addReply.acquire();
      int _argIndex = 1;
      // Serialization runs before the transaction begins, so the JSON text is fixed before any row
      // is touched.
      final String _tmp = __converters.replyListToJson(value);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __addReply.release(_stmt);
      }
   }

   /**
    * Runs the shared __addInterest statement with the id as its only argument, in its own
    * transaction. It follows the same binding, commit and release rules as markAsRead.
    */
   @Override
   public void markAsHidden(final String id) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __addInterest.acquire();
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __addInterest.release(_stmt);
      }
   }

   /**
    * Runs the shared __clearStatement2 statement with the id as its only argument, in its own
    * transaction. It follows the same binding, commit and release rules as markAsRead.
    */
   @Override
   public void markAsPinned(final String id) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __clearStatement2.acquire();
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __clearStatement2.release(_stmt);
      }
   }

}

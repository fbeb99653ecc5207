/*
 * Stores CompleteMessage objects as 65-column rows of the messages table and reads them back. An
 * optional Survey is flattened into eight survey_ columns, and nested objects, enums and dates are
 * encoded through GsonConverters instances. The constructor builds the entity adapters and ten
 * single-purpose shared statements, then copies them into alias fields that the public methods
 * use. Each write binds its values and runs inside its own transaction on one RoomDatabase, held
 * in both __db and database. Reads are LiveData observers of one group's rows that rerun when
 * messages changes, a suspending lookup by id, and a blocking count. Writers bind by position and
 * readers look columns up by name, so the two sides must agree on column names, bind order and
 * each date field's integer or text encoding for a message to round-trip.
 */
package app.messages;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.Survey;
import com.ixretec.ixretec.api.model.Reply;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.api.model.SurveyUserType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Data access object for {@link CompleteMessage} rows of the {@code messages} table.
 *
 * Each write follows one order: assertNotSuspendingTransaction(), beginTransaction(), the work, setTransactionSuccessful() only after the work returns normally, and
 * endTransaction() in finally so it runs even on a throw.
 *
 * Implementation of {@link MessageDao}.
 *
 * MessageDao implementation that turns rows of the messages table into CompleteMessage objects.
 * Each object includes an embedded Survey read from the survey_ columns.
 *
 * Reads rows of the messages table into CompleteMessage objects. The survey fields are rebuilt
 * from the prefixed columns of the same row.
 *
 * Room-backed access to the "messages" table. Reads map every column of a row onto a
 * CompleteMessage by column name. Writes each run one shared, precompiled statement inside its own
 * transaction.
 */
// Room DAO for complete messages; rows are mapped back through the message converters.
public final class MessageDao2 extends messages.MessageDaoImpl {

    /**
     * Converter used by both entity adapters' bind() bodies and by the observeGroupMessages and
     * observeGroupPinnedMessages readers. Every value that is not a plain string, number or flag
     * passes through one of its xToJson or xToString methods on the way into a column, and through
     * the matching parse method on the way out. Each such pair must stay inverse for a stored
     * message to read back equal. The other readers use the separate instance __converters.
     */
    private final GsonConverters converters = new GsonConverters();

    /**
     * The RoomDatabase handed to the constructor. The field database below holds this very same
     * object, and different methods use different names for it. A transaction begun through one
     * name is therefore the same transaction seen through the other.
     */
    private final RoomDatabase __db;

    /**
     * INSERT OR REPLACE adapter built in the constructor. The insert methods never name this
     * field. They reach the adapter through the alias deleteAdapter, which the constructor points
     * at this same object.
     */
    private final EntityInsertionAdapter<CompleteMessage> __insertionAdapterOfCompleteMessage;

    private final EntityDeletionOrUpdateAdapter<CompleteMessage> __deletionAdapterOfCompleteMessage;

    /**
     * Full-row UPDATE OR ABORT adapter keyed by id; update() is the one method that uses it.
     */
    private final EntityDeletionOrUpdateAdapter<CompleteMessage> __updateAdapterOfCompleteMessage;

    /**
     * Unfiltered DELETE of the whole messages table; clear() runs it through the alias
     * clearAllStatement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Deletes the published rows of one channelId; clearChannel() runs it through the alias
     * deleteForChannelStatement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByChannelPublished;

    /**
     * Sets isDeleted to 1 on the row with one id without removing it; deleteMessage() runs it
     * through the alias markReadForChannelStatement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByHashStatement;

    /**
     * Resets inMyTimeline to 0 on published rows where it was 1; clearMyTimeline() runs it through
     * the alias markAllReadStatement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteStatement;

    /**
     * Deletes every row whose publishStatus is 'scheduled'; clearScheduled() runs it through the
     * alias deleteAllStatement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldStatement;

    /**
     * Deletes every row whose publishStatus is 'draft'; clearDrafts() runs it through the alias
     * clearStatement.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearStatement;

    /**
     * Adds one to replyCount, sets hasReplied to 1 and replaces latestReplies for one id;
     * updateLatestReplies() runs it through the alias __addReply.
     */
    private final SharedSQLiteStatement __preparedStmtOfAddReply;

    /**
     * Adds one to interestCount and sets isInterested to 1 for one id; markAsHidden() runs it
     * through the alias __addInterest.
     */
    private final SharedSQLiteStatement __preparedStmtOfAddInterest;

    /**
     * Subtracts one from interestCount and sets isInterested to 0 for one id; markAsPinned() runs
     * it through the alias __clearStatement2.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearStatement2;

    /**
     * Subtracts one from replyCount for one id; markAsRead() runs it through the alias
     * __decrementReplyCount.
     */
    private final SharedSQLiteStatement __preparedStmtOfDecrementReplyCount;

  /**
   * Second name for the constructor's database argument. The insert, update and clear methods,
   * replaceForChannel, and the observeGroupMessages and observeGroupPinnedMessages readers all use
   * this name.
   */
  private final RoomDatabase database;

  private EntityDeletionOrUpdateAdapter<CompleteMessage> insertionAdapter;

  /**
   * Points at the same INSERT OR REPLACE adapter as __insertionAdapterOfCompleteMessage. insert,
   * insertList, insertVarargs and insertArraySuspend all write through it, so they share one
   * precompiled insert statement and one bind() routine.
   */
  private final EntityInsertionAdapter<CompleteMessage> deleteAdapter;

  /**
   * This field and the five after it are aliases set at the end of the constructor, each pointing
   * at one of the statements declared above. A method acquires and releases through the same
   * alias. Because the alias and the original are one object, each statement goes back to the
   * holder it was taken from.
   */
  private final SharedSQLiteStatement clearAllStatement;

  private final SharedSQLiteStatement deleteForChannelStatement;

  private final SharedSQLiteStatement markReadForChannelStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement markAllReadStatement;

  private final SharedSQLiteStatement clearStatement;

  private SharedSQLiteStatement updateStatement;

  private SharedSQLiteStatement updateForChannelStatement;

  private EntityDeletionOrUpdateAdapter<CompleteMessage> deletionAdapter;

  private SharedSQLiteStatement deleteStatement;

  private SharedSQLiteStatement clearStatement2;

    private EntityDeletionOrUpdateAdapter<CompleteMessage> __completeMessageAdapter;
    private EntityDeletionOrUpdateAdapter<CompleteMessage> __completeMessageAdapter_1;
    private SharedSQLiteStatement __preparedStmt;
    private SharedSQLiteStatement __preparedStmt_1;
    private SharedSQLiteStatement __preparedStmt_2;

    private SharedSQLiteStatement __firstPreparedStatement;

    private SharedSQLiteStatement __secondPreparedStatement;

   private EntityDeletionOrUpdateAdapter<CompleteMessage> __adapterOfCompleteMessage;

   /**
    * Second converter instance, used by observeGroupThreads, findMessage,
    * observeGroupRecentMessages and updateLatestReplies. The bind() bodies and the other two
    * observers use converters instead, so the latestReplies JSON is written through one instance
    * and read back through either.
    */
   private final GsonConverters __converters = new GsonConverters();

   private EntityDeletionOrUpdateAdapter<CompleteMessage> __adapterOfCompleteMessage_1;

   private SharedSQLiteStatement __deleteStatement;

   /**
    * This field and the three after it alias the last four statements built in the constructor.
    * They serve markAsRead, updateLatestReplies, markAsHidden and markAsPinned, which name the
    * statements through these fields only.
    */
   private final SharedSQLiteStatement __addReply;

   private final SharedSQLiteStatement __addInterest;

   private final SharedSQLiteStatement __clearStatement2;

   private final SharedSQLiteStatement __decrementReplyCount;

    /**
     * Builds every adapter and statement against the given database, then copies them into the
     * alias fields that the methods use. The aliases that are final must be assigned in this
     * constructor, and each copies a field assigned earlier in it, so the alias block has to stay
     * below the statement definitions. super(__db) hands the parent class the same database, and
     * replaceForChannel later runs the parent's logic inside a transaction opened on it.
     */
    public MessageDao2(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.database = __db;
        // INSERT OR REPLACE means that when a new row collides with an existing one on a
        // uniqueness constraint, SQLite deletes the old row and inserts the new one. Every column
        // is therefore rewritten from the object, and any field the caller left null becomes NULL
        // instead of keeping its earlier value.
        this.__insertionAdapterOfCompleteMessage = new EntityInsertionAdapter<CompleteMessage>(__db) {
            @Override
            public String createQuery() {
                // The 65 placeholders are positional: the n-th column named here receives bind
                // index n in bind() below. For example, title is the 10th name and is bound with
                // index 10, and survey_closeDate is 58th. Adding, removing or moving a column
                // means renumbering every bind call after it, in this list and in the update
                // adapter's SET list alike.
                return "INSERT OR REPLACE INTO `messages` (`msgType`,`id`,`inGroupId`,`channelId`,`channel`,`inMyTimeline`,`score`,`createdAt`,`lastEdit`,`title`,`content`,`company`,`account`,`isPrivate`,`replyCount`,`interestCount`,`isInterested`,`isFollowing`,`hasReplied`,`attachments`,`embeds`,`targets`,`presentCount`,`presenceId`,`date`,`endDate`,`startDate`,`endTime`,`startTime`,`isPresent`,`calendarOnly`,`place`,`canRegister`,`tags`,`poll`,`type`,`locationString`,`location`,`issueTime`,`status`,`latestReplies`,`latestInterested`,`latestRegistered`,`myRegistration`,`repliesDisabled`,`videoUrl`,`publishStatus`,`scheduledAt`,`permissions`,`isDeleted`,`maxAttendees`,`startDateTime`,`endDateTime`,`closeDate`,`isFullDayEvent`,`pricing`,`myRegistrationsCount`,`survey_closeDate`,`survey_userType`,`survey_resultsPublic`,`survey_questionCount`,`survey_questions`,`survey_hasCompleted`,`survey_submissionCount`,`survey_latestSubmissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 65 slots from one CompleteMessage in column order. Strings and Integers
            // are bound as they are, or as NULL when null. Boolean wrappers become 1, 0 or NULL.
            // Enums, dates and nested objects go through converters first, and a null converter
            // result is also written as NULL.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final CompleteMessage value) {
                final String _tmp = converters.msgTypeEnumToString(value.getMsgType());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // Plain strings such as id, inGroupId and channelId are bound unchanged. A null id
                // is written as NULL rather than rejected here, so whether such an insert succeeds
                // depends on the table's constraints, not on this code.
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
                // The channel object is stored as the single text value that channelToJson
                // returns. Readers rebuild it with parseChannel, so changing either side alone
                // breaks the round trip for every stored message.
                final String _tmp_1 = converters.channelToJson(value.getChannel());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                // Three-state flag: true is written as 1, false as 0 and null as NULL. The readers
                // map NULL back to null rather than to false, so all three states survive a round
                // trip. The same pattern is used for isPrivate, isInterested, isFollowing,
                // hasReplied, isPresent, calendarOnly, canRegister, isDeleted and isFullDayEvent.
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
                // score is an Integer widened to long for binding. The group observers sort on
                // this column, highest first, so a message's stored score decides its place in
                // their lists.
                if (value.getScore() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getScore());
                }
                // createdAt and lastEdit go through dateToLong and are stored as
                // integers. issueTime, scheduledAt, startDateTime, endDateTime and closeDate go
                // through offsetDateTimeToString and are stored as text. Comparisons or ordering
                // on these columns must use the matching form; the two are not interchangeable.
                final Long _tmp_3 = converters.dateToLong(value.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
                final Long _tmp_4 = converters.dateToLong(value.getLastEdit());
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
                // company and account each go into one text column as converter output. Neither is
                // split into columns of its own, so SQL here cannot filter on anything inside
                // them.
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
                // replyCount and interestCount may be stored as NULL. The +1 and -1 statements
                // built in the constructor leave a NULL count NULL, because SQL arithmetic with
                // NULL yields NULL. A message first stored with a null count therefore does not
                // start counting through those statements.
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
                // attachments, embeds and targets are lists, each stored as one text value from
                // its converter. Changing a single element means rewriting the whole value, which
                // these adapters do by rewriting the entire row.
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
                // date, endDate, startDate, endTime and startTime are bound exactly as the caller
                // supplied them, with no converter. Their format is whatever the strings already
                // hold, unlike issueTime and the *DateTime fields, which go through
                // offsetDateTimeToString.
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
                // tags here and permissions further down both use stringListToJson, and the
                // readers use parseStringList for both. The two columns therefore share one
                // encoding, and a change to that pair affects both fields.
                final String _tmp_17 = converters.stringListToJson(value.getTags());
                if (_tmp_17 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_17);
                }
                // poll and type (the latter through issueTypeToJson) are nested values kept as
                // converter text. The readers decode them with parsePoll and parseIssueType.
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
                // location and locationString are written independently from two different
                // getters: locationString as given, and location as pointToJson output. A caller
                // that changes one must set the other itself if the two are meant to agree.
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
                // status is stored as statusEnumToString text and read back with parseStatusEnum.
                // It is a separate column from publishStatus, which the SQL filters rely on.
                final String _tmp_22 = converters.statusEnumToString(value.getStatus());
                if (_tmp_22 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_22);
                }
                // latestReplies, latestInterested and latestRegistered are stored as JSON lists.
                // updateLatestReplies later overwrites latestReplies alone, using replyListToJson,
                // the same conversion as here, so rows written by either path read back the same
                // way.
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
                // Unlike the nullable flags above, repliesDisabled is converted with no null
                // branch. Slot 45 is therefore always written as 1 or 0 by this adapter, and the
                // readers likewise read it with no NULL case.
                final int _tmp_27 = value.getRepliesDisabled() ? 1 : 0;
                stmt.bindLong(45, _tmp_27);
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getVideoUrl());
                }
                // The delete and update statements compare publishStatus with the literals
                // 'published', 'scheduled' and 'draft'. publishStatusToString must produce exactly
                // those strings for those statements and the group observers to find the rows. A
                // null status becomes NULL, and NULL matches none of them.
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
                // maxAttendees and myRegistrationsCount further down are nullable Integers, bound
                // with bindLong when present and NULL otherwise, just like score.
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
                // pricing is a nested value kept as pricingToJson text; the readers rebuild it
                // with parsePricing.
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

                // A missing survey is written as NULL in all eight survey_ slots. The readers
                // treat a row whose eight survey_ columns are all NULL as having no survey, so
                // this branch is what makes a null getSurvey() read back as null.
                final Survey _tmpEmbeddedSurvey = value.getSurvey();
                if (_tmpEmbeddedSurvey != null) {
                    // survey_closeDate goes through dateToLong and is stored as an integer. The
                    // message-level closeDate in slot 54 is an offset date-time string instead, so
                    // the two close-date columns cannot be compared or sorted against each other
                    // directly.
                    final Long _tmp_37 = converters.dateToLong(_tmpEmbeddedSurvey.getCloseDate());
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
                    // resultsPublic, questionCount, hasCompleted and submissionCount are bound
                    // with no null branch. When a survey is present, slots 60, 61, 63 and 64 are
                    // always numbers, and only 58, 59, 62 and 65 can be NULL.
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
            }
        };
        this.__deletionAdapterOfCompleteMessage = new EntityDeletionOrUpdateAdapter<CompleteMessage>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `messages` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final CompleteMessage value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Rewrites every column of the row whose id matches the message's id; if no row has that
        // id, nothing changes. With OR ABORT, a constraint violation aborts the statement and
        // throws, so update() skips setTransactionSuccessful and its transaction is rolled back.
        this.__updateAdapterOfCompleteMessage = new EntityDeletionOrUpdateAdapter<CompleteMessage>(__db) {
            @Override
            public String createQuery() {
                // 66 placeholders: the 65 SET values in the insertion adapter's column order,
                // followed by the id for the WHERE clause in slot 66.
                return "UPDATE OR ABORT `messages` SET `msgType` = ?,`id` = ?,`inGroupId` = ?,`channelId` = ?,`channel` = ?,`inMyTimeline` = ?,`score` = ?,`createdAt` = ?,`lastEdit` = ?,`title` = ?,`content` = ?,`company` = ?,`account` = ?,`isPrivate` = ?,`replyCount` = ?,`interestCount` = ?,`isInterested` = ?,`isFollowing` = ?,`hasReplied` = ?,`attachments` = ?,`embeds` = ?,`targets` = ?,`presentCount` = ?,`presenceId` = ?,`date` = ?,`endDate` = ?,`startDate` = ?,`endTime` = ?,`startTime` = ?,`isPresent` = ?,`calendarOnly` = ?,`place` = ?,`canRegister` = ?,`tags` = ?,`poll` = ?,`type` = ?,`locationString` = ?,`location` = ?,`issueTime` = ?,`status` = ?,`latestReplies` = ?,`latestInterested` = ?,`latestRegistered` = ?,`myRegistration` = ?,`repliesDisabled` = ?,`videoUrl` = ?,`publishStatus` = ?,`scheduledAt` = ?,`permissions` = ?,`isDeleted` = ?,`maxAttendees` = ?,`startDateTime` = ?,`endDateTime` = ?,`closeDate` = ?,`isFullDayEvent` = ?,`pricing` = ?,`myRegistrationsCount` = ?,`survey_closeDate` = ?,`survey_userType` = ?,`survey_resultsPublic` = ?,`survey_questionCount` = ?,`survey_questions` = ?,`survey_hasCompleted` = ?,`survey_submissionCount` = ?,`survey_latestSubmissions` = ? WHERE `id` = ?";
            }

            // Slots 1 to 65 are written exactly as in the insertion bind above, slot for slot. The
            // two bind bodies must change together, or insert and update would store the same
            // message differently.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final CompleteMessage value) {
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
                final Long _tmp_3 = converters.dateToLong(value.getCreatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
                final Long _tmp_4 = converters.dateToLong(value.getLastEdit());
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

                // A null survey clears all eight survey_ columns on update. Removing a message's
                // survey and calling update() makes the readers return that message with no
                // survey.
                final Survey _tmpEmbeddedSurvey = value.getSurvey();
                if (_tmpEmbeddedSurvey != null) {
                    final Long _tmp_37 = converters.dateToLong(_tmpEmbeddedSurvey.getCloseDate());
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
                // Slot 66 is the WHERE id and takes the same value as slot 2, so the row keeps its
                // id. With a null id, WHERE id = NULL matches nothing and the update changes no
                // row.
                if (value.getId() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getId());
                }
            }
        };
        // Each statement below holds fixed SQL, and the library compiles and reuses it through
        // acquire and release. Only the id, channel and reply-list values are bound per call; the
        // status literals and the +1/-1 steps are part of the SQL text.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: draft, scheduled, published and soft-deleted rows are all
                // removed.
                final String _query = "DELETE FROM messages";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByChannelPublished = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only published rows of the channel are removed. For example, a channel holding 3
                // published rows, 1 draft and 1 scheduled row keeps the draft and the scheduled
                // row afterwards.
                final String _query = "DELETE FROM messages WHERE channelId = ? AND publishStatus = 'published'";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByHashStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A soft delete: the row stays in the table with isDeleted set to 1. The group
                // observers filter on isDeleted = 0, so they drop it, but findMessage has no such
                // filter and still returns it, with isDeleted true.
                final String _query = "UPDATE messages SET isDeleted = 1 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Applies to all groups and channels at once. Rows whose inMyTimeline is 0 or NULL
                // are untouched, and draft or scheduled rows keep a 1 because the published filter
                // excludes them.
                final String _query = "UPDATE messages SET inMyTimeline = 0 WHERE inMyTimeline = 1 AND publishStatus = 'published'";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOldStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes scheduled rows in every group and channel. A row whose publishStatus is
                // NULL matches none of the status literals used in this class, so no clear method
                // removes it except the unfiltered DELETE.
                final String _query = "DELETE FROM messages WHERE publishStatus = 'scheduled'";
                return _query;
            }
        };
        this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes draft rows everywhere. observeGroupThreads lists exactly the draft rows
                // of a group, so after this it emits an empty list for every group.
                final String _query = "DELETE FROM messages WHERE publishStatus = 'draft'";
                return _query;
            }
        };
        this.__preparedStmtOfAddReply = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Bind order follows the placeholders: argument 1 is the new latestReplies text
                // and argument 2 is the id. A NULL replyCount stays NULL after + 1, while
                // hasReplied becomes 1 in either case.
                final String _query = "UPDATE messages SET replyCount = replyCount + 1, hasReplied = 1, latestReplies = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfAddInterest = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // isInterested is set to 1 even if it already was, and the count still rises. Two
                // calls on a row with a count of 4 leave 6.
                final String _query = "UPDATE messages SET interestCount = interestCount + 1, isInterested = 1 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearStatement2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The SQL does not clamp: a count of 0 becomes -1, and a NULL count stays NULL.
                // isInterested becomes 0 whatever it was before.
                final String _query = "UPDATE messages SET interestCount = interestCount - 1, isInterested = 0 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDecrementReplyCount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes replyCount only, leaving hasReplied and latestReplies as they are. A
                // count of 0 becomes -1, since nothing in the SQL stops at zero.
                final String _query = "UPDATE messages SET replyCount = replyCount - 1 WHERE id = ?";
                return _query;
            }
        };
        // The alias assignments come last because each reads a field set earlier in this
        // constructor. Once assigned, the final ones cannot be pointed at anything else.
        this.deleteAdapter = __insertionAdapterOfCompleteMessage;
        this.clearAllStatement = __preparedStmtOfDeleteAll;
        this.deleteForChannelStatement = __preparedStmtOfDeleteByChannelPublished;
        this.markReadForChannelStatement = __preparedStmtOfDeleteByHashStatement;
        this.deleteAllStatement = __preparedStmtOfDeleteOldStatement;
        this.markAllReadStatement = __preparedStmtOfDeleteStatement;
        this.clearStatement = __preparedStmtOfClearStatement;
        this.__addReply = __preparedStmtOfAddReply;
        this.__addInterest = __preparedStmtOfAddInterest;
        this.__clearStatement2 = __preparedStmtOfClearStatement2;
        this.__decrementReplyCount = __preparedStmtOfDecrementReplyCount;
    }

  /**
   * Reports no converter classes for the library to supply. The conversions used here come from
   * the two GsonConverters fields, which are created together with this object.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes all messages in one transaction: insert(array) runs the shared INSERT once per element
   * in array order. If two elements collide on a key, the later one replaces the earlier. If any
   * insert throws, none of the batch is committed. An empty array begins and commits a transaction
   * that writes nothing.
   */
  @Override
  public void insertVarargs(final CompleteMessage... msgs) {
    // Throws if the caller is inside a suspending transaction, where this blocking call must not
    // run; the check comes before any statement is touched.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.insert(msgs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Same steps as insertVarargs, but inside a Callable passed to CoroutinesRoom.execute with the database and true;
   * the Callable yields Unit.INSTANCE only when the delete succeeds.
   */
  @Override
  public Object insertArraySuspend(final CompleteMessage[] msgs,
      Continuation<? super Unit> arg1) {
    // The Object return follows the Kotlin suspend convention: the caller gets the finished
    // result, or a marker that the work will complete later by resuming arg1. The true argument
    // marks the callable as transactional work for the library's dispatcher.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The callable opens and closes its own transaction around the inserts, so the batch is
        // all-or-nothing on whichever thread execute() runs it.
        database.beginTransaction();
        try {
          deleteAdapter.insert(msgs);
          database.setTransactionSuccessful();
          // Unit.INSTANCE becomes the suspend function's result. The finally block still runs
          // endTransaction before that value reaches the caller.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Rewrites the whole row that has Msg's id, in its own transaction. Nothing is returned, so a
   * caller cannot tell whether any row matched; an id with no stored row leaves the table
   * unchanged.
   */
  @Override
  public void update(final CompleteMessage Msg) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle() returns the number of rows changed, which this method drops.
      __updateAdapterOfCompleteMessage.handle(Msg);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Single-message form of insertVarargs: one INSERT OR REPLACE in its own transaction, replacing
   * any stored row that collides with this message's key.
   */
  @Override
  public void insert(final CompleteMessage Msg) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.insert(Msg);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Empties the messages table in one transaction, with no filter on publish status, group or
   * isDeleted. Every observer emits an empty list on its next rerun.
   */
  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction() and handed back through release() in finally, after endTransaction(), so it
    // is returned on every path, including when executeUpdateDelete() throws.
    final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the value is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAllStatement.release(_stmt);
    }
  }

  /**
   * List form of insertVarargs, with the same ordering and all-or-nothing rules. An empty list
   * commits a transaction that writes nothing.
   */
  @Override
  public void insertList(final List<? extends CompleteMessage> Msgs) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.insert(Msgs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes only the published rows of channelId; drafts and scheduled rows of that channel stay.
   * A null channelId removes nothing, because channelId = NULL is never true.
   */
  @Override
  public void clearChannel(final String channelId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteForChannelStatement.acquire();
    // Binds the channel id as the first argument, or NULL when it is absent
    if (channelId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, channelId);
    }
    database.beginTransaction();
    try {
      // The count of deleted rows is discarded, so a channel that had no published rows cannot be
      // told apart from one that was cleared.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteForChannelStatement.release(_stmt);
    }
  }

  /**
   * Removes every row whose publishStatus is 'scheduled', in all groups and channels.
   * observeGroupRecentMessages, which lists a group's scheduled rows, then emits an empty list.
   */
  @Override
  public void clearScheduled() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Runs the whole superclass implementation between beginTransaction() and setTransactionSuccessful(), so setTransactionSuccessful() is reached only if every
   * step inside it returns normally; unlike the other methods, assertNotSuspendingTransaction() is not called first.
   */
  @Override
  public void replaceForChannel(final List<? extends CompleteMessage> messages,
      final String cid) {
    // Because the parent's steps run inside this outer transaction, any transactions they open
    // nest within it. A throw partway through therefore leaves none of the parent's writes
    // committed for this call.
    database.beginTransaction();
    try {
      // The messages list and the channel id are passed on unchanged; what the replacement does
      // with them is decided by the parent class.
      super.replaceForChannel(messages, cid);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes draft rows in every group and channel, the same set that observeGroupThreads shows per
   * group.
   */
  @Override
  public void clearDrafts() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  /**
   * Marks one row as deleted by setting isDeleted to 1 rather than removing it. The group
   * observers stop listing it on their next rerun, while findMessage and countReplies still see
   * the row.
   */
  @Override
  public void deleteMessage(final String msgId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markReadForChannelStatement.acquire();
    // Binds the message id as the first argument, or NULL when it is absent
    if (msgId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, msgId);
    }
    database.beginTransaction();
    try {
      // A null or unknown id updates no row; the method completes normally either way, because the
      // affected-row count is not checked.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      markReadForChannelStatement.release(_stmt);
    }
  }

  /**
   * Clears the inMyTimeline flag on every published row that had it, deleting nothing.
   * observeGroupPinnedMessages requires inMyTimeline = 1 and published status, so afterwards it
   * emits an empty list for every group.
   */
  @Override
  public void clearMyTimeline() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = markAllReadStatement.acquire();
    database.beginTransaction();
    try {
      // One statement updates all matching rows, so the change is atomic even without the
      // transaction. The transaction keeps it in step with the other write methods.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      markAllReadStatement.release(_stmt);
    }
  }

  
  // ── Live group-scoped feed ───────────────────────────────────────────────

  @Override
  public LiveData<List<CompleteMessage>> observeGroupMessages(final String groupId) {
    // Builds LiveData of the published, not soft-deleted rows of one group, highest score first.
    // The query is bound once here, and the callable below reruns it on each invalidation of
    // messages, building a fresh list of new CompleteMessage objects each time. SQLite sorts NULL
    // below every number, so under DESC rows with a NULL score come last. isDeleted = 0 excludes
    // rows whose isDeleted is NULL as well as those set to 1.
    final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND publishStatus = 'published' AND isDeleted = 0 ORDER BY score DESC";
    // Takes a pooled query object sized for one argument. It stays bound for the life of the
    // LiveData and is reused by every rerun, so its argument is set only here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null groupId goes through bindNull instead of bindString. Under SQL rules "inGroupId = NULL" is never
    // true, so a NULL there matches no row.
    if (groupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, groupId);
    }
    // Only writes that touch the messages table trigger a rerun, and each write method here does.
    // The false argument means each rerun runs outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<List<CompleteMessage>>() {
      @Override
      public List<CompleteMessage> call() throws Exception {
        // Executes the bound statement again on every call. No cancellation signal is passed, so a
        // rerun that has started runs to the end.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each index is looked up by name on every run, so the code does not depend on where a
          // column sits in the table. A missing column makes getColumnIndexOrThrow throw, and the
          // run fails as a whole rather than yielding partly filled messages.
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
          // SELECT * returns the survey columns under the same survey_ names the adapters write.
          // That naming is what links these lookups to slots 58 to 65 of the bind() bodies.
          final int _cursorIndexOfSurveyCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_closeDate");
          final int _cursorIndexOfSurveyUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_userType");
          final int _cursorIndexOfSurveyResultsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_resultsPublic");
          final int _cursorIndexOfSurveyQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questionCount");
          final int _cursorIndexOfSurveyQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_questions");
          final int _cursorIndexOfSurveyHasCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_hasCompleted");
          final int _cursorIndexOfSurveySubmissionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_submissionCount");
          final int _cursorIndexOfSurveyLatestSubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_latestSubmissions");
          // The capacity is set from the cursor's row count so the list never has to grow; for
          // example, a group with 40 matching rows gets a list of 40.
          final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
          // Rows are visited in cursor order, so the list keeps the ORDER BY score DESC order of
          // the query.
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
            // The survey is built if any one of the eight columns is non-NULL. For example, with
            // only survey_userType set, the survey is built with a null closeDate. The counts and
            // flags are then read by getInt from NULL columns, which the window-backed cursor
            // returns as 0, giving false and zero.
            if (_cursorIsNull60 && _cursorIsNull61 && _cursorIsNull62 && _cursorIsNull63 && _cursorIsNull64 && _cursorIsNull65 && _cursorIsNull66 && _cursorIsNull67) {
              _tmpSurvey = null;
            } else {
              final Date _tmpCloseDate;
              final Long _tmp_1;
              // survey_closeDate is read with getLong only when present. A NULL therefore reaches
              // longToDate as null, instead of becoming 0, which longToDate would treat as a real
              // instant.
              if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
              }
              // longToDate receives null for a missing close date; what it returns for null is
              // decided by the converter, not here.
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
              // A stored survey needs a user type. If the column is NULL or parseSurveyUserType
              // returns null, this throws IllegalStateException out of call(). The finally below
              // closes the cursor, and no list is produced for that run.
              if (_tmpUserType == null) {
                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
              }
              final boolean _tmpResultsPublic;
              final int _tmp_3;
              // getInt is called with no isNull check, so a NULL survey_resultsPublic is read as
              // the cursor's value for NULL, 0, and becomes false. Any non-zero number becomes
              // true.
              _tmp_3 = _cursor.getInt(_cursorIndexOfSurveyResultsPublic);
              _tmpResultsPublic = _tmp_3 != 0;
              final int _tmpQuestionCount;
              // questionCount is its own column, read separately from survey_questions. Nothing
              // here checks that it equals the size of the parsed question list.
              _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
              final List<SurveyQuestion> _tmpQuestions;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSurveyQuestions);
              }
              // A NULL survey_questions passes null straight to parseSurveyQuestionList; the
              // converter decides whether that becomes null or an empty list.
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
              // The constructor arguments are positional: closeDate, userType, resultsPublic,
              // questionCount, questions, hasCompleted, submissionCount, latestSubmissions.
              // Swapping the two ints or the two booleans would still compile but would swap the
              // values.
              _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
            }
            final CompleteMessage _item;
            // The message is built empty and filled through setters. Any field this loop does not
            // set keeps the default that CompleteMessage's no-argument constructor gives it.
            _item = new CompleteMessage();
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMsgType);
            }
            // msgType is decoded by parseMsgTypeEnum from the stored text, or from null when the
            // column is NULL.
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
            // Every row matched inGroupId = ?, so this value equals the groupId argument on each
            // row of this list.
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
            // channel is decoded from its JSON text by parseChannel, the inverse of channelToJson
            // in the bind() bodies.
            _item.setChannel(converters.parseChannel(_tmp_8));
            final Boolean _tmpInMyTimeline;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfInMyTimeline);
            }
            // Decodes the tri-state flag: NULL gives null, 0 gives false, and any other number
            // gives true. For example, a stored 2 reads back as true.
            _tmpInMyTimeline = _tmp_9 == null ? null : _tmp_9 != 0;
            _item.setInMyTimeline(_tmpInMyTimeline);
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            // The sort key, read as a nullable Integer. Because the rows are ordered by it,
            // consecutive items have non-increasing scores, with null scores last.
            _item.setScore(_tmpScore);
            final Date _tmpCreatedAt;
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // createdAt is stored as an integer by dateToLong, and longToDate turns it back into a
            // Date; a NULL column reaches longToDate as null.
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
            // company is decoded from its stored text by parseCompany, and account below by
            // parseAccount.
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
            // replyCount can be negative here, since the decrement statement has no lower bound,
            // and it can be null when the row was stored with a null count.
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
            // attachments, embeds and targets are decoded from one JSON text value each, the
            // inverse of fileListToJson, embedItemListToJson and quickListToJson.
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
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            // date and the other plain date and time strings are returned exactly as stored, with
            // no parsing. Their format is the one the writer supplied.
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
            // tags uses parseStringList, the same decoder as permissions below, matching the
            // shared stringListToJson encoding.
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
            // type is decoded by parseIssueType from the text issueTypeToJson wrote.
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
            // location is decoded from JSON by parsePoint, while locationString above is read back
            // as the raw string it was stored as.
            _item.setLocation(converters.parsePoint(_tmp_27));
            final String _tmp_28;
            if (_cursor.isNull(_cursorIndexOfIssueTime)) {
              _tmp_28 = null;
            } else {
              _tmp_28 = _cursor.getString(_cursorIndexOfIssueTime);
            }
            // issueTime is text from offsetDateTimeToString and is decoded with
            // parseOffsetDateTime, unlike createdAt and lastEdit, which are integers.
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
            // latestReplies may have been written either by the adapters or by
            // updateLatestReplies; both use replyListToJson, so parseReplyList reads either.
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
            // repliesDisabled is read with getInt and no isNull check, so a NULL column is read as
            // 0 and gives false, never null. This matches the adapters, which always write 1 or 0
            // here.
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
            // Because the query filters on publishStatus = 'published', this decodes the same
            // literal on every row of this list.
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
            // Given the isDeleted = 0 filter, every row here has 0 in this column, so the decoded
            // value is false on each item.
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
            // The message-level closeDate is offset date-time text, decoded with
            // parseOffsetDateTime. It is a different column and a different encoding from
            // survey_closeDate above.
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
            // pricing is decoded by parsePricing from the text pricingToJson wrote;
            // myRegistrationsCount below is a nullable Integer like score.
            _item.setPricing(converters.parsePricing(_tmp_43));
            final Integer _tmpMyRegistrationsCount;
            if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
              _tmpMyRegistrationsCount = null;
            } else {
              _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
            }
            _item.setMyRegistrationsCount(_tmpMyRegistrationsCount);
            // The survey decoded at the top of the loop is attached last, so a survey that threw
            // has already aborted the run before any message field was set.
            _item.setSurvey(_tmpSurvey);
            _result.add(_item);
          }
          // An empty table or a group with no matching rows yields an empty list rather than null.
          return _result;
        } finally {
          // The cursor is closed on every path, including the IllegalStateException from a bad
          // survey row; the bound query itself is kept for the next rerun.
          _cursor.close();
        }
      }

      // The bound statement is shared by every run of call(). It is handed to release() only here, when
      // the callable itself is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * LiveData of one group's draft rows that are not soft-deleted, highest score first. It uses
     * the same row mapping as observeGroupMessages, but goes through __db and __converters, and
     * only the status literal in the WHERE clause differs.
     */
    @Override
    public LiveData<List<CompleteMessage>> observeGroupThreads(String groupId) {
        // clearDrafts() removes every row this query returns, after which it emits an empty list.
        // deleteMessage() on a draft also drops it here, because isDeleted becomes 1.
        final String _sql = "SELECT * FROM messages WHERE inGroupId = ? "
                + "AND publishStatus = 'draft' AND isDeleted = 0 ORDER BY score DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The query has one placeholder, so index 1 is the only position bound.
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // The table list must name every table the query reads; here that is messages alone, and
        // any write to it reruns the draft query.
        return __db.getInvalidationTracker().createLiveData(new String[] { "messages" }, false,
                new Callable<List<CompleteMessage>>() {
                    @Override
                    public List<CompleteMessage> call() throws Exception {
                        // Reruns use the statement bound above. The cursor gives the rows in score
                        // order, and every row passes through the same mapping.
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            // Indices are resolved against the SELECT * result, so they follow the
                            // table's actual column order, not the bind order the adapters use.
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
                            // One list slot is reserved per matching draft row, so the list's size
                            // equals the cursor's row count.
                            final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                // The embedded survey is absent only when all of its columns are null
                                final Survey _tmpSurvey;
                                // This is the reader-side half of the rule the bind() bodies keep
                                // by writing NULL into all eight columns for a missing survey. A
                                // row with any survey_ value set is treated as carrying a survey.
                                if (_cursor.isNull(_cursorIndexOfSurveyCloseDate) && _cursor.isNull(_cursorIndexOfSurveyUserType) && _cursor.isNull(_cursorIndexOfSurveyResultsPublic) && _cursor.isNull(_cursorIndexOfSurveyQuestionCount) && _cursor.isNull(_cursorIndexOfSurveyQuestions) && _cursor.isNull(_cursorIndexOfSurveyHasCompleted) && _cursor.isNull(_cursorIndexOfSurveySubmissionCount) && _cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                                    _tmpSurvey = null;
                                } else {
                                    final Date _tmpCloseDate;
                                    final Long _tmp;
                                    if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                                        _tmp = null;
                                    } else {
                                        _tmp = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
                                    }
                                    // __converters.longToDate receives null when survey_closeDate
                                    // is NULL, because the isNull check above stops getLong from
                                    // turning NULL into 0.
                                    _tmpCloseDate = __converters.longToDate(_tmp);
                                    final SurveyUserType _tmpUserType;
                                    final String _tmp_1;
                                    if (_cursor.isNull(_cursorIndexOfSurveyUserType)) {
                                        _tmp_1 = null;
                                    } else {
                                        _tmp_1 = _cursor.getString(_cursorIndexOfSurveyUserType);
                                    }
                                    if (_tmp_1 == null) {
                                        _tmpUserType = null;
                                    } else {
                                        // A non-null text that parseSurveyUserType cannot map
                                        // still yields a null type if the converter returns null,
                                        // and the check below then throws for that row.
                                        _tmpUserType = __converters.parseSurveyUserType(_tmp_1);
                                    }
                                    if (_tmpUserType == null) {
                                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
                                    }
                                    final boolean _tmpResultsPublic;
                                    final int _tmp_2;
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfSurveyResultsPublic);
                                    // Any non-zero stored number counts as true, so 1 and 5 both
                                    // give resultsPublic true; NULL reads as 0 and gives false.
                                    _tmpResultsPublic = _tmp_2 != 0;
                                    final int _tmpQuestionCount;
                                    _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
                                    final List<SurveyQuestion> _tmpQuestions;
                                    final String _tmp_3;
                                    if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                                        _tmp_3 = null;
                                    } else {
                                        _tmp_3 = _cursor.getString(_cursorIndexOfSurveyQuestions);
                                    }
                                    // survey_questions is decoded from its JSON by
                                    // parseSurveyQuestionList; the count read just above is not
                                    // compared with the list size.
                                    _tmpQuestions = __converters.parseSurveyQuestionList(_tmp_3);
                                    final boolean _tmpHasCompleted;
                                    final int _tmp_4;
                                    _tmp_4 = _cursor.getInt(_cursorIndexOfSurveyHasCompleted);
                                    _tmpHasCompleted = _tmp_4 != 0;
                                    final int _tmpSubmissionCount;
                                    _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSurveySubmissionCount);
                                    final List<SurveySubmission> _tmpLatestSubmissions;
                                    final String _tmp_5;
                                    if (_cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                                        _tmp_5 = null;
                                    } else {
                                        _tmp_5 = _cursor.getString(_cursorIndexOfSurveyLatestSubmissions);
                                    }
                                    _tmpLatestSubmissions = __converters.parseSurveySubmissionList(_tmp_5);
                                    // Arguments follow the Survey constructor's order exactly; the
                                    // same eight values in another order would still compile if
                                    // the types lined up.
                                    _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
                                }
                                final CompleteMessage _item;
                                _item = new CompleteMessage();
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfMsgType)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfMsgType);
                                }
                                // The message type comes from parseMsgTypeEnum on the stored text,
                                // or on null when the column is NULL.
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
                                // Every row matched inGroupId = ?, so this equals the groupId
                                // argument on each draft in the list.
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
                                // The channel object is rebuilt from its JSON by
                                // __converters.parseChannel.
                                _item.setChannel(__converters.parseChannel(_tmp_7));
                                final Boolean _tmpInMyTimeline;
                                final Integer _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getInt(_cursorIndexOfInMyTimeline);
                                }
                                // NULL reads as null, 0 as false, and any other number as true, so
                                // the caller sees whether the flag was ever stored.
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
                                // createdAt and lastEdit below are integer columns, converted by
                                // longToDate; NULL is passed on as null rather than read as
                                // instant 0.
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
                                // company and account are decoded from their stored text; neither
                                // is filtered or sorted on here.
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
                                // replyCount may be negative after repeated markAsRead calls, or
                                // null if it was stored null, since the statements leave NULL as
                                // NULL.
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
                                // The attachment list is rebuilt by parseFileList from the single
                                // text value fileListToJson wrote.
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
                                // endDate is a plain string column with no converter, returned
                                // exactly as stored.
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
                                // tags is decoded with parseStringList, the same decoder used for
                                // permissions.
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
                                // location comes from parsePoint; locationString above is the
                                // separately stored raw text.
                                _item.setLocation(__converters.parsePoint(_tmp_26));
                                final String _tmp_27;
                                if (_cursor.isNull(_cursorIndexOfIssueTime)) {
                                    _tmp_27 = null;
                                } else {
                                    _tmp_27 = _cursor.getString(_cursorIndexOfIssueTime);
                                }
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
                                // latestReplies is decoded by parseReplyList and may hold the list
                                // written by updateLatestReplies.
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
                                _tmp_33 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
                                _tmpRepliesDisabled = _tmp_33 != 0;
                                // repliesDisabled has no null branch on the read side either: a
                                // NULL column reads as 0 and gives false.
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
                                // Because the query filters on publishStatus = 'draft', every row
                                // here decodes that same literal.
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
                                // The isDeleted = 0 filter means every row here reads back as
                                // false.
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
                                // startDateTime, endDateTime and closeDate are offset date-time
                                // text, decoded by parseOffsetDateTime.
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
                                // pricing is rebuilt from its JSON; a NULL column passes null to
                                // parsePricing.
                                _item.setPricing(__converters.parsePricing(_tmp_42));
                                final Integer _tmpMyRegistrationsCount;
                                if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
                                    _tmpMyRegistrationsCount = null;
                                } else {
                                    _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
                                }
                                _item.setMyRegistrationsCount(_tmpMyRegistrationsCount);
                                // The survey decoded before the message fields is attached last;
                                // it is null when all eight survey_ columns were NULL.
                                _item.setSurvey(_tmpSurvey);
                                _result.add(_item);
                            }
                            // A group with no drafts gives an empty list, not null.
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }

    /**
     * Suspending lookup of one row by id, with no publishStatus or isDeleted filter. A row
     * soft-deleted by deleteMessage is therefore still returned, with isDeleted true. The
     * continuation receives null when no row has that id.
     */
    @Override
    public Object findMessage(final String id, final Continuation<? super CompleteMessage> continuation) {
        // If more than one row shared an id, only the first row the cursor returns would be read,
        // because the code below moves to the first row only.
        final String _sql = "SELECT * FROM messages WHERE id = ?";
        // The pooled query is acquired for this single lookup and released in the finally at the
        // end of call(), not kept for reruns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument marks this as a plain read rather than transactional work. The
        // callable runs once and its result completes the continuation.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompleteMessage>() {
            @Override
            public CompleteMessage call() throws Exception {
                // No cancellation signal is handed to the query itself, and the cursor is read for
                // at most one row.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are resolved by name as in the observers; a missing column
                    // makes getColumnIndexOrThrow throw and the lookup fails.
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
                    // _result is assigned exactly once: a fully filled message when a row exists,
                    // or null otherwise.
                    final CompleteMessage _result;
                    // moveToFirst returns false for an empty result, which sends control to the
                    // null branch at the end.
                    if (_cursor.moveToFirst()) {
                        final Survey _tmpSurvey;
                        final boolean _tmp;
                        // The embedded survey is absent when all of its columns are null.
                        _tmp = _cursor.isNull(_cursorIndexOfSurveyCloseDate) && _cursor.isNull(_cursorIndexOfSurveyUserType) && _cursor.isNull(_cursorIndexOfSurveyResultsPublic) && _cursor.isNull(_cursorIndexOfSurveyQuestionCount) && _cursor.isNull(_cursorIndexOfSurveyQuestions) && _cursor.isNull(_cursorIndexOfSurveyHasCompleted) && _cursor.isNull(_cursorIndexOfSurveySubmissionCount) && _cursor.isNull(_cursorIndexOfSurveyLatestSubmissions);
                        // A row with all eight survey_ columns NULL gets a null survey; any one
                        // non-NULL column causes a survey to be built.
                        if (_tmp) {
                            _tmpSurvey = null;
                        } else {
                            final Date _tmpCloseDate;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
                            }
                            // longToDate receives null for a NULL survey_closeDate, because the
                            // isNull check keeps getLong from returning 0 for it.
                            _tmpCloseDate = __converters.longToDate(_tmp_1);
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
                                _tmpUserType = __converters.parseSurveyUserType(_tmp_2);
                            }
                            // A present survey without a decodable user type makes the lookup
                            // throw IllegalStateException; the finally still closes the cursor and
                            // releases the query.
                            if (_tmpUserType == null) {
                              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
                            }
                            final boolean _tmpResultsPublic;
                            // Unlike the group observers, this reads the flag inline; NULL reads
                            // as 0 and gives false, and any non-zero number gives true.
                            _tmpResultsPublic = _cursor.getInt(_cursorIndexOfSurveyResultsPublic) != 0;
                            final int _tmpQuestionCount;
                            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
                            final List<SurveyQuestion> _tmpQuestions;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfSurveyQuestions);
                            }
                            _tmpQuestions = __converters.parseSurveyQuestionList(_tmp_3);
                            final boolean _tmpHasCompleted;
                            _tmpHasCompleted = _cursor.getInt(_cursorIndexOfSurveyHasCompleted) != 0;
                            final int _tmpSubmissionCount;
                            _tmpSubmissionCount = _cursor.getInt(_cursorIndexOfSurveySubmissionCount);
                            final List<SurveySubmission> _tmpLatestSubmissions;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfSurveyLatestSubmissions);
                            }
                            _tmpLatestSubmissions = __converters.parseSurveySubmissionList(_tmp_4);
                            // Same positional argument order as in the observers: close date, user
                            // type, results flag, question count, questions, completion flag,
                            // submission count, latest submissions.
                            _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
                        }
                        // The message is created only after the survey is decoded, so a bad survey
                        // row throws before any message field is set.
                        _result = new CompleteMessage();
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfMsgType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfMsgType);
                        }
                        _result.setMsgType(__converters.parseMsgTypeEnum(_tmp_5));
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // The id is read back from the row rather than copied from the argument;
                        // with the WHERE id = ? filter the two are equal.
                        _result.setId(_tmpId);
                        final String _tmpInGroupId;
                        if (_cursor.isNull(_cursorIndexOfInGroupId)) {
                            _tmpInGroupId = null;
                        } else {
                            _tmpInGroupId = _cursor.getString(_cursorIndexOfInGroupId);
                        }
                        // inGroupId is not filtered here, so it can be any group or NULL, unlike
                        // in the observers.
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
                        _result.setChannel(__converters.parseChannel(_tmp_6));
                        final Boolean _tmpInMyTimeline;
                        final Integer _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getInt(_cursorIndexOfInMyTimeline);
                        }
                        _tmpInMyTimeline = _tmp_7 == null ? null : _tmp_7 != 0;
                        // The flag keeps its three states: NULL gives null, 0 gives false,
                        // anything else gives true.
                        _result.setInMyTimeline(_tmpInMyTimeline);
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        // score is read but plays no part here, since a single-row lookup has no
                        // ordering.
                        _result.setScore(_tmpScore);
                        final Date _tmpCreatedAt;
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = __converters.longToDate(_tmp_8);
                        // createdAt is decoded from its integer form by __converters.longToDate.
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
                        _tmpIsPrivate = _tmp_12 == null ? null : _tmp_12 != 0;
                        _result.setIsPrivate(_tmpIsPrivate);
                        final Integer _tmpReplyCount;
                        if (_cursor.isNull(_cursorIndexOfReplyCount)) {
                            _tmpReplyCount = null;
                        } else {
                            _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
                        }
                        // replyCount reflects every +1 and -1 statement applied to this row, and
                        // may be negative or null.
                        _result.setReplyCount(_tmpReplyCount);
                        final Integer _tmpInterestCount;
                        if (_cursor.isNull(_cursorIndexOfInterestCount)) {
                            _tmpInterestCount = null;
                        } else {
                            _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
                        }
                        // interestCount likewise reflects markAsHidden and markAsPinned calls and
                        // is not clamped at zero.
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
                        // targets is decoded by parseQuickList from the quickListToJson text.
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
                        // tags is decoded with parseStringList, as permissions is below.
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
                        _result.setLocation(__converters.parsePoint(_tmp_25));
                        final String _tmp_26;
                        if (_cursor.isNull(_cursorIndexOfIssueTime)) {
                            _tmp_26 = null;
                        } else {
                            _tmp_26 = _cursor.getString(_cursorIndexOfIssueTime);
                        }
                        // issueTime is offset date-time text; parseOffsetDateTime turns it back
                        // into an object.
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
                        // latestReplies holds whatever list the last insert, update or
                        // updateLatestReplies call stored.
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
                        _result.setMyRegistration(__converters.parseEventRegistration(_tmp_31));
                        final boolean _tmpRepliesDisabled;
                        final int _tmp_32;
                        _tmp_32 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
                        _tmpRepliesDisabled = _tmp_32 != 0;
                        // repliesDisabled is read with no null branch; a NULL column reads as 0
                        // and gives false.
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
                        // publishStatus is not filtered here, so this may decode 'published',
                        // 'draft', 'scheduled' or a NULL column.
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
                        _tmpIsDeleted = _tmp_36 == null ? null : _tmp_36 != 0;
                        // Because this lookup has no isDeleted filter, this may decode true for a
                        // row marked by deleteMessage.
                        _result.setIsDeleted(_tmpIsDeleted);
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
                        // The message-level closeDate is text, decoded separately from the integer
                        // survey_closeDate above.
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
                        _result.setPricing(__converters.parsePricing(_tmp_41));
                        final Integer _tmpMyRegistrationsCount;
                        if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
                            _tmpMyRegistrationsCount = null;
                        } else {
                            _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
                        }
                        _result.setMyRegistrationsCount(_tmpMyRegistrationsCount);
                        // The survey is attached after every other field; it is null when all its
                        // columns were NULL.
                        _result.setSurvey(_tmpSurvey);
                    } else {
                        // No row has that id, so the continuation receives null instead of a
                        // message.
                        _result = null;
                    }
                    // The finally block below still runs before this value is returned, so the
                    // caller never holds an open cursor.
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the LiveData readers, this releases the query in the same finally
                    // that closes the cursor, because the statement serves exactly one run.
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * LiveData of one group's published, not soft-deleted rows whose inMyTimeline is 1, highest
     * score first. It reads through database and converters, the same pair as
     * observeGroupMessages. clearMyTimeline() empties this list for every group by resetting the
     * flag.
     */
    @Override
    public LiveData<List<CompleteMessage>> observeGroupPinnedMessages(final String groupId) {
        // inMyTimeline = 1 excludes rows where the flag is 0 or NULL. For example, a published row
        // stored with a null inMyTimeline appears in observeGroupMessages but not here.
        final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND inMyTimeline = 1 AND publishStatus = 'published' AND isDeleted = 0 ORDER BY score DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // Any write to messages reruns the query, including writes that change only inMyTimeline,
        // which decides membership here.
        return database.getInvalidationTracker().createLiveData(new String[] {"messages"}, false, new Callable<List<CompleteMessage>>() {
            @Override
            @SuppressWarnings({"unchecked", "deprecation"})
            public List<CompleteMessage> call() throws Exception {
                // Each rerun queries the statement bound above; the list built from it replaces
                // the previous one for observers.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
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
                    // The list is sized to the matched row count, one slot per pinned message.
                    final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The embedded survey is absent only when all of its columns are null
                        final Survey _tmpSurvey;
                        // A row carries a survey if any one of its eight survey_ columns is
                        // non-NULL; only an all-NULL set yields a null survey.
                        if (_cursor.isNull(_cursorIndexOfSurveyCloseDate) && _cursor.isNull(_cursorIndexOfSurveyUserType) && _cursor.isNull(_cursorIndexOfSurveyResultsPublic) && _cursor.isNull(_cursorIndexOfSurveyQuestionCount) && _cursor.isNull(_cursorIndexOfSurveyQuestions) && _cursor.isNull(_cursorIndexOfSurveyHasCompleted) && _cursor.isNull(_cursorIndexOfSurveySubmissionCount) && _cursor.isNull(_cursorIndexOfSurveyLatestSubmissions)) {
                            _tmpSurvey = null;
                        } else {
                            // The close date is first read into a nullable Long so a NULL column
                            // stays null instead of becoming 0.
                            final Long _tmpSurveyCloseDate;
                            if (_cursor.isNull(_cursorIndexOfSurveyCloseDate)) {
                                _tmpSurveyCloseDate = null;
                            } else {
                                _tmpSurveyCloseDate = _cursor.getLong(_cursorIndexOfSurveyCloseDate);
                            }
                            final Date _tmpCloseDate;
                            // longToDate converts the stored integer back into a Date, or receives
                            // null for a missing date.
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
                            // A survey with a NULL or undecodable user type stops the whole rerun
                            // with IllegalStateException; the finally closes the cursor.
                            if (_tmpUserType == null) {
                                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
                            }
                            final boolean _tmpResultsPublic;
                            _tmpResultsPublic = _cursor.getInt(_cursorIndexOfSurveyResultsPublic) != 0;
                            final int _tmpQuestionCount;
                            _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
                            final List<SurveyQuestion> _tmpQuestions;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfSurveyQuestions);
                            }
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
                            // Positional construction in the same order as the other readers; the
                            // two int and two boolean arguments must not be swapped.
                            _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpLatestSubmissions);
                        }
                        final CompleteMessage _item;
                        _item = new CompleteMessage();
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfMsgType)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfMsgType);
                        }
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
                        // The WHERE clause guarantees this equals the groupId argument on every
                        // row of this list.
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
                        // Given the inMyTimeline = 1 filter, every row here decodes this flag as
                        // true.
                        _tmpInMyTimeline = _tmp_5 == null ? null : _tmp_5 != 0;
                        _item.setInMyTimeline(_tmpInMyTimeline);
                        final Integer _tmpScore;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmpScore = null;
                        } else {
                            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        }
                        _item.setScore(_tmpScore);
                        // createdAt is read into a Long and converted by longToDate just below;
                        // the NULL check keeps a missing time from becoming instant 0.
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        final Date _tmpCreatedAt_1;
                        // lastEdit below follows the same Long-then-Date path as createdAt; both
                        // columns are integers.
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
                        // replyCount may be null or negative; nothing on the read side adjusts it.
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
                        // attachments is decoded by parseFileList from its single stored text
                        // value.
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
                        // date is returned as the raw stored string, with no converter.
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
                        // tags and permissions are decoded by the same parseStringList method.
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
                        // type is decoded by parseIssueType.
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
                        // issueTime is decoded from offset date-time text, not from an integer.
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
                        // latestReplies may have been replaced by updateLatestReplies since the
                        // row was inserted.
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
                        final boolean _tmpRepliesDisabled;
                        final int _tmp_28;
                        _tmp_28 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
                        // Any non-zero number gives true; a NULL column reads as 0 and gives
                        // false.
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
                        // The query filters on 'published', so every row here decodes that same
                        // status.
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
                        // The isDeleted = 0 filter means every row here decodes false.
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
                        // startDateTime and endDateTime below are offset date-time text, decoded
                        // by parseOffsetDateTime.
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
                        // pricing is decoded from its stored JSON by parsePricing.
                        _item.setPricing(converters.parsePricing(_tmp_37));
                        final Integer _tmpMyRegistrationsCount;
                        if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
                            _tmpMyRegistrationsCount = null;
                        } else {
                            _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
                        }
                        _item.setMyRegistrationsCount(_tmpMyRegistrationsCount);
                        // The survey, decoded first, is attached after all other fields.
                        _item.setSurvey(_tmpSurvey);
                        _result.add(_item);
                    }
                    // A group with no pinned published rows yields an empty list.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing in finalize keeps the bound statement available for every rerun for as
                // long as this callable exists.
                _statement.release();
            }
        });
    }

   /**
    * LiveData of one group's scheduled rows that are not soft-deleted, highest score first, read
    * through __db and __converters. clearScheduled() empties it for every group, and
    * deleteMessage() removes a single row from it.
    */
   @Override
   public LiveData<List<CompleteMessage>> observeGroupRecentMessages(final String id) {
      // The filter is a literal in the SQL: only rows whose publishStatus text is exactly
      // 'scheduled' match, so a differently cased value would not.
      final String _sql = "SELECT * FROM messages WHERE inGroupId = ? AND publishStatus = 'scheduled' AND isDeleted = 0 ORDER BY score DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      // Reruns are driven by writes to messages alone, with no transaction around each read.
      return __db.getInvalidationTracker().createLiveData(new String[]{"messages"}, false, new Callable<List<CompleteMessage>>() {
         @Override
         public List<CompleteMessage> call() throws Exception {
            // The statement bound above is executed again on every rerun of this callable.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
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
               // The local name differs from the other readers, but it points at the same
               // survey_latestSubmissions column.
               final int _cursorIndexOfSurveySubmissions = CursorUtil.getColumnIndexOrThrow(_cursor, "survey_latestSubmissions");
               // One slot per matched scheduled row, so the list never has to grow.
               final List<CompleteMessage> _result = new ArrayList<CompleteMessage>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final Survey _tmpSurvey;
                  // The negated test builds a survey when at least one survey_ column is non-NULL.
                  // This is the same rule as in the other readers, written with the two branches
                  // swapped.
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
                     // The user type is first decoded into _tmp_2 and copied into _tmpUserType
                     // only after the null check, so the final local is never assigned null.
                     final SurveyUserType _tmp_2;
                     if (_tmp_1 == null) {
                        _tmp_2 = null;
                     } else {
                        _tmp_2 = __converters.parseSurveyUserType(_tmp_1);
                     }
                     // A survey without a decodable user type throws, ending the rerun; the
                     // finally still closes the cursor.
                     if (_tmp_2 == null) {
                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SurveyUserType, but it was null.");
                     } else {
                        _tmpUserType = _tmp_2;
                     }
                     final boolean _tmpResultsPublic;
                     final int _tmp_3;
                     _tmp_3 = _cursor.getInt(_cursorIndexOfSurveyResultsPublic);
                     _tmpResultsPublic = _tmp_3 != 0;
                     final int _tmpQuestionCount;
                     // questionCount is read with getInt and no isNull check, so a NULL column
                     // reads as 0.
                     _tmpQuestionCount = _cursor.getInt(_cursorIndexOfSurveyQuestionCount);
                     final List<SurveyQuestion> _tmpQuestions;
                     final String _tmp_4;
                     if (_cursor.isNull(_cursorIndexOfSurveyQuestions)) {
                        _tmp_4 = null;
                     } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfSurveyQuestions);
                     }
                     _tmpQuestions = __converters.parseSurveyQuestionList(_tmp_4);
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
                     _tmpSubmissions = __converters.parseSurveySubmissionList(_tmp_6);
                     // Built in the same positional order as the other readers.
                     _tmpSurvey = new Survey(_tmpCloseDate,_tmpUserType,_tmpResultsPublic,_tmpQuestionCount,_tmpQuestions,_tmpHasCompleted,_tmpSubmissionCount,_tmpSubmissions);
                  } else {
                     // All eight survey_ columns were NULL, so the message gets no survey.
                     _tmpSurvey = null;
                  }
                  final CompleteMessage _item;
                  _item = new CompleteMessage();
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfMsgType)) {
                     _tmp_7 = null;
                  } else {
                     _tmp_7 = _cursor.getString(_cursorIndexOfMsgType);
                  }
                  // msgType is decoded by __converters.parseMsgTypeEnum from the stored text or
                  // from null.
                  _item.setMsgType(__converters.parseMsgTypeEnum(_tmp_7));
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
                  // The WHERE clause ensures this equals the id argument on every row.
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
                  _item.setChannel(__converters.parseChannel(_tmp_8));
                  final Boolean _tmpInMyTimeline;
                  final Integer _tmp_9;
                  if (_cursor.isNull(_cursorIndexOfInMyTimeline)) {
                     _tmp_9 = null;
                  } else {
                     _tmp_9 = _cursor.getInt(_cursorIndexOfInMyTimeline);
                  }
                  // Written as an if/else rather than a ternary, but the mapping is the same: NULL
                  // gives null, 0 gives false, other numbers give true.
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
                  final Date _tmpCreatedAt;
                  final Long _tmp_10;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp_10 = null;
                  } else {
                     _tmp_10 = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }
                  // createdAt is stored as an integer and decoded by longToDate; NULL is passed on
                  // as null.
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
                  _item.setCompany(__converters.parseCompany(_tmp_12));
                  final String _tmp_13;
                  if (_cursor.isNull(_cursorIndexOfAccount)) {
                     _tmp_13 = null;
                  } else {
                     _tmp_13 = _cursor.getString(_cursorIndexOfAccount);
                  }
                  // account is decoded by parseAccount from its stored text.
                  _item.setAccount(__converters.parseAccount(_tmp_13));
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
                  // interestCount may be null or negative, since the +1 and -1 statements apply no
                  // bounds.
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
                  _item.setAttachments(__converters.parseFileList(_tmp_18));
                  final String _tmp_19;
                  if (_cursor.isNull(_cursorIndexOfEmbeds)) {
                     _tmp_19 = null;
                  } else {
                     _tmp_19 = _cursor.getString(_cursorIndexOfEmbeds);
                  }
                  _item.setEmbeds(__converters.parseEmbedItemList(_tmp_19));
                  final String _tmp_20;
                  if (_cursor.isNull(_cursorIndexOfTargets)) {
                     _tmp_20 = null;
                  } else {
                     _tmp_20 = _cursor.getString(_cursorIndexOfTargets);
                  }
                  // targets is decoded by parseQuickList.
                  _item.setTargets(__converters.parseQuickList(_tmp_20));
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
                  // endTime is a plain string, returned as stored.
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
                  // tags is decoded with parseStringList, the decoder shared with permissions.
                  _item.setTags(__converters.parseStringList(_tmp_24));
                  final String _tmp_25;
                  if (_cursor.isNull(_cursorIndexOfPoll)) {
                     _tmp_25 = null;
                  } else {
                     _tmp_25 = _cursor.getString(_cursorIndexOfPoll);
                  }
                  _item.setPoll(__converters.parsePoll(_tmp_25));
                  final String _tmp_26;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                     _tmp_26 = null;
                  } else {
                     _tmp_26 = _cursor.getString(_cursorIndexOfType);
                  }
                  _item.setType(__converters.parseIssueType(_tmp_26));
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
                  // location is decoded by parsePoint from JSON.
                  _item.setLocation(__converters.parsePoint(_tmp_27));
                  final String _tmp_28;
                  if (_cursor.isNull(_cursorIndexOfIssueTime)) {
                     _tmp_28 = null;
                  } else {
                     _tmp_28 = _cursor.getString(_cursorIndexOfIssueTime);
                  }
                  _item.setIssueTime(__converters.parseOffsetDateTime(_tmp_28));
                  final String _tmp_29;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmp_29 = null;
                  } else {
                     _tmp_29 = _cursor.getString(_cursorIndexOfStatus);
                  }
                  // status is decoded by parseStatusEnum; it is separate from the publishStatus
                  // column used in the filter.
                  _item.setStatus(__converters.parseStatusEnum(_tmp_29));
                  final String _tmp_30;
                  if (_cursor.isNull(_cursorIndexOfLatestReplies)) {
                     _tmp_30 = null;
                  } else {
                     _tmp_30 = _cursor.getString(_cursorIndexOfLatestReplies);
                  }
                  _item.setLatestReplies(__converters.parseReplyList(_tmp_30));
                  final String _tmp_31;
                  if (_cursor.isNull(_cursorIndexOfLatestInterested)) {
                     _tmp_31 = null;
                  } else {
                     _tmp_31 = _cursor.getString(_cursorIndexOfLatestInterested);
                  }
                  // latestInterested is decoded by parseInterestList from the interestListToJson
                  // text.
                  _item.setLatestInterested(__converters.parseInterestList(_tmp_31));
                  final String _tmp_32;
                  if (_cursor.isNull(_cursorIndexOfLatestRegistered)) {
                     _tmp_32 = null;
                  } else {
                     _tmp_32 = _cursor.getString(_cursorIndexOfLatestRegistered);
                  }
                  _item.setLatestRegistered(__converters.parsePresenceList(_tmp_32));
                  final String _tmp_33;
                  if (_cursor.isNull(_cursorIndexOfMyRegistration)) {
                     _tmp_33 = null;
                  } else {
                     _tmp_33 = _cursor.getString(_cursorIndexOfMyRegistration);
                  }
                  _item.setMyRegistration(__converters.parseEventRegistration(_tmp_33));
                  final boolean _tmpRepliesDisabled;
                  final int _tmp_34;
                  _tmp_34 = _cursor.getInt(_cursorIndexOfRepliesDisabled);
                  _tmpRepliesDisabled = _tmp_34 != 0;
                  // repliesDisabled reads NULL as 0 and so gives false; it is never null.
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
                  // The filter fixes this to the 'scheduled' literal on every row here.
                  _item.setPublishStatus(__converters.parsePublishStatus(_tmp_35));
                  final String _tmp_36;
                  if (_cursor.isNull(_cursorIndexOfScheduledAt)) {
                     _tmp_36 = null;
                  } else {
                     _tmp_36 = _cursor.getString(_cursorIndexOfScheduledAt);
                  }
                  _item.setScheduledAt(__converters.parseOffsetDateTime(_tmp_36));
                  final String _tmp_37;
                  if (_cursor.isNull(_cursorIndexOfPermissions)) {
                     _tmp_37 = null;
                  } else {
                     _tmp_37 = _cursor.getString(_cursorIndexOfPermissions);
                  }
                  // permissions is decoded with parseStringList, as tags was.
                  _item.setPermissions(__converters.parseStringList(_tmp_37));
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
                  // The isDeleted = 0 filter makes this false on every row.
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
                  _item.setStartDateTime(__converters.parseOffsetDateTime(_tmp_39));
                  final String _tmp_40;
                  if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                     _tmp_40 = null;
                  } else {
                     _tmp_40 = _cursor.getString(_cursorIndexOfEndDateTime);
                  }
                  // endDateTime is decoded from offset date-time text.
                  _item.setEndDateTime(__converters.parseOffsetDateTime(_tmp_40));
                  final String _tmp_41;
                  if (_cursor.isNull(_cursorIndexOfCloseDate)) {
                     _tmp_41 = null;
                  } else {
                     _tmp_41 = _cursor.getString(_cursorIndexOfCloseDate);
                  }
                  _item.setCloseDate(__converters.parseOffsetDateTime(_tmp_41));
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
                  // pricing is decoded by parsePricing.
                  _item.setPricing(__converters.parsePricing(_tmp_43));
                  final Integer _tmpMyRegistrationsCount;
                  if (_cursor.isNull(_cursorIndexOfMyRegistrationsCount)) {
                     _tmpMyRegistrationsCount = null;
                  } else {
                     _tmpMyRegistrationsCount = _cursor.getInt(_cursorIndexOfMyRegistrationsCount);
                  }
                  _item.setMyRegistrationsCount(_tmpMyRegistrationsCount);
                  // The survey built, or set to null, at the top of the loop is attached last.
                  _item.setSurvey(_tmpSurvey);
                  _result.add(_item);
               }
               // No scheduled rows for the group gives an empty list.
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Blocking count of rows whose id equals the argument, run outside a transaction. The result is
    * 0 when no row has that id, including for a null argument, since id = NULL never matches. A
    * row marked deleted still counts, because there is no isDeleted filter.
    */
   @Override
   public int countReplies(final String id) {
      // COUNT(id) counts the non-NULL ids among the matched rows; with the id = ? filter, those
      // are all the matched rows.
      final String _sql = "SELECT COUNT(id) FROM messages WHERE id = ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, id);
      }
      // The check comes after binding but before any database access, so a call from a suspending
      // transaction throws without touching the table.
      __db.assertNotSuspendingTransaction();
      // The query runs on the calling thread and blocks it until the count is read.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // An aggregate query returns one row, so the else branch is reached only if the cursor
        // comes back empty, and it then reports 0.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          // Column 0 is the single COUNT(id) value.
          _tmp = _cursor.getInt(0);
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _cursor.close();
        // The query is released right after its one use, unlike in the observers, which keep
        // theirs bound.
        _statement.release();
      }
   }

   /**
    * Lowers replyCount by one for the row with this id, in its own transaction. hasReplied and
    * latestReplies are left alone, and a count of 0 becomes -1.
    */
   @Override
   public void markAsRead(final String id) {
      __db.assertNotSuspendingTransaction();
      // The shared statement is taken before binding and returned in the finally, after
      // endTransaction.
      final SupportSQLiteStatement _stmt = __decrementReplyCount.acquire();
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      __db.beginTransaction();
      try {
        // A null or unknown id changes no row, and the method returns normally either way.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __decrementReplyCount.release(_stmt);
      }
   }

   /**
    * In one UPDATE, raises replyCount by one, sets hasReplied to 1 and replaces latestReplies with
    * the JSON form of value. Two calls for the same id raise the count by two; for example, 3
    * becomes 5, and the second list overwrites the first.
    */
   @Override
   public void updateLatestReplies(final String id, final List<Reply> value) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __addReply.acquire();
      int _argIndex = 1;
      // value goes through the same replyListToJson as the adapters. If that yields null,
      // latestReplies is set to NULL while the count still rises.
      final String _tmp = __converters.replyListToJson(value);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      // Argument 2 is the WHERE id, matching the placeholder order in the SQL, where the list
      // comes first.
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // The single statement is wrapped in its own transaction, so the count, the flag and the
      // list change together or not at all.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        // Releasing after endTransaction returns the shared statement on every path, including
        // when the update throws.
        __addReply.release(_stmt);
      }
   }

   /**
    * Raises interestCount by one and sets isInterested to 1 for the row with this id. It does not
    * check the current flag, so two calls on a count of 4 leave 6.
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
        // A null or unknown id updates no row; the affected count is not checked.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __addInterest.release(_stmt);
      }
   }

   /**
    * Lowers interestCount by one and sets isInterested to 0 for the row with this id. There is no
    * check of the flag or the count, so two calls on a count of 1 leave -1.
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
        // Runs the single decrement inside the transaction begun just above; a NULL count stays
        // NULL.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        // The statement goes back to its shared holder after the transaction ends, ready for the
        // next call.
        __clearStatement2.release(_stmt);
      }
   }
}

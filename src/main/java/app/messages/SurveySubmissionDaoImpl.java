/*
 * Stores survey submissions and their answers in the survey_submissions and survey_answers tables
 * of a Room database and reads them back. Two insert-or-replace adapters write the two tables, and
 * a shared statement deletes every submission. Each write method wraps its work in one
 * transaction, so a throw leaves the tables unchanged. Reads are LiveData lists: the submissions
 * for one message id, and answers joined with their submissions for a set of question ids, rerun
 * when a watched table changes. The shared GsonConverters turns dates, enums, companies, accounts
 * and answer lists into longs or strings and back.
 */
package app.messages;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.RowAnswer;
import com.ixretec.ixretec.api.model.SurveySubmission;
import com.ixretec.ixretec.db.CompleteSurveyAnswer;
import com.ixretec.ixretec.db.QuestionSubmissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveySubmissionDaoImpl extends SurveySubmissionRepository {
  // Both adapters, the shared statement and every transaction in this class run against this
  // database.
  private final RoomDatabase database;

  // The same instance serializes values on insert and parses them on read, so a stored value
  // round-trips only if both directions agree.
  private final GsonConverters converters = new GsonConverters();

  // Writes survey_submissions rows. An existing id is replaced rather than rejected.
  private final EntityInsertionAdapter<SurveySubmission> submissionInsertAdapter;

  // Writes survey_answers rows, also as insert-or-replace keyed the same way.
  private final EntityInsertionAdapter<CompleteSurveyAnswer> answerInsertAdapter;

  // Reused across calls; clearSurveys pairs each acquire with a release.
  private final SharedSQLiteStatement deleteAllStatement;

  public SurveySubmissionDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.submissionInsertAdapter = new EntityInsertionAdapter<SurveySubmission>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The five placeholders are bound in this order: 1 id, 2 createdAt, 3 messageId, 4
        // company, 5 account.
        return "INSERT OR REPLACE INTO `survey_submissions` (`id`,`createdAt`,`messageId`,`company`,`account`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SurveySubmission entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final Long _tmp = SurveySubmissionDaoImpl.this.converters.dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // messageId is bound as plain text with no converter. A null value is stored as NULL.
        if (entity.getMessageId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMessageId());
        }
        final String _tmp_1 = SurveySubmissionDaoImpl.this.converters.companyToJson(entity.getCompany());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = SurveySubmissionDaoImpl.this.converters.accountToJson(entity.getAccount());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
      }
    };
    this.answerInsertAdapter = new EntityInsertionAdapter<CompleteSurveyAnswer>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The eleven placeholders are bound in this exact column order. Reordering the columns
        // here means renumbering every index in bind.
        return "INSERT OR REPLACE INTO `survey_answers` (`id`,`questionType`,`answerType`,`questionId`,`submissionId`,`open_answer`,`multi_answer`,`rating_answer`,`single_answer`,`upload_answer`,`other_answer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CompleteSurveyAnswer entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // Question type and answer type are stored as strings through the converters, and NULL is
        // stored when a converter returns null.
        final String _tmp = SurveySubmissionDaoImpl.this.converters.surveyQuestionTypeToString(entity.getQuestionType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = SurveySubmissionDaoImpl.this.converters.answerTypeToString(entity.getAnswerType());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (entity.getQuestionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestionId());
        }
        if (entity.getSubmissionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubmissionId());
        }
        if (entity.getOpen_answer() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOpen_answer());
        }
        // multi_answer, rating_answer and upload_answer are lists, each turned into one JSON text
        // column. open_answer and other_answer are bound as plain strings.
        final String _tmp_2 = SurveySubmissionDaoImpl.this.converters.integerListToJson(entity.getMulti_answer());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final String _tmp_3 = SurveySubmissionDaoImpl.this.converters.rowAnswerListToJson(entity.getRating_answer());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        if (entity.getSingle_answer() == null) {
          statement.bindNull(9);
        } else {
          // single_answer is bound as a long here, but observeQuestionSubmissions reads it back
          // with getInt.
          statement.bindLong(9, entity.getSingle_answer());
        }
        final String _tmp_4 = SurveySubmissionDaoImpl.this.converters.fileListToJson(entity.getUpload_answer());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        if (entity.getOther_answer() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOther_answer());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only survey_submissions is cleared; rows in survey_answers are not touched by this
        // statement.
        final String _query = "DELETE FROM survey_submissions";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The empty list means this class needs no converter objects from outside; it creates its own
    // GsonConverters.
    return Collections.emptyList();
  }

  // The statement is returned in the finally block even when executeUpdateDelete() throws.
  // setTransactionSuccessful is reached only after executeUpdateDelete() returns.
  @Override
  public void clearSurveys() {
    // The check runs before acquiring the shared statement, so a throw here leaves nothing checked
    // out.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  @NonNull
  public LiveData<List<SurveySubmission>> observeSubmissionsByMessage(
      @NonNull final String messageId) {
    // Exact equality on messageId. A null argument is bound as NULL and matches no row, since =
    // NULL is never true.
    final String _sql = "SELECT * FROM survey_submissions WHERE messageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    // Only survey_submissions is watched, so a write that touches just survey_answers does not
    // rerun this query.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"survey_submissions"},
        false, new Callable<List<SurveySubmission>>() {
      @Override
      @NonNull
      public List<SurveySubmission> call() throws Exception {
        final Cursor _cursor = DBUtil.query(SurveySubmissionDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          // Presized to the row count. With no matching submissions the list is empty, never null.
          final List<SurveySubmission> _result = new ArrayList<SurveySubmission>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SurveySubmission _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final java.util.Date _tmpCreatedAt;
            // A NULL createdAt, or any value longToDate maps to null, throws and fails the whole
            // list rather than skipping the row.
            final java.util.Date _tmp_1 = SurveySubmissionDaoImpl.this.converters.longToDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCreatedAt = _tmp_1;
            }
            // messageId may come back null and is passed through unchecked.
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final Company _tmpCompany;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmp_3 = SurveySubmissionDaoImpl.this.converters.parseCompany(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
            } else {
              _tmpCompany = _tmp_3;
            }
            final Account _tmpAccount;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAccount);
            }
            // Here the account is required: a null from parseAccount throws, just as a null
            // Company does.
            final Account _tmp_5 = SurveySubmissionDaoImpl.this.converters.parseAccount(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
            } else {
              _tmpAccount = _tmp_5;
            }
            _item = new SurveySubmission(_tmpId,_tmpCreatedAt,_tmpMessageId,_tmpCompany,_tmpAccount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released once the LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public LiveData<List<QuestionSubmissions>> observeQuestionSubmissions(
      @NonNull final List<String> questionIds) {
    // The IN list is built when the method is called, with one placeholder per id. For example,
    // three ids give IN (?,?,?) and three bound arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT survey_answers.id, createdAt, questionId, open_answer, single_answer, multi_answer, upload_answer, rating_answer, other_answer, company, account FROM survey_answers JOIN survey_submissions ON survey_answers.submissionId = survey_submissions.id WHERE questionId IN (");
    final int _inputSize = questionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1. A null id is bound as NULL, which IN never
    // matches, so it adds no rows.
    for (String _item : questionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Both tables in the join are watched, so a write to either survey_answers or
    // survey_submissions reruns the query.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"survey_answers",
        "survey_submissions"}, false, new Callable<List<QuestionSubmissions>>() {
      @Override
      @NonNull
      public List<QuestionSubmissions> call() throws Exception {
        final Cursor _cursor = DBUtil.query(SurveySubmissionDaoImpl.this.database, _statement, false, null);
        try {
          // Columns are read by position, following the explicit SELECT list: 0 id, 1 createdAt, 2
          // questionId, 3 open_answer, 4 single_answer, 5 multi_answer, 6 upload_answer, 7
          // rating_answer, 8 other_answer, 9 company, 10 account. Changing the SELECT means
          // changing these indexes.
          final List<QuestionSubmissions> _result = new ArrayList<QuestionSubmissions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionSubmissions _item_1;
            final String _tmpId;
            // Column 0 is survey_answers.id, which the SELECT names explicitly because both tables
            // have an id column; it is not the submission's id.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final Long _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(1);
            }
            final java.util.Date _tmpCreatedAt;
            // createdAt comes from the joined submission. A NULL or unparseable value fails the
            // whole list.
            final java.util.Date _tmp_1 = SurveySubmissionDaoImpl.this.converters.longToDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCreatedAt = _tmp_1;
            }
            final String _tmpQuestionId;
            if (_cursor.isNull(2)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(2);
            }
            final String _tmpOpen_answer;
            if (_cursor.isNull(3)) {
              _tmpOpen_answer = null;
            } else {
              _tmpOpen_answer = _cursor.getString(3);
            }
            final Integer _tmpSingle_answer;
            if (_cursor.isNull(4)) {
              _tmpSingle_answer = null;
            } else {
              // Read with getInt, while insert binds the value with bindLong.
              _tmpSingle_answer = _cursor.getInt(4);
            }
            final List<Integer> _tmpMulti_answer;
            final String _tmp_2;
            if (_cursor.isNull(5)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(5);
            }
            // The three list columns have no null check: whatever the parsers return, including
            // for a NULL column, goes into the result as is.
            _tmpMulti_answer = SurveySubmissionDaoImpl.this.converters.parseIntegerList(_tmp_2);
            final List<File> _tmpUpload_answer;
            final String _tmp_3;
            if (_cursor.isNull(6)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(6);
            }
            _tmpUpload_answer = SurveySubmissionDaoImpl.this.converters.parseFileList(_tmp_3);
            final List<RowAnswer> _tmpRating_answer;
            final String _tmp_4;
            if (_cursor.isNull(7)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(7);
            }
            _tmpRating_answer = SurveySubmissionDaoImpl.this.converters.parseRowAnswerList(_tmp_4);
            final String _tmpOther_answer;
            if (_cursor.isNull(8)) {
              _tmpOther_answer = null;
            } else {
              _tmpOther_answer = _cursor.getString(8);
            }
            final Company _tmpCompany;
            final String _tmp_5;
            if (_cursor.isNull(9)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(9);
            }
            // Company and account come from the joined submission and are required. A null from
            // either parser throws.
            final Company _tmp_6 = SurveySubmissionDaoImpl.this.converters.parseCompany(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
            } else {
              _tmpCompany = _tmp_6;
            }
            final Account _tmpAccount;
            final String _tmp_7;
            if (_cursor.isNull(10)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(10);
            }
            final Account _tmp_8 = SurveySubmissionDaoImpl.this.converters.parseAccount(_tmp_7);
            if (_tmp_8 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
            } else {
              _tmpAccount = _tmp_8;
            }
            // The constructor order differs from the SELECT order: multi, rating, single, upload.
            // A mix-up here would swap answer kinds without any error.
            _item_1 = new QuestionSubmissions(_tmpId,_tmpCreatedAt,_tmpQuestionId,_tmpOpen_answer,_tmpMulti_answer,_tmpRating_answer,_tmpSingle_answer,_tmpUpload_answer,_tmpOther_answer,_tmpCompany,_tmpAccount);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed even when a row throws. The query is kept for later reruns.
          _cursor.close();
        }
      }

      // The query is released once the LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The inherited submitSurveys runs between beginTransaction() and setTransactionSuccessful(). If
  // it throws, setTransactionSuccessful is skipped and endTransaction still runs.
  @Override
  public void submitSurveys(@NonNull final List<SurveySubmission> surveys) {
    this.database.beginTransaction();
    try {
      // The transaction stays open across the whole inherited call, so its writes through this DAO
      // commit or roll back together.
      super.submitSurveys(surveys);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // assertNotSuspendingTransaction and beginTransaction run before the adapter gets the list. If
  // any answer fails, setTransactionSuccessful is skipped; endTransaction runs either way.
  @Override
  public void insertAnswers(@NonNull final List<CompleteSurveyAnswer> answers) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All answers share one transaction. If the fourth of five throws, the first three are
      // rolled back too.
      this.answerInsertAdapter.insert(answers);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // This follows the same order as insertAnswers. A failing submission skips
  // setTransactionSuccessful, and endTransaction runs regardless.
  @Override
  public void insertSubmissions(@NonNull final List<SurveySubmission> submissions) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All submissions share one transaction. An existing id is replaced, and a throw on any item
      // undoes the whole batch.
      this.submissionInsertAdapter.insert(submissions);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}

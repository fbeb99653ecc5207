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

import r2.j_2;
import r2.r_2;
import r2.u_2;
import r2.z_2;

import androidx.lifecycle.LiveData;

import v2.a_2;
import v2.b_2;
import v2.e_2;

import x2.k_2;

/**
 * Row mapping for survey_submissions and survey_answers. Submissions and answers are inserted
 * separately, and observeQuestionSubmissions links them through survey_answers.submissionId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveySubmissionDaoImpl extends SurveySubmissionRepository {
  private final r_2 database;

  private final GsonConverters converters = new GsonConverters();

  private final j_2<SurveySubmission> submissionInsertAdapter;

  private final j_2<CompleteSurveyAnswer> answerInsertAdapter;

  private final z_2 deleteAllStatement;

  public SurveySubmissionDaoImpl(@NonNull final r_2 __db) {
    this.database = __db;
    this.submissionInsertAdapter = new j_2<SurveySubmission>(__db) {
      @Override
      @NonNull
      public String e() {
        // OR REPLACE: a row conflicting on a unique key is replaced instead of failing the insert.
        // Bind indexes 1 to 5 follow this column list.
        return "INSERT OR REPLACE INTO `survey_submissions` (`id`,`createdAt`,`messageId`,`company`,`account`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void i(@NonNull final k_2 statement,
          @NonNull final SurveySubmission entity) {
        if (entity.getId() == null) {
          statement.d1(1);
        } else {
          statement.B0(1, entity.getId());
        }
        final Long _tmp = SurveySubmissionDaoImpl.this.converters.dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.d1(2);
        } else {
          statement.M0(2, _tmp);
        }
        if (entity.getMessageId() == null) {
          statement.d1(3);
        } else {
          statement.B0(3, entity.getMessageId());
        }
        final String _tmp_1 = SurveySubmissionDaoImpl.this.converters.companyToJson(entity.getCompany());
        if (_tmp_1 == null) {
          statement.d1(4);
        } else {
          statement.B0(4, _tmp_1);
        }
        final String _tmp_2 = SurveySubmissionDaoImpl.this.converters.accountToJson(entity.getAccount());
        if (_tmp_2 == null) {
          statement.d1(5);
        } else {
          statement.B0(5, _tmp_2);
        }
      }
    };
    this.answerInsertAdapter = new j_2<CompleteSurveyAnswer>(__db) {
      @Override
      @NonNull
      public String e() {
        // Eleven columns are bound by position, 1 to 11, in this order. Each answer kind has its
        // own column, and a null one is stored as NULL.
        return "INSERT OR REPLACE INTO `survey_answers` (`id`,`questionType`,`answerType`,`questionId`,`submissionId`,`open_answer`,`multi_answer`,`rating_answer`,`single_answer`,`upload_answer`,`other_answer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(@NonNull final k_2 statement,
          @NonNull final CompleteSurveyAnswer entity) {
        if (entity.getId() == null) {
          statement.d1(1);
        } else {
          statement.B0(1, entity.getId());
        }
        final String _tmp = SurveySubmissionDaoImpl.this.converters.surveyQuestionTypeToString(entity.getQuestionType());
        if (_tmp == null) {
          statement.d1(2);
        } else {
          statement.B0(2, _tmp);
        }
        final String _tmp_1 = SurveySubmissionDaoImpl.this.converters.answerTypeToString(entity.getAnswerType());
        if (_tmp_1 == null) {
          statement.d1(3);
        } else {
          statement.B0(3, _tmp_1);
        }
        if (entity.getQuestionId() == null) {
          statement.d1(4);
        } else {
          statement.B0(4, entity.getQuestionId());
        }
        if (entity.getSubmissionId() == null) {
          statement.d1(5);
        } else {
          statement.B0(5, entity.getSubmissionId());
        }
        if (entity.getOpen_answer() == null) {
          statement.d1(6);
        } else {
          statement.B0(6, entity.getOpen_answer());
        }
        // List-valued answers are stored as the string their converter returns. They are read back
        // with parseIntegerList, parseRowAnswerList and parseFileList, so each pair must stay
        // symmetric.
        final String _tmp_2 = SurveySubmissionDaoImpl.this.converters.integerListToJson(entity.getMulti_answer());
        if (_tmp_2 == null) {
          statement.d1(7);
        } else {
          statement.B0(7, _tmp_2);
        }
        final String _tmp_3 = SurveySubmissionDaoImpl.this.converters.rowAnswerListToJson(entity.getRating_answer());
        if (_tmp_3 == null) {
          statement.d1(8);
        } else {
          statement.B0(8, _tmp_3);
        }
        if (entity.getSingle_answer() == null) {
          statement.d1(9);
        } else {
          statement.M0(9, entity.getSingle_answer());
        }
        final String _tmp_4 = SurveySubmissionDaoImpl.this.converters.fileListToJson(entity.getUpload_answer());
        if (_tmp_4 == null) {
          statement.d1(10);
        } else {
          statement.B0(10, _tmp_4);
        }
        if (entity.getOther_answer() == null) {
          statement.d1(11);
        } else {
          statement.B0(11, entity.getOther_answer());
        }
      }
    };
    this.deleteAllStatement = new z_2(__db) {
      @Override
      @NonNull
      public String e() {
        // Removes every submission. Only survey_submissions is named here; this statement does not
        // touch survey_answers rows.
        final String _query = "DELETE FROM survey_submissions";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The statement is returned in the finally block even when x() throws. F is reached only after
  // x() returns.
  @Override
  public void clearSurveys() {
    this.database.d();
    final k_2 _stmt = this.deleteAllStatement.b();
    this.database.e();
    try {
      _stmt.x();
      this.database.F();
    } finally {
      this.database.j();
      this.deleteAllStatement.h(_stmt);
    }
  }

  @Override
  @NonNull
  public LiveData<List<SurveySubmission>> observeSubmissionsByMessage(
      @NonNull final String messageId) {
    final String _sql = "SELECT * FROM survey_submissions WHERE messageId = ?";
    final u_2 _statement = u_2.d(_sql, 1);
    int _argIndex = 1;
    // A null messageId is bound as NULL, which no messageId equals, so the list is empty.
    if (messageId == null) {
      _statement.d1(_argIndex);
    } else {
      _statement.B0(_argIndex, messageId);
    }
    // Only survey_submissions is named, because it is the one table this query reads.
    return this.database.n().e(new String[] {"survey_submissions"},
        false, new Callable<List<SurveySubmission>>() {
      @Override
      @NonNull
      public List<SurveySubmission> call() throws Exception {
        // The statement is kept across runs of this callable; only the cursor is closed after each
        // run.
        final Cursor _cursor = b_2.c(SurveySubmissionDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.d(_cursor, "id");
          final int _cursorIndexOfCreatedAt = a_2.d(_cursor, "createdAt");
          final int _cursorIndexOfMessageId = a_2.d(_cursor, "messageId");
          final int _cursorIndexOfCompany = a_2.d(_cursor, "company");
          final int _cursorIndexOfAccount = a_2.d(_cursor, "account");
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
            final java.util.Date _tmp_1 = SurveySubmissionDaoImpl.this.converters.longToDate(_tmp);
            if (_tmp_1 == null) {
              // A row whose createdAt is NULL, or maps to null, aborts the whole list with
              // IllegalStateException.
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCreatedAt = _tmp_1;
            }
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
            // Here account is required, unlike for signup requests. One submission stored without
            // an account makes every read for its message fail.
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
        _statement.i();
      }
    });
  }

  // Returns the answers to any of the given questions, each paired with the date, company and
  // account of its submission.
  @Override
  @NonNull
  public LiveData<List<QuestionSubmissions>> observeQuestionSubmissions(
      @NonNull final List<String> questionIds) {
    final StringBuilder _stringBuilder = e_2.b();
    // survey_answers.id is qualified because both tables have an id column. createdAt, company and
    // account are written only into survey_submissions. The inner join drops answers whose
    // submissionId matches no submission.
    _stringBuilder.append("SELECT survey_answers.id, createdAt, questionId, open_answer, single_answer, multi_answer, upload_answer, rating_answer, other_answer, company, account FROM survey_answers JOIN survey_submissions ON survey_answers.submissionId = survey_submissions.id WHERE questionId IN (");
    final int _inputSize = questionIds.size();
    e_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one argument per question id. For three ids, _argCount is 3 and the ids are bound
    // at indexes 1, 2 and 3 in list order. An empty list binds nothing.
    final int _argCount = 0 + _inputSize;
    final u_2 _statement = u_2.d(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : questionIds) {
      if (_item == null) {
        _statement.d1(_argIndex);
      } else {
        _statement.B0(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Both tables are named, because every result row depends on both of them.
    return this.database.n().e(new String[] {"survey_answers",
        "survey_submissions"}, false, new Callable<List<QuestionSubmissions>>() {
      @Override
      @NonNull
      public List<QuestionSubmissions> call() throws Exception {
        final Cursor _cursor = b_2.c(SurveySubmissionDaoImpl.this.database, _statement, false, null);
        try {
          final List<QuestionSubmissions> _result = new ArrayList<QuestionSubmissions>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionSubmissions _item_1;
            final String _tmpId;
            // Columns are read by position, 0 to 10, in the order of the SELECT list. Changing
            // that list means renumbering every index below.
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
              // single_answer is read back as an int.
              _tmpSingle_answer = _cursor.getInt(4);
            }
            final List<Integer> _tmpMulti_answer;
            final String _tmp_2;
            if (_cursor.isNull(5)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(5);
            }
            // The multi, upload and rating answers are not null-checked. Whatever the parse
            // returns, null included, goes into the result.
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
            // The constructor argument order differs from the column order: multi and rating
            // answers come before single_answer.
            _item_1 = new QuestionSubmissions(_tmpId,_tmpCreatedAt,_tmpQuestionId,_tmpOpen_answer,_tmpMulti_answer,_tmpRating_answer,_tmpSingle_answer,_tmpUpload_answer,_tmpOther_answer,_tmpCompany,_tmpAccount);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released once the LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.i();
      }
    });
  }

  // The inherited submitSurveys runs between e() and F(). If it throws, F is skipped and j still
  // runs.
  @Override
  public void submitSurveys(@NonNull final List<SurveySubmission> surveys) {
    this.database.e();
    try {
      super.submitSurveys(surveys);
      this.database.F();
    } finally {
      this.database.j();
    }
  }

  // d and e run before the adapter gets the list. If any answer fails, F is skipped; j runs either
  // way.
  @Override
  public void insertAnswers(@NonNull final List<CompleteSurveyAnswer> answers) {
    this.database.d();
    this.database.e();
    try {
      this.answerInsertAdapter.j(answers);
      this.database.F();
    } finally {
      this.database.j();
    }
  }

  // This follows the same order as insertAnswers. A failing submission skips F, and j runs
  // regardless.
  @Override
  public void insertSubmissions(@NonNull final List<SurveySubmission> submissions) {
    this.database.d();
    this.database.e();
    try {
      this.submissionInsertAdapter.j(submissions);
      this.database.F();
    } finally {
      this.database.j();
    }
  }
}

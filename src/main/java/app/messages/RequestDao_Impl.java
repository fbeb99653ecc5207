/*
 * Maps RequestForm and RequestSubmission objects to rows of the request_forms and
 * request_submissions tables and back. The constructor builds insertion, update and delete
 * adapters plus two shared delete statements once, and the public DAO methods then run them inside
 * transactions. Reads bind their arguments into a RoomSQLiteQuery, look up each column index by
 * name and decode every cursor row into a new model object, throwing IllegalStateException when a
 * required nested value parses to null. Blocking methods run on the caller's thread and suspending
 * ones through CoroutinesRoom. Observing methods return LiveData, Flow or a PagingSource that
 * query again when their table changes. Upsert and replace keep their logic in the interface's
 * default implementations, and this class wraps each call in one transaction.
 */
package app.messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.RequestForm;
import com.ixretec.ixretec.api.model.RequestSubmission;
import com.ixretec.ixretec.api.model.SurveyAnswer;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.ixretec.ixretec.api.model.WorkflowStatus;
import com.ixretec.ixretec.api.model.WorkflowSubjectApprovalStep;
import com.ixretec.ixretec.api.model.WorkflowTransition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the request_forms and request_submissions tables. Nested objects and lists are
 * stored as JSON text through GsonConverters, dates as Long, booleans as 1 or 0, and
 * WorkflowStatus as its constant name.
 */
public final class RequestDao_Impl implements RequestFormsDao {
    /**
     * One converter instance is shared by every adapter and every reader in this DAO. Each column
     * written through one of its toJson methods is read back through the matching parse method, so
     * the two sides of each pair must stay inverse or stored rows stop decoding.
     */
    private final GsonConverters __messageConverters = new GsonConverters();
    /**
     * The database that every adapter, shared statement and query is bound to. It also supplies
     * the transactions, the main-thread check and the invalidation tracker that the LiveData, Flow
     * and PagingSource readers rely on.
     */
    private final RoomDatabase __db;
    /**
     * Used by insertForms. Its INSERT OR REPLACE means a form whose key conflicts with a stored
     * row replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<RequestForm> __insertAdapterOfRequestForm;
    private final EntityInsertionAdapter<RequestSubmission> __insertAdapterOfRequestSubmission;
    /**
     * Binds exactly like the replacing submission adapter, but its SQL is INSERT OR IGNORE. A
     * conflicting row is left as it is, and insertAndReturnId then reports -1 because SQLite
     * inserted nothing.
     */
    private final EntityInsertionAdapter<RequestSubmission> __insertIgnoreAdapterOfRequestSubmission;
    /**
     * Updates a form matched on its id. No public method in this class calls it.
     */
    private final EntityDeletionOrUpdateAdapter<RequestForm> __updateAdapterOfRequestForm;
    private final EntityDeletionOrUpdateAdapter<RequestSubmission> __updateAdapterOfRequestSubmission;
    private final EntityDeletionOrUpdateAdapter<RequestSubmission> __deleteAdapterOfRequestSubmission;
    /**
     * The SharedSQLiteStatement keeps one compiled statement for reuse. Each acquire must be
     * paired with a release, or the next caller has to compile a fresh statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFormsForService;
    private final SharedSQLiteStatement __preparedStmtOfDeleteSubmissionsByService;

    /**
     * Only builds the adapters and shared statements; no SQL runs here. Each statement is compiled
     * from its createQuery text when it is first acquired.
     */
    public RequestDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds a RequestForm to the twelve placeholders of createQuery in column order. Bind
        // index n must match the nth column named in the INSERT, so adding a column means changing
        // both here and the column lookups in every form reader.
        this.__insertAdapterOfRequestForm = new EntityInsertionAdapter<RequestForm>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RequestForm requestForm) {
                // Each nullable string takes the bindNull branch when it is null, because
                // Android's SQLite statements reject a null passed to bindString.
                if (requestForm.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, requestForm.getId());
                }
                if (requestForm.getServiceId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, requestForm.getServiceId());
                }
                if (requestForm.getCommunityId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, requestForm.getCommunityId());
                }
                if (requestForm.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, requestForm.getName());
                }
                if (requestForm.getSummary() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, requestForm.getSummary());
                }
                if (requestForm.getDescription() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, requestForm.getDescription());
                }
                if (requestForm.getIcon() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, requestForm.getIcon());
                }
                // The cover image is stored as converter JSON text, and SQL NULL is bound when the
                // converter returns null. Both form readers throw IllegalStateException when
                // parseFile yields null, so a stored form must carry a cover value that parses.
                String fileToJson = RequestDao_Impl.this.__messageConverters.fileToJson(requestForm.getCoverImage());
                if (fileToJson == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, fileToJson);
                }
                // Questions may end up NULL in the table. The readers pass the parsed question
                // list to the constructor without a null check.
                String surveyQuestionListToJson = RequestDao_Impl.this.__messageConverters.surveyQuestionListToJson(requestForm.getQuestions());
                if (surveyQuestionListToJson == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, surveyQuestionListToJson);
                }
                // Policies are stored as a JSON string list. The readers require parseStringList
                // to return non-null for this column and throw otherwise.
                String stringListToJson = RequestDao_Impl.this.__messageConverters.stringListToJson(requestForm.getPolicies());
                if (stringListToJson == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, stringListToJson);
                }
                // Written as 1 or 0. The readers treat any non-zero integer as true, so a stray 2
                // written by other SQL still reads as true.
                supportSQLiteStatement.bindLong(11, requestForm.isApprovalRequired() ? 1L : 0L);
                // Permissions use the same string-list converter as policies and, like policies,
                // must parse to non-null when read back.
                String stringListToJson2 = RequestDao_Impl.this.__messageConverters.stringListToJson(requestForm.getPermissions());
                if (stringListToJson2 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, stringListToJson2);
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE lets insertForms refresh a whole batch of forms with the same keys
                // without raising a constraint error. The replaced row is deleted first and then
                // re-inserted.
                return "INSERT OR REPLACE INTO `request_forms` (`id`,`serviceId`,`communityId`,`name`,`summary`,`description`,`icon`,`coverImage`,`questions`,`policies`,`isApprovalRequired`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds a RequestSubmission to the nineteen placeholders in column order. The same bind
        // sequence appears in the insert-ignore and update adapters, so any change to the columns
        // must be made in all three.
        this.__insertAdapterOfRequestSubmission = new EntityInsertionAdapter<RequestSubmission>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RequestSubmission requestSubmission) {
                if (requestSubmission.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, requestSubmission.getId());
                }
                if (requestSubmission.getCommunityId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, requestSubmission.getCommunityId());
                }
                if (requestSubmission.getServiceId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, requestSubmission.getServiceId());
                }
                // The whole form is copied into the submission row as JSON. Clearing or replacing
                // request_forms therefore leaves the copy held by each stored submission
                // unchanged.
                String requestFormToJson = RequestDao_Impl.this.__messageConverters.requestFormToJson(requestSubmission.getRequestForm());
                if (requestFormToJson == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, requestFormToJson);
                }
                // The submission number is always bound; there is no null branch. The readers
                // fetch it with getInt, so a stored value is only read back correctly if it fits
                // in an int.
                supportSQLiteStatement.bindLong(5, requestSubmission.getSubmissionNumber());
                if (requestSubmission.getSubmissionPrefix() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, requestSubmission.getSubmissionPrefix());
                }
                if (requestSubmission.getSubmissionPrefixNumber() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, requestSubmission.getSubmissionPrefixNumber());
                }
                String surveyAnswerListToJson = RequestDao_Impl.this.__messageConverters.surveyAnswerListToJson(requestSubmission.getSubmissionAnswers());
                if (surveyAnswerListToJson == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, surveyAnswerListToJson);
                }
                // Stored as the constant's name through __workflowStatus_enumToString. The readers
                // map the text back with the string switch, which throws on unknown text, so both
                // switches must list the same constants.
                if (requestSubmission.getStatus() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, RequestDao_Impl.this.__workflowStatus_enumToString(requestSubmission.getStatus()));
                }
                // The converter turns the creation date into a Long. A null result binds NULL, but
                // every submission reader throws when longToDate yields null, so a readable row
                // needs a creation date.
                Long dateToLong = RequestDao_Impl.this.__messageConverters.dateToLong(requestSubmission.getCreatedAt());
                if (dateToLong == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, dateToLong.longValue());
                }
                // The owning account is stored as JSON. The readers require it to parse to
                // non-null.
                String accountToJson = RequestDao_Impl.this.__messageConverters.accountToJson(requestSubmission.getAccount());
                if (accountToJson == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, accountToJson);
                }
                // The owning company is stored as JSON and, like the account, must parse to
                // non-null when read back.
                String companyToJson = RequestDao_Impl.this.__messageConverters.companyToJson(requestSubmission.getCompany());
                if (companyToJson == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, companyToJson);
                }
                // The filled-in-by account and company are stored as JSON like the owners. The
                // readers accept null for both and pass them through unchanged.
                String accountToJson2 = RequestDao_Impl.this.__messageConverters.accountToJson(requestSubmission.getFilledInByAccount());
                if (accountToJson2 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, accountToJson2);
                }
                String companyToJson2 = RequestDao_Impl.this.__messageConverters.companyToJson(requestSubmission.getFilledInByCompany());
                if (companyToJson2 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, companyToJson2);
                }
                // The permissions and transition lists are both required on read: a null parse of
                // either column throws IllegalStateException in every submission reader.
                String stringListToJson = RequestDao_Impl.this.__messageConverters.stringListToJson(requestSubmission.getPermissions());
                if (stringListToJson == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, stringListToJson);
                }
                String workflowTransitionListToJson = RequestDao_Impl.this.__messageConverters.workflowTransitionListToJson(requestSubmission.getTransitions());
                if (workflowTransitionListToJson == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, workflowTransitionListToJson);
                }
                supportSQLiteStatement.bindLong(17, requestSubmission.isAssigned() ? 1L : 0L);
                // The approval flow may be NULL. The readers hand the parsed value, null or not,
                // straight to the constructor.
                String workflowSubjectApprovalStepListToJson = RequestDao_Impl.this.__messageConverters.workflowSubjectApprovalStepListToJson(requestSubmission.getApprovalFlow());
                if (workflowSubjectApprovalStepListToJson == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, workflowSubjectApprovalStepListToJson);
                }
                // The last column is the ownership flag. Together with id it forms the key that
                // the update and delete adapters match on.
                supportSQLiteStatement.bindLong(19, requestSubmission.isMySubmission() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes insertSubmissions overwrite a stored row with a conflicting
                // key, so a fresh server list can be written over cached rows in one pass.
                return "INSERT OR REPLACE INTO `request_submissions` (`id`,`communityId`,`serviceId`,`requestForm`,`submissionNumber`,`submissionPrefix`,`submissionPrefixNumber`,`submissionAnswers`,`status`,`createdAt`,`account`,`company`,`filledInByAccount`,`filledInByCompany`,`permissions`,`transitions`,`isAssigned`,`approvalFlow`,`isMySubmission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds the same nineteen values in the same order as the replacing adapter above. Only
        // the conflict clause in createQuery differs, so the two bind methods must be edited
        // together.
        this.__insertIgnoreAdapterOfRequestSubmission = new EntityInsertionAdapter<RequestSubmission>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RequestSubmission requestSubmission) {
                if (requestSubmission.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, requestSubmission.getId());
                }
                if (requestSubmission.getCommunityId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, requestSubmission.getCommunityId());
                }
                if (requestSubmission.getServiceId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, requestSubmission.getServiceId());
                }
                String requestFormToJson = RequestDao_Impl.this.__messageConverters.requestFormToJson(requestSubmission.getRequestForm());
                if (requestFormToJson == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, requestFormToJson);
                }
                supportSQLiteStatement.bindLong(5, requestSubmission.getSubmissionNumber());
                if (requestSubmission.getSubmissionPrefix() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, requestSubmission.getSubmissionPrefix());
                }
                if (requestSubmission.getSubmissionPrefixNumber() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, requestSubmission.getSubmissionPrefixNumber());
                }
                String surveyAnswerListToJson = RequestDao_Impl.this.__messageConverters.surveyAnswerListToJson(requestSubmission.getSubmissionAnswers());
                if (surveyAnswerListToJson == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, surveyAnswerListToJson);
                }
                if (requestSubmission.getStatus() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, RequestDao_Impl.this.__workflowStatus_enumToString(requestSubmission.getStatus()));
                }
                Long dateToLong = RequestDao_Impl.this.__messageConverters.dateToLong(requestSubmission.getCreatedAt());
                if (dateToLong == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, dateToLong.longValue());
                }
                String accountToJson = RequestDao_Impl.this.__messageConverters.accountToJson(requestSubmission.getAccount());
                if (accountToJson == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, accountToJson);
                }
                String companyToJson = RequestDao_Impl.this.__messageConverters.companyToJson(requestSubmission.getCompany());
                if (companyToJson == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, companyToJson);
                }
                String accountToJson2 = RequestDao_Impl.this.__messageConverters.accountToJson(requestSubmission.getFilledInByAccount());
                if (accountToJson2 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, accountToJson2);
                }
                String companyToJson2 = RequestDao_Impl.this.__messageConverters.companyToJson(requestSubmission.getFilledInByCompany());
                if (companyToJson2 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, companyToJson2);
                }
                String stringListToJson = RequestDao_Impl.this.__messageConverters.stringListToJson(requestSubmission.getPermissions());
                if (stringListToJson == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, stringListToJson);
                }
                String workflowTransitionListToJson = RequestDao_Impl.this.__messageConverters.workflowTransitionListToJson(requestSubmission.getTransitions());
                if (workflowTransitionListToJson == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, workflowTransitionListToJson);
                }
                supportSQLiteStatement.bindLong(17, requestSubmission.isAssigned() ? 1L : 0L);
                String workflowSubjectApprovalStepListToJson = RequestDao_Impl.this.__messageConverters.workflowSubjectApprovalStepListToJson(requestSubmission.getApprovalFlow());
                if (workflowSubjectApprovalStepListToJson == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, workflowSubjectApprovalStepListToJson);
                }
                supportSQLiteStatement.bindLong(19, requestSubmission.isMySubmission() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR IGNORE is what lets insertSubmission report an existing row: nothing is
                // written and the returned rowid is -1.
                return "INSERT OR IGNORE INTO `request_submissions` (`id`,`communityId`,`serviceId`,`requestForm`,`submissionNumber`,`submissionPrefix`,`submissionPrefixNumber`,`submissionAnswers`,`status`,`createdAt`,`account`,`company`,`filledInByAccount`,`filledInByCompany`,`permissions`,`transitions`,`isAssigned`,`approvalFlow`,`isMySubmission`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Positions 1 to 12 fill the SET list in the insert adapter's order, and position 13 fills
        // the WHERE id.
        this.__updateAdapterOfRequestForm = new EntityDeletionOrUpdateAdapter<RequestForm>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RequestForm requestForm) {
                if (requestForm.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, requestForm.getId());
                }
                if (requestForm.getServiceId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, requestForm.getServiceId());
                }
                if (requestForm.getCommunityId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, requestForm.getCommunityId());
                }
                if (requestForm.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, requestForm.getName());
                }
                if (requestForm.getSummary() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, requestForm.getSummary());
                }
                if (requestForm.getDescription() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, requestForm.getDescription());
                }
                if (requestForm.getIcon() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, requestForm.getIcon());
                }
                String fileToJson = RequestDao_Impl.this.__messageConverters.fileToJson(requestForm.getCoverImage());
                if (fileToJson == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, fileToJson);
                }
                String surveyQuestionListToJson = RequestDao_Impl.this.__messageConverters.surveyQuestionListToJson(requestForm.getQuestions());
                if (surveyQuestionListToJson == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, surveyQuestionListToJson);
                }
                String stringListToJson = RequestDao_Impl.this.__messageConverters.stringListToJson(requestForm.getPolicies());
                if (stringListToJson == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, stringListToJson);
                }
                supportSQLiteStatement.bindLong(11, requestForm.isApprovalRequired() ? 1L : 0L);
                String stringListToJson2 = RequestDao_Impl.this.__messageConverters.stringListToJson(requestForm.getPermissions());
                if (stringListToJson2 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, stringListToJson2);
                }
                // The WHERE key is bound last from the same getter as position 1, so the row keeps
                // its id. A null id binds NULL, and id = NULL is never true in SQL, so such an
                // update touches no row.
                if (requestForm.getId() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, requestForm.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation undo this statement and throw. It never
                // replaces a different row the way OR REPLACE does.
                return "UPDATE OR ABORT `request_forms` SET `id` = ?,`serviceId` = ?,`communityId` = ?,`name` = ?,`summary` = ?,`description` = ?,`icon` = ?,`coverImage` = ?,`questions` = ?,`policies` = ?,`isApprovalRequired` = ?,`permissions` = ? WHERE `id` = ?";
            }
        };
        // Twenty-one placeholders: the nineteen SET values, then id and isMySubmission for the
        // WHERE clause. An update only reaches the stored row whose id and ownership flag both
        // equal the object's.
        this.__updateAdapterOfRequestSubmission = new EntityDeletionOrUpdateAdapter<RequestSubmission>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RequestSubmission requestSubmission) {
                if (requestSubmission.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, requestSubmission.getId());
                }
                if (requestSubmission.getCommunityId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, requestSubmission.getCommunityId());
                }
                if (requestSubmission.getServiceId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, requestSubmission.getServiceId());
                }
                String requestFormToJson = RequestDao_Impl.this.__messageConverters.requestFormToJson(requestSubmission.getRequestForm());
                if (requestFormToJson == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, requestFormToJson);
                }
                supportSQLiteStatement.bindLong(5, requestSubmission.getSubmissionNumber());
                if (requestSubmission.getSubmissionPrefix() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, requestSubmission.getSubmissionPrefix());
                }
                if (requestSubmission.getSubmissionPrefixNumber() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, requestSubmission.getSubmissionPrefixNumber());
                }
                String surveyAnswerListToJson = RequestDao_Impl.this.__messageConverters.surveyAnswerListToJson(requestSubmission.getSubmissionAnswers());
                if (surveyAnswerListToJson == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, surveyAnswerListToJson);
                }
                if (requestSubmission.getStatus() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, RequestDao_Impl.this.__workflowStatus_enumToString(requestSubmission.getStatus()));
                }
                Long dateToLong = RequestDao_Impl.this.__messageConverters.dateToLong(requestSubmission.getCreatedAt());
                if (dateToLong == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, dateToLong.longValue());
                }
                String accountToJson = RequestDao_Impl.this.__messageConverters.accountToJson(requestSubmission.getAccount());
                if (accountToJson == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, accountToJson);
                }
                String companyToJson = RequestDao_Impl.this.__messageConverters.companyToJson(requestSubmission.getCompany());
                if (companyToJson == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, companyToJson);
                }
                String accountToJson2 = RequestDao_Impl.this.__messageConverters.accountToJson(requestSubmission.getFilledInByAccount());
                if (accountToJson2 == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, accountToJson2);
                }
                String companyToJson2 = RequestDao_Impl.this.__messageConverters.companyToJson(requestSubmission.getFilledInByCompany());
                if (companyToJson2 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, companyToJson2);
                }
                String stringListToJson = RequestDao_Impl.this.__messageConverters.stringListToJson(requestSubmission.getPermissions());
                if (stringListToJson == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, stringListToJson);
                }
                String workflowTransitionListToJson = RequestDao_Impl.this.__messageConverters.workflowTransitionListToJson(requestSubmission.getTransitions());
                if (workflowTransitionListToJson == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, workflowTransitionListToJson);
                }
                supportSQLiteStatement.bindLong(17, requestSubmission.isAssigned() ? 1L : 0L);
                String workflowSubjectApprovalStepListToJson = RequestDao_Impl.this.__messageConverters.workflowSubjectApprovalStepListToJson(requestSubmission.getApprovalFlow());
                if (workflowSubjectApprovalStepListToJson == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, workflowSubjectApprovalStepListToJson);
                }
                supportSQLiteStatement.bindLong(19, requestSubmission.isMySubmission() ? 1L : 0L);
                // Both WHERE values come from the same object as the SET values, so an update can
                // never change a row's id or ownership flag. For example, an object with id "a"
                // and isMySubmission false can only rewrite the row ("a", 0).
                if (requestSubmission.getId() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, requestSubmission.getId());
                }
                supportSQLiteStatement.bindLong(21, requestSubmission.isMySubmission() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR ABORT: a constraint failure throws and rolls back this statement. If no row
                // matches the pair, the statement succeeds and changes nothing.
                return "UPDATE OR ABORT `request_submissions` SET `id` = ?,`communityId` = ?,`serviceId` = ?,`requestForm` = ?,`submissionNumber` = ?,`submissionPrefix` = ?,`submissionPrefixNumber` = ?,`submissionAnswers` = ?,`status` = ?,`createdAt` = ?,`account` = ?,`company` = ?,`filledInByAccount` = ?,`filledInByCompany` = ?,`permissions` = ?,`transitions` = ?,`isAssigned` = ?,`approvalFlow` = ?,`isMySubmission` = ? WHERE `id` = ? AND `isMySubmission` = ?";
            }
        };
        // Compiled once and reused by deleteFormsForService. Each call rebinds the single
        // serviceId placeholder.
        this.__preparedStmtOfDeleteFormsForService = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM request_forms WHERE serviceId = ?";
            }
        };
        // Binds only the two values named in the WHERE clause and ignores every other field, so an
        // outdated copy of a submission still deletes the current row with the same key.
        this.__deleteAdapterOfRequestSubmission = new EntityDeletionOrUpdateAdapter<RequestSubmission>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RequestSubmission requestSubmission) {
                supportSQLiteStatement.bindString(1, requestSubmission.getId());
                supportSQLiteStatement.bindLong(2, requestSubmission.isMySubmission() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // The same key as the update adapter: id and isMySubmission.
                return "DELETE FROM `request_submissions` WHERE `id` = ? AND `isMySubmission` = ?";
            }
        };
        // Deletes only the submissions of one service that carry one ownership flag. For example,
        // serviceId "s1" with flag 1 leaves the "s1" rows whose flag is 0 in place.
        this.__preparedStmtOfDeleteSubmissionsByService = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM request_submissions WHERE serviceId = ? AND isMySubmission = ?";
            }
        };
    }

    /**
     * Always returns the same immutable empty list.
     */
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    // Body of upsertSubmission, run inside the database transaction.
    private Object upsertSubmissionInTransaction(RequestSubmission requestSubmission, Continuation<? super Unit> continuation) {
        // Calls the interface's default upsert with this DAO as the receiver. Any DAO methods it
        // calls on that receiver therefore run inside the transaction opened by upsertSubmission.
        return RequestFormsDao.DefaultImpls.upsertSubmission(this, requestSubmission, continuation);
    }

    /**
     * Returns the constant's name as text, or null for a null status. For example, IN_PROGRESS is
     * stored as "IN_PROGRESS". The default branch only triggers for a WorkflowStatus constant that
     * this switch does not list, and it throws.
     */
    private String __workflowStatus_enumToString(WorkflowStatus workflowStatus) {
        if (workflowStatus == null) {
            return null;
        }
        switch (workflowStatus) {
            case APPROVED:
                return "APPROVED";
            case DECLINED:
                return "DECLINED";
            case PENDING:
                return "PENDING";
            case CANCELLED:
                return "CANCELLED";
            case USER_INPUT:
                return "USER_INPUT";
            case OPEN:
                return "OPEN";
            case IN_PROGRESS:
                return "IN_PROGRESS";
            case RESOLVED:
                return "RESOLVED";
            case NONE:
                return "NONE";
            case CLOSED:
                return "CLOSED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + workflowStatus);
        }
    }

    /**
     * Inverse of __workflowStatus_enumToString, matching the exact, case-sensitive text. For
     * example, "pending" throws IllegalArgumentException, and that exception escapes from
     * whichever read was decoding the row. Null text gives a null status.
     */
    private WorkflowStatus __workflowStatus_stringToEnum(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "APPROVED":
                return WorkflowStatus.APPROVED;
            case "DECLINED":
                return WorkflowStatus.DECLINED;
            case "PENDING":
                return WorkflowStatus.PENDING;
            case "CANCELLED":
                return WorkflowStatus.CANCELLED;
            case "USER_INPUT":
                return WorkflowStatus.USER_INPUT;
            case "OPEN":
                return WorkflowStatus.OPEN;
            case "IN_PROGRESS":
                return WorkflowStatus.IN_PROGRESS;
            case "RESOLVED":
                return WorkflowStatus.RESOLVED;
            case "NONE":
                return WorkflowStatus.NONE;
            case "CLOSED":
                return WorkflowStatus.CLOSED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Runs on the caller's thread. assertNotMainThread throws when it is called on the main thread
     * unless the database was built to allow main-thread queries.
     */
    @Override
    public void deleteFormsForService(final String str) {
        this.__db.assertNotMainThread();
        // Borrows the shared compiled statement. The finally block returns it even when the delete
        // throws, so later calls can reuse it.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteFormsForService.acquire();
        // A null serviceId binds NULL. Because serviceId = NULL is never true in SQL, a null
        // argument deletes nothing.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Running the single delete inside a transaction means that on commit Room's invalidation
        // tracker refreshes the observers of request_forms, such as observeForms and observeForm.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful has run. An exception from
            // the delete skips that call, so the delete is rolled back before the statement is
            // released.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteFormsForService.release(acquire);
        }
    }

    /**
     * Blocking delete of one service's submissions that have the given ownership flag. It is
     * checked against the main thread and run in a transaction like deleteFormsForService.
     */
    @Override
    public void deleteSubmissions(final String str, final boolean z) {
        this.__db.assertNotMainThread();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteSubmissionsByService.acquire();
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The flag column holds 1 or 0, so the boolean is bound the same way to match. True
        // deletes only rows whose isMySubmission is 1.
        acquire.bindLong(2, z ? 1L : 0L);
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteSubmissionsByService.release(acquire);
        }
    }

    /**
     * Suspending lookup of one submission by id. CoroutinesRoom.execute runs the Callable off the
     * caller's coroutine, and false means no transaction is opened around the read.
     */
    @Override
    public Object findSubmission(final String str, Continuation<? super RequestSubmission> continuation) {
        // With LIMIT 1 and moveToFirst, at most one row is decoded. If more than one row has this
        // id (the update and delete keys also include the ownership flag), the result is whichever
        // row SQLite returns first.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE id = ? LIMIT 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<RequestSubmission>() {
            @Override
            public RequestSubmission call() throws Exception {
                boolean z;
                boolean z2;
                // The cursor is opened outside a transaction. The finally block closes it and then
                // releases the pooled query so its slot can be reused. The query is released here
                // because this Callable runs only once.
                Cursor queryDefault = DBUtil.query(RequestDao_Impl.this.__db, acquire, false, null);
                try {
                    // Each column index is resolved by name once, before any row is read, and
                    // getColumnIndexOrThrow fails fast if the table lacks the column. The decoding
                    // therefore does not depend on the column order of SELECT *.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryDefault, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryDefault, "communityId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryDefault, "serviceId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryDefault, "requestForm");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryDefault, "submissionNumber");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryDefault, "submissionPrefix");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryDefault, "submissionPrefixNumber");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryDefault, "submissionAnswers");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryDefault, "status");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryDefault, "createdAt");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryDefault, "account");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(queryDefault, "company");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(queryDefault, "filledInByAccount");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(queryDefault, "filledInByCompany");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(queryDefault, "permissions");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(queryDefault, "transitions");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(queryDefault, "isAssigned");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(queryDefault, "approvalFlow");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(queryDefault, "isMySubmission");
                    // Stays null when no row matches, so an unknown id gives the caller null
                    // rather than an exception.
                    RequestSubmission requestSubmission = null;
                    if (queryDefault.moveToFirst()) {
                        String string = queryDefault.isNull(columnIndexOrThrow) ? null : queryDefault.getString(columnIndexOrThrow);
                        String string2 = queryDefault.isNull(columnIndexOrThrow2) ? null : queryDefault.getString(columnIndexOrThrow2);
                        String string3 = queryDefault.isNull(columnIndexOrThrow3) ? null : queryDefault.getString(columnIndexOrThrow3);
                        // Required nested values are checked in constructor-argument order: form,
                        // then date, account, company, permissions and transitions. The first one
                        // that parses to null throws IllegalStateException, and the suspended call
                        // fails with it.
                        RequestForm requestForm = RequestDao_Impl.this.__messageConverters.parseRequestForm(queryDefault.isNull(columnIndexOrThrow4) ? null : queryDefault.getString(columnIndexOrThrow4));
                        if (requestForm != null) {
                            int i = queryDefault.getInt(columnIndexOrThrow5);
                            String string4 = queryDefault.isNull(columnIndexOrThrow6) ? null : queryDefault.getString(columnIndexOrThrow6);
                            String string5 = queryDefault.isNull(columnIndexOrThrow7) ? null : queryDefault.getString(columnIndexOrThrow7);
                            List<SurveyAnswer> parseSurveyAnswerList = RequestDao_Impl.this.__messageConverters.parseSurveyAnswerList(queryDefault.isNull(columnIndexOrThrow8) ? null : queryDefault.getString(columnIndexOrThrow8));
                            // Status is the only text column read here without an isNull guard.
                            // Any stored text that the string switch does not list throws
                            // IllegalArgumentException at this point.
                            WorkflowStatus workflowStatus = RequestDao_Impl.this.__workflowStatus_stringToEnum(queryDefault.getString(columnIndexOrThrow9));
                            // A NULL cell becomes a null Long before conversion. Passing it
                            // through longToDate and then checking the result catches both a
                            // missing value and a converter that rejects the stored number.
                            Date longToDate = RequestDao_Impl.this.__messageConverters.longToDate(queryDefault.isNull(columnIndexOrThrow10) ? null : Long.valueOf(queryDefault.getLong(columnIndexOrThrow10)));
                            if (longToDate == null) {
                                throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                            }
                            Account parseAccount = RequestDao_Impl.this.__messageConverters.parseAccount(queryDefault.isNull(columnIndexOrThrow11) ? null : queryDefault.getString(columnIndexOrThrow11));
                            if (parseAccount != null) {
                                Company parseCompany = RequestDao_Impl.this.__messageConverters.parseCompany(queryDefault.isNull(columnIndexOrThrow12) ? null : queryDefault.getString(columnIndexOrThrow12));
                                if (parseCompany != null) {
                                    Account parseAccount2 = RequestDao_Impl.this.__messageConverters.parseAccount(queryDefault.isNull(columnIndexOrThrow13) ? null : queryDefault.getString(columnIndexOrThrow13));
                                    Company parseCompany2 = RequestDao_Impl.this.__messageConverters.parseCompany(queryDefault.isNull(columnIndexOrThrow14) ? null : queryDefault.getString(columnIndexOrThrow14));
                                    List<String> parseStringList = RequestDao_Impl.this.__messageConverters.parseStringList(queryDefault.isNull(columnIndexOrThrow15) ? null : queryDefault.getString(columnIndexOrThrow15));
                                    if (parseStringList != null) {
                                        List<WorkflowTransition> parseWorkflowTransitionList = RequestDao_Impl.this.__messageConverters.parseWorkflowTransitionList(queryDefault.isNull(columnIndexOrThrow16) ? null : queryDefault.getString(columnIndexOrThrow16));
                                        if (parseWorkflowTransitionList != null) {
                                            // Booleans are decoded as getInt != 0. For example, 1
                                            // gives true and 0 gives false.
                                            if (queryDefault.getInt(columnIndexOrThrow17) != 0) {
                                                z = true;
                                            } else {
                                                z = false;
                                            }
                                            // The approval flow, like the filled-in-by account and
                                            // company above it, is passed to the constructor even
                                            // when it parses to null.
                                            List<WorkflowSubjectApprovalStep> parseWorkflowSubjectApprovalStepList = RequestDao_Impl.this.__messageConverters.parseWorkflowSubjectApprovalStepList(queryDefault.isNull(columnIndexOrThrow18) ? null : queryDefault.getString(columnIndexOrThrow18));
                                            if (queryDefault.getInt(columnIndexOrThrow19) != 0) {
                                                z2 = true;
                                            } else {
                                                z2 = false;
                                            }
                                            requestSubmission = new RequestSubmission(string, string2, string3, requestForm, i, string4, string5, parseSurveyAnswerList, workflowStatus, longToDate, parseAccount, parseCompany, parseAccount2, parseCompany2, parseStringList, parseWorkflowTransitionList, z, parseWorkflowSubjectApprovalStepList, z2);
                                        } else {
                                            throw new IllegalStateException("Expected non-null java.util.List<com.ixretec.ixretec.api.model.WorkflowTransition>, but it was null.");
                                        }
                                    } else {
                                        throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                    }
                                } else {
                                    throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
                            }
                        } else {
                            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.RequestForm, but it was null.");
                        }
                    }
                    // Returned from inside try, so the finally block still closes the cursor and
                    // releases the query after the value is produced.
                    return requestSubmission;
                } finally {
                    queryDefault.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Selects only the id column of the row with the given id. The value is read by position 0,
     * since the SELECT names a single column.
     */
    @Override
    public Object findSubmissionFormId(final String str, Continuation<? super String> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id FROM request_submissions WHERE id = ? LIMIT 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<String>() {
            @Override
            public String call() throws Exception {
                String str2 = null;
                Cursor queryDefault = DBUtil.query(RequestDao_Impl.this.__db, acquire, false, null);
                try {
                    // Leaves the result null in two cases: when no row matches, and when the
                    // matched cell is NULL. Callers cannot tell the two apart.
                    if (queryDefault.moveToFirst()) {
                        if (!queryDefault.isNull(0)) {
                            str2 = queryDefault.getString(0);
                        }
                    }
                    return str2;
                } finally {
                    queryDefault.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Inserts every form in one transaction. Each form with a conflicting key is replaced, and an
     * exception part-way through rolls back all of them, earlier forms included.
     */
    @Override
    public void insertForms(List<RequestForm> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfRequestForm.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns LiveData that reruns the query whenever request_forms is invalidated while the
     * LiveData has active observers. false means each rerun happens outside a transaction.
     */
    @Override
    public LiveData<List<RequestForm>> observeForms(final String str) {
        // A null serviceId binds NULL, which matches no row, so the LiveData then always delivers
        // an empty list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM request_forms WHERE serviceId = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"request_forms"}, false, new Callable<List<RequestForm>>() {
            @Override
            public List<RequestForm> call() throws Exception {
                // The query object is not released after each run, because the LiveData reuses it
                // on every refresh. Only the cursor is closed in finally.
                Cursor queryDefault = DBUtil.query(RequestDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryDefault, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryDefault, "serviceId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryDefault, "communityId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryDefault, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryDefault, "summary");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryDefault, "description");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryDefault, "icon");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryDefault, "coverImage");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryDefault, "questions");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryDefault, "policies");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryDefault, "isApprovalRequired");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(queryDefault, "permissions");
                    // Presized from the cursor's row count. No matching rows gives an empty list,
                    // never null.
                    List<RequestForm> list = new ArrayList<>(queryDefault.getCount());
                    while (queryDefault.moveToNext()) {
                        String string = queryDefault.isNull(columnIndexOrThrow) ? null : queryDefault.getString(columnIndexOrThrow);
                        String string2 = queryDefault.isNull(columnIndexOrThrow2) ? null : queryDefault.getString(columnIndexOrThrow2);
                        String string3 = queryDefault.isNull(columnIndexOrThrow3) ? null : queryDefault.getString(columnIndexOrThrow3);
                        String string4 = queryDefault.isNull(columnIndexOrThrow4) ? null : queryDefault.getString(columnIndexOrThrow4);
                        String string5 = queryDefault.isNull(columnIndexOrThrow5) ? null : queryDefault.getString(columnIndexOrThrow5);
                        String string6 = queryDefault.isNull(columnIndexOrThrow6) ? null : queryDefault.getString(columnIndexOrThrow6);
                        String string7 = queryDefault.isNull(columnIndexOrThrow7) ? null : queryDefault.getString(columnIndexOrThrow7);
                        // The cover image must parse to a File, and the policies and permissions
                        // lists must parse to non-null. Any failure throws and ends the whole
                        // refresh, not just the one row.
                        File parseFile = RequestDao_Impl.this.__messageConverters.parseFile(queryDefault.isNull(columnIndexOrThrow8) ? null : queryDefault.getString(columnIndexOrThrow8));
                        if (parseFile != null) {
                            List<SurveyQuestion> parseSurveyQuestionList = RequestDao_Impl.this.__messageConverters.parseSurveyQuestionList(queryDefault.isNull(columnIndexOrThrow9) ? null : queryDefault.getString(columnIndexOrThrow9));
                            List<String> parseStringList = RequestDao_Impl.this.__messageConverters.parseStringList(queryDefault.isNull(columnIndexOrThrow10) ? null : queryDefault.getString(columnIndexOrThrow10));
                            if (parseStringList != null) {
                                // isApprovalRequired reads as true for any non-zero stored
                                // integer.
                                boolean z = queryDefault.getInt(columnIndexOrThrow11) != 0;
                                List<String> parseStringList2 = RequestDao_Impl.this.__messageConverters.parseStringList(queryDefault.isNull(columnIndexOrThrow12) ? null : queryDefault.getString(columnIndexOrThrow12));
                                if (parseStringList2 != null) {
                                    // The constructor arguments follow the insert adapter's column
                                    // order, from id through permissions.
                                    list.add(new RequestForm(string, string2, string3, string4, string5, string6, string7, parseFile, parseSurveyQuestionList, parseStringList, z, parseStringList2));
                                } else {
                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                            }
                        } else {
                            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.File, but it was null.");
                        }
                    }
                    return list;
                } finally {
                    queryDefault.close();
                }
            }

            // Releases the reused query only when this Callable is garbage-collected, that is,
            // once the LiveData holding it is no longer referenced.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Returns a paging source over one service's submissions with the given ownership flag.
     * LimitOffsetPagingSource adds LIMIT and OFFSET for each page and invalidates itself when
     * request_submissions changes. The query has no ORDER BY, so rows come back in whatever order
     * SQLite scans them.
     */
    @Override
    public PagingSource<Integer, RequestSubmission> pagedSubmissions(String str, boolean z) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE serviceId = ? AND isMySubmission = ?", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The ownership flag is bound as 1 or 0 to match how isMySubmission is stored.
        acquire.bindLong(2, z ? 1L : 0L);
        return new LimitOffsetPagingSource<RequestSubmission>(acquire, this.__db, "request_submissions") {
            @Override
            protected List<RequestSubmission> convertRows(Cursor cursor) {
                // These locals carry column indexes and decoded flags across the branches of the
                // loop below. The indexes are copied out and written back each row without
                // changing, so every iteration reads the same columns.
                int i;
                boolean z2;
                int i2;
                boolean z3;
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                // Holds only the rows of the current page, because the paging source already
                // applied LIMIT and OFFSET to the cursor it passes in.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Reset at the top of every row, so a NULL approvalFlow cannot inherit the
                    // previous row's text.
                    String str2 = null;
                    String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                    String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                    // Decoding follows the same order and the same null rules as findSubmission.
                    // One row whose required value parses to null makes the whole page load throw.
                    RequestForm requestForm = RequestDao_Impl.this.__messageConverters.parseRequestForm(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                    if (requestForm != null) {
                        int i3 = cursor.getInt(columnIndexOrThrow5);
                        String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        List<SurveyAnswer> parseSurveyAnswerList = RequestDao_Impl.this.__messageConverters.parseSurveyAnswerList(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        // Unknown status text throws here, and so does the page load.
                        WorkflowStatus workflowStatus = RequestDao_Impl.this.__workflowStatus_stringToEnum(cursor.getString(columnIndexOrThrow9));
                        Date longToDate = RequestDao_Impl.this.__messageConverters.longToDate(cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10)));
                        if (longToDate == null) {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                        Account parseAccount = RequestDao_Impl.this.__messageConverters.parseAccount(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        if (parseAccount != null) {
                            Company parseCompany = RequestDao_Impl.this.__messageConverters.parseCompany(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                            if (parseCompany != null) {
                                Account parseAccount2 = RequestDao_Impl.this.__messageConverters.parseAccount(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                                Company parseCompany2 = RequestDao_Impl.this.__messageConverters.parseCompany(cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14));
                                List<String> parseStringList = RequestDao_Impl.this.__messageConverters.parseStringList(cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15));
                                if (parseStringList != null) {
                                    List<WorkflowTransition> parseWorkflowTransitionList = RequestDao_Impl.this.__messageConverters.parseWorkflowTransitionList(cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16));
                                    if (parseWorkflowTransitionList != null) {
                                        int i4 = columnIndexOrThrow18;
                                        if (cursor.getInt(columnIndexOrThrow17) != 0) {
                                            i = columnIndexOrThrow17;
                                            z2 = true;
                                        } else {
                                            i = columnIndexOrThrow17;
                                            z2 = false;
                                        }
                                        // approvalFlow is read only when non-NULL, so a NULL cell
                                        // reaches the converter as null.
                                        if (!cursor.isNull(i4)) {
                                            str2 = cursor.getString(i4);
                                        }
                                        List<WorkflowSubjectApprovalStep> parseWorkflowSubjectApprovalStepList = RequestDao_Impl.this.__messageConverters.parseWorkflowSubjectApprovalStepList(str2);
                                        if (cursor.getInt(columnIndexOrThrow19) != 0) {
                                            i2 = columnIndexOrThrow19;
                                            z3 = true;
                                        } else {
                                            i2 = columnIndexOrThrow19;
                                            z3 = false;
                                        }
                                        // The constructor argument order matches the nineteen
                                        // columns of the submission insert adapter.
                                        arrayList.add(new RequestSubmission(string, string2, string3, requestForm, i3, string4, string5, parseSurveyAnswerList, workflowStatus, longToDate, parseAccount, parseCompany, parseAccount2, parseCompany2, parseStringList, parseWorkflowTransitionList, z2, parseWorkflowSubjectApprovalStepList, z3));
                                        // Writes back the unchanged indexes, so the next row still
                                        // reads approvalFlow, isAssigned and isMySubmission from
                                        // the same columns.
                                        columnIndexOrThrow18 = i4;
                                        columnIndexOrThrow17 = i;
                                        columnIndexOrThrow19 = i2;
                                    } else {
                                        throw new IllegalStateException("Expected non-null java.util.List<com.ixretec.ixretec.api.model.WorkflowTransition>, but it was null.");
                                    }
                                } else {
                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
                            }
                        } else {
                            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
                        }
                    } else {
                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.RequestForm, but it was null.");
                    }
                }
                return arrayList;
            }
        };
    }

    /**
     * Paging source fixed to one service's submissions that are PENDING, assigned (isAssigned = 1)
     * and not owned (isMySubmission = 0), oldest createdAt first. Only serviceId is bound; the
     * other three filters are literals.
     */
    @Override
    public PagingSource<Integer, RequestSubmission> pagedSubmissionsForService(String str) {
        // The 'PENDING' literal must equal the text that __workflowStatus_enumToString writes for
        // PENDING, or no row matches.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE serviceId = ? AND status = 'PENDING' AND isAssigned = 1 AND isMySubmission = 0 ORDER BY createdAt ASC", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return new LimitOffsetPagingSource<RequestSubmission>(acquire, this.__db, "request_submissions") {
            @Override
            protected List<RequestSubmission> convertRows(Cursor cursor) {
                int i;
                boolean z;
                int i2;
                boolean z2;
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Cleared for each row so that approvalFlow text never carries over from the
                    // row before.
                    String str2 = null;
                    String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                    String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                    RequestForm requestForm = RequestDao_Impl.this.__messageConverters.parseRequestForm(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                    if (requestForm != null) {
                        int i3 = cursor.getInt(columnIndexOrThrow5);
                        String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        List<SurveyAnswer> parseSurveyAnswerList = RequestDao_Impl.this.__messageConverters.parseSurveyAnswerList(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        // The column is filtered on 'PENDING', so stored text outside the switch
                        // should not reach here. If it does, it still throws.
                        WorkflowStatus workflowStatus = RequestDao_Impl.this.__workflowStatus_stringToEnum(cursor.getString(columnIndexOrThrow9));
                        Date longToDate = RequestDao_Impl.this.__messageConverters.longToDate(cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10)));
                        if (longToDate == null) {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                        Account parseAccount = RequestDao_Impl.this.__messageConverters.parseAccount(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        if (parseAccount != null) {
                            Company parseCompany = RequestDao_Impl.this.__messageConverters.parseCompany(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                            if (parseCompany != null) {
                                Account parseAccount2 = RequestDao_Impl.this.__messageConverters.parseAccount(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                                Company parseCompany2 = RequestDao_Impl.this.__messageConverters.parseCompany(cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14));
                                List<String> parseStringList = RequestDao_Impl.this.__messageConverters.parseStringList(cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15));
                                if (parseStringList != null) {
                                    List<WorkflowTransition> parseWorkflowTransitionList = RequestDao_Impl.this.__messageConverters.parseWorkflowTransitionList(cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16));
                                    if (parseWorkflowTransitionList != null) {
                                        int i4 = columnIndexOrThrow18;
                                        if (cursor.getInt(columnIndexOrThrow17) != 0) {
                                            i = columnIndexOrThrow17;
                                            z = true;
                                        } else {
                                            i = columnIndexOrThrow17;
                                            z = false;
                                        }
                                        if (!cursor.isNull(i4)) {
                                            str2 = cursor.getString(i4);
                                        }
                                        // A null approval flow is allowed and passed through.
                                        List<WorkflowSubjectApprovalStep> parseWorkflowSubjectApprovalStepList = RequestDao_Impl.this.__messageConverters.parseWorkflowSubjectApprovalStepList(str2);
                                        if (cursor.getInt(columnIndexOrThrow19) != 0) {
                                            i2 = columnIndexOrThrow19;
                                            z2 = true;
                                        } else {
                                            i2 = columnIndexOrThrow19;
                                            z2 = false;
                                        }
                                        arrayList.add(new RequestSubmission(string, string2, string3, requestForm, i3, string4, string5, parseSurveyAnswerList, workflowStatus, longToDate, parseAccount, parseCompany, parseAccount2, parseCompany2, parseStringList, parseWorkflowTransitionList, z, parseWorkflowSubjectApprovalStepList, z2));
                                        // These write-backs keep the column indexes unchanged for
                                        // the next iteration.
                                        columnIndexOrThrow18 = i4;
                                        columnIndexOrThrow17 = i;
                                        columnIndexOrThrow19 = i2;
                                    } else {
                                        throw new IllegalStateException("Expected non-null java.util.List<com.ixretec.ixretec.api.model.WorkflowTransition>, but it was null.");
                                    }
                                } else {
                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
                            }
                        } else {
                            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
                        }
                    } else {
                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.RequestForm, but it was null.");
                    }
                }
                return arrayList;
            }
        };
    }

    /**
     * Paging source over one service's submissions with the given ownership flag, newest createdAt
     * first, capped at i rows. LimitOffsetPagingSource wraps the whole query as a subquery, so the
     * cap applies across all pages. For example, i = 5 with a page size of 20 loads 5 rows and
     * then stops.
     */
    @Override
    public PagingSource<Integer, RequestSubmission> pagedSubmissionsLimited(String str, boolean z, int i) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE serviceId = ? AND isMySubmission = ? ORDER BY createdAt DESC LIMIT ?", 3);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, z ? 1L : 0L);
        // The cap is bound as a parameter. In SQLite a negative LIMIT means no upper bound, and
        // zero yields no rows.
        acquire.bindLong(3, i);
        return new LimitOffsetPagingSource<RequestSubmission>(acquire, this.__db, "request_submissions") {
            @Override
            protected List<RequestSubmission> convertRows(Cursor cursor) {
                int i2;
                boolean z2;
                int i3;
                boolean z3;
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Reset per row, so a NULL approvalFlow is decoded as null rather than as the
                    // previous row's value.
                    String str2 = null;
                    String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                    String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                    RequestForm requestForm = RequestDao_Impl.this.__messageConverters.parseRequestForm(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                    if (requestForm != null) {
                        int i4 = cursor.getInt(columnIndexOrThrow5);
                        String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        List<SurveyAnswer> parseSurveyAnswerList = RequestDao_Impl.this.__messageConverters.parseSurveyAnswerList(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        // Unknown status text throws IllegalArgumentException and fails the page
                        // load.
                        WorkflowStatus workflowStatus = RequestDao_Impl.this.__workflowStatus_stringToEnum(cursor.getString(columnIndexOrThrow9));
                        Date longToDate = RequestDao_Impl.this.__messageConverters.longToDate(cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10)));
                        if (longToDate == null) {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                        Account parseAccount = RequestDao_Impl.this.__messageConverters.parseAccount(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        if (parseAccount != null) {
                            Company parseCompany = RequestDao_Impl.this.__messageConverters.parseCompany(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                            if (parseCompany != null) {
                                Account parseAccount2 = RequestDao_Impl.this.__messageConverters.parseAccount(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                                Company parseCompany2 = RequestDao_Impl.this.__messageConverters.parseCompany(cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14));
                                List<String> parseStringList = RequestDao_Impl.this.__messageConverters.parseStringList(cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15));
                                if (parseStringList != null) {
                                    List<WorkflowTransition> parseWorkflowTransitionList = RequestDao_Impl.this.__messageConverters.parseWorkflowTransitionList(cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16));
                                    if (parseWorkflowTransitionList != null) {
                                        int i5 = columnIndexOrThrow18;
                                        if (cursor.getInt(columnIndexOrThrow17) != 0) {
                                            i2 = columnIndexOrThrow17;
                                            z2 = true;
                                        } else {
                                            i2 = columnIndexOrThrow17;
                                            z2 = false;
                                        }
                                        if (!cursor.isNull(i5)) {
                                            str2 = cursor.getString(i5);
                                        }
                                        // The approval flow may be null and is not checked.
                                        List<WorkflowSubjectApprovalStep> parseWorkflowSubjectApprovalStepList = RequestDao_Impl.this.__messageConverters.parseWorkflowSubjectApprovalStepList(str2);
                                        if (cursor.getInt(columnIndexOrThrow19) != 0) {
                                            i3 = columnIndexOrThrow19;
                                            z3 = true;
                                        } else {
                                            i3 = columnIndexOrThrow19;
                                            z3 = false;
                                        }
                                        arrayList.add(new RequestSubmission(string, string2, string3, requestForm, i4, string4, string5, parseSurveyAnswerList, workflowStatus, longToDate, parseAccount, parseCompany, parseAccount2, parseCompany2, parseStringList, parseWorkflowTransitionList, z2, parseWorkflowSubjectApprovalStepList, z3));
                                        // Keeps the column indexes for the next row; the values
                                        // never change.
                                        columnIndexOrThrow18 = i5;
                                        columnIndexOrThrow17 = i2;
                                        columnIndexOrThrow19 = i3;
                                    } else {
                                        throw new IllegalStateException("Expected non-null java.util.List<com.ixretec.ixretec.api.model.WorkflowTransition>, but it was null.");
                                    }
                                } else {
                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
                            }
                        } else {
                            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
                        }
                    } else {
                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.RequestForm, but it was null.");
                    }
                }
                return arrayList;
            }
        };
    }

    /**
     * Paging source over one service's submissions that are awaiting user input (status
     * USER_INPUT) and owned (isMySubmission = 1), oldest createdAt first. Only serviceId is bound.
     */
    @Override
    public PagingSource<Integer, RequestSubmission> pagedSubmissionsOfService(String str) {
        // The 'USER_INPUT' literal must match the text that __workflowStatus_enumToString writes
        // for USER_INPUT.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE serviceId = ? AND status = 'USER_INPUT' AND isMySubmission = 1 ORDER BY createdAt ASC", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return new LimitOffsetPagingSource<RequestSubmission>(acquire, this.__db, "request_submissions") {
            @Override
            protected List<RequestSubmission> convertRows(Cursor cursor) {
                int i;
                boolean z;
                int i2;
                boolean z2;
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "requestForm");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionNumber");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefix");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionPrefixNumber");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "submissionAnswers");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "account");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "company");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByAccount");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "filledInByCompany");
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "transitions");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "isAssigned");
                int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "approvalFlow");
                int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "isMySubmission");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Reset per row, so one row's approvalFlow text never leaks into the next.
                    String str2 = null;
                    String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                    String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                    RequestForm requestForm = RequestDao_Impl.this.__messageConverters.parseRequestForm(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                    if (requestForm != null) {
                        int i3 = cursor.getInt(columnIndexOrThrow5);
                        String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        String string5 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        List<SurveyAnswer> parseSurveyAnswerList = RequestDao_Impl.this.__messageConverters.parseSurveyAnswerList(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        // Status text comes from a column filtered on 'USER_INPUT'. Anything the
                        // switch does not list would still throw.
                        WorkflowStatus workflowStatus = RequestDao_Impl.this.__workflowStatus_stringToEnum(cursor.getString(columnIndexOrThrow9));
                        Date longToDate = RequestDao_Impl.this.__messageConverters.longToDate(cursor.isNull(columnIndexOrThrow10) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow10)));
                        if (longToDate == null) {
                            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                        }
                        Account parseAccount = RequestDao_Impl.this.__messageConverters.parseAccount(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        if (parseAccount != null) {
                            Company parseCompany = RequestDao_Impl.this.__messageConverters.parseCompany(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                            if (parseCompany != null) {
                                Account parseAccount2 = RequestDao_Impl.this.__messageConverters.parseAccount(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                                Company parseCompany2 = RequestDao_Impl.this.__messageConverters.parseCompany(cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14));
                                List<String> parseStringList = RequestDao_Impl.this.__messageConverters.parseStringList(cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15));
                                if (parseStringList != null) {
                                    List<WorkflowTransition> parseWorkflowTransitionList = RequestDao_Impl.this.__messageConverters.parseWorkflowTransitionList(cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16));
                                    if (parseWorkflowTransitionList != null) {
                                        int i4 = columnIndexOrThrow18;
                                        if (cursor.getInt(columnIndexOrThrow17) != 0) {
                                            i = columnIndexOrThrow17;
                                            z = true;
                                        } else {
                                            i = columnIndexOrThrow17;
                                            z = false;
                                        }
                                        if (!cursor.isNull(i4)) {
                                            str2 = cursor.getString(i4);
                                        }
                                        // A null approval flow is passed on unchanged.
                                        List<WorkflowSubjectApprovalStep> parseWorkflowSubjectApprovalStepList = RequestDao_Impl.this.__messageConverters.parseWorkflowSubjectApprovalStepList(str2);
                                        if (cursor.getInt(columnIndexOrThrow19) != 0) {
                                            i2 = columnIndexOrThrow19;
                                            z2 = true;
                                        } else {
                                            i2 = columnIndexOrThrow19;
                                            z2 = false;
                                        }
                                        arrayList.add(new RequestSubmission(string, string2, string3, requestForm, i3, string4, string5, parseSurveyAnswerList, workflowStatus, longToDate, parseAccount, parseCompany, parseAccount2, parseCompany2, parseStringList, parseWorkflowTransitionList, z, parseWorkflowSubjectApprovalStepList, z2));
                                        // Writes back the same indexes for the next row.
                                        columnIndexOrThrow18 = i4;
                                        columnIndexOrThrow17 = i;
                                        columnIndexOrThrow19 = i2;
                                    } else {
                                        throw new IllegalStateException("Expected non-null java.util.List<com.ixretec.ixretec.api.model.WorkflowTransition>, but it was null.");
                                    }
                                } else {
                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
                            }
                        } else {
                            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
                        }
                    } else {
                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.RequestForm, but it was null.");
                    }
                }
                return arrayList;
            }
        };
    }

    /**
     * Suspending insert that keeps an existing row. It returns the new rowid, or -1 when a
     * conflicting row already exists and nothing is written. Passing true makes Room run the
     * Callable on its transaction executor.
     */
    @Override
    public Object insertSubmission(final RequestSubmission requestSubmission, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The explicit transaction means a failure skips setTransactionSuccessful and
                // rolls back, and a successful commit notifies the observers of
                // request_submissions.
                RequestDao_Impl.this.__db.beginTransaction();
                try {
                    long insertAndReturnId = RequestDao_Impl.this.__insertIgnoreAdapterOfRequestSubmission.insertAndReturnId(requestSubmission);
                    RequestDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    RequestDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspending delete of the row that matches the object's id and ownership flag. The
     * affected-row count returned by handle is discarded, so deleting a missing row completes
     * without error.
     */
    @Override
    public Object deleteSubmission(final RequestSubmission requestSubmission, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RequestDao_Impl.this.__db.beginTransaction();
                try {
                    RequestDao_Impl.this.__deleteAdapterOfRequestSubmission.handle(requestSubmission);
                    RequestDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RequestDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Blocking counterpart of insertSubmission that replaces conflicting rows instead of keeping
     * them. All rows are written in one transaction, so a failure part-way leaves none of the
     * batch stored.
     */
    @Override
    public void insertSubmissions(List<RequestSubmission> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfRequestSubmission.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns a Flow that emits the form with the given id, or null when there is none. It queries
     * again and emits whenever request_forms changes. A null id binds NULL and therefore always
     * emits null.
     */
    @Override
    public Flow<RequestForm> observeForm(final String str) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM request_forms WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"request_forms"}, new Callable<RequestForm>() {
            @Override
            public RequestForm call() throws Exception {
                boolean z;
                // Runs outside a transaction (the false passed to createFlow). Only the cursor is
                // closed per run; the query stays bound for the next emission.
                Cursor queryDefault = DBUtil.query(RequestDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryDefault, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryDefault, "serviceId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryDefault, "communityId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryDefault, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryDefault, "summary");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryDefault, "description");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryDefault, "icon");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryDefault, "coverImage");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryDefault, "questions");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryDefault, "policies");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryDefault, "isApprovalRequired");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(queryDefault, "permissions");
                    RequestForm requestForm = null;
                    if (queryDefault.moveToFirst()) {
                        String string = queryDefault.isNull(columnIndexOrThrow) ? null : queryDefault.getString(columnIndexOrThrow);
                        String string2 = queryDefault.isNull(columnIndexOrThrow2) ? null : queryDefault.getString(columnIndexOrThrow2);
                        String string3 = queryDefault.isNull(columnIndexOrThrow3) ? null : queryDefault.getString(columnIndexOrThrow3);
                        String string4 = queryDefault.isNull(columnIndexOrThrow4) ? null : queryDefault.getString(columnIndexOrThrow4);
                        String string5 = queryDefault.isNull(columnIndexOrThrow5) ? null : queryDefault.getString(columnIndexOrThrow5);
                        String string6 = queryDefault.isNull(columnIndexOrThrow6) ? null : queryDefault.getString(columnIndexOrThrow6);
                        String string7 = queryDefault.isNull(columnIndexOrThrow7) ? null : queryDefault.getString(columnIndexOrThrow7);
                        // The cover image must parse to a File, and both string lists must parse
                        // to non-null. Otherwise this emission throws, which ends the Flow with
                        // that exception.
                        File parseFile = RequestDao_Impl.this.__messageConverters.parseFile(queryDefault.isNull(columnIndexOrThrow8) ? null : queryDefault.getString(columnIndexOrThrow8));
                        if (parseFile != null) {
                            List<SurveyQuestion> parseSurveyQuestionList = RequestDao_Impl.this.__messageConverters.parseSurveyQuestionList(queryDefault.isNull(columnIndexOrThrow9) ? null : queryDefault.getString(columnIndexOrThrow9));
                            List<String> parseStringList = RequestDao_Impl.this.__messageConverters.parseStringList(queryDefault.isNull(columnIndexOrThrow10) ? null : queryDefault.getString(columnIndexOrThrow10));
                            if (parseStringList != null) {
                                if (queryDefault.getInt(columnIndexOrThrow11) != 0) {
                                    z = true;
                                } else {
                                    z = false;
                                }
                                List<String> parseStringList2 = RequestDao_Impl.this.__messageConverters.parseStringList(queryDefault.isNull(columnIndexOrThrow12) ? null : queryDefault.getString(columnIndexOrThrow12));
                                if (parseStringList2 != null) {
                                    requestForm = new RequestForm(string, string2, string3, string4, string5, string6, string7, parseFile, parseSurveyQuestionList, parseStringList, z, parseStringList2);
                                } else {
                                    throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                            }
                        } else {
                            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.File, but it was null.");
                        }
                    }
                    // Null here means that no row had the id at the time of this run.
                    return requestForm;
                } finally {
                    queryDefault.close();
                }
            }

            // The query is reused across emissions, so it is released only when this Callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * Returns a Flow of the submission with the given id that emits again on every change to
     * request_submissions. The query has no LIMIT, but moveToFirst means only the first matching
     * row is decoded.
     */
    @Override
    public Flow<RequestSubmission> observeSubmission(final String str) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM request_submissions WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"request_submissions"}, new Callable<RequestSubmission>() {
            @Override
            public RequestSubmission call() throws Exception {
                boolean z;
                boolean z2;
                // Opens a fresh cursor for each emission and closes it in finally. The shared
                // query is kept bound until the Callable is garbage-collected.
                Cursor queryDefault = DBUtil.query(RequestDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(queryDefault, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(queryDefault, "communityId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(queryDefault, "serviceId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(queryDefault, "requestForm");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(queryDefault, "submissionNumber");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(queryDefault, "submissionPrefix");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(queryDefault, "submissionPrefixNumber");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(queryDefault, "submissionAnswers");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(queryDefault, "status");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(queryDefault, "createdAt");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(queryDefault, "account");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(queryDefault, "company");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(queryDefault, "filledInByAccount");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(queryDefault, "filledInByCompany");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(queryDefault, "permissions");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(queryDefault, "transitions");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(queryDefault, "isAssigned");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(queryDefault, "approvalFlow");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(queryDefault, "isMySubmission");
                    RequestSubmission requestSubmission = null;
                    if (queryDefault.moveToFirst()) {
                        String string = queryDefault.isNull(columnIndexOrThrow) ? null : queryDefault.getString(columnIndexOrThrow);
                        String string2 = queryDefault.isNull(columnIndexOrThrow2) ? null : queryDefault.getString(columnIndexOrThrow2);
                        String string3 = queryDefault.isNull(columnIndexOrThrow3) ? null : queryDefault.getString(columnIndexOrThrow3);
                        // Uses the same required-value checks as findSubmission. A row that fails
                        // them terminates the Flow with IllegalStateException instead of emitting.
                        RequestForm requestForm = RequestDao_Impl.this.__messageConverters.parseRequestForm(queryDefault.isNull(columnIndexOrThrow4) ? null : queryDefault.getString(columnIndexOrThrow4));
                        if (requestForm != null) {
                            int i = queryDefault.getInt(columnIndexOrThrow5);
                            String string4 = queryDefault.isNull(columnIndexOrThrow6) ? null : queryDefault.getString(columnIndexOrThrow6);
                            String string5 = queryDefault.isNull(columnIndexOrThrow7) ? null : queryDefault.getString(columnIndexOrThrow7);
                            List<SurveyAnswer> parseSurveyAnswerList = RequestDao_Impl.this.__messageConverters.parseSurveyAnswerList(queryDefault.isNull(columnIndexOrThrow8) ? null : queryDefault.getString(columnIndexOrThrow8));
                            // Unknown status text throws here and ends the Flow.
                            WorkflowStatus workflowStatus = RequestDao_Impl.this.__workflowStatus_stringToEnum(queryDefault.getString(columnIndexOrThrow9));
                            Date longToDate = RequestDao_Impl.this.__messageConverters.longToDate(queryDefault.isNull(columnIndexOrThrow10) ? null : Long.valueOf(queryDefault.getLong(columnIndexOrThrow10)));
                            if (longToDate == null) {
                                throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                            }
                            Account parseAccount = RequestDao_Impl.this.__messageConverters.parseAccount(queryDefault.isNull(columnIndexOrThrow11) ? null : queryDefault.getString(columnIndexOrThrow11));
                            if (parseAccount != null) {
                                Company parseCompany = RequestDao_Impl.this.__messageConverters.parseCompany(queryDefault.isNull(columnIndexOrThrow12) ? null : queryDefault.getString(columnIndexOrThrow12));
                                if (parseCompany != null) {
                                    Account parseAccount2 = RequestDao_Impl.this.__messageConverters.parseAccount(queryDefault.isNull(columnIndexOrThrow13) ? null : queryDefault.getString(columnIndexOrThrow13));
                                    Company parseCompany2 = RequestDao_Impl.this.__messageConverters.parseCompany(queryDefault.isNull(columnIndexOrThrow14) ? null : queryDefault.getString(columnIndexOrThrow14));
                                    List<String> parseStringList = RequestDao_Impl.this.__messageConverters.parseStringList(queryDefault.isNull(columnIndexOrThrow15) ? null : queryDefault.getString(columnIndexOrThrow15));
                                    if (parseStringList != null) {
                                        List<WorkflowTransition> parseWorkflowTransitionList = RequestDao_Impl.this.__messageConverters.parseWorkflowTransitionList(queryDefault.isNull(columnIndexOrThrow16) ? null : queryDefault.getString(columnIndexOrThrow16));
                                        if (parseWorkflowTransitionList != null) {
                                            if (queryDefault.getInt(columnIndexOrThrow17) != 0) {
                                                z = true;
                                            } else {
                                                z = false;
                                            }
                                            List<WorkflowSubjectApprovalStep> parseWorkflowSubjectApprovalStepList = RequestDao_Impl.this.__messageConverters.parseWorkflowSubjectApprovalStepList(queryDefault.isNull(columnIndexOrThrow18) ? null : queryDefault.getString(columnIndexOrThrow18));
                                            if (queryDefault.getInt(columnIndexOrThrow19) != 0) {
                                                z2 = true;
                                            } else {
                                                z2 = false;
                                            }
                                            requestSubmission = new RequestSubmission(string, string2, string3, requestForm, i, string4, string5, parseSurveyAnswerList, workflowStatus, longToDate, parseAccount, parseCompany, parseAccount2, parseCompany2, parseStringList, parseWorkflowTransitionList, z, parseWorkflowSubjectApprovalStepList, z2);
                                        } else {
                                            throw new IllegalStateException("Expected non-null java.util.List<com.ixretec.ixretec.api.model.WorkflowTransition>, but it was null.");
                                        }
                                    } else {
                                        throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                                    }
                                } else {
                                    throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
                                }
                            } else {
                                throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
                            }
                        } else {
                            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.RequestForm, but it was null.");
                        }
                    }
                    // Null when no row has the id, for example after deleteSubmission has removed
                    // it.
                    return requestSubmission;
                } finally {
                    queryDefault.close();
                }
            }

            // Pairs with the query acquired in observeSubmission. It runs only when this Callable
            // becomes unreachable, not after each emission.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    /**
     * withTransaction opens one suspending transaction and runs the lambda inside it. The lambda
     * receives the transaction's continuation, while the outer continuation belongs to the caller,
     * so the two must not be swapped.
     */
    @Override
    public Object upsertSubmission(final RequestSubmission requestSubmission, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, continuation2 -> upsertSubmissionInTransaction(requestSubmission, continuation2), continuation);
    }

    /**
     * Runs the interface's default replace logic inside one blocking transaction. If that logic
     * throws, setTransactionSuccessful is skipped and everything it wrote is rolled back, so
     * observers never see a half-replaced set of forms.
     */
    @Override
    public void replaceFormsForService(List<RequestForm> list, String str) {
        this.__db.beginTransaction();
        try {
            // Passes this DAO as the receiver, so the DAO calls made by the default logic share
            // the transaction opened just above.
            RequestFormsDao.DefaultImpls.replaceFormsForService(this, list, str);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Suspending update matched on the object's id and ownership flag. The affected-row count
     * returned by handle is discarded, so an object without a matching row updates nothing and
     * raises no error.
     */
    @Override
    public Object updateSubmission(final RequestSubmission requestSubmission, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RequestDao_Impl.this.__db.beginTransaction();
                try {
                    // OR ABORT in the adapter's SQL turns a constraint failure into an exception.
                    // That exception skips setTransactionSuccessful, and the update is rolled
                    // back.
                    RequestDao_Impl.this.__updateAdapterOfRequestSubmission.handle(requestSubmission);
                    RequestDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RequestDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}

/*
 * Reads and writes issues and their categories. A flag splits issues into the user's own and the
 * others, and each set is replaced on its own; insertIssuesWithFlag stamps that flag on every item
 * before the REPLACE insert. Categories are replaced as a whole, and a single issue goes through
 * an insert-or-update path that keeps the existing row.
 */
package app.messages

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.IssueCategory
import com.ixretec.ixretec.api.model.IssueV2
import androidx.lifecycle.LiveData

@Dao
abstract class IssueDao
{
    @Query("select * from issuev2 where id = :id")
    abstract fun observeIssue(id: String): LiveData<IssueV2?>

    // This is an inner join, so an issue whose category has no row in issue_categories is left
    // out. The latest update comes first, then the latest creation.
    @Query("select * from issuev2 join issue_categories on issuev2.category = issue_categories.id where isMyIssue = :myIssues order by lastEdit desc, createdAt desc")
    abstract fun pagedIssues(myIssues: Boolean): PagingSource<Int, IssueV2>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertIssues(issues: List<IssueV2>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertIssue(issue: IssueV2): Long

    @Update
    abstract fun updateIssue(issue: IssueV2)

    @Query("DELETE from issuev2 where not isMyIssue")
    abstract fun clearOtherIssues()

    @Query("DELETE from issuev2 where isMyIssue")
    abstract fun clearMyIssues()

    @Query("DELETE from issue_categories")
    abstract fun clearCategories()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategories(event: List<IssueCategory>)

    // issue_categories
    @Query("select * from issue_categories where parent = :parent")
    abstract fun observeCategoriesForParent(parent: String): LiveData<List<IssueCategory>>

    // Sorted by name descending, so names starting with Z come before those starting with A.
    @Query("select * from issue_categories order by name desc")
    abstract fun observeAllCategories(): LiveData<List<IssueCategory>>

    @Transaction
    open fun replaceCategories(issues: List<IssueCategory>)
    {
        clearCategories()
        insertCategories(issues)
    }

    fun insertIssuesWithFlag(issues: List<IssueV2>, myIssues: Boolean)
    {
        // Mutates the caller's objects, so each issue is stored with the flag of the set being
        // written, whatever flag it arrived with.
        issues.forEach { it.myIssue = myIssues }
        insertIssues(issues)
    }

    @Transaction
    open fun replaceIssues(issues: List<IssueV2>, myIssues: Boolean)
    {
        // Only the set matching myIssues is cleared. For example, replacing with myIssues = false
        // leaves the user's own issues in place.
        if(myIssues) clearMyIssues() else clearOtherIssues()
        insertIssuesWithFlag(issues, myIssues)
    }

    @Transaction
    open fun insertIssueIfAbsent(issue: IssueV2)
    {
        val rowId = insertIssue(issue)
        // If insert fails (row exists), update instead
        if (rowId == -1L) updateIssue(issue)
    }



}

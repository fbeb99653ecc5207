/*
 * Reads and writes member rows in the users table, one by id or all for a companyId.
 * replaceMembersForMessage deletes rows whose companyId equals msgId and then inserts the given
 * accounts, inside one transaction. The single-member writes use REPLACE as well.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.MemberAccount
import androidx.lifecycle.LiveData

@Dao
abstract class MemberAccountDao
{

    @Query("SELECT * FROM users WHERE id = :id")
    abstract fun observeMember(id: String): LiveData<MemberAccount?>


    @Query("SELECT * FROM users WHERE companyId = :companyId")
    abstract fun observeMembersForCompany(companyId: String): LiveData<List<MemberAccount>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMembers(account: List<MemberAccount>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMember(account: MemberAccount)

    @Query("DELETE FROM users WHERE companyId = :companyId")
    abstract fun deleteMembersForCompany(companyId: String)


    @Transaction
    open fun replaceMembersForMessage(msgId: String, accounts: List<MemberAccount>)
    {
        deleteMembersForCompany(msgId)
        insertMembers(accounts)
    }

    // Suspend counterpart of insertMember for coroutine callers; it overwrites any row with the
    // same key.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveMember(account: MemberAccount)
}

/*
 * Keeps a single account in the users table. Reads take whatever row LIMIT 1 returns, as a
 * one-shot suspend call, as LiveData or as a Flow. saveMyAccount empties the table and inserts
 * inside one transaction, so after a save the table holds only the given account.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixretec.ixretec.api.model.Account
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData

@Dao
interface AccountDao {
    @Query("SELECT * FROM users LIMIT 1")
    suspend fun getMyAccount(): Account?

    @Query("SELECT * FROM users LIMIT 1")
    fun observeAccount(): LiveData<Account?>

    @Query("select * from users limit 1")
    fun observeAccountFlow():Flow<Account?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccount(account: Account)

    @Update
    suspend fun updateAccount(account: Account)

    @Query("DELETE FROM users")
    suspend fun clearAccount()

    @Transaction
    suspend fun saveMyAccount(account: Account) {
        // Clearing first stops LIMIT 1 reads from returning an older row instead of the new one.
        clearAccount()
        insertAccount(account)
    }
}

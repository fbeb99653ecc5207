/*
 * Reads and writes the alarmrecipients table, which the aid column splits in two: rows with a null
 * aid form a set that can be observed and replaced on its own. The whole table can be listed by
 * name or by id, aid and name. Both replace helpers run a delete and a REPLACE insert in one
 * transaction, so observers see the old list or the new one, never an empty table in between.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData

@Dao
abstract class AlarmRecipientCompanyDao
{

    @Query("SELECT * FROM alarmrecipients ORDER BY name ASC")
    abstract fun observeRecipients(): LiveData<List<AlarmRecipientCompany>>

    @Query("SELECT count(*) FROM alarmrecipients")
    abstract fun countRecipients(): Flow<Int>

    // Sort keys apply in order: id first, then aid, then name. ASC binds only to name, and the
    // other two use SQLite's default ascending order.
    @Query("SELECT * FROM alarmrecipients ORDER BY id,aid,name ASC")
    abstract fun observeRecipientsOrdered(): LiveData<List<AlarmRecipientCompany>>

    @Query("SELECT * FROM alarmrecipients WHERE aid IS NULL")
    abstract fun observeAllRecipients(): LiveData<List<AlarmRecipientCompany>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecipients(company: List<@JvmWildcard AlarmRecipientCompany>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecipient(company: AlarmRecipientCompany)

    @Query("DELETE FROM alarmrecipients")
    abstract fun clearRecipients()

    @Query("delete from alarmrecipients where id = :id")
    abstract fun deleteRecipient(id: String)

    @Query("DELETE FROM alarmrecipients where aid is NULL")
    abstract fun clearAlarmRecipients()

    @Transaction
    open fun replaceRecipients(list: List<@JvmWildcard AlarmRecipientCompany>)
    {
        clearRecipients()
        insertRecipients(list)
    }

    @Transaction
    open fun replaceRecipientsWith(list: List<@JvmWildcard AlarmRecipientCompany>)
    {
        // Only rows with a null aid are removed. Rows that have an aid survive unless an incoming
        // item replaces them by primary key.
        clearAlarmRecipients()
        insertRecipients(list)
    }
}

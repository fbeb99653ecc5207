/*
 * Generic Room base that a subclass binds to one entity type. The subclass inherits ABORT-strategy
 * inserts, update and replaceAll, and subclasses such as EventDao override clear with a delete on
 * their own table. replaceAll runs clear and then insertList atomically, so a duplicate key throws
 * and rolls back the clear as well.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
abstract class BaseDao<T>
{
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract suspend fun insertArraySuspend(event: Array<T>)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertVarargs(vararg event: T)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertList(event: List<T>)

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insert(event: T)

    @Update
    abstract fun update(owner: T)

    @Query("Delete from group")
    abstract fun clear();

    @Transaction
    open fun replaceAll(events: List<T>)
    {
        clear()
        insertList(events)
    }
}

/*
 * Reads and writes quick lists. replaceGroups clears rows with a null parentId and inserts the new
 * list by REPLACE in one transaction. replaceGroup deletes one entity by primary key and inserts
 * it again, so the stored row ends up with the passed values. The single delete and insert are
 * protected, so callers outside subclasses write one group through replaceGroup.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.QuickList
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData

@Dao
abstract class QuickListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertGroups(groups: List<QuickList>)

    @Query("delete from quick_list where parentId is null")
    abstract suspend fun clearGroups()

    @Query("select * from quick_list where groupId = :groupId")
    abstract fun observeGroups(groupId:String): Flow<List<QuickList>>

    @Query("select * from quick_list where id = :id")
    abstract fun observeGroup(id:String): LiveData<QuickList?>

    @Delete
    protected abstract fun deleteGroup(groups: QuickList)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertGroup(groups: QuickList)

    @Transaction
    open suspend fun replaceGroups(groups: List<QuickList>)
    {
        clearGroups()
        insertGroups(groups)
    }

    // Replace one group
    @Transaction
    open fun replaceGroup(groups: QuickList)
    {
        deleteGroup(groups)
        insertGroup(groups)
    }
}

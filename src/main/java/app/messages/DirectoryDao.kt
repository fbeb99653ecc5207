/*
 * Reads and writes the directory table, a tree of resources linked by parentId. Children and
 * single nodes are read as Flow or LiveData. replaceChildren swaps one level of the tree, or the
 * whole table, in a single transaction before the REPLACE insert.
 */
package app.messages

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.GenericResource
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.LiveData

@Dao
abstract class DirectoryDao
{
    @Query("SELECT * FROM directory WHERE parentId = :dirId ORDER BY name ASC")
    abstract fun observeChildren(dirId: String): Flow<List<GenericResource>>

    @Query("SELECT * FROM directory WHERE parentId IS NULL")
    abstract fun observeRoot(): LiveData<Directory?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertResources(resources: List<GenericResource>)

    @Query("SELECT * FROM directory WHERE id = :id")
    abstract fun observeById(id: String): LiveData<Directory?>

    @Query("DELETE FROM directory WHERE parentId = :dirId")
    abstract fun deleteChildren(dirId: String)

    @Query("DELETE FROM directory")
    abstract fun deleteGroups()


    @Transaction
    open fun replaceChildren(childrenOfId: String, resources: List<GenericResource>)
    {
        // The id "group" selects a full wipe: every row in directory is deleted, not just rows
        // whose parentId is "group".
        if (childrenOfId == "group")
            deleteGroups()
        else
            deleteChildren(childrenOfId)

        insertResources(resources)
    }
}

/*
 * Provides Room access to the bans table: bulk and single inserts, a full wipe, lookup of one ban
 * by id and paged listing per service.
 */
package app.messages

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixretec.ixretec.api.model.Storeban
import androidx.paging.PagingSource

@Dao
interface StorebanDao {
    /**
     * Uses Room's default conflict strategy, which aborts when an id already exists. The single
     * insert below replaces instead.
     */
    @Insert
    suspend fun insertAll(bans: List<Storeban>)

    @Query("SELECT * FROM bans WHERE id = :banId")
    fun getBan(banId: String): LiveData<Storeban>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg  ban: Storeban)

    @Query("DELETE from bans")
    suspend fun deleteAll()

    suspend fun deleteAndInsertAll(bans: List<Storeban>) {
        // The whole table is emptied first, for every service, so afterwards it holds only this
        // list.
        deleteAll()
        insertAll(bans)
    }

    @Query("SELECT * FROM bans WHERE service_id = :serviceId")
    fun observeBansPaged(serviceId: String): PagingSource<Int, Storeban>
}

/*
 * Binds BaseDao to events. It adds a newest-first observer, with ties broken by the later endDate,
 * and the table-wide clear that replaceAll relies on.
 */
package app.messages

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.ixretec.ixretec.api.model.Event

// Event 관련
@Dao
abstract class EventDao : BaseDao<Event>()
{
    @Query("SELECT * FROM event ORDER BY startDate DESC, endDate DESC")
    abstract fun observeAll(): LiveData<List<Event>>

    @Query("DELETE FROM event")
    abstract override fun clear()

}

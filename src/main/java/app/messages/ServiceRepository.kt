/*
 * Provides Room access to services stored per community and observed through LiveData. Single
 * services can be looked up by id, by type, or by the fixed type 'main'.
 */
package app.messages

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixretec.ixretec.api.model.Service

@Dao
abstract class ServiceRepository {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertServices(services: List<Service>)

    @Query("SELECT * FROM services WHERE community_id = :communityId")
    abstract fun observeServices(communityId: String): LiveData<List<Service>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertService(service: Service)

    /**
     * LIMIT 1 makes the LiveData carry one service even when several share the community and type.
     * With no ORDER BY, which one is returned is not fixed.
     */
    @Query("SELECT * FROM services WHERE community_id = :communityId AND type = :type LIMIT 1")
    abstract fun observeServiceByType(communityId: String, type: String): LiveData<Service>

    @Query("SELECT * FROM services WHERE community_id = :communityId AND type = 'main' LIMIT 1")
    abstract fun observePrimaryService(communityId: String): LiveData<Service>

    @Delete
    abstract fun deleteService(service: Service)

    @Query("DELETE FROM services WHERE community_id = :communityId")
    abstract fun clearServices(communityId: String)

    /**
     * Only services of communityId are cleared before the insert, so other communities keep
     * theirs. An empty list leaves this community with no services.
     */
    open fun replaceServices(communityId: String, services: List<Service>) {
        clearServices(communityId)
        insertServices(services)
    }

    @Query("SELECT * FROM services WHERE id = :id")
    abstract fun observeService(id: String): LiveData<Service>

    /**
     * Runs the same query as observeServices.
     */
    @Query("SELECT * FROM services WHERE community_id = :communityId")
    abstract fun observeCommunityServices(communityId: String): LiveData<List<Service>>
}

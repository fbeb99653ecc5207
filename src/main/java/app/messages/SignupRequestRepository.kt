/*
 * Provides Room access to the requests table: it observes all signup requests as LiveData, loads
 * one by id, and deletes one. It also inherits whatever BaseDao<SignupRequest> declares.
 */
package app.messages

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.ixretec.ixretec.api.model.SignupRequest

@Dao
abstract class SignupRequestRepository() : BaseDao<SignupRequest>() {
    @Query("SELECT * from requests")
    abstract fun observeSignupRequests(): LiveData<List<SignupRequest>>

    @Query("SELECT * from requests where id = :id")
    abstract suspend fun getSignupRequest(id: String): SignupRequest?

    @Delete
    abstract fun delete(request: SignupRequest)
}

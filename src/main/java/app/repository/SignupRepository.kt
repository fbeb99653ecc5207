/*
 * Wraps SignupApi and the local signup request store for the signup screens. Email confirmation,
 * resend and edit run as NetworkOnlyResource calls that report a Resource without caching, while
 * open requests are loaded through NetworkBoundResource backed by signupDao. The remaining methods
 * are plain suspend calls, either straight to the API or straight to the DAO.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.attrs.AppExecutors
import app.messages.SignupRequestRepository
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.api.model.EditSignupRequest
import com.ixretec.ixretec.api.model.EmailConfirmToken
import com.ixretec.ixretec.api.model.Role
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.api.services.SignupApi
import com.ixretec.ixretec.mvp.Resource
import retrofit2.Call
import retrofit2.Response
import javax.inject.Inject

class SignupRepository @Inject constructor(private val signupApi: SignupApi,
                       private val signupDao: SignupRequestRepository,
                       private val appExecutors: AppExecutors) {

    fun confirmEmail(token: EmailConfirmToken): LiveData<Resource<Void>> {
        // There is no local state to observe; the LiveData only carries the call's outcome.
        return object: NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return signupApi.confirmEmailToken(token)
            }
        }.asLiveData()
    }

    fun resendEmailConfirmation(): LiveData<Resource<Void>> {
        return object: NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return signupApi.resendEmailConfirmation()
            }
        }.asLiveData()
    }

    /**
     * The edit is sent for originalSignupRequest.id; the local write after success uses
     * originalSignupRequest as passed in, and editedSignupRequest reaches only the API.
     */
    fun editSignupRequest(originalSignupRequest: SignupRequest,
                          editedSignupRequest: EditSignupRequest): LiveData<Resource<Void>> {
        return object: NetworkOnlyResource<Void>() {
            override fun createCall(): Call<Void> {
                return signupApi.editSignupRequest(originalSignupRequest.id, editedSignupRequest)
            }

            override fun saveCallResult(response: Void) {
                // The DAO write runs on the disk executor and is queued only after the base class
                // has handled the successful response.
                super.saveCallResult(response)
                appExecutors.diskIO().execute {
                    signupDao.update(originalSignupRequest)
                }
            }

        }.asLiveData()
    }

    /**
     * Reads only the local store and never calls the API; null comes back from the DAO when no row
     * is found.
     */
    suspend fun getSignupRequest(id: String): SignupRequest? {
        return signupDao.getSignupRequest(id)
    }

    /**
     * id is used only for the request; loadFromDb observes all stored signup requests regardless
     * of id.
     */
    fun loadOpenSignupRequests(id: String, forceRefresh: Boolean): LiveData<Resource<List<SignupRequest>>> {
        return object: NetworkBoundResource<List<SignupRequest>, List<SignupRequest>>(appExecutors) {
            override fun saveCallResult(item: List<SignupRequest>) {
                // replaceAll swaps the stored set for the response, so a reply from one id
                // replaces rows saved from any other.
                signupDao.replaceAll(item)
            }

            override fun shouldFetch(data: List<SignupRequest>?): Boolean {
                // Fetches when nothing is stored, when the list is empty, or when forceRefresh is
                // true.
                return data == null || data.isEmpty() || forceRefresh
            }

            override fun loadFromDb(): LiveData<List<SignupRequest>> {
                return signupDao.observeSignupRequests()
            }

            override fun createCall(): Call<List<SignupRequest>> {
                return signupApi.getOpenSignupRequests(id, "account.contact")
            }
        }.asLiveData()
    }

    /**
     * Goes to the network every time with no caching; exceptions from the call reach the caller.
     */
    suspend fun getRoles(communityId: String): List<Role> {
        return signupApi.getRoles(communityId, true)
    }

    /**
     * Returns the raw Retrofit Response, so an HTTP error comes back as a non-successful response
     * rather than an exception, and no local row is removed here.
     */
    suspend fun deleteSignupRequest(reqId: String): Response<Void> {
        return signupApi.deleteSignupRequest(reqId)
    }
}

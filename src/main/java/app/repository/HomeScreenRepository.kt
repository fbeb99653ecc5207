/*
 * Serves a community's home screen as a Flow of Resource states, reading from the local DAO first
 * and going to the network only when needed. It emits the cached value as loading, then ends with
 * success if a cache exists and no reload was asked for. Otherwise it fetches, stores the body and
 * keeps emitting the DAO's live value as success. Failures emit an error that still carries the
 * cached snapshot. All work runs on the IO dispatcher.
 */
package app.repository

import app.messages.CommunityHomeScreenDao
import com.ixretec.ixretec.api.model.CommunityHomeScreen
import com.ixretec.ixretec.api.services.HomeScreenApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.mvp.Resource
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import javax.inject.Inject

class HomeScreenRepository @Inject constructor(
    private val dao: CommunityHomeScreenDao,
    private val api: HomeScreenApi,
) {
    fun getCommunityHomeScreen(
        communityId: String,
        reload: Boolean
    ): Flow<Resource<CommunityHomeScreen>> =
        flow {
            // first() takes one snapshot of the observed value, which may be null when nothing is
            // cached yet.
            val cached = dao.observeForCommunity(communityId).first()
            emit(Resource.loading(cached))

            // A null cache forces a fetch even when reload is false.
            if (cached != null && !reload) {
                emit(Resource.success(cached))
                return@flow
            }

            try {
                flow { emit(ApiResponse(null, api.fetchHomeScreen(communityId))) }
                    .collect { response ->
                        if (response.isSuccessful) {
                            // A successful response with a null body stores nothing, and the DAO
                            // stream below then reflects whatever was already cached.
                            response.body?.let { layout ->
                                dao.insert(CommunityHomeScreen(communityId, layout))
                            }
                            // emitAll keeps following the DAO, so after a successful fetch the
                            // flow does not complete and later database changes keep arriving as
                            // success.
                            emitAll(dao.observeForCommunity(communityId).map { Resource.success(it) })
                        } else {
                            emit(Resource.error(response.error!!, cached))
                        }
                    }
            } catch (exception: Exception) {
                // Classifies the exception's cause, or the exception itself when it has none:
                // HTTP 403 becomes FORBIDDEN, I/O failures NETWORK_ERROR, anything else SERVER_ERROR.
                val errorType = when (val cause = exception.cause ?: exception) {
                    is HttpException -> when (cause.code()) {
                        403 -> Resource.ErrorType.FORBIDDEN
                        else -> Resource.ErrorType.SERVER_ERROR
                    }

                    is IOException -> Resource.ErrorType.NETWORK_ERROR
                    else -> Resource.ErrorType.SERVER_ERROR
                }
                // Only the error type is kept; the exception itself is not attached.
                val apiError = ApiError(errorType, null)
                emit(Resource.error(apiError, cached))
            }
        }.flowOn(Dispatchers.IO)
}

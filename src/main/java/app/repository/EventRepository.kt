/*
 * Keeps event and event-registration data in step between the remote EventsApi and the local
 * event, message and registration DAOs. Read paths hand back LiveData or Flow of Resource, first
 * with cached rows and then with server data, or an ApiError that still carries the cached
 * snapshot. Write paths call the server first, then patch the DAOs, and most of them finish with
 * refreshEvent, which reloads the event in the background and rewrites it in both the message and
 * event tables. Attendee search is paged through a PagingSource keyed by page number.
 */
package app.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.map
import app.attrs.AppExecutors
import app.messages.EventDao
import app.messages.EventRegistrationDao
import app.messages.MessageDao
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.AccountEntity
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.util.ApiResult
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.api.model.EventRegistrationRequest
import com.ixretec.ixretec.api.model.EventRegistrationStatus
import com.ixretec.ixretec.api.model.HttpError
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.PaymentStatus
import com.ixretec.ixretec.api.model.Presence
import com.ixretec.ixretec.api.model.UpdateEventRegistrationStatusRequest
import com.ixretec.ixretec.api.services.EventsApi
import com.ixretec.ixretec.api.utils.ApiError
import com.ixretec.ixretec.api.utils.ApiResponse
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.api.utils.PageLinks
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.Resource.ErrorType
import com.ixretec.ixretec.ui.events.EventsQuery
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a Singleton the instance is shared, so the DAOs and the registrations StateFlow are the same
 * for every injecting caller.
 */
@Singleton
class EventRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val eventsApi: EventsApi,
    private val eventsDao: EventDao,
    private val messagesDao: MessageDao,
    private val eventRegistrationDao: EventRegistrationDao,
    private val msgTransformer: CompleteMessageTransformer,
    private val gson: Gson
) {
    /** The event of a registration just made, until the message or the journal has shown it. */
    val registrations = MutableStateFlow(ApiResult<Event>())

    /**
     * Built on NetworkBoundResource: loadFromDb supplies the cached list, shouldFetch decides
     * whether the server is queried, and saveCallResult writes the reply back, after which the
     * observed DAO list carries the new data.
     */
    fun getEvents(communityId: String, query: EventsQuery): LiveData<Resource<List<Event>>> {
        return object : NetworkBoundResource<List<Event>, List<Event>>(appExecutors) {
            override fun saveCallResult(items: List<Event>) {
                // A refresh replaces the whole table, so events the server no longer returns are
                // dropped; any other page is merged into what is already cached.
                if (query.isRefresh) {
                    eventsDao.replaceAll(items)
                } else {
                    eventsDao.insertList(items)
                }
            }

            /**
             * Any page past the first is always fetched, e.g. page 2 with 40 cached events still
             * queries the server.
             */
            override fun shouldFetch(data: List<Event>?): Boolean {
                // Without a refresh, the first page is queried only when the cache is empty.
                return data.isNullOrEmpty() || query.isRefresh || query.page > 1
            }

            override fun loadFromDb(): LiveData<List<Event>> {
                return eventsDao.observeAll()
            }

            override fun createCall(): Call<List<Event>> {
                return eventsApi.getEvents(
                    communityId,
                    INCLUDE_PARAMETERS,
                    expandAll = true,
                    count = false,
                    page = query.page,
                    pageSize = query.pageSize
                )
            }
        }.asLiveData()
    }

    /**
     * No caching here: each observer run issues a fresh attendee call for the event's id.
     */
    fun getEventAttendees(msg: Event): LiveData<Resource<List<Presence>>> {
        return object : NetworkOnlyResource<List<Presence>>() {
            override fun createCall(): Call<List<Presence>> {
                return eventsApi.getAttendees(msg.id, null)
            }
        }.asLiveData()
    }

    /**
     * Emits a loading Resource with the cached rows, then either streams the stored rows after a
     * successful server sync or emits one error with the same snapshot; the flow runs on
     * Dispatchers.IO.
     */
    fun getMyEventRegistrations(messageId: String): Flow<Resource<List<EventRegistration>>> = flow {
        // first() takes a single snapshot, so the loading and error emissions carry the rows as
        // they were at the start, not later changes.
        val dbResource: List<EventRegistration> = eventRegistrationDao.observeForEvent(messageId).first()

        emit(Resource.loading(dbResource))
        try {
            val response = eventsApi.getMyEventRegistrations(messageId, include = INCLUDE_PARAMETERS)
            val apiResponse = ApiResponse(null, response)

            if (apiResponse.isSuccessful) {
                // A null body leaves the stored rows untouched, but the flow still switches to
                // observing them.
                apiResponse.body?.let {
                    eventRegistrationDao.replaceForEvent(messageId, it)
                }
                // emitAll keeps the flow open, so later local writes such as updatePaymentStatus
                // or deleteRegistration reach the collector as new success values.
                emitAll(eventRegistrationDao.observeForEvent(messageId).map {
                    Resource.success(it)
                })
            } else {
                emit(Resource.error(apiResponse.error!!, data = dbResource))
            }

        } catch (ex: Exception) {
            // Errors are classified by the wrapped cause, or by the exception itself when it has
            // no cause. An unknown cause is reported as SERVER_ERROR. Only a
            // 403 maps to FORBIDDEN.
            val cause = ex.cause ?: ex
            // Example: an HttpException with code 404 wrapped in another exception gives
            // SERVER_ERROR, while a bare SocketTimeoutException, being an IOException, gives
            // NETWORK_ERROR.
            val errType: ErrorType
            if (cause is HttpException) {
                errType = if (cause.code() == 403) {
                    ErrorType.FORBIDDEN
                } else {
                    ErrorType.SERVER_ERROR
                }
            } else if (cause is IOException) {
                errType = ErrorType.NETWORK_ERROR
            } else {
                errType = ErrorType.SERVER_ERROR
            }
            val apiError = ApiError(errType, null)
            emit(Resource.error(apiError, data = dbResource))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * A successful reply stores the ongoing registration; a non-successful one removes every
     * stored registration for the event. Thrown errors are swallowed, so a network failure leaves
     * the cache as it was and the caller learns no outcome.
     */
    suspend fun refreshMyOngoingEventRegistrationSuspend(messageId: String) {
        try {
            val response =
                eventsApi.getMyOngoingEventRegistration(messageId, include = INCLUDE_PARAMETERS)

            if (response.isSuccessful) {
                eventRegistrationDao.insertArraySuspend(arrayOf(response.body()!!))
            } else {
                eventRegistrationDao.removeForEvent(messageId)
            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * On success the returned registrations are upserted, the event is reloaded and the body is
     * returned; an error body is parsed with Gson into HttpError as REQUEST_ERROR, and a missing
     * error body gives SERVER_ERROR.
     */
    suspend fun registerForEvent(
        msgId: String,
        redirectUrlSuccessLink: String,
        redirectUrlCanceledLink: String,
        eventRegistrationRequest: EventRegistrationRequest
    ): Resource<List<EventRegistration>> {
        try {
            val response = eventsApi.registerForEvent(
                msgId, eventRegistrationRequest, redirectUrlSuccessLink, redirectUrlCanceledLink,
                include = "permissions"
            )

            if (!response.isSuccessful) {
                // string() consumes the error body, so it can be read only once.
                val errString = response.errorBody()?.string()
                if (errString != null) {
                    val e = gson.fromJson(errString, HttpError::class.java)
                    return Resource.error(ApiError(ErrorType.REQUEST_ERROR, e))
                } else {
                    return Resource.error(ApiError(ErrorType.SERVER_ERROR, null))
                }
            } else {
                eventRegistrationDao.upsertRegistrations(response.body()!!)
                // refreshEvent only enqueues a call, so this result can return before the cached
                // event shows the new registration.
                refreshEvent(msgId)

                return Resource.success(response.body()!!)
            }
        } catch (ex: Throwable) {

        }

        // Reached only when something threw, since both branches above return; parse failures and
        // a null body therefore also come out as NETWORK_ERROR.
        return Resource.error(ApiError(ErrorType.NETWORK_ERROR, null))
    }

    /**
     * Marks the registration PAID locally without a server call, then reloads the event from the
     * server.
     */
    suspend fun updateRegistrationPaymentStatus(event: Event, registrationId: String) {
        withContext(Dispatchers.IO) {
            eventRegistrationDao.updatePaymentStatus(registrationId, PaymentStatus.PAID)
        }

        refreshEvent(event.id)
    }

    /**
     * Emits loading, then deletes on the server; only after success is the local row removed and
     * the event reloaded. A failed response uses the error built by ApiResponse, or NETWORK_ERROR
     * when there is none.
     */
    fun deleteEventRegistration(event: Event, registrationId: String): Flow<Resource<Boolean>> =
        flow {
            emit(Resource.loading())
            try {
                val msgId = event.id
                val response = eventsApi.deleteRegistration(msgId, registrationId)

                if (response.isSuccessful) {
                    eventRegistrationDao.deleteRegistration(registrationId)
                    refreshEvent(msgId)
                    emit(Resource.success(true))
                } else {
                    val err = ApiResponse<Int>(null, response).error
                    emit(Resource.error(err ?: ApiError(ErrorType.NETWORK_ERROR, null)))
                }

            } catch (ex: Throwable) {
                emit(Resource.error(ApiError(ErrorType.NETWORK_ERROR, null)))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Same local cleanup as a successful delete, but with no server call.
     */
    suspend fun deleteRegistrationLocally(event: Event, registrationId: String) {
        withContext(Dispatchers.IO) {
            eventRegistrationDao.deleteRegistration(registrationId)
        }

        refreshEvent(event.id)
    }

    /**
     * Reads only the local store, so the answer is as fresh as the last sync.
     */
    suspend fun getOngoingRegistration(messageId: String): EventRegistration? {
        return eventRegistrationDao.findForEvent(messageId)
    }

    /**
     * Fire-and-forget reload: failures and non-successful replies are ignored silently. The same
     * body is stored twice, as a complete message in the message table and cast to Event in the
     * event table.
     */
    fun refreshEvent(id: String) {
        val call = eventsApi.getMessage(id, include = INCLUDE_PARAMETERS)

        call.enqueue(object : Callback<Message> {
            override fun onFailure(call: Call<Message>, t: Throwable) {

            }

            override fun onResponse(call: Call<Message>, response: Response<Message>) {

                if (!response.isSuccessful) {

                    return
                }

                // The writes go to the disk IO executor, away from the thread Retrofit delivers
                // the callback on.
                appExecutors.diskIO().execute {
                    // inMyTimeline follows the channel's following flag and is null when the
                    // message has no channel.
                    val completeMsg = msgTransformer.toCompleteMessage(response.body()!!).apply {
                        inMyTimeline = channel?.isFollowing
                    }

                    messagesDao.update(completeMsg)

                    val event = response.body()!! as Event
                    eventsDao.update(event)
                }

            }
        })
    }

    /**
     * After the base saveCallResult runs, the saved event is written to both the message and event
     * tables on the disk IO executor.
     */
    fun saveEvent(
        communityId: String,
        event: Event,
        silent: Boolean
    ): LiveData<Resource<Message>> {
        return object : NetworkOnlyResource<Message>() {
            override fun saveCallResult(response: Message) {
                super.saveCallResult(response)

                appExecutors.diskIO().execute {
                    val completeMsgs = arrayOf(
                        msgTransformer.toCompleteMessage(response).apply {
                            inMyTimeline = channel?.isFollowing
                        }
                    )

                    messagesDao.insertVarargs(*completeMsgs)
                    eventsDao.insertVarargs(response as Event)
                }
            }

            override fun createCall(): Call<Message> {
                return eventsApi.saveMessage(
                    communityId,
                    event,
                    silent,
                    include = INCLUDE_PARAMETERS
                )
            }
        }.asLiveData()
    }

    /**
     * Suspend form of saveEvent: the same two tables are written through the suspend DAO inserts
     * before the saved message is returned.
     */
    suspend fun saveEventSuspend(
        communityId: String,
        event: Event,
        isSilent: Boolean
    ): Resource<Message> {
        try {
            val response: Response<Message> = eventsApi.saveMessageSuspend(
                communityId,
                event,
                isSilent,
                include = INCLUDE_PARAMETERS
            )

            if (!response.isSuccessful) {
                val err = ApiResponse<Message>(null, response).error
                return Resource.error(err!!)
            } else {
                val eventRes = response.body()!!

                val completeMsgs = arrayOf(
                    msgTransformer.toCompleteMessage(eventRes).apply {
                        inMyTimeline = channel?.isFollowing
                    }
                )

                messagesDao.insertArraySuspend(completeMsgs)
                eventsDao.insertArraySuspend(arrayOf(eventRes as Event))

                return Resource.success(eventRes)
            }

        } catch (ex: Throwable) {
            ex.message
            // ApiResponse builds the error from the thrown exception, so network and conversion
            // failures come back as a Resource error instead of escaping.
            val apiError = ApiResponse<Message>(ex).error
            return Resource.error(apiError!!)
        }
    }

    /**
     * Input for one attendee search: the community, the event message and an optional search text.
     */
    data class EventMemberQuery(
        val communityId: String,
        val msgId: String,
        val query: String?
    )

    /**
     * Keys are 1-based page numbers, and each load asks the server for a page of params.loadSize
     * items.
     */
    class EventMembersPagingSource(
        private val eventApi: EventsApi,
        private val query: EventMemberQuery
    ) : PagingSource<Int, AccountEntity>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AccountEntity> {
            return try {
                // The initial load has no key, so it starts at page 1.
                val pageIndex = params.key ?: 1

                val response = eventApi.searchEventMembers(
                    query.communityId, query.query, query.msgId,
                    params.loadSize, pageIndex
                )

                // A non-successful reply yields an empty page instead of an error, and nextKey
                // still comes from the Link header.
                val ls = if (response.isSuccessful) {
                    ArrayList(response.body()!!)
                } else {
                    emptyList()
                }

                val pageLinks = PageLinks(response.headers()["Link"])
                // An initial load of 60 items continues at page 4
                val nextKey = if (params.loadSize == 60) {
                    4
                } else {
                    // Otherwise the page parameter of the Link header's next URL is used, e.g.
                    // "?page=5" gives 5; with no next link the key is null and paging stops. A
                    // non-numeric value throws and becomes LoadResult.Error.
                    pageLinks.next?.let {
                        Uri.parse(it).getQueryParameter("page")?.toInt()
                    }
                }

                return LoadResult.Page(
                    data = ls,
                    prevKey = null, // Only paging forward
                    nextKey = nextKey
                )
            } catch (ex: Exception) {
                return LoadResult.Error(ex)
            }
        }

        /**
         * With no refresh key, an invalidation starts again from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, AccountEntity>): Int? {
            return null
        }
    }

    /**
     * Pages of 20 with a 60-item first load; the factory builds a new paging source for each
     * generation, and every AccountEntity is turned into a ProfileListItem.
     */
    fun searchNewEventAttendees(
        query: EventMemberQuery,
        enablePlaceholders: Boolean = false
    ): Flow<PagingData<ProfileListItem>> {
        return Pager(
            PagingConfig(
                20,
                initialLoadSize = 60,
                enablePlaceholders = enablePlaceholders
            )
        ) {
            EventMembersPagingSource(eventsApi, query)
        }.flow
            .map {
                it.map { account ->
                    ProfileListItem.create(account.account, account.entity)
                }
            }
    }

    /**
     * Success sets the local status to REGISTERED whatever the transition was. A 404 removes every
     * stored registration for the event and still counts as success; other failures give
     * SERVER_ERROR, and thrown errors give NETWORK_ERROR, both with data false.
     */
    suspend fun updateEventRegistrationStatus(
        msgId: String, registrationId: String, transition: String,
        note: String, noteInternal: String
    ): Resource<Boolean> {
        try {
            val requestModel = UpdateEventRegistrationStatusRequest(transition, note,
            noteInternal)
            val res = eventsApi.updateEventRegistrationStatus(msgId, registrationId,
                requestModel)

            if (res.isSuccessful) {
                eventRegistrationDao.updateStatus(registrationId, EventRegistrationStatus.REGISTERED)
                return Resource.success(true)
            } else {
                if (res.code() == 404) {
                    eventRegistrationDao.removeForEvent(msgId)
                    return Resource.success(true)
                } else {
                    return Resource.error(ApiError(ErrorType.SERVER_ERROR, null), data = false)
                }
            }

        } catch (ex: Exception) {
            return Resource.error(ApiError(ErrorType.NETWORK_ERROR, null), data = false)
        }
    }

    companion object {
        /**
         * Comma-separated related fields requested with most event calls here.
         */
        private const val INCLUDE_PARAMETERS =
            "latest_replies,latest_interested,my_registration,latest_registered," +
                    "poll.latest_votes,survey.questions,survey.latest_submissions," +
                    "permissions"
    }
}

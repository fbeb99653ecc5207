@file:OptIn(ExperimentalPagingApi::class)

package app.repository

import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.attrs.AppExecutors
import app.messages.QuickListDao
import app.messages.SearchDao
import app.network.NetworkBoundResource
import app.network.NetworkOnlyResource
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.CompanySearchResult
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.api.model.SearchResultHolder
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.db.IxretecDatabase
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import retrofit2.Call
import java.io.InvalidObjectException
import javax.inject.Inject

class MembersRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val communityApi: CommunityApi,
    private val quicklistDao: QuickListDao,
    private val db: IxretecDatabase,
    private val searchDao: SearchDao
) {
    /**
     * All the necessary variables to call searchMembers API.
     */
    data class MemberListQuery(
        // The id of the community in which search the members.
        val communityId: String,
        // The type of entities to search.
        val type: SearchResponseType,
        // The query map including sorting, search filters etc.
        val query: Map<String, String>? = null,
        // If true, searches related account within the community. Otherwise it searches all the
        // companies within the community.
        val loggedIn: Boolean = true,
        // If it is set, respective companies will be removed from returned search results.
        val initialItems: List<SearchResultHolder<*>>? = null,
        // The path to the objects which defined in a JSON:API format to return with the response.
        // It must be like that the relation which to be fetched needs to be in the format of
        //"{pivot entity name referred to in mapping table}.object.{relation name}". For example,
        // in the below case;
        // `Account` --include=user_companies.object.company
        // - `Account` is the pivot entity
        // - `company` is the relation to include to the response
        val include: String = "accounts.object.companies"
    )

    /**
     * Shared page size for every pager in this repository except the second getCompanyMembers,
     * which sets its own values.
     */
    private val pageSize = 20

    /**
     * Provide an observable [List] of [QuickList]s. This observable will always be the database,
     * it will not make an API call.
     */
    fun getQuickLists(communityId: String): Flow<List<QuickList>> {
        return quicklistDao.observeGroups(communityId)
    }

    /**
     * Provide an observable instance of [Resource] object of a [QuickList]. This resource will
     * retrieve the given [QuickList] by its id by firstly checking local database. Then fetches
     * information from API.
     *
     * @param communityId Id of community which given groupId belongs to.
     * @param groupId The id of the group to observe.
     * @param forceRefresh If true, this function will always call API.
     * @return LiveData<Resource<QuickList>> Only returns the given [QuickList] associated with
     * provided communityId and groupId.
     */
    fun getQuickList(
        communityId: String,
        groupId: String,
        forceRefresh: Boolean
    ): LiveData<Resource<QuickList>?> {
        return object : NetworkBoundResource<QuickList, QuickList>(appExecutors) {
            override fun saveCallResult(item: QuickList) {
                // The fetched group is written to the database, and loadFromDb then re-emits it,
                // so the database stays the single source the caller observes.
                quicklistDao.replaceGroup(item)
            }

            override fun shouldFetch(data: QuickList?): Boolean {
                // Fetches only when nothing is cached for this group, unless the caller forces a
                // refresh; the cached value is shown meanwhile.
                return data == null || forceRefresh
            }

            override fun loadFromDb(): LiveData<QuickList?> {
                return quicklistDao.observeGroup(groupId)
            }

            override fun createCall(): Call<QuickList> {
                return communityApi.getGroup(
                    communityId,
                    groupId,
                    "image, company.address"
                )
            }
        }.asLiveData
    }

    fun getGroupQuickLists(
        groupId: String,
        channelId: String
    ): LiveData<Resource<List<QuickList>?>?> {
        // Nothing is cached here, so every new observer triggers its own API call.
        return object : NetworkOnlyResource<List<QuickList>>() {
            override fun createCall(): Call<List<QuickList>> {
                return communityApi.getGroups(groupId, null, channelId)
            }
        }.asLiveData
    }

    /**
     * Provides alarm recipient companies search results in a paged form. Only results holding a
     * [Company] are kept, so every [AlarmRecipientCompany] wraps a [Company].
     */
    fun searchAlarmRecipients(query: MemberListQuery): Flow<PagingData<AlarmRecipientCompany>> {
        val pagingConfig = PagingConfig(
            enablePlaceholders = false,
            pageSize = pageSize
        )
        val networkPagingSource = Pager(
            pagingConfig,
            pagingSourceFactory = {
                MemberSearchPagingSource(communityApi, query)
            }).flow
        // Filtering to Company results before mapping means the cast in the next step cannot fail;
        // results holding any other object are dropped, not reported.
        return networkPagingSource.map { pagingData ->
            pagingData
                .filter { holderObj -> holderObj.obj is Company }
                .map { holderObj -> AlarmRecipientCompany(holderObj.obj as Company) }
        }
    }

    /**
     * Provides member search results (companies and accounts) in a paged form as
     * [ProfileListItem]s.
     */
    fun searchMembers(
        query: MemberListQuery,
        enablePlaceholders: Boolean = false
    ): Flow<PagingData<ProfileListItem>> {
        val pagingConfig = PagingConfig(
            enablePlaceholders = enablePlaceholders,
            pageSize = pageSize
        )
        val networkPagingSource = Pager(
            pagingConfig,
            pagingSourceFactory = {
                MemberSearchPagingSource(communityApi, query)
            }).flow
        // Any result that is neither a Company nor an Account throws InvalidObjectException inside
        // the paging stream, so one such result fails the load.
        return networkPagingSource.map { pagingData ->
            pagingData.map { holder ->
                when (val holderObj = holder.obj) {
                    is Company -> ProfileListItem.fromCompany(holderObj)
                    is Account -> ProfileListItem.fromAccount(holderObj, null)
                    else -> throw InvalidObjectException("Given search result object is invalid")
                }
            }
        }
    }

    fun getAccountMembers(communityId: String): Flow<PagingData<ProfileListItem>> {
        // Relies on the defaults: loggedIn is true and include is "accounts.object.companies".
        val query = MemberListQuery(
            communityId,
            SearchResponseType.ACCOUNTS
        )

        val pagingConfig = PagingConfig(
            enablePlaceholders = false,
            pageSize = pageSize
        )
        // The mediator writes fetched pages into the database and the DAO source pages them back
        // out, so the list shows cached rows first and grows as the mediator loads more.
        val networkPagingSource = Pager(
            pagingConfig,
            remoteMediator = AccountMembersRemoteMediator(
                query, communityApi, db
            ),
            pagingSourceFactory = {
                searchDao.observeAccountSearch(communityId)
            }
        ).flow

        return networkPagingSource.map { pagingData ->
            pagingData.map { accountSearchResult ->
                ProfileListItem.fromAccountSearchResult(accountSearchResult)
            }
        }
    }

    fun getCompanyMembers(communityId: String): Flow<PagingData<CompanySearchResult>> {
        // Overrides the default include so companies come back with their app users.
        val query = MemberListQuery(
            communityId,
            SearchResponseType.COMPANIES,
            include = "companies.object.app_users"
        )
        val pagingConfig = PagingConfig(
            pageSize = pageSize,
            enablePlaceholders = false,
            initialLoadSize = pageSize * 3
        )
        return Pager(
            config = pagingConfig,
            remoteMediator = MembersRemoteMediator(
                query, communityApi, db
            ),
            pagingSourceFactory = {
                searchDao.observeCompanySearch(communityId)
            }
        ).flow
    }

    fun getEntityMembers(
        communityId: String,
        entityType: SearchResponseType
    ): Flow<PagingData<ProfileListItem>> {
        val query = MemberListQuery(
            communityId,
            entityType
        )

        // These values are literals: 20 and 60 match pageSize and three pages, but changing
        // pageSize does not change them.
        val pagingConfig = PagingConfig(
            enablePlaceholders = false,
            pageSize = 20,
            initialLoadSize = 60
        )
        val networkPagingSource = Pager(
            pagingConfig,
            remoteMediator = MembersRemoteMediator(
                query, communityApi, db
            ),
            pagingSourceFactory = {
                val entityTypeEnum = EntityType.fromValue(entityType.value) ?: EntityType.COMPANY
                searchDao.observeCompanySearchByType(communityId, entityTypeEnum)
            }
        ).flow

        // mapLatest cancels the mapping of an older PagingData when a newer one arrives, so only
        // the latest generation reaches the collector.
        return networkPagingSource.mapLatest { pagingData ->
            pagingData.map { companySearchResult ->
                ProfileListItem.fromCompanySearchResult(companySearchResult)
            }
        }
    }

    suspend fun updateFavoriteGroups(communityId: String) {
        // Any failure while fetching or storing the favorites is ignored.
        try {
            val favorites = communityApi.getFavoriteGroups(
                communityId,
                "image,company.address"
            )
            quicklistDao.replaceGroups(favorites)
        } catch (e: Throwable) {
        }
    }

    companion object {
        const val batchSize = 8
    }
}

package repository

import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.map
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.ChatType
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.EditChannelRequest
import com.ixretec.ixretec.api.model.EditChannelRoleRequest
import com.ixretec.ixretec.api.services.ChatApi
import com.ixretec.ixretec.api.utils.PageLinks
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

/** The chat channels' changes that go through the app's own API (which applies them on the chat service). */
@Singleton
class ChatRepository @Inject constructor(private val chatApi: ChatApi) {
    /** Renames the channel or adds or removes members; a refused change throws. */
    suspend fun editChannel(cid: String, request: EditChannelRequest) {
        val response = chatApi.editChannel(cid, request)
        if (!response.isSuccessful) throw HttpException(response)
    }

    /** Gives members new roles; a refused change throws. */
    suspend fun editChannelRole(cid: String, request: EditChannelRoleRequest) {
        val response = chatApi.editChannelRole(cid, request)
        if (!response.isSuccessful) throw HttpException(response)
    }

    /** A search of the community's members for a chat of the type; params holds q. */
    data class MemberSearchRequest(
        val communityId: String,
        val type: ChatType,
        val params: Map<String, String>?,
        val customOrderBy: String?,
    )

    /**
     * The members found, page by page, as profile rows; with convertToProfile an account's row
     * shows the company it belongs to (the search's include) as its subtitle.
     */
    fun searchMembers(request: MemberSearchRequest, convertToProfile: Boolean): Flow<PagingData<ProfileListItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            object : PagingSource<Int, ProfileListItem>() {
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProfileListItem> = try {
                    val page = params.key ?: 1
                    val response = chatApi.searchMembers(
                        request.communityId, request.type.value, request.params.orEmpty(), request.customOrderBy, page, PAGE_SIZE
                    )
                    if (!response.isSuccessful) throw HttpException(response)
                    LoadResult.Page(
                        data = response.body().orEmpty().mapNotNull {
                            when (val o = it.obj) {
                                is Account -> ProfileListItem.fromAccount(o, if (convertToProfile) o.companies?.firstOrNull() else null)
                                is Company -> ProfileListItem.fromCompany(o)
                                else -> null
                            }
                        },
                        prevKey = null,
                        nextKey = PageLinks(response.headers()["Link"]).next
                            ?.let { Uri.parse(it).getQueryParameter("page") }?.toInt(),
                    )
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }

                override fun getRefreshKey(state: PagingState<Int, ProfileListItem>): Int? = null
            }
        }.flow

    private companion object {
        const val PAGE_SIZE = 20
    }
}

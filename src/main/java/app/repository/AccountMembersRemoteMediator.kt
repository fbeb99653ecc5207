package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AccountSearchResult
import com.ixretec.ixretec.api.model.SearchResultHolder
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

/**
 * Pages the accounts of a member search into the stored account results of the community. A
 * refresh clears the stored account results.
 */
class AccountMembersRemoteMediator(
    private val query: MembersRepository.MemberListQuery,
    private val communityApi: CommunityApi,
    db: IxretecDatabase
) : PageBasedRemoteMediator<List<SearchResultHolder<Any>>, AccountSearchResult>(db, "search_accounts_${query.communityId}") {

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<SearchResultHolder<Any>>> =
        communityApi.searchMembers(
            query.communityId, query.type.value, query.loggedIn, query.query ?: emptyMap(),
            query.include, page, pageSize
        )

    /**
     * Keeps the hits that are accounts, with their place in the page.
     */
    override fun extractItems(items: List<SearchResultHolder<Any>>): List<AccountSearchResult> =
        items.mapIndexedNotNull { index, hit ->
            (hit.obj as? Account)?.let { AccountSearchResult(hit.score ?: 0f, index, query.communityId, it) }
        }

    override suspend fun clearLocalPages() {
        database.searchDao().clearSearch()
    }

    override suspend fun saveItems(items: List<AccountSearchResult>) {
        database.searchDao().insertAccounts(items)
    }
}

package app.repository

import app.paging.PageBasedRemoteMediator
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.CompanySearchResult
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.SearchResultHolder
import com.ixretec.ixretec.api.services.CommunityApi
import com.ixretec.ixretec.db.IxretecDatabase
import retrofit2.Response

/**
 * Pages the companies (or households) of a member search into the stored company results of the
 * community. A refresh clears the stored results of that entity type.
 */
class MembersRemoteMediator(
    private val query: MembersRepository.MemberListQuery,
    private val communityApi: CommunityApi,
    db: IxretecDatabase
) : PageBasedRemoteMediator<List<SearchResultHolder<Any>>, CompanySearchResult>(
    db, "search_companies_${query.communityId}_${query.type.value}"
) {

    override suspend fun fetchPage(page: Int, pageSize: Int): Response<List<SearchResultHolder<Any>>> =
        communityApi.searchMembers(
            query.communityId, query.type.value, query.loggedIn, query.query ?: emptyMap(),
            query.include, page, pageSize
        )

    /**
     * Keeps the hits that are companies, with their place in the page.
     */
    override fun extractItems(items: List<SearchResultHolder<Any>>): List<CompanySearchResult> =
        items.mapIndexedNotNull { index, hit ->
            (hit.obj as? Company)?.let { CompanySearchResult(hit.score ?: 0f, index, query.communityId, it) }
        }

    override suspend fun clearLocalPages() {
        database.searchDao().deleteByEntityType(EntityType.fromValue(query.type.value) ?: EntityType.COMPANY)
    }

    override suspend fun saveItems(items: List<CompanySearchResult>) {
        database.searchDao().insertCompanies(items)
    }
}

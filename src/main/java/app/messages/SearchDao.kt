/*
 * Caches search results in two tables, company_search and account_search. Rows are written in
 * bulk, replacing on a key conflict, and read per community through a PagingSource for paging.
 */
package app.messages

import com.ixretec.ixretec.api.model.AccountSearchResult
import com.ixretec.ixretec.api.model.CompanySearchResult
import com.ixretec.ixretec.api.model.EntityType
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCompanies(posts: List<CompanySearchResult>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccounts(posts: List<AccountSearchResult>)

    /**
     * The company table is cleared one entity type at a time, across all communities. clearSearch
     * empties the whole account table.
     */
    @Query("DELETE FROM company_search WHERE entity_type = :entityType")
    fun deleteByEntityType(entityType: EntityType)

    @Query("DELETE FROM account_search")
    fun clearSearch()

    @Query("SELECT * FROM company_search WHERE community_id = :communityId")
    fun observeCompanySearch(communityId: String): PagingSource<Int, CompanySearchResult>

    /**
     * Narrows observeCompanySearch to one entity type within the same community.
     */
    @Query("SELECT * FROM company_search WHERE entity_type = :type AND community_id = :communityId")
    fun observeCompanySearchByType(
        communityId: String,
        type: EntityType
    ): PagingSource<Int, CompanySearchResult>

    @Query("SELECT * FROM account_search WHERE community_id = :communityId")
    fun observeAccountSearch(communityId: String): PagingSource<Int, AccountSearchResult>
}

/*
 * Drives each RemoteMediator directly with load() for REFRESH or APPEND and a PagingState built by
 * firstPage, then reads the rows it wrote with ids(). ended() reports whether the mediator said
 * pagination was over. For example, a page size of 1 over two submissions gives false, then true.
 * Discount searches go through the repository's Flow of PagingData and items(). The targeting
 * source is a LiveData list updated on the main looper, with more people posted to the server
 * partway through.
 */
package app.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.RemoteMediator.MediatorResult
import app.paging.IssuesRemoteMediator
import app.paging.TargetingRecipientsDataSource
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.IssueFilters
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.SearchResponseType
import com.ixretec.ixretec.repositories.DiscountQuery
import com.ixretec.ixretec.repositories.DiscountsRepository
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Lists that page from the API into the database through their remote mediators, and the targeting
 * recipients, which page into LiveData.
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class RepositoryPagingTest : RepositoryTestBase() {

    /**
     * Casts to Success; an Error result throws ClassCastException here and fails the test.
     */
    private fun MediatorResult.ended() = (this as MediatorResult.Success).endOfPaginationReached

    @Test
    fun submissionsOfAFormServiceComePageByPage() = runBlocking {
        // With a page size of 1, the REFRESH load stores just the first submission and leaves the
        // list open.
        val mediator = RequestSubmissionsSource("s-forms", api(), null, db, null)
        assertEquals(false, mediator.load(LoadType.REFRESH, firstPage(1)).ended())
        assertEquals(listOf("631715000000000002"), ids("SELECT id FROM request_submissions"))
        // The next page follows the stored key; the last page ends the list.
        assertEquals(true, mediator.load(LoadType.APPEND, firstPage(1)).ended())
        // The APPEND load adds the second submission beside the first instead of replacing it.
        assertEquals(listOf("631715000000000002", "631715000000000003"), ids("SELECT id FROM request_submissions ORDER BY id"))
    }

    @Test
    fun repliesAreStoredUnderTheirMessage() = runBlocking {
        // A page of 10 holds both replies, so the first load already ends the list; each row's
        // ownerId is the message id given to the source.
        assertEquals(true, MessageRepliesSource("141715000000000001", api(), db).load(LoadType.REFRESH, firstPage(10)).ended())
        assertEquals(listOf("161715000000000001:141715000000000001", "161715000000000005:141715000000000001"), ids("SELECT id || ':' || ownerId FROM replies ORDER BY id"))
    }

    @Test
    fun memberSearchStoresTheAccountsAndTheCompaniesApart() = runBlocking {
        val accounts = MembersRepository.MemberListQuery("c1", SearchResponseType.ACCOUNTS)
        // A page size of 2 stores two accounts and leaves the list open.
        assertEquals(false, AccountMembersRemoteMediator(accounts, api(), db).load(LoadType.REFRESH, firstPage(2)).ended())
        assertEquals(listOf("a1", "a2"), ids("SELECT id FROM search_accounts ORDER BY id"))

        val households = MembersRepository.MemberListQuery("c1", SearchResponseType.HOUSEHOLD)
        // Household results land in search_companies, not search_accounts; a page of 20 holds the
        // one match and ends the list.
        assertEquals(true, MembersRemoteMediator(households, api(), db).load(LoadType.REFRESH, firstPage(20)).ended())
        assertEquals(listOf("h1"), ids("SELECT id FROM search_companies"))
    }

    @Test
    fun storeBansPageFromTheNewest() = runBlocking {
        val query = ServiceSearchQuery("s-bans", null, null)
        // The query orders by id, so only which two bans the first page holds is checked, not
        // their order.
        assertEquals(false, StorebanRemoteMediator(query, api(), db).load(LoadType.REFRESH, firstPage(2)).ended())
        assertEquals(listOf("b2", "b3"), ids("SELECT id FROM storebans ORDER BY id"))
    }

    @Test
    fun issuesAreStoredAsTheAccountsOwnOrNot() = runBlocking {
        val mine = IssueQuery("c1", IssueFilters(myIssues = true))
        assertEquals(true, IssuesRemoteMediator(mine, api(), db).load(LoadType.REFRESH, firstPage(20)).ended())
        // With myIssues set, the stored issue carries isMyIssue = 1.
        assertEquals(listOf("371715000000000001:1"), ids("SELECT id || ':' || isMyIssue FROM issuev2"))
    }

    @Test
    fun discountsAreSearchedOnTheServerOrPagedFromTheTable() = runBlocking {
        val discounts = DiscountsRepository(db.accountDao(), api(), db, executors)
        // A search text pages from the API only; nothing is stored.
        assertEquals(listOf("561715000000000003"), discounts.searchDiscounts(DiscountQuery("s-discounts", "bike", Discount.Sort.NEWEST)).items(1).map { it.id })
        // The empty table shows that a search with text did not write to the database.
        assertEquals(emptyList<String>(), ids("SELECT id FROM discounts"))
        // Without one the mediator fills the table, read back in the chosen order.
        val byMember = discounts.searchDiscounts(DiscountQuery("s-discounts", null, Discount.Sort.MEMBER)).items(3)
        assertEquals(listOf("561715000000000001", "561715000000000003", "561715000000000002"), byMember.map { it.id })
        // The paged item carries the member it came from, with its name.
        assertEquals("Park Security", byMember[1].fromMember.name)
        // An empty search text also fills from the table: all three discounts come back, whereas
        // "bike" matched only one. The NEWEST order runs 3, 2, 1.
        assertEquals(listOf("561715000000000003", "561715000000000002", "561715000000000001"), discounts.searchDiscounts(DiscountQuery("s-discounts", "", Discount.Sort.NEWEST)).items(3).map { it.id })
    }

    /** The list once the main looper has run for 0.1 s and the list has this many items (or 2 s have gone). */
    private fun <T> LiveData<List<T>>.awaitSize(size: Int): List<T> {
        // Idles at least 20 rounds (about 0.1 s), then keeps idling only while the size differs.
        // After 400 rounds it returns whatever the list holds, and the caller's assertion reports
        // the mismatch.
        repeat(400) {
            if (it < 20 || value!!.size != size) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        return value!!
    }

    /** Adds twenty people of group g1 to the targeting search, from u<from>. */
    private fun addPeople(from: Int) {
        // Each person is posted separately; this adds ids u<from> to u<from+19>, all of type user
        // and limited by g1.
        val http = OkHttpClient()
        repeat(20) {
            val person = """{"id": "u${from + it}", "name": "Person ${from + it}", "target_type": "user", "limit_by": "g1"}"""
            http.newCall(Request.Builder().url(server.baseUrl() + "/api/v2/companies/c1/targets/search")
                .post(person.toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
    }

    @Test
    fun targetingRecipientsPageUntilTheLastPageAndAreRemovedOneByOne() {
        // Adds u0 to u19 to the server before the source makes its first request.
        addPeople(0)
        val group = QuickList("g1", "c1", "Shops", null, false, 2, 3, null, true, null, emptyList(), emptyList())
        // Dispatchers.Main under Robolectric runs on the main looper, which is why awaitSize must
        // idle it for pages to arrive.
        val source = TargetingRecipientsDataSource(CoroutineScope(Dispatchers.Main), api(), "user", group)
        // The first item is not one of the added people, who are all named Person N.
        val first = source.getItems().awaitSize(20)
        assertEquals(TargetingViewModel.Target.Recipient("Cora de Wit", "a3", "quser", null, false), first[0])

        // A second page adds one item, and u19 ends the list.
        source.loadMore()
        assertEquals("u19", source.getItems().awaitSize(21).last().id)
        // Page 2 was the last one: a page 3 that appears later is not asked for.
        addPeople(20)
        // Twenty more people now exist on the server, yet loadMore leaves the list at 21.
        source.loadMore()
        val all = source.getItems().awaitSize(21)
        assertEquals(21, all.size)

        // removeItem drops the recipient from the local list, and the rest keep their order.
        source.removeItem(first[0])
        assertEquals(all.drop(1), source.getItems().value)
    }
}

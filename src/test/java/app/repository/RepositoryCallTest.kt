/*
 * Drives each repository's create, change, delete and fetch calls against the ApiServer and
 * in-memory Room database from RepositoryTestBase. Each result is checked twice: once in the
 * returned Resource, and once in the raw rows that ids() reads back. LiveData calls are drained
 * with await(), while suspend and Flow calls run inside runBlocking. The paged favorites list is
 * read through items(). Repositories are built anew for each use from the shared api(), db and
 * executors, so state between steps lives in the database and on the server. Two tests stop the
 * server partway, and every network call after that point fails.
 */
package app.repository

import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.api.model.CreateDiscount
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.model.CreateRequestSubmission
import com.ixretec.ixretec.api.model.Discount
import com.ixretec.ixretec.api.model.MemberCompanyEntity
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.TurnoverReportSubmission
import com.ixretec.ixretec.api.model.TurnoverScheme
import com.ixretec.ixretec.api.utils.CompleteMessageTransformer
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.repositories.DiscountQuery
import com.ixretec.ixretec.ui.events.EventsQuery
import com.ixretec.ixretec.repositories.DiscountsRepository
import app.messages.TurnoverDao
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReport
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Creating, changing and deleting through the repositories, lists read through the database, and
 * how a failed call reaches the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class RepositoryCallTest : RepositoryTestBase() {

    /**
     * Builds a new DiscountsRepository on each call; api() creates whichever Retrofit interface
     * the constructor parameter declares.
     */
    private fun discounts() = DiscountsRepository(db.accountDao(), api(), db, executors)

    /**
     * The three api() arguments can be three different Retrofit interfaces, since each one is
     * created from its parameter's declared type through the reified retrofitFor.
     */
    private fun replies() = MessageReplyRepository(executors, api(), api(), db.replyDao(), db.messagesDao(), api(), db)

    @Test
    fun aReplyIsCreatedLikedAndDeleted() = runBlocking {
        // await() skips LOADING values and returns the first settled Resource, here the server's
        // answer to the new reply.
        val created = replies().createReply("141715000000000002", CreateReply("Which camera?")).await()
        assertEquals(Resource.Status.SUCCESS, created.status)
        val reply: Reply = created.data!!
        // Joining id, ownerId and interestCount into one string checks in a single assertion that
        // the reply was stored under the message id passed in and starts with no likes.
        assertEquals(listOf("${reply.id}:141715000000000002:0"), ids("SELECT id || ':' || ownerId || ':' || interestCount FROM replies"))

        // Liked on the server, then counted locally.
        val nested = RepliesRepository(executors, api(), db.replyDao(), db)
        // A separate RepliesRepository over the same replyDao marks the reply, so the count it
        // writes shows in the table the next query reads: interestCount goes from 0 to 1.
        assertEquals(Resource.Status.SUCCESS, nested.markInteresting(reply).await().status)
        assertEquals(listOf("1"), ids("SELECT interestCount FROM replies"))

        // Deleting through the repository also removes the local row, which leaves the replies
        // table empty.
        assertEquals(Resource.Status.SUCCESS, replies().deleteReply("141715000000000002", reply.id).await().status)
        assertEquals(emptyList<String>(), ids("SELECT id FROM replies"))
    }

    @Test
    fun aCompanyOrServiceFetchedAgainStaysStored() {
        // A stored company keeps its row, now with the fetched fields, and its chain id.
        db.membersDao().insert(MemberCompanyEntity().apply { id = "co2"; name = "Shoes"; chainId = "chain7" })
        // The row was inserted with chainId chain7 before the fetch. After a refreshing
        // getCompanyLive, the name is the server's "Shoes & More" while chainId is still chain7,
        // so storing the fetched company does not clear that column.
        val company = MemberRepository(executors, db.membersDao(), api(), api(), db.accountMemberDao()).getCompanyLive("co2", true).await()
        assertEquals("Shoes & More", company.data!!.name)
        assertEquals(listOf("chain7"), ids("SELECT chainId FROM memberCompanies"))

        // With its last argument true, loadService fetches the single service by community and
        // service id.
        val service = ServicesRepository(executors, db.servicesDao(), api()).loadService("c1", "s-alarm", true).await()
        assertEquals("s-alarm", service.data!!.id)
    }

    @Test
    fun listsAreFetchedIntoTheDatabaseAndReadFromIt() {
        // Fetches the community's services into the table and returns them; s-alarm comes first in
        // what is read back.
        val services = ServicesRepository(executors, db.servicesDao(), api()).loadCommunityServices("c1", true, true).await()
        assertEquals(Resource.Status.SUCCESS, services.status)
        assertEquals("s-alarm", services.data!!.first().id)

        val notifications = NotificationsRepository(executors, db.notifcationsDao(), api()).loadNotifications(true).await()
        // The expected order n4, n1, n2, n3, n5 is not sorted by id, so the assertion pins the
        // order in which the repository returns stored notifications.
        assertEquals(listOf("n4", "n1", "n2", "n3", "n5"), notifications.data!!.map { it.id })

        // getBan with true fetches the ban and returns its stored content.
        val ban = StorebanRepository(db, api(), executors).getBan("b1", true).await()
        assertEquals("Shoplifting", ban.data!!.content)
    }

    @Test
    fun channelsRecipientsCompaniesIssueCategoriesAndTheHomeScreenAreStored() = runBlocking {
        // getChannels is handed the runBlocking scope as its coroutine scope. The ids are sorted
        // before comparing, so only which channels came back is checked, not their order.
        val channels = ChannelRepository(executors, db.channelDao(), api()).getChannels("c1", false, false, null, this).await()
        assertEquals(listOf("ch-news", "ch-safety"), channels.data!!.map { it.id }.sorted())
        val recipients = AlarmRecipientsRepository(executors, api(), db.recipientsDao()).refreshCommunityRecipients("c1", true).await()
        // Sorted as well, so only the set of recipient companies is checked.
        assertEquals(listOf("co2", "co3"), recipients.data!!.map { it.id }.sorted())
        val company = MemberRepository(executors, db.membersDao(), api(), api(), db.accountMemberDao()).getCompanyLive("co2", true).await()
        assertEquals("Shoes & More", company.data!!.name)
        // Unlike the lists above, the order ic3, ic1, ic2 is compared exactly as the repository
        // returns it.
        val categories = IssueRepository(api(), db.issueReportingDao(), db, executors, api()).loadCategories("c1", null, true).await()
        assertEquals(listOf("ic3", "ic1", "ic2"), categories.data!!.map { it.id })
        // The home screen comes as a Flow of Resource; first { } suspends past LOADING emissions
        // and takes the first settled one.
        val home = HomeScreenRepository(db.homeScreenDao(), api()).getCommunityHomeScreen("c1", true).first { it.status != Resource.Status.LOADING }
        assertEquals(Resource.Status.SUCCESS, home.status)
        // Exactly one stored home screen row after the fetch.
        assertEquals(1, ids("SELECT communityId FROM community_home_screen").size)
    }

    @Test
    fun eventAttendeesAndASubmittedTurnoverReport() {
        // The transformer and the repository share one Gson, so both parse messages with the same
        // configuration.
        val gson = ConfiguredGsonBuilder().getBuilder().create()
        val events = EventRepository(executors, api(), db.eventsDao(), db.messagesDao(), db.eventRegistrationDao(),
            CompleteMessageTransformer(gson), gson)
        // An Event built locally with only its id set; getEventAttendees needs nothing else from
        // it here.
        val attendees = events.getEventAttendees(com.ixretec.ixretec.api.model.Event().apply { id = "181715000000000003" }).await()
        assertEquals(1, attendees.data!!.size)
        // A later page is fetched and stored beside the first one.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/api/v2/companies/c1/messages")
            .post("""{"msg_type": "Event", "title": "Market"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The POST above gives the server a second event. The two queries differ only in their
        // first argument and their boolean, and each fetches from the server.
        events.getEvents("c1", EventsQuery(1, 1, true)).await()
        events.getEvents("c1", EventsQuery(2, 1, false)).await()
        // Two rows show that the second load did not clear the row the first one stored.
        assertEquals(2, ids("SELECT id FROM event").size)

        // Collects every report the repository hands to insertReport.
        val stored = mutableListOf<TurnoverReport>()
        // RecordingTurnoverDao throws UnsupportedOperationException for every method except
        // insertReport, so on this path the repository's only DAO use that succeeds is
        // insertReport.
        val report = TurnoverRepository(executors, api(), RecordingTurnoverDao(stored))
            .submitReport(TurnoverScheme("t1", null, null), TurnoverPeriod("2024-05"), TurnoverReportSubmission(emptyList())).await()
        assertEquals(Resource.Status.SUCCESS, report.status)
        // No company is named in the arguments, so co1 comes from the server's response to the
        // submission.
        assertEquals(listOf("co1"), stored.map { it.companyId })
    }

    @Test
    fun theAccountSwitchesToAnotherOfItsCompanies() = runBlocking {
        val accounts = AccountRepository(api(), db.accountDao())
        accounts.refreshAccount()
        // After refreshAccount, the active environment read from the account table is the
        // account's company co1.
        assertEquals("co1", accounts.getActiveEnvironment().first()!!.environment!!.companyId)
        accounts.switchCompany("co3")
        // switchCompany changes the stored active environment, which the same Flow then reads as
        // co3.
        assertEquals("co3", accounts.getActiveEnvironment().first()!!.environment!!.companyId)
    }

    @Test
    fun aMissingItemIsNotFoundAndAStoppedServerANetworkError() {
        val missing = replies().deleteReply("141715000000000002", "no-such-reply").await()
        // An unknown reply id comes back as an error whose type is NOTFOUND, not as a network
        // error.
        assertEquals(Resource.ErrorType.NOTFOUND, missing.error!!.errorType)

        // From here on every HTTP call fails to connect; close() in @After calls stop() again.
        server.stop()
        // A refreshing load with no server reachable settles as an error of type NETWORK_ERROR.
        val offline = ServicesRepository(executors, db.servicesDao(), api()).loadCommunityServices("c1", true, true).await()
        assertEquals(Resource.ErrorType.NETWORK_ERROR, offline.error!!.errorType)
        // createSubmission and editSubmission are suspend functions that return a Resource
        // directly, so they need runBlocking rather than await().
        val forms = RequestFormsRepository(db.accountDao(), db.replyDao(), api(), db, executors)
        runBlocking {
            assertEquals(Resource.ErrorType.NETWORK_ERROR, forms.createSubmission("f1", CreateRequestSubmission()).error!!.errorType)
            assertEquals(Resource.ErrorType.NETWORK_ERROR, forms.editSubmission("s1", CreateRequestSubmission()).error!!.errorType)
        }
    }

    @Test
    fun aDiscountIsMarkedAsFavoriteHereAndOnTheServer() = runBlocking {
        val discounts = discounts()
        // refreshDiscount stores the discount, and getDiscount's Flow then reads that row back
        // with first().
        discounts.refreshDiscount("561715000000000001")
        discounts.markFavorite(discounts.getDiscount("561715000000000001").first()!!)
        // The table holds one row, now marked favorite with a count of 4.
        assertEquals(listOf("1:4"), ids("SELECT isFavorite || ':' || favoriteCount FROM discounts"))
        // The server keeps it: the favorites list now holds d1 beside d2, newest first.
        assertEquals(listOf("561715000000000002", "561715000000000001"), discounts.searchFavorites(DiscountQuery("s-discounts", null, Discount.Sort.NEWEST)).items(2).map { it.id })

        // The row is read again so that unMarkFavorite gets the favorited state, not the copy read
        // before markFavorite.
        discounts.unMarkFavorite(discounts.getDiscount("561715000000000001").first()!!)
        // d1 drops to not favorite and a count of 3. d2's row exists only because searchFavorites
        // above stored it, with its own favorite flag and count.
        assertEquals(listOf("561715000000000001:0:3", "561715000000000002:1:1"), ids("SELECT id || ':' || isFavorite || ':' || favoriteCount FROM discounts ORDER BY id"))
    }

    @Test
    fun discountSubmissionsAreStoredAsTheCompanysOwn() = runBlocking {
        val discounts = discounts()
        // The account is stored first, through the same accountDao the discount repository was
        // given; the created submission then comes out with mine = 1.
        AccountRepository(api(), db.accountDao()).refreshAccount()
        val created = discounts.createDiscount("s-discounts", CreateDiscount(null, "Free coffee", "With every loaf", null))
        assertEquals(Resource.Status.SUCCESS, created.status)
        assertEquals(listOf("Free coffee:1"), ids("SELECT title || ':' || mine FROM discount_submission"))

        // Fetched when not stored, then read from the table; a refresh overwrites the stored row.
        assertEquals(true, discounts.getSubmission("561715000000000004").first()!!.mySubmission)
        // Overwrites the stored row with a copy titled "stale", so the next step can show that a
        // refresh replaces it.
        db.submissionDao().updateSubmission(discounts.getSubmission("561715000000000004").first()!!.copy(title = "stale"))
        assertEquals(Resource.Status.SUCCESS, discounts.refreshSubmission("561715000000000004").status)
        // The title read back is the server's "10% off", not "stale".
        assertEquals("10% off", discounts.getSubmission("561715000000000004").first()!!.title)
    }

    /** Turnover reports have no table yet; this keeps what the repository stores. */
    private class RecordingTurnoverDao(private val stored: MutableList<TurnoverReport>) : TurnoverDao {
        override fun getOpenReport(schemeId: String, periodKey: String): LiveData<OpenTurnoverReport> = throw UnsupportedOperationException()
        override fun getOpenReports(communityId: String, companyId: String): LiveData<List<OpenTurnoverReport>> = throw UnsupportedOperationException()
        override fun replaceReports(reports: List<TurnoverReport>) = throw UnsupportedOperationException()
        override fun saveReports(reports: List<TurnoverReport>) = throw UnsupportedOperationException()
        override fun insertReports(reports: List<TurnoverReport>) = throw UnsupportedOperationException()
        /**
         * The only DAO method that works; it appends each inserted report to stored.
         */
        override fun insertReport(report: TurnoverReport) { stored.add(report) }
        override fun getReport(reportId: String): LiveData<TurnoverReport> = throw UnsupportedOperationException()
        override fun getReports(communityId: String, companyId: String, limit: Int): LiveData<List<TurnoverReport>> = throw UnsupportedOperationException()
        override fun getReportsFactory(communityId: String, companyId: String): DataSource.Factory<Int, TurnoverReport> = throw UnsupportedOperationException()
    }
}

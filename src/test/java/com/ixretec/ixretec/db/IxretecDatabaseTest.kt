/*
 * Runs the app's Room DAOs against an in-memory database built fresh for each test instance and
 * closed after it. Tests write rows through one DAO method and read them back through queries,
 * Paging sources, Flows or LiveData. LiveData results arrive only after the main looper runs, so
 * reads go through the value() helper, which observes and pumps the looper. The builder functions
 * at the end create entities with fixed fields, whose numbers (counts, owners, community "c1") are
 * the baselines the assertions start from.
 */
package com.ixretec.ixretec.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.messages.RemoteKeys
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.AccountSearchResult
import com.ixretec.ixretec.api.model.AlarmRecipientCompany
import com.ixretec.ixretec.api.model.BanType
import com.ixretec.ixretec.api.model.BannedPerson
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.api.model.EventRegistrationStatus
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.MemberAccount
import com.ixretec.ixretec.api.model.MemberCompanyEntity
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.OpenSurveyAnswer
import com.ixretec.ixretec.api.model.PublishStatus
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.RequestForm
import com.ixretec.ixretec.api.model.RequestSubmission
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.api.model.ServiceCategory
import com.ixretec.ixretec.api.model.Storeban
import com.ixretec.ixretec.api.model.SurveySubmission
import com.ixretec.ixretec.api.model.WorkflowStatus
import java.time.OffsetDateTime
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first commit's DAO implementations against a real (in-memory) SQLite database.
 */
@RunWith(RobolectricTestRunner::class)
class IxretecDatabaseTest {

    /**
     * allowMainThreadQueries lets the blocking DAO calls made directly from the test pass Room's
     * main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), IxretecDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun messagesOfAGroupAndTheirCounts() {
        val dao = db.messagesDao()
        // Only m1 is published; m2 is a draft.
        dao.insertList(listOf(message("m1", PublishStatus.PUBLISHED), message("m2", PublishStatus.DRAFT)))

        // The draft m2 is left out of the group's messages.
        assertEquals(listOf("m1"), db.messagesDao().observeGroupMessages("g1").value()!!.map { it.id })

        dao.markAsHidden("m1") // interestCount + 1, isInterested
        dao.markAsRead("m1") // replyCount - 1
        val m1 = runBlocking { dao.findMessage("m1") }!!
        // Starting from message()'s interestCount 3 and replyCount 4, the two calls give 4 and 3,
        // with isInterested now true.
        assertEquals(listOf(4, 3, true), listOf(m1.interestCount, m1.replyCount, m1.isInterested))

        // "drafts" clears the drafts only
        dao.replaceForChannel(emptyList(), "drafts")
        assertEquals(1, dao.countReplies("m1"))
        assertEquals(0, dao.countReplies("m2"))
    }

    @Test
    fun repliesOfAnOwner() {
        val dao = db.replyDao()
        // r3 belongs to another owner, m9.
        dao.insertList(listOf(reply("r1", "m1", 1000), reply("r2", "m1", 2000), reply("r3", "m9", 3000)))

        dao.markReplyHidden("r1") // replyCount + 1 after a nested reply
        dao.markReplyRead("r1") // liked
        val r1 = runBlocking { dao.observeReply("r1").first() }!!
        // Starting from reply()'s replyCount 2 and interestCount 5, the two calls give 3 and 6.
        assertEquals(listOf(3, 6, true), listOf(r1.replyCount, r1.interestCount, r1.isInterested))

        dao.attachReply("m1", "r2") // deletes r2 of m1
        val page = runBlocking {
            // A Refresh with a null key loads the first page, up to 10 items.
            dao.pagedRepliesForOwner("m1", false).load(PagingSource.LoadParams.Refresh(null, 10, false))
        } as PagingSource.LoadResult.Page
        // r2 was deleted and r3 belongs to m9, so only r1 is left.
        assertEquals(listOf("r1"), page.data.map { it.id })
    }

    @Test
    fun membersOfACompany() {
        db.accountMemberDao().insertMembers(listOf(
            MemberAccount("a2", "c1", "Bob", null, null, null, null, null, emptyList(), emptyList(), null, null),
            MemberAccount("a1", "c1", "Ann", null, null, null, null, null, emptyList(), emptyList(), null, null),
            MemberAccount("a3", "c2", "Cy", null, null, null, null, null, emptyList(), emptyList(), null, null),
        ))
        // Comes back as a1 then a2, though a2 was inserted first; a3 of company c2 is left out.
        assertEquals(listOf("a1", "a2"), db.accountMemberDao().observeMembersForCompany("c1").value()!!.map { it.id })

        db.membersDao().insert(MemberCompanyEntity().apply { id = "c1"; name = "Shop"; chainId = "chain7" })
        // getCompanyName returns the chainId set here, "chain7", not the name "Shop".
        assertEquals("chain7", db.membersDao().getCompanyName("c1"))
        // A company never inserted gives null.
        assertNull(db.membersDao().getCompanyName("c2"))
        assertEquals("Shop", db.membersDao().findById("c1").value()!!.name)
    }

    @Test
    fun requestSubmissionsMineAndOthers() = runBlocking {
        val dao = db.requestFormsDao()
        dao.insertSubmissions(listOf(submission("s1", mine = true), submission("s2", mine = false)))

        // Upserting the same id replaces the row's status.
        dao.upsertSubmission(submission("s1", mine = true, status = WorkflowStatus.APPROVED))
        assertEquals(WorkflowStatus.APPROVED, dao.findSubmission("s1")!!.status)

        // Removes the submissions marked mine for service "svc"; s2, not mine, stays.
        dao.deleteSubmissions("svc", true)
        assertNull(dao.findSubmission("s1"))
        assertEquals("s2", dao.findSubmission("s2")!!.id)
    }

    @Test
    fun storebansAreReplacedAsAWhole() = runBlocking {
        val dao = db.storebanDao()
        dao.insertAll(listOf(ban("b1"), ban("b2")))
        // Replaces the whole table, so b1 and b2 are gone and only b3 remains.
        dao.deleteAndInsertAll(listOf(ban("b3")))

        assertNull(dao.getBan("b1").value())
        assertEquals("Smith", dao.getBan("b3").value()!!.person.surname)
    }

    @Test
    fun servicesOfACommunity() {
        val dao = db.servicesDao()
        dao.insertServices(listOf(service("s1", "alarm", pinned = true), service("s2", "storeban", pinned = false)))

        // Returns s2, the storeban service, not the pinned s1.
        assertEquals("s2", dao.observePrimaryService("c1").value()!!.id)
        // Lists only s1 here.
        assertEquals(listOf("s1"), dao.observeServices("c1").value()!!.map { it.id })

        dao.clearServices("c1")
        // After clearing, the query emits an empty list, not null.
        assertEquals(emptyList<Service>(), dao.observeCommunityServices("c1").value())
    }

    @Test
    fun alarmRecipientsCountTheirAppUsers() = runBlocking {
        val dao = db.recipientsDao()
        dao.replaceRecipients(listOf(recipient("c1", 3).apply { default = true }))
        dao.replaceRecipientsWith(listOf(recipient("c2", 4).apply { personal = true }))
        // 3 app users from c1 plus 4 from c2 make 7.
        assertEquals(7, dao.countRecipients().first())

        dao.replaceRecipients(emptyList()) // the default set only
        assertEquals(listOf("c2"), dao.observeRecipientsOrdered().value()!!.map { it.id })
        // Only c2's 4 app users are left.
        assertEquals(4, dao.countRecipients().first())
    }

    @Test
    fun eventRegistrationsOfAnEvent() = runBlocking {
        val dao = db.eventRegistrationDao()
        dao.insertList(listOf(registration("e1r1", EventRegistrationStatus.REGISTERED), registration("e1r2", EventRegistrationStatus.PENDING)))

        assertEquals("e1r2", dao.findForEvent("e1")?.id) // the ongoing (pending) registration
        dao.updateStatus("e1r2", EventRegistrationStatus.CANCELLED)
        // Sorted by id because the query's order is not asserted.
        assertEquals(listOf(EventRegistrationStatus.REGISTERED, EventRegistrationStatus.CANCELLED),
            dao.observeForEvent("e1").first().sortedBy { it.id }.map { it.status })
    }

    @Test
    fun favouriteGroupsAndRemoteKeys() = runBlocking {
        val dao = db.quicklistDao()
        dao.insertGroups(listOf(group("q1", "Shops", favorite = true), group("q2", "Others", favorite = false)))
        // Only the favourite group q1 is listed.
        assertEquals(listOf("q1"), dao.observeGroups("c1").first().map { it.id })

        dao.replaceGroup(group("q1", "Shops and bars", favorite = true))
        dao.insertGroups(listOf(group("qclusters_7", "Cluster", favorite = false)))
        assertEquals("Shops and bars", dao.observeGroup("q1").value()!!.name)
        // The group stored as "qclusters_7" is found by looking up "7".
        assertEquals("Cluster", dao.observeGroup("7").value()!!.name)

        db.remoteKeysDao().insertRemoteKey(RemoteKeys("replies_m1", 3))
        // Remote keys are stored under a string label, here "replies_m1", with the next page
        // number.
        assertEquals(3, db.remoteKeysDao().findRemoteKey("replies_m1")!!.nextKey)
        db.remoteKeysDao().deleteRemoteKeys("replies_m1")
        assertNull(db.remoteKeysDao().findRemoteKey("replies_m1"))
    }

    @Test
    fun memberSearchAndSurveyAnswers() = runBlocking {
        db.searchDao().insertAccounts(listOf(AccountSearchResult(1f, 0, "c1", account)))
        val page = db.searchDao().observeAccountSearch("c1").load(PagingSource.LoadParams.Refresh(null, 10, false))
            as PagingSource.LoadResult.Page
        // The search row's embedded account comes back through the paging source.
        assertEquals(listOf("Ann"), page.data.map { it.account.name })

        val answer = OpenSurveyAnswer().apply { id = "an1"; questionId = "q1"; submissionId = "sub1"; this.answer = "Yes" }
        db.surveyDao().submitSurveys(listOf(SurveySubmission("sub1", Date(1000), "m1", Company(), account).apply { answers = listOf(answer) }))
        // The submitted survey's answer is found through its question id q1.
        assertEquals(listOf("Yes"), db.surveyDao().observeQuestionSubmissions(listOf("q1")).value()!!.map { it.open_answer })
    }

    /** The value the LiveData emits once observed; the main looper delivers Room's result. */
    private fun <T> LiveData<T>.value(): T? {
        // Each call adds and removes its own observer, so no observer is left behind between
        // reads.
        var result: T? = null
        var emitted = false
        val observer = androidx.lifecycle.Observer<T> { result = it; emitted = true }
        observeForever(observer)
        // Up to 200 rounds of idling the main looper and sleeping 5 ms, so at most about one
        // second of sleep. Rounds after the first emission do nothing. Null is returned both when
        // null was emitted and when nothing was.
        repeat(200) {
            if (!emitted) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        removeObserver(observer)
        return result
    }

    /**
     * Account a1 of community c1, shared by the builders below.
     */
    private val account = Account("a1", "Ann", null, null, null, null, Account.RightsEnum.USER, Account.Visibility.PUBLIC, null, "c1")

    /**
     * Group g1, replyCount 4 and interestCount 3 are the baselines messagesOfAGroupAndTheirCounts
     * checks against.
     */
    private fun message(id: String, status: PublishStatus) = CompleteMessage().apply {
        this.id = id
        msgType = MsgTypeEnum.MESSAGE
        inGroupId = "g1"
        publishStatus = status
        isDeleted = false
        replyCount = 4
        interestCount = 3
        createdAt = Date(1000)
    }

    /**
     * Every registration belongs to event "e1".
     */
    private fun registration(id: String, status: EventRegistrationStatus) = EventRegistration(
        id, OffsetDateTime.parse("2024-03-01T09:30:00+01:00"), "e1", account, Company(), null, null, null, status,
        null, 1, null, null, emptyList(),
    )

    /**
     * All groups belong to community c1; favorite decides whether observeGroups lists them.
     */
    private fun group(id: String, name: String, favorite: Boolean) =
        QuickList(id, "c1", name, null, false, 0, 0, null, favorite, null, emptyList(), emptyList())

    /**
     * replyCount 2 and interestCount 5 are the baselines repliesOfAnOwner checks against.
     */
    private fun reply(id: String, ownerId: String, createdAt: Long) = Reply(
        id, Date(createdAt), "Hi", Company(), account, ownerId, null, null, false, 2, 5, false, false, null, emptyList(), emptyList(),
    )

    /**
     * Every submission belongs to service "svc" in c1; the last argument is the mine flag that
     * deleteSubmissions filters on.
     */
    private fun submission(id: String, mine: Boolean, status: WorkflowStatus = WorkflowStatus.PENDING) = RequestSubmission(
        id, "c1", "svc",
        RequestForm("f1", "svc", "c1", "Form", null, null, null, File(), null, emptyList(), false, emptyList()),
        1, null, null, null, status, Date(1000), account, Company(), null, null, emptyList(), emptyList(), false, null, mine,
    )

    /**
     * The banned person's surname "Smith" is what storebansAreReplacedAsAWhole reads back.
     */
    private fun ban(id: String) = Storeban(
        id, Date(1000), null, null, "c1", "svc", null, Company(), account, Company(), null, Date(1000), Date(2000),
        BanType.INDIVIDUAL, null, null, null,
        BannedPerson("John", "Smith", null, null, null, null, null, null),
    )

    /**
     * The id is used for both of the first two fields; all services are in community c1.
     */
    private fun service(id: String, type: String, pinned: Boolean) =
        Service(id, id, ServiceCategory("cat1", "Safety", 1, "c1", false), null, null, type, "c1", 1, pinned, null, null, null, null, null)

    /**
     * appUsersCount is what countRecipients adds up.
     */
    private fun recipient(id: String, appUsers: Int) = AlarmRecipientCompany().apply {
        this.id = id
        name = id
        appUsersCount = appUsers
    }
}

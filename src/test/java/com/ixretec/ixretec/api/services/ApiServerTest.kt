/*
 * Exercises the app's Retrofit interfaces against an in-process ApiServer started with its default
 * seed, through the app's configured Gson converter. JUnit creates a new instance for each test,
 * so each test gets its own server, built in the field initialisers and stopped in stop(). One
 * test follows paging through the Link header's next URL. The other posts a reply, lists it,
 * deletes it, and checks that a second delete is refused.
 */
package com.ixretec.ixretec.api.services

import apiserver.ApiServer
import com.ixretec.ixretec.api.model.CreateReply
import com.ixretec.ixretec.api.utils.ConfiguredGsonBuilder
import com.ixretec.ixretec.api.utils.CustomGsonConverterFactory
import com.ixretec.ixretec.api.utils.PageLinks
import kotlinx.coroutines.runBlocking
import org.junit.After
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/**
 * The app's Retrofit interfaces against the stand-in API server, through the app's Gson.
 */
class ApiServerTest {
    private val server = ApiServer.start(ApiServer.defaultSeed())
    /**
     * Retrofit needs a base URL that ends in "/", and each interface's relative paths resolve
     * under "/api/v2/".
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl() + "/api/v2/")
        .addConverterFactory(CustomGsonConverterFactory.create(ConfiguredGsonBuilder().getBuilder().create()))
        .build()

    @After
    fun stop() = server.stop()

    @Test
    fun submissionsComePageByPageWithTheNextPageInTheLinkHeader() = runBlocking {
        val api = retrofit.create(RequestFormsApi::class.java)
        // Page 1 with a page size of 1, so the second seeded submission can only come from
        // following the next link.
        val first = api.getSubmissions("s-forms", 1, 1, include = "permissions")
        assertEquals(listOf("631715000000000002"), first.body()!!.map { it.id })
        // The page number comes from the "page" query parameter of the Link header's next URL, so
        // the test relies on that header and not on counting pages itself.
        val next = PageLinks(first.headers()["Link"]).next!!.toHttpUrl().queryParameter("page")!!.toInt()
        val second = api.getSubmissions("s-forms", next, 1, include = "permissions")
        assertEquals(listOf("631715000000000003"), second.body()!!.map { it.id })
        // The last page's Link header has no next entry.
        assertNull(PageLinks(second.headers()["Link"]).next)
        // getMySubmissions returns only "631715000000000003" out of the two submissions.
        assertEquals(listOf("631715000000000003"), api.getMySubmissions("s-forms", 1, 20, "permissions").body()!!.map { it.id })
    }

    @Test
    fun aPostedReplyIsListedUntilItIsDeleted() = runBlocking {
        val api = retrofit.create(MessagesApi::class.java)
        // execute() is the blocking Call; it runs inside runBlocking like the suspend calls.
        val reply = api.saveReply("141715000000000002", CreateReply("Which camera?"), "permissions").execute().body()!!
        assertEquals("Which camera?", reply.content)
        // The server records the reply as made by account "a1".
        assertEquals("a1", reply.account.id)
        assertEquals(listOf(reply.id), api.getRepliesSuspend("141715000000000002", 1, "desc", 20, "permissions").body()!!.map { it.id })

        assertTrue(api.deleteReply("141715000000000002", reply.id).execute().isSuccessful)
        assertEquals(emptyList<String>(), api.getRepliesSuspend("141715000000000002", 1, "desc", 20, "permissions").body()!!.map { it.id })
        // A second delete of the same reply answers 404.
        assertEquals(404, api.deleteReply("141715000000000002", reply.id).execute().code())
    }
}

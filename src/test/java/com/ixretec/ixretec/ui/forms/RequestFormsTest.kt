package com.ixretec.ixretec.ui.forms

import apiserver.ApiServer
import com.google.gson.JsonParser
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** Request forms (job F2), opened by the request-form service of the services tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class RequestFormsTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
        System.setProperty("launchdarkly.flag.homescreen", "false")
    }

    @After
    fun stop() {
        System.clearProperty("launchdarkly.flag.homescreen")
        AppStart.stopServers(server)
    }

    @Test
    fun theServiceListsTheAccountsSubmissionWhichOpensWithItsRepliesAndTakesOne() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the tabs") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "Services")
        AppStart.waitFor(activity, "the services") { AppStart.shows(activity, "Requests") }
        AppStart.click(activity, "Requests")
        assertEquals(R.id.my_form_history, AppStart.destination(activity))
        AppStart.waitFor(activity, "the account's submission") { AppStart.shows(activity, "Key request #2") }

        AppStart.click(activity, "Key request #2")
        assertEquals(R.id.formDetailFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the submission") { AppStart.shows(activity, "APPROVED · Bakery Visser") }
        AppStart.type(activity, "Where do I collect the key?")
        AppStart.click(activity, "Send")
        AppStart.waitFor(activity, "the reply") { AppStart.shows(activity, "Ada Visser: Where do I collect the key?") }
        val stored = JsonParser.parseString(URL(server.baseUrl() + ApiServer.PREFIX + "requests/submissions/rs2/replies").readText()).asJsonArray
        assertEquals("Where do I collect the key?", stored.single().asJsonObject.get("content").asString)
    }
}

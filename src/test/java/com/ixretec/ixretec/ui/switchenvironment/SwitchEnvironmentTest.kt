/*
 * Signs in, opens the environment switcher from the You tab and picks the other company. It then
 * checks that the You tab shows that company instead of the first. Fresh servers are started in
 * start() and stopped in stop().
 */
package com.ixretec.ixretec.ui.switchenvironment

import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Switching environment (job A5) from the You tab: the sheet lists the account's environments and a tap makes one active. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class SwitchEnvironmentTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        AppStart.stopServers(server)
    }

    @Test
    fun theSwitchButtonListsTheEnvironmentsAndATapMakesThatCompanyTheActiveOne() {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity)
        AppStart.waitFor(activity, "the start tab") { AppStart.tabs(activity).isNotEmpty() }
        AppStart.click(activity, "You")
        AppStart.waitFor(activity, "the company") { AppStart.shows(activity, "Bakery Visser") }
        // Checked before the sheet opens, so the later appearance of this company can only come
        // from the switcher's list.
        assertFalse(AppStart.shows(activity, "Park Security"))

        AppStart.click(activity, activity.getString(R.string.switchEnvironment))
        assertEquals(R.id.switchEnvironmentFragment, AppStart.destination(activity))
        AppStart.waitFor(activity, "the environments") { AppStart.shows(activity, "Park Security") }

        // The app starts the new environment at its start tab; the You tab then shows the company switched to.
        AppStart.click(activity, "Park Security")
        // Any destination other than the switcher counts, so the test does not depend on which
        // start tab the new environment opens on.
        AppStart.waitFor(activity, "the start tab of the new environment") { AppStart.destination(activity) != R.id.switchEnvironmentFragment }
        AppStart.click(activity, "You")
        AppStart.waitFor(activity, "the switched company") { AppStart.shows(activity, "Park Security") }
        assertFalse(AppStart.shows(activity, "Bakery Visser"))
        // The community name still shows beside the new company.
        assertTrue(AppStart.shows(activity, "Ixretec Park"))
    }
}

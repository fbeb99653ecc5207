/*
 * Drives two-factor enrolment through the app against a fresh local API server for each test.
 * enrolment() signs in with the a2 hint, takes the set-up prompt and waits until the enrolment
 * screen shows its secret. Both tests then derive a one-time code from that secret with
 * AppStart.totp: one types it as is, and the other types a code one step off.
 */
package com.ixretec.ixretec.ui.mfa

import android.widget.TextView
import apiserver.ApiServer
import com.ixretec.ixretec.IxretecApplication
import com.ixretec.ixretec.R
import com.ixretec.ixretec.activity.AppStart
import com.ixretec.ixretec.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Two-factor enrolment (job A3): Bram, without a factor in a community that asks for one, sets up an authenticator app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxretecApplication::class)
class EnrollmentTest {
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = AppStart.startServers()
    }

    @After
    fun stop() {
        AppStart.stopServers(server)
    }

    // Signed in as Bram, past the two-factor prompt to the key of a new authenticator factor.
    private fun enrolment(): MainActivity {
        val activity = AppStart.launch().get()
        AppStart.signIn(activity, loginHint = "a2")
        AppStart.waitFor(activity, "the two-factor prompt") { AppStart.shows(activity, "Set up and log in") }
        AppStart.click(activity, "Set up and log in")
        assertEquals(R.id.mfa_enrollment_fragment, AppStart.destination(activity))
        // The secret view starts empty and fills once the enrolment answer arrives. Both tests
        // compute their codes from it, so nothing may run before it is set.
        AppStart.waitFor(activity, "the key") { secret(activity).isNotEmpty() }
        return activity
    }

    private fun secret(activity: MainActivity) = activity.findViewById<TextView>(R.id.secret).text.toString()

    @Test
    fun anAccountWithoutAFactorEnrolsSeesItsRecoveryCodesAndGoesOnSignedIn() {
        val activity = enrolment()
        // Computed from the secret on screen, so the code matches the key the enrolment screen was
        // given.
        AppStart.type(activity, AppStart.totp(secret(activity)))
        AppStart.click(activity, "Confirm")
        AppStart.waitFor(activity, "the recovery codes") {
            // Both must hold in the same check: the success destination, and exactly 8 lines of
            // recovery codes.
            AppStart.destination(activity) == R.id.mfa_enrollment_success_fragment &&
                activity.findViewById<TextView>(R.id.recovery_codes).text.lines().size == 8
        }
        AppStart.click(activity, "Continue")
        AppStart.waitFor(activity, "the start tab") { AppStart.destination(activity) == R.id.homeFragment }
        // Landing on the home destination with these four tabs shows that enrolment led on into
        // the signed-in app.
        assertEquals(listOf("Home", "Settings", "Discover", "You"), AppStart.tabs(activity))
    }

    @Test
    fun aWrongCodeShowsTheErrorAndStaysOnTheKey() {
        val activity = enrolment()
        // Adds one to the right code, wraps at a million and pads to six digits. For example,
        // 123456 becomes 123457, and 999999 becomes 1000000 % 1000000 = 0, typed as 000000. The
        // typed code therefore always differs from the right one.
        val wrong = "%06d".format((AppStart.totp(secret(activity)).toInt() + 1) % 1_000_000)
        AppStart.type(activity, wrong)
        AppStart.click(activity, "Confirm")
        AppStart.waitFor(activity, "the code's error") { AppStart.shows(activity, "This code is not correct") }
        // The error leaves the screen on the enrolment destination rather than moving on.
        assertEquals(R.id.mfa_enrollment_fragment, AppStart.destination(activity))
    }
}

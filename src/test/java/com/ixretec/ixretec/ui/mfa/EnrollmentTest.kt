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
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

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
        AppStart.waitFor(activity, "the key") { secret(activity).isNotEmpty() }
        return activity
    }

    private fun secret(activity: MainActivity) = activity.findViewById<TextView>(R.id.secret).text.toString()

    // The code an authenticator app shows for the key (RFC 6238: HMAC-SHA1 of the 30 s step, 6 digits).
    private fun totp(secret: String): String {
        val bits = secret.map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
        val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30_000).array())
        val offset = hash.last().toInt() and 0xf
        return "%06d".format((ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff) % 1_000_000)
    }

    @Test
    fun anAccountWithoutAFactorEnrolsSeesItsRecoveryCodesAndGoesOnSignedIn() {
        val activity = enrolment()
        AppStart.type(activity, totp(secret(activity)))
        AppStart.click(activity, "Confirm")
        AppStart.waitFor(activity, "the recovery codes") {
            AppStart.destination(activity) == R.id.mfa_enrollment_success_fragment &&
                activity.findViewById<TextView>(R.id.recovery_codes).text.lines().size == 8
        }
        AppStart.click(activity, "Continue")
        AppStart.waitFor(activity, "the start tab") { AppStart.destination(activity) == R.id.homeFragment }
        assertEquals(listOf("Home", "Settings", "Discover", "You"), AppStart.tabs(activity))
    }

    @Test
    fun aWrongCodeShowsTheErrorAndStaysOnTheKey() {
        val activity = enrolment()
        val wrong = "%06d".format((totp(secret(activity)).toInt() + 1) % 1_000_000)
        AppStart.type(activity, wrong)
        AppStart.click(activity, "Confirm")
        AppStart.waitFor(activity, "the code's error") { AppStart.shows(activity, "This code is not correct") }
        assertEquals(R.id.mfa_enrollment_fragment, AppStart.destination(activity))
    }
}

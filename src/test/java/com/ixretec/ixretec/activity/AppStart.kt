package com.ixretec.ixretec.activity

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.google.gson.JsonParser
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import java.time.Duration
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The program's start under Robolectric, as a phone starts it: the stand-in servers, a browser for the
 * sign-in page, MainActivity from the launcher intent; then what is on the screen, as text and as a PNG.
 */
object AppStart {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The stand-in API and sign-in server, and the app pointed at it. */
    fun startServers(): ApiServer {
        val server = ApiServer.start(ApiServer.defaultSeed())
        System.setProperty("ixretec.base_url", server.baseUrl())
        System.setProperty("ixretec.oauth_url", server.baseUrl())
        System.setProperty("ixretec.salto_api_url", server.baseUrl() + "/salto/")
        System.setProperty("ixretec.salto_oidc_url", server.baseUrl() + "/oauth/salto")
        installBrowser()
        return server
    }

    // The activities this test launched: closed when it stops, so that no pending Compose work of theirs
    // freezes the screens of the next test in the same JVM (shared/TESTING.md).
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    fun stopServers(server: ApiServer) {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("ixretec.base_url")
        System.clearProperty("ixretec.oauth_url")
        System.clearProperty("ixretec.salto_api_url")
        System.clearProperty("ixretec.salto_oidc_url")
        server.stop()
    }

    // A browser app on the phone, for AppAuth to open the sign-in page in. None runs: signIn plays it.
    private fun installBrowser() {
        val pm = shadowOf(app.packageManager)
        val name = "org.example.browser"
        pm.installPackage(PackageInfo().apply {
            packageName = name
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0123456789abcdef"))
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
        val component = ComponentName(name, "$name.Browser")
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** MainActivity started from the launcher intent the phone's package manager gives for the app. */
    fun launch(): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        check(intent.component!!.className == MainActivity::class.java.name) { "the launcher starts ${intent.component}" }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched += it; settle() }
    }

    /** Runs the main thread (and the frames it draws) until nothing is due, with time for other threads. */
    fun settle(millis: Long = 300) {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun waitFor(activity: MainActivity, what: String, timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; the screen shows:\n${screen(activity)}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        settle()
    }

    /**
     * Signs in as the browser would: taps Log in, opens the sign-in page AppAuth asks for at the stand-in
     * (loginHint names the account that signs in there), and hands the page's redirect back to AppAuth,
     * which returns its result to the login screen. rewrite may change the redirect (a wrong code).
     * button names another sign-in's button (the door service's).
     */
    fun signIn(activity: MainActivity, loginHint: String? = null, button: String = "Log in", rewrite: (Uri) -> Uri = { it }) {
        waitFor(activity, "the sign-in button") { shows(activity, button) }
        click(activity, button)
        val request = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("Log in started nothing")
        val auth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup()
        val page = shadowOf(auth.get()).nextStartedActivity.data!!
        auth.pause().stop()
        val url = if (loginHint == null) page else page.buildUpon().appendQueryParameter("login_hint", loginHint).build()
        val connection = URL(url.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = Uri.parse(connection.getHeaderField("Location") ?: throw AssertionError("the sign-in page answered ${connection.responseCode}"))
        auth.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, rewrite(redirect)))
        auth.restart().start().resume()
        val result = shadowOf(auth.get())
        shadowOf(activity).receiveResult(request.intent, result.resultCode, result.resultIntent)
        settle()
    }

    /** Taps the view or Compose element showing this text (or described so). */
    fun click(activity: MainActivity, text: String) {
        settle()
        for (root in roots(activity)) {
            val target = find(root, text, tap = true) ?: continue
            when (target) {
                is View -> generateSequence(target) { it.parent as? View }.first { it.isClickable }.performClick()
                is SemanticsNode -> target.config[SemanticsActions.OnClick].action!!.invoke()
            }
            settle()
            return
        }
        throw AssertionError("nothing shows \"$text\"; the screen shows:\n${screen(activity)}")
    }

    /** Types the text into the first field on the screen. */
    fun type(activity: MainActivity, text: String) {
        fun field(view: View): android.widget.EditText? = when {
            !view.isShown -> null
            view is android.widget.EditText -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
            else -> null
        }
        (roots(activity).firstNotNullOfOrNull { field(it) } ?: throw AssertionError("no field on the screen")).setText(text)
        settle()
    }

    /** The code an authenticator app shows for the base32 key now (RFC 6238: HMAC-SHA1 of the 30 s step, 6 digits). */
    fun totp(secret: String): String {
        val bits = secret.map { "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
        val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30_000).array())
        val offset = hash.last().toInt() and 0xf
        return "%06d".format((ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff) % 1_000_000)
    }

    /** The code of the moment of the seeded account's authenticator factor, from its key in the seed. */
    fun seededCode(): String = totp(JsonParser.parseString(ApiServer.defaultSeed().readText()).asJsonObject
        .getAsJsonArray("accounts/me/factors")[0].asJsonObject["secret"].asString)

    /** The labels of the bottom tabs, in order (selected: only the tabs marked as selected). */
    fun tabs(activity: MainActivity, selected: Boolean = false): List<String> =
        tabTexts(activity, selected).mapNotNull { texts -> texts.firstOrNull { !isCount(it) } }

    /** The count that the bottom tab with this label shows as its badge, or null. */
    fun badge(activity: MainActivity, tab: String): String? = tabTexts(activity).firstOrNull { tab in it }?.firstOrNull(::isCount)

    private fun isCount(text: String) = text.isNotEmpty() && text.all(Char::isDigit)

    // The texts of each bottom tab: its label, and its badge's count when it shows one.
    private fun tabTexts(activity: MainActivity, selected: Boolean = false): List<List<String>> {
        val bar = activity.findViewById<View>(com.ixretec.ixretec.R.id.navigation_tabs)
        if (!bar.isShown) return emptyList()
        val root = (bar as ViewGroup).getChildAt(0) as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && (!selected || it.config.getOrNull(SemanticsProperties.Selected) == true) }
            .map { tab -> nodes(tab).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text } }
    }

    fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(com.ixretec.ixretec.R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment)
            .navController.currentDestination?.id

    fun shows(activity: MainActivity, text: String) = roots(activity).any { find(it, text) != null }

    private fun roots(activity: MainActivity?): List<View> =
        listOfNotNull(activity?.window?.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    // The view or Compose node showing the text; for a tap, the Compose node that takes the click.
    private fun find(view: View, text: String, tap: Boolean = false): Any? {
        if (!view.isShown) return null
        if (view is ViewRootForTest) {
            val node = nodes(laidOut(view)).firstOrNull { node -> texts(node).any { it == text } }
            return if (tap) node?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } } else node
        }
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i), text, tap)?.let { return it } }
        return null
    }

    // The root's semantics after a layout pass: Robolectric draws no frames, so Compose lays out content that
    // changed without a new size (a list that got its items) only when asked, as Compose's test rule does.
    private fun laidOut(root: ViewRootForTest): SemanticsNode {
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** The texts on the screen (the activity's window, then any dialog), one a line, indented by depth. */
    fun screen(activity: MainActivity?): String = buildString {
        roots(activity).forEach { root -> describe(root, 0, this) }
    }

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val pad = "  ".repeat(depth)
        when {
            view is ViewRootForTest -> describeNode(laidOut(view), depth, out)
            view is TextView && view.text.isNotBlank() -> out.append(pad).append(view.text.toString().replace('\n', ' ')).append('\n')
            view is TextView && !view.hint.isNullOrBlank() -> out.append(pad).append("[").append(view.hint).append("]\n")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { describe(view.getChildAt(it), depth + 1, out) }
    }

    private fun describeNode(node: SemanticsNode, depth: Int, out: StringBuilder) {
        val texts = texts(node)
        val next = if (texts.isNotEmpty()) {
            val clickable = node.config.getOrNull(SemanticsActions.OnClick) != null
            out.append("  ".repeat(depth)).append(texts.joinToString(" | ")).append(if (clickable) "  (tap)" else "").append('\n')
            depth + 1
        } else depth
        node.children.forEach { describeNode(it, next, out) }
    }

    /** Draws the activity's window into a PNG under target/. */
    fun png(activity: MainActivity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

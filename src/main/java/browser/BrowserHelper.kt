package browser

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Binder
import android.os.IBinder
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/** Opens links in a Custom Tab of the phone's browser. */
class BrowserHelper {
    private var connection: CustomTabsServiceConnection? = null
    private var session: CustomTabsSession? = null

    /** Connects to the browser's Custom Tabs service, when there is one, so links can be prepared. */
    fun bindCustomTabsService(activity: Activity) {
        if (connection != null) return
        val packageName = CustomTabsClient.getPackageName(activity, null) ?: return
        connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0)
                session = client.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                session = null
            }
        }
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection!!)
    }

    fun unbindCustomTabsService(activity: Activity) {
        connection?.let { activity.unbindService(it) }
        connection = null
        session = null
    }

    /** Tells the connected browser the link likely opened next, and others that may be. */
    fun mayLaunchUrl(uri: Uri, extras: Bundle?, otherLikelyBundles: List<Bundle>?): Boolean =
        session?.mayLaunchUrl(uri, extras, otherLikelyBundles) ?: false

    companion object {
        /** Opens the link in a Custom Tab, or through the fallback when no browser offers Custom Tabs. */
        fun open(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: BrowserFallback) {
            if (CustomTabsClient.getPackageName(context, null) != null) {
                customTabsIntent.launchUrl(context, uri)
            } else {
                fallback.open(context, uri)
            }
        }

        /** Asks the browser to keep the app alive (KeepAliveService) while a tab the intent opens shows. */
        fun launch(context: Context, intent: Intent) {
            intent.putExtra(
                "android.support.customtabs.extra.KEEP_ALIVE",
                Intent().setClassName(context.packageName, KeepAliveService::class.java.name)
            )
        }
    }
}

/** Opens the link in whatever app views it. */
class BrowserFallback {
    fun open(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}

/** The service a browser binds to keep the app's process alive while its Custom Tab shows. */
class KeepAliveService : Service() {
    override fun onBind(intent: Intent?): IBinder = Binder()
}

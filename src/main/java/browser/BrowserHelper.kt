package browser

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

/** Opens links in a Custom Tab of the phone's browser. */
class BrowserHelper {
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

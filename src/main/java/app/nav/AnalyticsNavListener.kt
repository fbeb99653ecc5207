package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import d2.o_2
import d2.t_2

class AnalyticsNavListener(
    private val loggers: Set<@JvmSuppressWildcards ScreenLogger>,
    private val analytics: FirebaseAnalytics
) : o_2.c_2 {

    override fun a(controller: o_2, destination: t_2, arguments: Bundle?) {
        var screenEvent: AnalyticsEvent? = null
        // The first non-null result wins. When several loggers match, the Set's iteration order
        // decides which one.
        for (element in loggers) {
            screenEvent = element.logScreen(controller, destination, arguments)
            if (screenEvent != null) {
                break
            }
        }

        screenEvent?.let { event ->
            val name = event.name
            // An event without a name skips the custom event but still logs screen_view.
            if (name != null) {
                analytics.logEvent(name, event.params)
            }
            analytics.logEvent("screen_view", bundleOf("screen_name" to event.screenName))
        }
    }
}

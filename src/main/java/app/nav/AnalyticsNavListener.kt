/*
 * Turns each navigation destination change into analytics events by asking the injected screen
 * loggers in turn until one returns an event. A named event is logged with its params, and then a
 * screen_view event carrying that event's screen name is logged. Destinations that no logger
 * recognises log nothing.
 */
package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.analytics.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class AnalyticsNavListener @Inject constructor(
    private val loggers: Set<@JvmSuppressWildcards ScreenLogger>,
    private val analytics: FirebaseAnalytics
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        var screenEvent: AnalyticsEvent? = null
        // The Set's iteration order decides which logger wins when more than one would match.
        for (element in loggers) {
            screenEvent = element.logScreen(controller, destination, arguments)
            if (screenEvent != null) {
                break
            }
        }

        screenEvent?.let { event ->
            val name = event.name
            if (name != null) {
                analytics.logEvent(name, event.params)
            }
            analytics.logEvent("screen_view", bundleOf("screen_name" to event.screenName))
        }
    }
}

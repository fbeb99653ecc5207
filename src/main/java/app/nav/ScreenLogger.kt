package app.nav

import android.os.Bundle
import app.analytics.AnalyticsEvent
import d2.o_2
import d2.t_2

/**
 * Returns an event for a destination it recognises, or null to let another logger handle it.
 */
fun interface ScreenLogger {
    fun logScreen(controller: o_2, destination: t_2, arguments: Bundle?): AnalyticsEvent?
}

/*
 * Maps a navigation change to an analytics event, or returns null so that another logger can try.
 */
package app.nav

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.analytics.AnalyticsEvent

fun interface ScreenLogger {
    fun logScreen(controller: NavController, destination: NavDestination, arguments: Bundle?): AnalyticsEvent?
}

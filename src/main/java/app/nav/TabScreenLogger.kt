package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.analytics.AnalyticsEvent
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.IxretecService

class TabScreenLogger : ScreenLogger {

    override fun logScreen(controller: NavController, destination: NavDestination, arguments: Bundle?): AnalyticsEvent? {
        // Unknown destination ids return null so that other loggers can handle them.
        return when (destination.id) {
            R.id.timelineFragment -> AnalyticsEvent("journal", "view_journal")
            R.id.warningsFragment -> AnalyticsEvent("warnings", "view_warnings")
            R.id.membersFragment -> AnalyticsEvent("members", "view_members")
            R.id.servicesFragment -> AnalyticsEvent("services", "view_services")
            // Both destinations are logged as the same files screen.
            R.id.filesFragment, R.id.subDirectoryFragment -> AnalyticsEvent("files", "view_files")
            R.id.calendarFragment -> AnalyticsEvent("calendar", "view_calendar")
            // A missing bundle or a missing origin key puts null into the params.
            R.id.notificationsFragment -> {
                AnalyticsEvent(
                    "notifications",
                    "view_notifications",
                    bundleOf("origin" to arguments?.get("origin"))
                )
            }
            // The event name ends with the CUSTOM service value, and serviceId is logged as
            // item_id.
            R.id.customServiceFragment -> {
                AnalyticsEvent(
                    "custom_service",
                    "view_service_" + IxretecService.CUSTOM.value,
                    bundleOf(
                        "origin" to arguments?.get("origin"),
                        "item_id" to arguments?.get("serviceId")
                    )
                )
            }
            R.id.aboutFragment -> AnalyticsEvent("about", "view_about")
            else -> null
        }
    }
}

/*
 * Builds analytics events for the main tab destinations by matching the destination id. Any other
 * destination returns null, so AnalyticsNavListener moves on to the next logger.
 */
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
        return when (destination.id) {
            2131363047 -> AnalyticsEvent("journal", "view_journal")
            2131364150 -> AnalyticsEvent("warnings", "view_warnings")
            2131363222 -> AnalyticsEvent("members", "view_members")
            2131363719 -> AnalyticsEvent("services", "view_services")
            // Two destination ids report the same files event.
            2131362805, 2131363823 -> AnalyticsEvent("files", "view_files")
            2131362714 -> AnalyticsEvent("calendar", "view_calendar")
            // The origin argument is copied into the params; a missing bundle or key leaves the
            // value null.
            2131363398 -> {
                AnalyticsEvent(
                    "notifications",
                    "view_notifications",
                    bundleOf("origin" to arguments?.get("origin"))
                )
            }
            // The event name is built from the custom service value, and the serviceId argument is
            // reported as item_id.
            2131362465 -> {
                AnalyticsEvent(
                    "custom_service",
                    "view_service_" + IxretecService.CUSTOM.value,
                    bundleOf(
                        "origin" to arguments?.get("origin"),
                        "item_id" to arguments?.get("serviceId")
                    )
                )
            }
            2131361814 -> AnalyticsEvent("about", "view_about")
            else -> null
        }
    }
}

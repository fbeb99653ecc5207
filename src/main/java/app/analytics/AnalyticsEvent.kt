package app.analytics

import android.os.Bundle

/** A screen view to log: the screen's name, and an event of its own (name and params) when it has one. */
data class AnalyticsEvent(
    val screenName: String,
    val name: String? = null,
    val params: Bundle? = null,
)

package com.ixretec.ixretec.api.model

/**
 * The about section of a company profile. hours maps a weekday key to that day's opening hours;
 * specialHours lists the exceptions on particular dates.
 */
class About {
    var aboutText: String? = null
    var mission: String? = null
    var founded: Int? = null
    var hours: MutableMap<String, AboutHours>? = null
    var specialHours: MutableList<AboutHours>? = null
    var hoursComment: String? = null
}

package common

import androidx.annotation.StringRes

/** A list section's header: its title. */
data class HeaderTitle(@StringRes val title: Int)

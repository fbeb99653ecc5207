package items

import androidx.annotation.StringRes

/** A list's section header: its title. */
data class HeaderItem(@StringRes val title: Int)

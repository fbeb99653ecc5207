package app.account

import android.content.Context
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Service

/** The drawable the service's icon names, or the services icon when the app has none by that name. */
fun Service.getIconRes(context: Context): Int =
    icon?.let { context.resources.getIdentifier(it, "drawable", context.packageName) }
        ?.takeIf { it != 0 }
        ?: R.drawable.ic_tab_services

package app.style

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

// Hidden-in-mini-drawer flags, keyed by item instance.
private val hiddenFlags = mutableMapOf<Any, Any>()

/**
 * Returns false when no flag is stored or the value is not a Boolean.
 */
fun <T : IDrawerItem<*>> T.hiddenInMiniDrawer(): Boolean =
    hiddenFlags[this] as? Boolean ?: false

/*
 * Holds a toolbar entry's label, icon, active state and toggle callback, visible only within this
 * file.
 */
package app.compose

import androidx.annotation.DrawableRes

private data class ToolbarItem(val name: String, @DrawableRes val iconRes: Int, val isActive: Boolean, val onToggle: (Boolean) -> Unit)

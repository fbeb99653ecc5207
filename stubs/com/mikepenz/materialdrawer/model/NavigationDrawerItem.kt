// Stand-in for materialdrawer-nav's NavigationDrawerItem (com.mikepenz:materialdrawer-nav, not served here; the
// base com.mikepenz:materialdrawer is real): wraps a drawer item so that a click on it navigates to resId (a
// destination or an action) through the slider's setupWithNavController. It draws and behaves as the wrapped
// item, whose identifier becomes resId.
package com.mikepenz.materialdrawer.model

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class NavigationDrawerItem<VH : RecyclerView.ViewHolder>(
    @IdRes val resId: Int,
    val item: IDrawerItem<VH>,
    val args: Bundle? = null,
    val navOptions: NavOptions? = null,
) : IDrawerItem<VH> by item {
    init {
        item.identifier = resId.toLong()
    }
}

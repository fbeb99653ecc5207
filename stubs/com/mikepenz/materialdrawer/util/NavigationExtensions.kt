// Stand-in for materialdrawer-nav's setupWithNavController (com.mikepenz:materialdrawer-nav, not served here; the
// base com.mikepenz:materialdrawer is real): a click on a NavigationDrawerItem, in the list or the sticky footer,
// navigates to its resId; other items go to the fallback listener. When the destination changes, the item for it
// (or for a graph that holds it) is selected, or the selection is cleared.
package com.mikepenz.materialdrawer.util

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import com.mikepenz.materialdrawer.model.NavigationDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import java.lang.ref.WeakReference

fun MaterialDrawerSliderView.setupWithNavController(
    navController: NavController,
    fallBackListener: ((View?, IDrawerItem<*>, Int) -> Boolean)? = null,
) {
    // Returning false lets the slider close the drawer after the click.
    onDrawerItemClickListener = { view, item, position ->
        // A sticky footer item's view hands over the wrapped item, not its NavigationDrawerItem.
        val navigationItem = item as? NavigationDrawerItem<*>
            ?: stickyDrawerItems.firstOrNull { it is NavigationDrawerItem<*> && it.item === item } as NavigationDrawerItem<*>?
        if (navigationItem != null) {
            navController.navigate(navigationItem.resId, navigationItem.args, navigationItem.navOptions)
            false
        } else {
            fallBackListener?.invoke(view, item, position) ?: false
        }
    }

    // The slider is held weakly so that the listener does not keep a destroyed view; it removes itself once the
    // slider is gone.
    val sliderRef = WeakReference(this)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: androidx.navigation.NavDestination,
            arguments: android.os.Bundle?,
        ) {
            val slider = sliderRef.get() ?: return controller.removeOnDestinationChangedListener(this)
            val ids = destination.hierarchy.map { it.id }.toSet()
            val match = (slider.itemAdapter.adapterItems + slider.stickyDrawerItems)
                .firstOrNull { it is NavigationDrawerItem<*> && it.resId in ids }
            if (match != null && match.isSelectable) {
                slider.setSelection(match.identifier, false)
            } else {
                slider.selectExtension.deselect()
            }
        }
    })
}

/*
 * Draws the bottom tab bar in Compose and provides a helper that moves a NavController to a tab.
 * BottomNavigation draws one item per BottomTab. It marks an item selected by matching the tab id
 * against the current destination's hierarchy, and it passes clicks to the caller through
 * onClickTab. navigateToTab navigates with options that save the back stack of the tab being left
 * and restore the saved back stack of the tab being opened.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import app.compose.AppTheme
import app.compose.thumbnail
import app.nav.BottomTab
import app.nav.applyAnimations
import com.ixretec.ixretec.util.Profile

@Composable
fun BottomNavigation(
    tabs: List<BottomTab>,
    selectedDestination: NavDestination?,
    onClickTab: (BottomTab) -> Unit
) {
    // The outer Box paints LightGray and pads the bar down by 1 dp, so a 1 dp gray line shows
    // above the surface-colored bar.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .wrapContentHeight()
            .background(Color.LightGray)
            .padding(top = 1.dp)
    ) {
        BottomNavigation(
            windowInsets = BottomNavigationDefaults.windowInsets,
            backgroundColor = MaterialTheme.colors.surface,
            elevation = BottomNavigationDefaults.Elevation,
        ) {
            tabs.forEach { tab ->
                val selected = selectedDestination?.hierarchy?.any { it.id == tab.id } == true
                BottomNavigationItem(
                    selected = selected,
                    label = {
                        Text(stringResource(tab.name), softWrap = false)
                    },
                    icon = {
                        BadgedBox(
                            badge = {
                                if (tab.badgeCount > 0) {
                                    // A badge is drawn only for counts above zero, so zero and
                                    // negative counts leave the icon bare. The badge is nudged 4
                                    // dp down to sit closer to the icon.
                                    Badge(
                                        backgroundColor = MaterialTheme.colors.error,
                                        modifier = Modifier.offset(y = 4.dp)
                                    ) {
                                        Text(tab.badgeCount.toString())
                                    }
                                }
                            }
                        ) {
                            // A tab with a profile shows that profile's thumbnail instead of its
                            // icon. When the tab is selected, the thumbnail gets a 1 dp circular
                            // border in the item's current content color.
                            if (tab.profile != null) {
                                Box(
                                    contentAlignment = Alignment.Center,
                                    modifier = Modifier.then(
                                        if (selected) {
                                            Modifier.border(
                                                width = 1.dp,
                                                color = LocalContentColor.current,
                                                shape = CircleShape
                                            )
                                        } else {
                                            Modifier
                                        }
                                    )
                                ) {
                                    thumbnail(tab.profile, Profile.Size.EXTRA_SMALL)
                                }
                            } else {
                                // The tab's label string doubles as the icon's content
                                // description.
                                Icon(painterResource(tab.icon), contentDescription = stringResource(tab.name))
                            }
                        }
                    },
                    onClick = { onClickTab(tab) },
                    selectedContentColor = MaterialTheme.colors.primary,
                    unselectedContentColor = AppTheme.colors.unselected
                )
            }
        }
    }
}

// Function to navigate based on a selected tab
fun NavController.navigateToTab(item: BottomTab) {
    val options = navOptions {
        // Tapping the tab that is already shown does not push a second copy of it.
        launchSingleTop = true
        // Together with saveState below, switching from tab A to B and back to A returns to the
        // screen where A was left.
        restoreState = true

        // Pop to the root of the graph
        popUpTo(graph.findStartDestination().id) {
            // The start destination stays on the stack, so pressing back from any tab ends at it.
            inclusive = false
            saveState = true
        }

        anim { applyAnimations() }
    }

    try {
        // The tab is reached by its id, with no arguments.
        navigate(item.id, null, options)
    } catch (e: IllegalArgumentException) {
        // The destination can't be resolved from the current graph; the click is ignored.
    }
}

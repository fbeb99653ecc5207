/*
 * Wires a Material Drawer slider and its account header to AccountViewModel and NavController. The
 * constructor configures the header and slider. It launches collectors that rebind the header,
 * environment profiles, community cover, service items and notification badges whenever view-model
 * data changes. It then adds fixed footer items through setupMenu. The launched Jobs are kept so
 * that release can cancel them and empty the slider. Badge counts go to the settings footer item
 * and, on top-level destinations, also to the toolbar's home indicator.
 */
package app.account

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.avatar.ProfileBitmapGenerator
import app.badge.BadgeDrawableBuilder
import app.navigation.AccountNavDirections
import com.mikepenz.materialdrawer.widget.AccountHeaderView as AccountHeaderBuilder
import app.profile.EnvironmentProfile
import app.nav.navigateToService
import com.bumptech.glide.Glide
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.Service
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.getColorFromAttr as color
import com.ixretec.ixretec.util.text
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.holder.DimenHolder
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.NavigationDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.Badgeable
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import com.mikepenz.materialdrawer.model.interfaces.nameText
import com.mikepenz.materialdrawer.util.addItems
import com.mikepenz.materialdrawer.util.addStickyDrawerItems
import com.mikepenz.materialdrawer.util.removeAllItems
import com.mikepenz.materialdrawer.util.setupWithNavController
import com.mikepenz.materialdrawer.util.updateStickyFooterItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DrawerMenuHandler(
    private val drawerLayout: DrawerLayout,
    private val slider: MaterialDrawerSliderView,
    private val viewModel: AccountViewModel,
    private val analytics: FirebaseAnalytics,
    private val navController: NavController,
    private val topLevelDestinations: Set<Int>,
    lifecycleOwner: LifecycleOwner
) {

    /**
     * Used for resources and Glide. It is also cast to AppCompatActivity in updateToolbarBadge, so
     * the toolbar badge appears only when this context is such an activity.
     */
    private val context = drawerLayout.context
    private val accountHeader = AccountHeaderBuilder(context)
    /**
     * Holds every collector launched in init, so that release can cancel them together.
     */
    private val jobs = mutableListOf<Job>()

    init {
        accountHeader.attachToSliderView(slider)
        // Both branches close the drawer. Only a tap on a non-current EnvironmentProfile logs
        // "switch_company" and asks the view model to switch environments. The current profile
        // returns true and all other taps return false.
        accountHeader.onAccountHeaderListener = listener@{ _, profile, currentProfile ->
            if (currentProfile) {
                drawerLayout.close()
                return@listener true
            } else {
                drawerLayout.close()
                if (profile is EnvironmentProfile) {
                    analytics.logEvent(
                        "switch_company",
                        bundleOf("origin" to "menu")
                    )
                    viewModel.switchEnvironment(profile.environment)
                }
            }
            false
        }
        // Only the current profile's image opens the company profile. Taps on other images return
        // false.
        accountHeader.onAccountHeaderProfileImageListener = listener@{ _, _, currentProfile ->
            if (currentProfile) {
                // Open the profile of the active company
                openCompanyProfile()
                drawerLayout.close()
                return@listener true
            }
            return@listener false
        }
        accountHeader.threeSmallProfileImages = false
        accountHeader.selectionListEnabledForSingleProfile = false
        accountHeader.paddingBelowHeader = false
        accountHeader.dividerBelowHeader = true
        // The current profile is hidden from the selection list, so the list shows only the other
        // environments.
        accountHeader.currentHiddenInList = true
        accountHeader.height = DimenHolder.fromResource(R.dimen.account_header_height)

        slider.apply {
            multiSelect = false
            // The NavigationDrawerItem wrappers built below navigate to their ids through this
            // controller setup.
            setupWithNavController(navController)
        }
        // The navigation-bar inset is added as bottom padding so the sticky footer clears the
        // system bar.
        slider.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }

        jobs += lifecycleOwner.lifecycleScope.launch {
            // Each collector runs only while the owner is at least STARTED and restarts on the
            // next start. Null values are skipped, so the header keeps its last content.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.account.collect { account ->
                    if (account != null) bindAccountHeader(account)
                }
            }
        }
        jobs += lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.environments.collect { environments ->
                    if (environments != null) updateEnvironments(environments)
                }
            }
        }
        jobs += lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.community.collect { community ->
                    if (community != null) loadCommunityCover(community)
                }
            }
        }
        jobs += lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.appState.collect { state ->
                    if (state is AccountViewModel.AuthenticationState.LoggedOut) {
                        // A transition to LoggedOut closes the drawer, including after a logout
                        // started from the footer item.
                        drawerLayout.close()
                    }
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The drawer is closed when the owner is destroyed.
                drawerLayout.close()
            }
        })

        jobs += lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.services.asFlow().collectLatest {
                    // Each services emission rebuilds the whole dynamic item list.
                    updateServiceItems(it)
                }
            }
        }

        jobs += lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.switchStatus.asFlow().collectLatest {
                    // Only statuses that carry data update the badge. A status without data leaves
                    // the current count shown.
                    it.data?.let { status ->
                        updateNotificationBadge(status)
                    }
                }
            }
        }

        // Load notification for menu item
        jobs += lifecycleOwner.lifecycleScope.launch {
            // This collector is not wrapped in repeatOnLifecycle, so it listens for as long as
            // lifecycleScope is active. On entering a top-level destination it re-applies the last
            // known count (0 if none), which redraws the toolbar badge there.
            navController.destinationChangeListenerFlow().collectLatest {
                if (it.id in topLevelDestinations) {
                    val status = viewModel.switchStatus.value?.data ?: 0
                    updateNotificationBadge(status)
                }
            }
        }

        // updateNotificationBadge finds the settings item among the sticky items added here. If
        // the item is missing, it skips the footer update.
        setupMenu()
    }

    /**
     * Builds four sticky footer items in this order: settings, company, about, logout. Settings
     * and about are wrapped as NavigationDrawerItem with action ids. Company and logout handle
     * their own clicks. Settings carries the badge style used for the notification count.
     */
    private fun setupMenu() {
        slider.apply {
            PrimaryDrawerItem().apply {
                nameRes = R.string.settings
                iconRes = R.drawable.cog_outline
                isIconTinted = true
                badgeStyle = BadgeStyle().apply {
                    textColor = ColorHolder.fromColor(context.color(R.attr.icon))
                    color = ColorHolder.fromColor(context.color(R.attr.secondary))
                }
                isSelectable = false
            }.apply { addStickyDrawerItems(NavigationDrawerItem(R.id.settingsAction, this)) }

            // The company is read once, at setup. The label is chosen in this order: group or
            // COMMUNITY gives "my community", HOUSEHOLD gives household, and anything else
            // (including a null company) gives company. For example, group = true with entityType
            // HOUSEHOLD picks community, because group is checked first.
            val company = viewModel.company.value
            PrimaryDrawerItem().apply {
                isSelectable = false
                onDrawerItemClickListener = { _, _, _ ->
                    openCompanyProfile()
                    true
                }
                if (company?.group == true || company?.entityType == EntityType.COMMUNITY) {
                    nameRes = R.string.company_my_community
                    iconRes = R.drawable.sharp_group_24
                } else if (company?.entityType == EntityType.HOUSEHOLD) {
                    nameRes = R.string.common_household
                    iconRes = R.drawable.sharp_home_24
                } else {
                    nameRes = R.string.common_company
                    iconRes = R.drawable.sharp_business_24
                }
            }.apply { addStickyDrawerItems(this) }

            PrimaryDrawerItem().apply {
                nameRes = R.string.about
                iconRes = R.drawable.information_outline
                isSelectable = false
            }.apply {
                addStickyDrawerItems(NavigationDrawerItem(R.id.aboutAction, this))
            }

            PrimaryDrawerItem().apply {
                nameRes = R.string.logout
                iconRes = R.drawable.logout_variant
                isSelectable = false
                onDrawerItemClickListener = { _, _, _ ->
                    logout()
                    true
                }
            }.apply {
                addStickyDrawerItems(this)
            }

        }
    }

    private fun updateServiceItems(it: Resource<List<Service>>?) {
        // A null resource, or LOADING without data, returns early and leaves the current items.
        // LOADING with cached data, and every other status, rebuilds the list.
        if (it == null || (it.status == Resource.Status.LOADING && it.data == null)) {
            // Wait for loading with data
            return
        }
        val items = mutableListOf<IDrawerItem<*>>()
        // Because of == false, both a null community and a prelaunch result of true leave items
        // empty, so the slider's regular items are cleared below.
        if (viewModel.community.value?.shouldShowPrelaunch(viewModel.account.value) == false) {
            // The access card item is added only when the community's modules contain
            // "accessCard". Its click logs an event and opens the current account's card. With no
            // account, it only logs the event.
            if (viewModel.community.value?.communityMetaData?.modules?.contains("accessCard") == true) {
                PrimaryDrawerItem().apply {
                    nameRes = R.string.drawer_access_card
                    iconRes = R.drawable.ic_access_card
                    isIconTinted = true
                    isSelectable = false
                    onDrawerItemClickListener = { _, _, _ ->
                        analytics.logEvent(
                            "view_access_card",
                            bundleOf("origin" to "menu")
                        )
                        viewModel.account.value?.let { account ->
                            navController.navigate(AccountNavDirections.card(account.id))
                        }
                        true
                    }
                }.apply {
                    items += this
                }
            }
            // The messaging item appears only when chat is enabled. It is wrapped so that clicks
            // reach messaging_destination through the nav controller setup.
            if (viewModel.account.value?.hasChatEnabled == true) {
                PrimaryDrawerItem().apply {
                    nameRes = R.string.messaging_title
                    iconRes = R.drawable.baseline_chat_24
                    isSelectable = false
                    isIconTinted = true
                }.apply {
                    items += NavigationDrawerItem(R.id.messaging_destination, this)
                }
            }
            // Adds one item per service in the order given. Each item opens its service with
            // origin "side_menu".
            it.data?.forEach { service ->
                PrimaryDrawerItem().apply {
                    nameText = service.name.text()
                    iconRes = service.getIconRes(context)
                    isIconTinted = true
                    isSelectable = false
                    onDrawerItemClickListener = { _, _, _ ->
                        navController.navigateToService(service, "side_menu")
                        true
                    }
                }.apply {
                    items += this
                }
            }
        }
        // The collected items replace the slider's current items.
        slider.apply {
            // This replaces only the regular items. Sticky footer items live separately in
            // stickyDrawerItems, which release clears on its own.
            removeAllItems()
            addItems(*items.toTypedArray())
        }
    }

    private fun bindAccountHeader(account: Account) {
        // Draws the account avatar into the header at SMALL size. The click listener set below is
        // replaced on every account emission, so it always uses the latest account id.
        Profile.load(context, account, accountHeader.findViewById(R.id.material_drawer_account_header_current), Profile.Size.SMALL)
        accountHeader.findViewById<TextView>(R.id.material_drawer_account_header_name).text = account.name.text()
        accountHeader.findViewById<TextView>(R.id.material_drawer_account_header_email).text = account.email
        accountHeader.findViewById<ImageView>(R.id.material_drawer_account_header_current).setOnClickListener {
            navController.navigate(AccountNavDirections.card(account.id))
            drawerLayout.close()
        }
    }

    private fun loadCommunityCover(community: CommunityEntity) {
        // Only the first cover is used. A null or empty list leaves the header background as it
        // was.
        if (!community.covers.isNullOrEmpty()) {
            Glide.with(context)
                .load(community.covers[0])
                .into(accountHeader.findViewById<ImageView>(R.id.material_drawer_account_header_background))
        }
    }

    private fun logout() {
        // The event is logged before the view model is asked to log out. The drawer then closes
        // through the appState collector once LoggedOut arrives.
        analytics.logEvent("logout", null)
        viewModel.logout()
    }

    private fun openCompanyProfile() {
        // Without an account, nothing is logged or opened. Otherwise the account's active company
        // is opened.
        viewModel.account.value?.let { account ->
            analytics.logEvent(
                "view_company_profile",
                bundleOf("origin" to "my_company_profile")
            )
            navController.navigate(AccountNavDirections.company(account.activeCompany))
        }
    }

    private fun updateEnvironments(environments: List<Environment>) {
        // The header is cleared and rebuilt from the full list on every emission.
        accountHeader.clear()

        var activeProfileId: Long? = null

        environments.forEachIndexed { idx, environment ->
            val dbLogoSmall = environment.community?.logoResourceSquare?.resizedUrlLargeOrOriginal
            // The profile identifier is the hash of the environment id, and setActiveProfile uses
            // it to find the active profile. If several environments report active, the last one
            // wins. If none do, no profile is set active.
            val id = environment.id.hashCode().toLong()
            if (environment.isActive) {
                activeProfileId = id
            }
            val entity = EnvironmentProfile(environment)
            // The community's square logo URL is preferred. Without it, a 100×100 bitmap is
            // generated from the community name.
            val image = when {
                dbLogoSmall != null -> ImageHolder(dbLogoSmall)
                else -> ImageHolder(
                    ProfileBitmapGenerator.get(context)
                        .generate(environment.community!!.name, 100, 100, Profile.Size.MEDIUM, Profile.ProfileThumbType.COMMUNITY)
                )
            }
            entity.identifier = id
            entity.icon = image
            // Inserting at idx keeps the header in the same order as the environment list.
            accountHeader.addProfile(entity, idx)
        }
        // Passing false keeps the profile-changed listener from firing, so a rebuild does not call
        // switchEnvironment.
        activeProfileId?.let { activeProfileId ->
            accountHeader.setActiveProfile(activeProfileId, false)
        }
    }

    private fun updateNotificationBadge(total: Int) {
        // A total of 0 maps to null, which removes the badge. Any other value, for example 5, is
        // shown as its text "5".
        val counterString = when (total) {
            0 -> null
            else -> StringHolder("$total")
        }
        // Add to menu item
        val item = slider.stickyDrawerItems
            .firstOrNull { it.identifier == R.id.settingsAction.toLong() }
            .also {
                // Only a NavigationDrawerItem that wraps a Badgeable receives the new badge. The
                // footer refresh below still runs whenever an item with the settings id is found.
                val item: Badgeable = (it as? NavigationDrawerItem<*>)?.item as? Badgeable ?: return@also
                item.badge = counterString
            }
        if (item != null) {
            slider.updateStickyFooterItem(item)
        }

        // The toolbar badge is set only on top-level destinations. A null current destination is
        // never contained. postDelayed with 0 queues the update to run after the current message
        // on the drawer's handler.
        if (topLevelDestinations.contains(navController.currentDestination?.id)) {
            // Show on the toolbar navigation icon
            drawerLayout.postDelayed({
                updateToolbarBadge(this, total)
            }, 0)
        }
    }

    private fun updateToolbarBadge(handler: DrawerMenuHandler, total: Int) {
        // A new badge drawable in the primary color is built on every call. A count above 0 shows
        // the number. Otherwise a hidden, empty drawable still replaces the indicator.
        BadgeDrawableBuilder(handler.context)
            .apply {
                color = handler.context.color(R.attr.primary)
                if (total > 0) {
                    setText("$total")
                    isVisible = true
                } else {
                    setText(null)
                    isVisible = false
                }
            }
            .also {
                (handler.context as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(it)
            }
    }

    fun release() {
        // Cancels all collectors and empties the list, so a second call finds nothing to cancel.
        // It then clears the slider's content, sticky items and regular items.
        jobs.forEach { job -> job.cancel() }
        jobs.clear()
        slider.resetDrawerContent()
        slider.stickyDrawerItems.clear()
        slider.removeAllItems()
    }
}

/**
 * Wraps a destination-changed listener in a cold flow. Each collector registers its own listener,
 * which awaitClose removes when collection ends. NavController calls a newly added listener with
 * the current destination, if there is one.
 */
fun NavController.destinationChangeListenerFlow(): Flow<NavDestination> = callbackFlow {
    val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
        trySendBlocking(destination)
    }
    addOnDestinationChangedListener(listener)
    awaitClose { removeOnDestinationChangedListener(listener) }
}

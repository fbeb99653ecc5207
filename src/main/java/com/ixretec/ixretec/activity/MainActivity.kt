/*
 * Hosts the app's navigation graph and reacts to the shared AccountViewModel. Authentication state
 * picks the graph's start destination, and adds a verification step when MFA is required. The
 * account, company, community, environment, welcome, brand and company-list flows drive analytics
 * user properties, snackbars and dialogs. onCreate must inflate the binding before setupNavigation
 * runs, because navController looks up the NavHostFragment through the binding. After each
 * fragment view is created, a lifecycle callback shows or hides the bottom tabs, and a homescreen
 * flag decides whether the side drawer is locked or run by a DrawerMenuHandler.
 */
package com.ixretec.ixretec.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.customview.widget.Openable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import auth.MfaState
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.ixretec.ixretec.R
import com.ixretec.ixretec.adapter.ProfileAdapter
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.adapter.ProfileListItemClickListener
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Brand
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.Welcome
import com.ixretec.ixretec.featureflag.Flag
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.getHtmlString
import com.ixretec.ixretec.util.parseHtml
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader
import com.mikepenz.materialdrawer.util.DrawerImageLoader
import community.CommunityConstants
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import extensions.gone
import extensions.visible
import featureflag.FeatureFlag as FeatureFlagManager
import app.account.AccountViewModel
import app.account.AccountViewModel.AuthenticationState
import app.account.BottomNavigation as BottomNavigationBar
import app.account.DrawerMenuHandler
import app.account.navigateToTab
import images.applyProfileStyle
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import nav.MainNavDirections
import app.nav.BottomTabs
import app.nav.AnalyticsNavListener as DestinationChangeLogger
import navigation.isCurrentDestination
import notifications.NotificationHandler
import profile.NameMigrationDialog
import app.compose.AppTheme

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : BaseActivity() {

    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var destinationChangeLogger: DestinationChangeLogger

    @Inject
    lateinit var featureFlag: FeatureFlagManager

    /**
     * Holds the dialog last built by showCompanySwitcher, so that a null company list or a
     * successful switch can dismiss it.
     */
    private var companyDialog: AlertDialog? = null

    private lateinit var binding: ActivityMainBinding

    // Releases the previous drawer handler whenever it is replaced
    private var drawerController: DrawerMenuHandler? = null
        set(value) {
            // The old handler is released before the new value is stored, so assigning null both
            // releases and clears it.
            field?.release()
            field = value
        }

    private val viewModel: AccountViewModel by viewModels()

    /**
     * The NavHostFragment is looked up again on every read, and the lookup fails until binding has
     * been assigned in onCreate.
     */
    private val navController: NavController
        get() = binding.navHostFragment.getFragment<NavHostFragment>().navController

    private fun resetState() {
    }

    /**
     * The MFA-fresh flag also guards against stacking dialogs: while a migration dialog is open
     * the flag is true, so a second account emission skips this block until dismissal resets it.
     */
    private fun checkNameMigration(account: Account) {
        // Display a form to fill in a missing first and last name
        if (account.firstName.isNullOrEmpty()
            && account.lastName.isNullOrEmpty()
            && !viewModel.isWelcomeSeen()
            && !viewModel.isMfaFresh()) {
            viewModel.setMfaFresh(true)
            // showNow runs the transaction at once, so dialog is already created and non-null when
            // the dismiss listener is attached on the next line.
            NameMigrationDialog.newInstance(account).apply {
                showNow(supportFragmentManager, "migrate_name")
                // Setting a listener replaces the DialogFragment's own dismiss handling, so
                // onDismiss(it) is called by hand to keep the fragment's normal teardown.
                dialog?.setOnDismissListener { viewModel.setMfaFresh(false); onDismiss(it) }
            }
        }
    }

    /**
     * loadCurrent is true only when the activity is recreated from saved state, and then the graph
     * is rebuilt from the view model's current state rather than waiting for a new emission.
     */
    private fun setupNavigation(loadCurrent: Boolean) {
        // Navigate to current destination on recreation
        if (loadCurrent) {
            // Any state other than Authenticated, such as loading or logged out, falls back to the
            // home list as the start destination.
            val currentState = viewModel.appState.value
            val destinationId = if (currentState is AuthenticationState.Authenticated) {
                currentState.navStartState.id
            } else {
                R.id.home_list_fragment
            }

            navigateToDestination(
                destinationId,
                intent.extras
            )
        }

        // Every destination change hands its arguments to the notification handler.
        navController.addOnDestinationChangedListener { _, _, arguments ->
            notificationHandler.handleArguments(arguments)
        }

        // Log destination changes
        navController.addOnDestinationChangedListener(destinationChangeLogger)

        // Observe new fragments and show/hide bottom nav bar
        val fragmentListener = object : FragmentManager.FragmentLifecycleCallbacks() {
            // Runs after each fragment view is created, including fragments nested inside others,
            // because the callbacks are registered recursively.
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                // Floating destinations such as dialogs leave the tabs as they are
                if (navController.currentBackStackEntry?.destination is FloatingWindow) {
                    return
                }
                val currentDestinationId = navController.currentBackStackEntry?.destination?.id
                // A tab matches its own destination or the start of its nested graph
                val destinationInNav = viewModel.getBottomTabs().value.any { tab ->
                    val parentGraph = navController.currentBackStackEntry?.destination?.parent
                    // For example, if a tab's id equals a nested graph's id, that graph's start
                    // destination counts as the tab and the tabs stay visible, while any deeper
                    // destination in the same graph hides them.
                    currentDestinationId == tab.id
                            || parentGraph != null
                            && parentGraph.id == tab.id
                            && currentDestinationId == parentGraph.startDestinationId
                }

                // Avoid unnecessary transaction
                if (
                    destinationInNav && binding.navigationTabs.visibility != View.VISIBLE
                    || !destinationInNav && binding.navigationTabs.visibility == View.VISIBLE
                ) {
                    // Show/hide bottom navigation
                    TransitionManager.beginDelayedTransition(
                        binding.navigationTabs,
                        Slide(Gravity.BOTTOM).excludeTarget(R.id.nav_host_fragment, true)
                    )
                    // The visibility change runs inside the slide transition started just above,
                    // and the nav host is excluded so only the tabs animate.
                    binding.navigationTabs.visibility = if (destinationInNav) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                // Reaching the login screen marks the welcome as seen, which later stops
                // showWelcome and checkNameMigration from opening their dialogs.
                navController.currentBackStackEntry?.destination?.let {
                    if (it.id == R.id.login_fragment) {
                        viewModel.markWelcomeSeen()
                    }
                }
            }
        }
        // Passing true also reports fragments that are children of other fragments, such as those
        // inside the NavHostFragment.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentListener, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so this call comes
        // first.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        // The splash screen stays up while the app state reports loading, and installSplashScreen
        // has to run before super.onCreate.
        installSplashScreen().setKeepOnScreenCondition { viewModel.appState.value.isLoading }
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registers one global image loader for the drawer library, which chooses placeholders and
        // Glide request options by the tag the drawer passes in.
        DrawerImageLoader.init(object : AbstractDrawerImageLoader() {
            // Created from the first image view's context and then reused for every later load and
            // cancel.
            private var requestManager: RequestManager? = null

            override fun placeholder(ctx: Context, tag: String?): Drawable {
                if ("ACCOUNT_HEADER" == tag) {
                    return ContextCompat.getDrawable(ctx, R.drawable.header_background)!!
                }
                // Tags other than the header and profile tags fall back to the library's default
                // placeholder.
                if ("PROFILE" != tag && "PROFILE_DRAWER_ITEM" != tag) {
                    return super.placeholder(ctx, tag)
                }
                return ContextCompat.getDrawable(ctx, R.drawable.profile_placeholder)!!
            }

            // The header always uses header_background in place of the placeholder it is given.
            // Profile tags load with fitCenter and the profile style but set no error drawable,
            // while every other tag shows the placeholder on error.
            override fun set(imageView: ImageView, uri: Uri, placeholder: Drawable, tag: String?) {
                var placeholderDrawable = placeholder
                if ("ACCOUNT_HEADER" == tag) {
                    placeholderDrawable = ContextCompat.getDrawable(imageView.context, R.drawable.header_background)!!
                }
                if (requestManager == null) {
                    requestManager = Glide.with(imageView.context)
                }
                if ("PROFILE" != tag && "PROFILE_DRAWER_ITEM" != tag) {
                    requestManager!!.load(uri)
                        .placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .into(imageView)
                } else {
                    requestManager!!.load(uri)
                        .placeholder(placeholderDrawable)
                        .fitCenter()
                        .applyProfileStyle(true, imageView.context)
                        .into(imageView)
                }
            }

            // Does nothing if no image has been loaded yet, because requestManager is still null
            // then.
            override fun cancel(imageView: ImageView) {
                requestManager?.clear(imageView)
            }
        })

        // A non-null saved state means the activity is being recreated, so the current destination
        // is restored straight away.
        setupNavigation(savedInstanceState != null)

        // Observers
        viewModel.appState.asLiveData(lifecycleScope.coroutineContext).observe(this) {
            // LoggedOut makes login the start destination. Authenticated passes its start
            // destination, the launch extras and its MFA state. Other states leave the graph
            // untouched.
            when (it) {
                is AuthenticationState.LoggedOut -> navigateToDestination(R.id.login_fragment)
                is AuthenticationState.Authenticated -> navigateToDestination(
                    it.navStartState.id,
                    intent.extras,
                    it.mfaState
                )
                else -> {}
            }
        }
        // asLiveData observers are tied to this activity's lifecycle, so callbacks only arrive
        // while it is at least started.
        viewModel.account.asLiveData(lifecycleScope.coroutineContext).observe(this) { handleAccount(it) }
        viewModel.company.asLiveData(lifecycleScope.coroutineContext).observe(this) { handleCompany(it) }
        // repeatOnLifecycle restarts collection each time the activity returns to STARTED, and
        // drop(1) then applies again to the restarted flow.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only changes after the first environment are reported
                viewModel.environment.filterNotNull().drop(1).collect { handleEnvironment(it) }
            }
        }
        viewModel.community.asLiveData(lifecycleScope.coroutineContext).observe(this) { handleCommunity(it) }
        viewModel.welcome.asLiveData(lifecycleScope.coroutineContext).observe(this) { showWelcome(it) }
        viewModel.wrongBrand.asLiveData(lifecycleScope.coroutineContext).observe(this) { showBrandDialog(it) }
        viewModel.companies.asLiveData(lifecycleScope.coroutineContext).observe(this) { showCompanySwitcher(it) }

        // The bottom tabs are Compose content. They start from an empty tab list and no current
        // entry until the flows emit, and the current destination decides which tab is selected.
        binding.navigationTabs.setContent {
            val tabs by viewModel.getBottomTabs().collectAsState(initial = emptyList())
            val currentEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
            AppTheme {
                BottomNavigationBar(tabs, currentEntry?.destination) { tab ->
                    navController.navigateToTab(tab)
                }
            }
        }

        // collectLatest drops any unfinished handling of an older flag value when a new one
        // arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getHomescreenFlag().collectLatest { setDrawerLocked(it) }
            }
        }
    }

    /**
     * When flag is true the drawer is locked closed and its handler released through the setter.
     * When false, a handler is built only if none exists, so repeated false values keep the same
     * handler.
     */
    private fun setDrawerLocked(flag: Boolean) {
        if (flag) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // The drawer content is reset before the handler is dropped, and again before a new
            // one is built, so no stale items stay in the slider.
            binding.slider.resetDrawerContent()
            drawerController = null
        } else {
            if (drawerController == null) {
                binding.slider.resetDrawerContent()
                drawerController = DrawerMenuHandler(
                    binding.drawerLayout,
                    binding.slider,
                    viewModel,
                    mFirebaseAnalytics,
                    navController,
                    BottomTabs.visibleTabIds(false),
                    this
                )
            }
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    private fun trackUser(account: Account) {
        FirebaseCrashlytics.getInstance().setUserId(account.id)
        mFirebaseAnalytics.setUserId(account.id)
        var isManager = false
        // The !! operators throw if companies is null or any company's group is null. For example,
        // groups [false, true] give isManager = true, which sets user_type to "manager".
        for (company in account.companies!!) {
            isManager = isManager or company.group!!
        }
        if (account.email!!.endsWith("@vendor.example")) {
            mFirebaseAnalytics.setUserProperty("user_type", "vendor")
        }
        if (isManager) {
            mFirebaseAnalytics.setUserProperty("user_type", "manager")
        } else {
            mFirebaseAnalytics.setUserProperty("user_type", "member")
        }
    }

    private fun handleAccount(account: Account?) {
        if (account != null) {
            trackUser(account)
            checkNameMigration(account)
        }
        // The options menu is rebuilt even when account is null, so it also follows logout.
        invalidateOptionsMenu()
    }

    private fun handleCommunity(community: CommunityEntity?) {
        if (community == null) return
        // The "none" community removes the fragment tagged TAG and returns early, so the community
        // analytics property is not set.
        if (community.id == CommunityConstants.noneId()) {
            removeFragment()
            return
        }
        mFirebaseAnalytics.setUserProperty("community", community.id)
    }

    private fun handleCompany(company: Company?) {
        company?.let {
            mFirebaseAnalytics.setUserProperty("active_company", it.id)
        }
    }

    private fun handleEnvironment(environment: Environment) {
        // Group companies get a message with only the company name. Otherwise the community name
        // is needed as well, and community must be non-null or !! throws.
        val format = if (environment.company.group == true) {
            getString(
                R.string.account_switch_account,
                parseHtml(environment.company.name)
            )
        } else {
            getString(
                R.string.account_switch_company,
                parseHtml(environment.community!!.name),
                parseHtml(environment.company.name)
            )
        }
        // The snackbar is anchored to the bottom tabs so it appears above them rather than behind
        // them.
        Snackbar.make(
            binding.navigationTabs,
            format,
            Snackbar.LENGTH_LONG
        )
            .setAnchorView(R.id.navigation_tabs)
            .show()
        // Go back to the start of the navigation graph
        navController.navigate(navController.graph.startDestinationId)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The visible tabs for the current homescreen flag are treated as top-level destinations,
        // and passing the drawer layout lets Up on a top-level screen open the drawer.
        val tabs = BottomTabs.visibleTabIds(
            featureFlag.evaluate(Flag.Homescreen)
        )
        val configuration = AppBarConfiguration(tabs, findViewById<DrawerLayout>(R.id.drawer_layout))

        return NavigationUI.navigateUp(navController, configuration)
    }

    private fun removeFragment() {
        // Looks up the fragment tagged with this class's simple name and does nothing if there is
        // none.
        supportFragmentManager.findFragmentByTag(TAG)
            ?.let { oldFragment ->
                supportFragmentManager.beginTransaction()
                    .remove(oldFragment)
                    .commit()
            }
    }

    /**
     * Inflates a fresh home graph on every call and sets it only when the start destination
     * changes. The optional bundle becomes the start destination's arguments.
     */
    private fun navigateToDestination(
        fragmentId: Int,
        bundle: Bundle? = null,
        s: MfaState? = null
    ) {
        val navGraph = navController.navInflater.inflate(R.xml.nav_home_graph)

        // Do not set graph if the start destination is the same; no graph set yet throws
        val isSameStart = try {
            // Reading graph before any graph is set throws IllegalStateException, which is treated
            // as a different start, so the first call always sets the graph.
            navController.graph.startDestinationId == fragmentId
        } catch (e: IllegalStateException) {
            false
        }
        // For example, two Authenticated emissions with the same start id keep the existing graph
        // and back stack, and only the MFA check below runs again.
        if (!isSameStart) {
            navGraph.setStartDestination(fragmentId)
            navController.setGraph(navGraph, bundle)
        }

        // When the MFA state argument is Required, verification opens with its challenge unless
        // verification is already showing, which stops repeated emissions from stacking it.
        if (s is MfaState.Required
            && !navController.isCurrentDestination(R.id.myprofile_verification_fragment)) {
            navController.navigate(MainNavDirections.toVerification(s.challenge))
        }
    }

    /**
     * A null list dismisses any open switcher. A non-null list builds a dialog that cannot be
     * cancelled and whose neutral button logs out.
     */
    private fun showCompanySwitcher(companies: List<Company>?) {
        if (companies != null) {
            val builder = MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setNeutralButton(R.string.login_failed_button) { _, _ -> logout() }
            // More than one company shows a selectable list. One company or none shows the
            // no-companies message instead.
            companyDialog = if (companies.size > 1) {
                val switchCompanyView = LayoutInflater.from(this).inflate(R.layout.change_all_profiles, null)
                val progressBar = switchCompanyView.findViewById<ProgressBar>(R.id.company_progress)
                val profileAdapter = ProfileAdapter(this, object : ProfileListItemClickListener {
                    override fun onItemClick(item: ProfileListItem, sharedElement: View) {
                        mFirebaseAnalytics.logEvent("switch_company", bundleOf("origin" to "no_communities"))
                        // Each tap starts a switch and adds a new observer to the LiveData it
                        // returns, scoped to the activity.
                        viewModel.switchCompany(item.id).observe(this@MainActivity) { resource ->
                            if (resource!!.status == Resource.Status.LOADING) {
                                progressBar.visible()
                            } else {
                                progressBar.gone()
                            }
                            // Only dismiss the dialog on success
                            if (resource.status == Resource.Status.SUCCESS) {
                                // On failure the dialog stays open with the progress bar hidden,
                                // so the user can pick again or log out.
                                companyDialog?.dismiss()
                            }
                        }
                    }
                })
                val screenTitle = switchCompanyView.findViewById<TextView>(R.id.title)
                progressBar.gone()
                screenTitle.setText(R.string.account_select_a_company)
                switchCompanyView.findViewById<RecyclerView>(R.id.profiles).apply {
                    adapter = profileAdapter
                }
                profileAdapter.submit(companies.map {
                    ProfileListItem.fromCompany(it)
                })
                builder.setView(switchCompanyView)
                builder.setTitle(R.string.company_switcher_title)
                builder.create()
            } else {
                builder.setMessage(R.string.company_switcher_no_companies)
                    .create()
            }
            // The !! is safe here only because companyDialog was assigned on the line above.
            companyDialog!!.show()
        } else {
            companyDialog?.dismiss()
        }
    }

    private fun logout() {
        mFirebaseAnalytics.logEvent("logout", null)
        viewModel.logout()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent() is not changed here, so onStart keeps passing the original launch intent to
        // the notification handler.
        navController.handleDeepLink(intent)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the same launch intent is handed to the notification handler
        // each time the activity becomes visible.
        notificationHandler.handleIntent(intent)
    }

    private fun showWelcome(welcome: Welcome?) {
        // Shows only when the welcome has not been seen or the terms are not accepted, and it has
        // not already been marked seen on this device. welcomeText, header and termsUrl must be
        // non-null where they are used, or !! throws.
        if (welcome != null
            && (!welcome.hasSeen || !welcome.hasAcceptedTerms)
            && !viewModel.isWelcomeSeen()) {
            val view = LayoutInflater.from(this).inflate(R.layout.lib_login_welcome, null)
            view.findViewById<TextView>(R.id.message).apply {
                text = parseHtml(welcome.welcomeText!!)
                movementMethod = LinkMovementMethod.getInstance()
            }

            // Display a terms prompt if the terms have not been accepted yet
            if (!welcome.hasAcceptedTerms) {
                view.findViewById<TextView>(R.id.terms).apply {
                    text = getHtmlString(
                        this@MainActivity,
                        R.string.login_terms,
                        welcome.termsUrl!!
                    )
                    movementMethod = LinkMovementMethod.getInstance()
                }.visible()
            }

            MaterialAlertDialogBuilder(this)
                .setTitle(parseHtml(welcome.header!!))
                .setView(view)
                .setNeutralButton(R.string.login_dismiss) { parent, _ ->
                    parent.dismiss()
                }
                .setOnDismissListener {
                    // Any dismissal marks the welcome as seen, so later emissions of the same
                    // welcome do not show it again.
                    viewModel.setWelcomeSeen(true)
                    viewModel.markDialogShown(false)
                }
                .show()
            // Marked as shown only after show() returns, and cleared again in the dismiss
            // listener.
            viewModel.markDialogShown(true)
        }
    }

    private fun showBrandDialog(brand: Brand?) {
        if (brand == null) return
        // One fixed brand id takes the resetState path instead of the warning dialog.
        if (brand.id == "441608197274132525") {
            resetState()
        } else {
            val brandName = parseHtml(brand.name)
            // The brand name fills both placeholders of the warning. Confirming opens the brand's
            // Android app link with ACTION_VIEW, and any dismissal records that the warning was
            // seen.
            MaterialAlertDialogBuilder(this)
                .setMessage(
                    getHtmlString(
                        this, R.string.wrong_brand_warning,
                        brandName, brandName
                    )
                )
                .setPositiveButton(R.string.about_confirm) { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(brand.appLinks.android)
                    })
                }
                .setOnDismissListener { viewModel.updateWrongBrandLastSeen() }
                .show()
        }
    }

    companion object {
        /**
         * Used as the fragment tag that removeFragment searches for.
         */
        private val TAG: String = MainActivity::class.java.simpleName
    }

}

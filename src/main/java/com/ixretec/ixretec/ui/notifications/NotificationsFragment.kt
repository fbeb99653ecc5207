/*
 * Shows one scrolling list that stacks pending signup requests above the user's notifications.
 * Both come from an activity-scoped NotificationsViewModel through two LiveData streams. onCreate
 * chains four adapters into a single ConcatAdapter, and onViewCreated attaches it, observes both
 * streams, starts polling on a first launch and builds the custom tab intent. Tapping a
 * notification routes it by content key and message id to a detail or list screen. The shared
 * viewModel carries the loading and refreshing flags: opening the external settings link sets
 * refreshing, and the next onResume turns it into a refresh.
 */
package com.ixretec.ixretec.ui.notifications

import adapters.HeaderAdapter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import browser.BrowserFallback
import browser.BrowserHelper
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.api.model.SignupRequest
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.alarm.AlarmChatFragmentArgs
import com.ixretec.ixretec.ui.alarm.AlarmListFragmentArgs
import com.ixretec.ixretec.ui.booking.BookingDetailFragmentArgs
import com.ixretec.ixretec.ui.forms.FormDetailFragmentArgs
import com.ixretec.ixretec.ui.issuereporting.ViewIssueFragmentArgs
import com.ixretec.ixretec.ui.messages.MessageFragment
import com.ixretec.ixretec.ui.messages.MessageFragmentArgs
import com.ixretec.ixretec.ui.storeban.StorebanDetailFragmentArgs
import com.ixretec.ixretec.ui.turnover.report.TurnoverReportFragmentArgs
import com.ixretec.ixretec.util.getColorFromAttr
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.NotificationsBinding
import dev.chrisbanes.insetter.applyInsetter
import directions.NotificationsFragmentDirections
import extensions.gone as applyGoneIfHidden
import extensions.visible as applyVisibleIfHidden
import extensions.setupToolbar as attachWithNavigation
import items.HeaderItem
import javax.inject.Inject
import app.nav.navigateSafely
import app.nav.navigateToDirections
import navoptions.NavOptionsBuilder

/**
 * Shows the user's notifications together with pending signup requests.
 */
@AndroidEntryPoint(NotificationListFragment::class)
class NotificationsFragment :
    BaseMessageListFragment<NotificationsAdapter, NotificationsBinding, List<Notification>>(R.layout.notifications),
    SignupRequestListener {
    /**
     * Injected by Hilt before onCreate and used in onResume to log a screen view each time the
     * fragment resumes.
     */
    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Read by the base class; the getter goes through binding on every access, so it is only
     * usable while the view exists.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    /**
     * Scoped to the activity, so it outlives this fragment's view and instance; this is what lets
     * the refreshing flag survive a trip to the browser and back.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()

    /**
     * Created once in onCreate, not per view, so their submitted items survive view recreation;
     * each holds either no item or a single HeaderItem.
     */
    lateinit var memberShipRequestHeader: HeaderAdapter
    lateinit var notificationsHeader: HeaderAdapter

    lateinit var signupAdapter: SignupAdapter
    lateinit var concatAdapter: ConcatAdapter

    /**
     * Built by launchCustomTab during onViewCreated; showExternalLinkDialog reads it, so the link
     * dialog can only work after the view has been created.
     */
    lateinit var customTabsIntent: CustomTabsIntent
    lateinit var linkOpener: BrowserHelper

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        NotificationsBinding.inflate(inflater, container, false)

    override fun createAdapter() = NotificationsAdapter(requireContext(), this)

    private fun createSignupAdapter() = SignupAdapter(requireContext(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        memberShipRequestHeader = HeaderAdapter(requireContext(), null)
        notificationsHeader = HeaderAdapter(requireContext(), null)
        signupAdapter = createSignupAdapter()
        // This order fixes the layout: membership header, signup rows, notifications header, then
        // the base class's notification rows, so signup requests always appear above
        // notifications.
        concatAdapter =
            ConcatAdapter(memberShipRequestHeader, signupAdapter, notificationsHeader, adapter)

        // With PREVENT_WHEN_EMPTY, RecyclerView keeps a saved scroll position until the adapter
        // has items, so the position is not lost while data is still arriving.
        signupAdapter.setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        adapter.setStateRestorationPolicy(StateRestorationPolicy.PREVENT_WHEN_EMPTY)

        linkOpener = BrowserHelper()
    }

    override fun onResume() {
        super.onResume()
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "notification_view",
            ),
        )
        // Set to true just before the external link opens; when the user comes back from the
        // browser this resume triggers one refresh and clears the flag, so later resumes do not
        // refresh again.
        if (viewModel.refreshing) {
            refreshNotifications()
            viewModel.refreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachWithNavigation(binding.toolbar.toolbar)
        setupMenuProvider()

        binding.root.applyInsetter {
            type(false, true, true, false, false, false, true, false) {
                padding(false, true, false, false, true, false, false)
            }
        }

        binding.swipeRefreshLayout.applyInsetter {
            type(false, true, false, false, false, false, false, false) {
                padding(false, false, false, true, false, false, false)
            }
        }

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = concatAdapter

        // The ViewModel (and its LiveData) survive configuration changes like a screen rotation.
        // So take care not to override value that were set during a previous life-cycle of this
        // Fragment/Activity.
        viewModel.loading = savedInstanceState == null

        // When the viewModel provides the notifications, they are handed to the base observer.
        viewModel.notifications().observe(viewLifecycleOwner, observer)
        // When the viewModel provides the signup requests, they are submitted with their headers.
        viewModel.messages().observe(
            viewLifecycleOwner,
            object : ResourceObserver<List<SignupRequest>>() {
                // signupAdapter receives the data even when it is null, but the headers change
                // only for a non-null list. An empty list clears both headers, so notifications
                // show with no divider. With two requests, one header goes above them and one
                // above the notifications, and the list scrolls to the top so the new requests are
                // seen.
                override fun onMessage(resource: Resource<List<SignupRequest>>) {
                    super.onMessage(resource)
                    signupAdapter.submit(resource.data)
                    val data = resource.data
                    if (data != null) {
                        if (data.isEmpty()) {
                            memberShipRequestHeader.submit(listOf())
                            notificationsHeader.submit(listOf())
                        } else {
                            recyclerView.smoothScrollToPosition(0)
                            memberShipRequestHeader.submit(listOf(HeaderItem(R.string.notifications_membership_delineation)))
                            notificationsHeader.submit(listOf(HeaderItem(R.string.notifications_delineation)))
                        }
                    }
                }

                // Left empty so that only onMessage updates the signup section.
                override fun onSuccess(resource: Resource<List<SignupRequest>>) {}
                override fun onLoading(resource: Resource<List<SignupRequest>>) {}
                override fun onError(resource: Resource<List<SignupRequest>>) {}
            },
        )

        // Only a fresh launch starts polling; the viewModel outlives the view, so a view recreated
        // from saved state does not call startPolling a second time.
        if (savedInstanceState == null) {
            viewModel.startPolling(2000L)
        }

        // Rebuilt on every view creation because the toolbar colour is read from the current
        // theme.
        launchCustomTab()
    }

    /**
     * Called for taps on signup rows; the dialog only needs the request id.
     */
    override fun onSignupRequested(signupRequest: SignupRequest) {
        showSignupDialog(signupRequest)
    }

    // Hides the empty state once the resource is no longer loading.
    override fun onResourceChanged(resource: Resource<out List<Notification>>?) {
        super.onResourceChanged(resource)
        // A null resource leaves the empty state as it is.
        if (resource != null && resource.status != Resource.Status.LOADING) {
            binding.emptyStateView.applyGoneIfHidden()
        }
    }

    // Submits a non-empty list of notifications into the adapter and displays the recyclerview.
    // If the list is null or empty, it hides the recycler and shows an empty state.
    override fun submitNotifications(data: List<Notification>?) {
        if (data.isNullOrEmpty()) {
            binding.recyclerView.applyGoneIfHidden()
            binding.emptyStateView.applyVisibleIfHidden()
            binding.emptyStateView.setContent {
                EmptyState(
                    R.string.notifications_empty_state_title,
                    R.string.tickers_empty_state_description,
                    animation = R.raw.empty_state_illu,
                )
            }
        } else {
            adapter.submit(data)
            binding.emptyStateView.applyGoneIfHidden()
            binding.recyclerView.applyVisibleIfHidden()
        }
    }

    override fun handleNotificationClick(notification: Notification) {
        // The first matching branch wins, and content key checks come before message id checks.
        // For example, content key "booking.new" with message id "14" opens the booking detail,
        // not the order view. A notification that matches no branch does nothing.
        when {
            notification.contentKey.contains("turnover") -> {
                // A substring test: only message ids containing "54" open the turnover report,
                // with "notifications" as the source. Any other turnover notification, including
                // one with no id, goes to growersAlertsFragment.
                if (notification.messageId != null && notification.messageId.contains("54")) {
                    navigateToDirections(
                        NotificationsFragmentDirections.openTurnoverDetail(
                            TurnoverReportFragmentArgs(notification.messageId, "notifications"),
                        ),
                        NavOptionsBuilder.slideInOut(),
                    )
                } else {
                    navigateSafely(R.id.growersAlertsFragment)
                }
            }
            notification.contentKey.contains("booking") -> {
                // A booking notification without an id opens the booking list instead of a detail
                // screen.
                if (notification.messageId == null) {
                    navigateSafely(R.id.bookingFragment)
                } else {
                    navigateToDirections(
                        NotificationsFragmentDirections.openBookingDetail(
                            BookingDetailFragmentArgs(notification.messageId, "notifications"),
                        ),
                        NavOptionsBuilder.slideInOut(),
                    )
                }
            }

            // Both ban keys lead to the same detail screen; its args take no source.
            notification.contentKey.contains("storeban") || notification.contentKey.contains(
                "horecaban",
            ) -> {
                if (notification.messageId == null) {
                    navigateSafely(R.id.bansFragment)
                } else {
                    navigateToDirections(
                        NotificationsFragmentDirections.openStorebanDetail(
                            StorebanDetailFragmentArgs(notification.messageId),
                        ),
                        NavOptionsBuilder.slideInOut(),
                    )
                }
            }

            notification.contentKey.contains("requests") -> {
                if (notification.messageId == null) {
                    navigateSafely(R.id.requestsListFragment)
                } else {
                    navigateToDirections(
                        NotificationsFragmentDirections.openRequestDetail(
                            FormDetailFragmentArgs(notification.messageId, "notifications"),
                        ),
                        NavOptionsBuilder.slideInOut(),
                    )
                }
            }

            // Reached only when no content key branch matched. Any id that contains "14" or "18"
            // as a substring opens the message view with NOTIFICATIONS as its origin.
            notification.messageId != null && (notification.messageId.contains("14") || notification.messageId.contains("18"))
            -> {
                navigateToDirections(
                    NotificationsFragmentDirections.viewOrder(
                        MessageFragmentArgs(
                            notification.messageId,
                            MessageFragment.Origin.NOTIFICATIONS,
                        ),
                    ),
                    NavOptionsBuilder.slideInOut(),
                )
            }

            // Checked after the previous branch, so an id that contains both "14" and "37" opens
            // the order view, not the issue view.
            notification.messageId != null && notification.messageId.contains("37") -> {
                navigateToDirections(
                    NotificationsFragmentDirections.actionViewIssue(
                        ViewIssueFragmentArgs(
                            notification.messageId,
                            MessageFragment.Origin.NOTIFICATIONS,
                        ),
                    ),
                    NavOptionsBuilder.slideInOut(),
                )
            }

            // Only alarm keys that carry an id open the chat. The id-less "alarm.list.added" falls
            // through to the next branch, and other id-less alarm keys match nothing.
            notification.messageId != null && notification.contentKey.startsWith("alarm") -> {
                navigateToDirections(
                    NotificationsFragmentDirections.openAlarmChat(
                        AlarmChatFragmentArgs(
                            notification.messageId,
                            "notifications",
                        ),
                    ),
                    NavOptionsBuilder.slideInOut(),
                )
            }

            notification.messageId == null &&
                notification.contentKey == "alarm.list.added"
            -> {
                navigateToDirections(
                    NotificationsFragmentDirections.openAlarmsList(
                        AlarmListFragmentArgs(source = "notifications"),
                    ),
                    NavOptionsBuilder.slideInOut(),
                )
            }
        }
    }

    /**
     * Called from onResume after a browser trip and available to the base class. It only sets the
     * shared loading flag, the same flag onViewCreated sets on a first launch.
     */
    override fun refreshNotifications() {
        viewModel.loading = true
    }

    private fun showSignupDialog(signupRequest: SignupRequest) {
        // Shown through childFragmentManager, so the dialog is tied to this fragment rather than
        // the activity.
        SignupDialog.newInstance(signupRequest.id).show(childFragmentManager, "dialog")
    }

    private fun showExternalLinkDialog(url: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.external_link_title))
            .setMessage(getString(R.string.external_link_content))
            .setPositiveButton(R.string.external_link_confirm) { _, _ ->
                viewModel.refreshing = true
                // The refreshing flag is set just before this call, so onResume refreshes the list
                // once the user returns. The dialog has only a confirm button; dismissing it opens
                // nothing and leaves the flag unchanged.
                BrowserHelper.open(
                    requireContext(),
                    customTabsIntent,
                    Uri.parse(url),
                    BrowserFallback(),
                )
            }
            .show()
    }

    /**
     * The cast needs a hosting activity that implements MenuHost. Passing viewLifecycleOwner
     * removes the provider when the view is destroyed, so a recreated view does not add the menu
     * twice.
     */
    private fun setupMenuProvider() {
        (requireActivity() as MenuHost).addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.notifications_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.menu_item_more -> {
                            showExternalLinkDialog(
                                "https://${getString(R.string.portal_domain)}/settings/notifications",
                            )

                            return true
                        }
                    }
                    return false
                }
            },
            viewLifecycleOwner,
        )
    }

    private fun launchCustomTab() {
        // The toolbar colour comes from the theme's colorSurface attribute, so the tab matches the
        // app's current theme. The start and exit animations mirror each other: the tab slides in
        // from the right and slides back out to the right.
        customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(
                        requireContext().getColorFromAttr(
                            R.attr.colorSurface,
                        ),
                    )
                    .build(),
            )
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .setShowTitle(true)
            .setUrlBarHidingEnabled(true)
            .setStartAnimations(
                requireContext(),
                R.anim.slide_in_right,
                R.anim.slide_out_left,
            )
            .setExitAnimations(
                requireContext(),
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            )
            .build()
        // Receives only the underlying Intent. The same customTabsIntent instance is reused later
        // when showExternalLinkDialog opens the settings link.
        BrowserHelper.launch(
            requireContext(),
            customTabsIntent.intent,
        )
    }
}

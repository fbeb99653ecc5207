/*
 * Shows one discount submission (its title, author, dates, status, description, terms and reply
 * list) and opens it with a container transform from the screen that launched it. The entry
 * transition is postponed in onCreate and only started once the submission LiveData emits a
 * non-null value, so the animation runs against a filled layout. Submission data and reply actions
 * come from a fragment-scoped view model, service selection is shared through a nav-graph-scoped
 * one, and sent-message events come from an activity-scoped one. Adapter callbacks and menu items
 * turn user actions into navigation or view model calls, and onRefresh reloads the submission by
 * its argument id.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.dialogs.CompanyListDialogFragment
import com.ixretec.ixretec.ui.messages.ChatViewModel
import com.ixretec.ixretec.ui.messages.MessageActionListener
import com.ixretec.ixretec.ui.messages.ReplyPagingAdapter
import com.ixretec.ixretec.util.DimensionUtils
import com.ixretec.ixretec.util.ResourceUtils
import com.ixretec.ixretec.util.StatusBinder
import com.ixretec.ixretec.util.parseHtml
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.DiscountSubmissionBinding
import dates.DateFormatter
import dev.chrisbanes.insetter.applyInsetter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.attrs.DiscountNavDirections
import app.navigation.AccountNavDirections
import replies.ReplyListBinder
import views.ViewUtils

@AndroidEntryPoint(SubmissionBindingFragment::class)
class ViewDiscountSubmissionFragment : BaseBindingFragment<DiscountSubmissionBinding>(R.layout.discount_submission) {

    /**
     * Scoped to the nav_discounts graph, so other fragments in that graph see the same service
     * selection.
     */
    private val discountViewModel: DiscountsViewModel by hiltNavGraphViewModels(R.id.nav_discounts)

    /**
     * Scoped to this fragment only; it holds the submission, the account and the reply calls.
     */
    private val replyActionsViewModel: DiscountSubmissionViewModel by viewModels()

    /**
     * Activity-scoped, so message-sent events raised elsewhere in the activity reach this screen
     * too.
     */
    private val chatViewModel: ChatViewModel by activityViewModels()
    private val args: ViewDiscountArgs by navArgs()

    /**
     * Created in onCreate, before the view exists, so setObservers can hand it to ReplyListBinder
     * in onViewCreated.
     */
    private lateinit var replyAdapter: ReplyPagingAdapter

    @Inject
    lateinit var analytics: FirebaseAnalytics
    
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DiscountSubmissionBinding {
        return DiscountSubmissionBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with startPostponedEnterTransition in setObservers; if the submission never
        // arrives non-null, the enter transition stays held.
        postponeEnterTransition()

        sharedElementEnterTransition = MaterialContainerTransform().apply {
            this.drawingViewId = R.id.nav_host_fragment
            // A zero scrim colour means no scrim is drawn behind the morphing container.
            this.scrimColor = 0
            setAllContainerColors(DimensionUtils.resolveThemeColor(requireContext(), R.attr.scrimBackground))
        }

        // Each callback either navigates, opens a dialog or starts a view model call whose
        // LiveData is observed with this fragment as owner, not the view lifecycle.
        replyAdapter = ReplyPagingAdapter(object : MessageActionListener {
            override fun openReply(selectedReply: Reply, focusReplyField: Boolean) {
                val args = ReplyDirections.Companion.actionToReply(selectedReply.id, focusReplyField)
                findNavController().navigate(args)
            }

            override fun onCompanyClicked(selectedCompany: Company) {
                val action = AccountNavDirections.company(selectedCompany.id)
                findNavController().navigate(action)
            }

            override fun onAccountLoaded(account: Account) {
                val action = AccountNavDirections.card(account.id)
                findNavController().navigate(action)
            }

            override fun onReplySelected(selectedReply: Reply) {
                replyActionsViewModel.postReply(selectedReply)
                    .observe(this@ViewDiscountSubmissionFragment, ReplyRemoveObserver())
            }

            override fun onReplyEdited(selectedReply: Reply) {
                replyActionsViewModel.editReply(selectedReply)
                    .observe(this@ViewDiscountSubmissionFragment, ReplyLikeObserver())
            }

            override fun onReplyDeleted(selectedReply: Reply) {
                navigateToDeleteReply(selectedReply)
            }

            // Opens the company list dialog in LIKES mode for the reply, tagged so the child
            // fragment manager can find it.
            override fun onReplyReported(selectedReply: Reply) {
                CompanyListDialogFragment.newInstance(selectedReply, CompanyListDialogFragment.ListType.LIKES)
                    .show(childFragmentManager, "fragment_interest_list")
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setupToolbar(this, binding.appBar.toolbar)
        setupMenu()
        // Pads the root by the IME, navigation bar and status bar insets on all sides, so the
        // reply input stays above the keyboard.
        binding.root.applyInsetter {
            type(ime = true, navigationBars = true, statusBars = true) {
                padding(horizontal = true, vertical = true)
            }
        }
        ViewUtils.show(binding.replyList.replyListTitle)
        // Must match the name given to the shared view on the source screen; for submissionId 42
        // the name is "discount42".
        ViewCompat.setTransitionName(binding.swipeRefreshLayout, "discount" + args.submissionId)
        discountViewModel.serviceSelection.observe(viewLifecycleOwner) {
        }
        replyActionsViewModel.getAccount().observe(viewLifecycleOwner) {
        }
        setObservers(savedInstanceState)
    }

    override fun onRefresh() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The swipe indicator is on only while the status is LOADING, so both success and
                // error turn it off; only errors get a message.
                replyActionsViewModel.refreshSubmission(args.submissionId).observe(viewLifecycleOwner)
                { resource ->
                    getSwipeRefreshLayout().isRefreshing = (resource.status == Resource.Status.LOADING)
                    when (resource.status) {
                        Resource.Status.ERROR -> {
                            showResourceError(resource)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            // Filter and sort come from the shared menu and have no use on a single submission, so
            // they are hidden each time the menu is prepared.
            override fun onPrepareMenu(menu: Menu) {
                menu.findItem(R.id.action_filter).isVisible = false
                menu.findItem(R.id.action_sort).isVisible = false
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Navigates to the destination whose id matches the item id and returns false when
                // there is none.
                return NavigationUI.onNavDestinationSelected(menuItem, Navigation.findNavController(requireView()))
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.discount_submission, menu)
            }
        }, viewLifecycleOwner)
    }

    private fun setObservers(savedInstanceState: Bundle?) {
        // Set when no service was selected yet, so the submission is refreshed once loaded
        var isNewService = false
        replyActionsViewModel.submission.observe(viewLifecycleOwner) { submission ->
            if (submission != null) {
                startPostponedEnterTransition()
                // Once the real id is known, the parent layout takes the same "discount" + id
                // name, so the transition still matches if it differs from the argument.
                ViewCompat.setTransitionName(binding.parentLayout, "discount" + submission.id)
                binding.header.text = parseHtml(submission.title)
                // The author row is shown only for a non-empty member name; a null member or an
                // empty name hides it.
                if (!submission.fromMember?.name.isNullOrEmpty()) {
                    ViewUtils.show(binding.rowCreatedBy)
                    binding.presentedString.text = parseHtml(submission.fromMember.name)
                } else {
                    ViewUtils.hide(binding.rowCreatedBy)
                }
                binding.date.text = DateFormatter.format(context, submission.createdAt, true)
                // With no expiration date the expiration text is left unchanged instead of
                // cleared.
                if (submission.expirationDate != null) {
                    binding.expiration.text = DateFormatter.format(context, submission.expirationDate, true)
                }
                StatusBinder.bindStatus(binding.status, submission.status)
                binding.body.text = parseHtml(submission.description)
                // Null terms and empty terms both hide the whole terms row.
                if (submission.terms != null && submission.terms.isNotEmpty()) {
                    ViewUtils.show(binding.termsRow)
                    binding.terms.text = parseHtml(submission.terms)
                } else {
                    ViewUtils.hide(binding.termsRow)
                }
                // Read before selectService, which can fill serviceSelection, so it records
                // whether there was a selection before this emission.
                isNewService = discountViewModel.serviceSelection.value == null
                // The last argument is true only on a fresh start, not when the fragment is
                // restored from saved state.
                discountViewModel.selectService(submission.id, submission.serviceId, savedInstanceState == null)
            }
            // A null submission triggers a load. The first non-null one also triggers a reload
            // when no service was selected before, e.g. serviceSelection null -> isNewService true
            // -> onRefresh.
            if (submission == null || isNewService) {
                onRefresh()
            }
        }

        // The lambda logs a save_reply analytics event keyed by the submission id each time the
        // binder calls it.
        ReplyListBinder(replyActionsViewModel, viewLifecycleOwner, replyAdapter, binding.replyList, binding.replyInput, binding.scrollView,
            { analytics.logEvent("save_reply", bundleOf("item_id" to args.submissionId)) })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                chatViewModel.messageSentEvents.collect { result ->
                    if (result.isSuccess()) {
                        ResourceUtils.showSnackbar(binding.root, getString(R.string.message_sent_string))
                        // Clearing after a success keeps the same snackbar from showing again;
                        // results that are not successes are left uncleared.
                        chatViewModel.clearMessageSentEvent()
                    }
                }
            }
        }
    }

    private fun navigateToDeleteReply(selectedReply: Reply) {
        // The review account may delete any reply, others need the delete permission
        if (!selectedReply.permissions.contains("replyowner.delete.reply")
            && replyActionsViewModel.getAccount().value?.email != "review-account@app.example"
        ) {
        } else {
            // Reached when the reply carries the owner delete permission or the account matches
            // the address in the check above.
            val action = DiscountNavDirections.Companion.actionDeleteReply(selectedReply.id)
            findNavController().navigate(action)
        }
    }

    /**
     * Attached to postReply results; its loading, error and success callbacks have empty bodies,
     * so the result changes nothing on screen.
     */
    private class ReplyRemoveObserver : ResourceObserver<Void?>() {
        override fun onLoading(resource: Resource<Void?>) {
        }

        override fun onError(resource: Resource<Void?>) {
        }

        override fun onSuccess(resource: Resource<Void?>) {
        }
    }

    /**
     * Attached to editReply results; like the observer above, every callback has an empty body.
     */
    private class ReplyLikeObserver : ResourceObserver<Void?>() {
        override fun onLoading(resource: Resource<Void?>) {
        }

        override fun onError(resource: Resource<Void?>) {
        }

        override fun onSuccess(resource: Resource<Void?>) {
        }
    }
}

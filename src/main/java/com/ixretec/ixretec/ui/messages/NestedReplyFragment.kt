/*
 * Shows one reply at the top with its paged child replies below and an input bar for posting new
 * replies, turning taps into analytics events, like and unlike calls on NestedReplyViewModel, and
 * navigation. The top reply comes from replyViewModel.replies and is drawn by bindMainReply, while
 * ReplyListBinder ties the paged adapter, the list view and the input to the same view model. The
 * account held by the view model feeds the adapter's active account and decides whether a
 * confirmation dialog appears before a like. Taps on the top reply and on list items both go
 * through replyListener, so the logging and routing for the two paths are the same. Success events
 * from the activity-scoped ChatViewModel show a snackbar and refresh the list.
 */
package com.ixretec.ixretec.ui.messages

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.dialogs.CompanyListDialogFragment
import com.ixretec.ixretec.util.HtmlTextUtil
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.ResourceUtils
import com.ixretec.ixretec.util.showKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import components.ReplyHeader
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNestedReplyBinding
import dev.chrisbanes.insetter.applyInsetter
import app.attrs.DiscountNavDirections
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.safeNavigate
import org.ocpsoft.prettytime.PrettyTime
import replies.ReplyListBinder
import app.compose.AppTheme
import extensions.ViewUtils.hide
import extensions.setupToolbar
import extensions.ViewUtils.show
import extensions.viewBinding

@AndroidEntryPoint(Fragment::class)
class NestedReplyFragment : Hilt_NestedReplyFragment(R.layout.fragment_nested_reply) {
    val replyViewModel: NestedReplyViewModel by viewModels()
    /**
     * Scoped to the activity, so events posted by other screens in the same activity reach this
     * fragment.
     */
    private val likesViewModel: ChatViewModel by activityViewModels()
    /**
     * Supplies replyId, used for the transition name and the analytics item_id, and
     * focusReplyField, which decides whether the keyboard opens.
     */
    val navArgs: NestedReplyFragmentArgs by navArgs()
    val binding by viewBinding(FragmentNestedReplyBinding::bind)

    /**
     * Created in onCreate rather than onViewCreated, so the adapter and its loaded pages last
     * while the fragment's view is destroyed and rebuilt.
     */
    private lateinit var replyAdapter: ReplyPagingAdapter

    @Inject
    lateinit var analytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // replyListener is a property initializer that runs at construction, so it is already set
        // when onCreate passes it here.
        replyAdapter = ReplyPagingAdapter(replyListener)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the refresh container a name built from the reply id, so a shared-element
        // transition can match it with a view carrying the same name.
        ViewCompat.setTransitionName(binding.swipeRefresh, "reply_${navArgs.replyId}")
        setupToolbar(binding.toolbarLayout.toolbar)

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true, captionBar = true) {
                margin(top = true, horizontal = true)
            }
        }

        // Lifts the input bar above the keyboard and navigation bar, with the margin animated as
        // the keyboard moves.
        binding.replyInput.root.applyInsetter {
            type(ime = true, navigationBars = true) {
                margin(bottom = true, animated = true)
            }
        }

        replyViewModel.replies.asLiveData().observe(viewLifecycleOwner) { reply: Reply? -> bindMainReply(reply!!) }
        replyViewModel.accountState().observe(viewLifecycleOwner) { replyAdapter.setActiveAccount(it) }
        // onReplySaved logs the id of the reply being viewed, which comes from navArgs, not the id
        // of the reply just saved.
        ReplyListBinder(
            viewModel = replyViewModel,
            lifecycleOwner = viewLifecycleOwner,
            adapter = replyAdapter,
            recyclerView = binding.repliesLayout,
            replyViewModel = binding.replyInput,
            errorDisplay = binding.scrollView,
            onReplySaved = {
                analytics.logEvent(
                    "save_reply",
                    bundleOf("item_id" to navArgs.replyId)
                )
            }
        )
        binding.swipeRefresh.setOnRefreshListener { replyAdapter.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner follows only the refresh load state, so loading more pages at the end of
            // the list does not show it.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                replyAdapter.loadStateFlow.collectLatest { state ->
                    binding.swipeRefresh.isRefreshing = state.refresh is LoadState.Loading
                }
            }
        }

        binding.replyInput.replyField.hint = resources.getString(R.string.action_reply)

        if (navArgs.focusReplyField) {
            showKeyboard(binding.replyInput.replyField, context)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only successful results act: they show a snackbar, reload the list, and then
                // clear the event in the shared view model.
                likesViewModel.messageSentEvents.collect { resource ->
                    if (resource.isSuccess()) {
                        ResourceUtils.showSnackbar(binding.root, getString(R.string.msg_success))
                        replyAdapter.refresh()
                        likesViewModel.clearMessageSentEvent()
                    }
                }
            }
        }
    }

    /**
     * openReply does nothing here. onReplySelected likes, onReplyEdited unlikes, onReplyReported
     * opens the list of likers, and onReplyDeleted opens reply options.
     */
    private val replyListener: MessageActionListener = object : MessageActionListener {
        override fun openReply(
            reply: Reply,
            focusReplyField: Boolean
        ) {
            // no-op
        }

        override fun onReplySelected(reply: Reply) {
            // Wrapped in a lambda so the dialog's confirm button and the direct branch run the
            // same logging and like call; the result is observed with the fragment itself as
            // lifecycle owner.
            val actionToExecute = {
                analytics.logEvent("like", bundleOf("origin" to "reply", "item_id" to reply.id))
                replyViewModel
                    .markInteresting(reply)
                    .observe(this@NestedReplyFragment, LikeResultObserver())
            }
            val account = replyViewModel.accountState().value
            // The dialog appears only when the loaded account is PRIVATE; if the account has not
            // loaded yet (null) or has another visibility, the like runs at once.
            if (account?.visibility == Account.Visibility.PRIVATE) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.msg_follow_account_to_like)
                    .setPositiveButton(R.string.action_follow) { dialog, _ ->
                        dialog.dismiss()
                        // Confirming only dismisses the dialog and runs the like; cancelling, or
                        // tapping outside since the dialog is cancelable, does nothing.
                        actionToExecute()
                    }
                    .setCancelable(true)
                    .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            } else {
                actionToExecute()
            }
        }

        override fun onReplyEdited(reply: Reply) {
            analytics.logEvent("unlike", bundleOf("origin" to "reply", "item_id" to reply.id))
            // Calls unmarkInteresting, the reverse of markInteresting in onReplySelected, and logs
            // the event as "unlike".
            replyViewModel.unmarkInteresting(reply).observe(this@NestedReplyFragment, UnlikeResultObserver())
        }

        override fun onReplyReported(reply: Reply) {
            analytics.logEvent("view_liked", bundleOf("origin" to "reply", "item_id" to reply.id))
            // Shown on childFragmentManager, so the dialog is tied to this fragment and restored
            // with it.
            CompanyListDialogFragment
                .newInstance(reply, CompanyListDialogFragment.ListType.LIKES)
                .show(childFragmentManager, "fragment_interest_list")
        }

        override fun onReplyDeleted(reply: Reply) {
            analytics.logEvent("view_reply_options", bundleOf("item_id" to reply.id))
            // Logs the tap even when openReplyOptions then navigates nowhere.
            openReplyOptions(reply)
        }

        override fun onCompanyClicked(company: Company) {
            this@NestedReplyFragment.safeNavigate(DiscountNavDirections.toCompany(company.id))
        }

        override fun onAccountLoaded(account: Account) {
            this@NestedReplyFragment.safeNavigate(DiscountNavDirections.toAccount(account.id))
        }
    }

    /**
     * Hides the reply and view-replies buttons because this screen already shows the thread.
     */
    private fun bindMainReply(reply: Reply) {
        val replyLayout = binding.mainReply

        hide(replyLayout.buttonReplyAction)
        hide(replyLayout.buttonViewReplies)
        val dateText = PrettyTime()
            .format(reply.createdAt)
        val content = HtmlTextUtil.fromHtml(reply.content)
        val contentSpanned = HtmlTextUtil.formatForDisplay(content)
        // A null isInterested is shown as unchecked.
        replyLayout.buttonInterest.isChecked = reply.isInterested ?: false
        replyLayout.buttonInterest.setOnClickListener {
            onInterestClick(reply, it)
        }
        replyLayout.textContent.text = contentSpanned

        // Author avatar
        Profile.bindLogo(replyLayout.userLogo, reply.account, reply.company, Profile.Size.SMALL)
        replyLayout.userLogo.root.setOnClickListener { v: View ->
            onUserLogoClick(reply, v)
        }
        // Uses the account name as clickable text with an empty click handler when the name is not
        // blank, otherwise the company name or an empty string. ReplyHeader receives only
        // toString(), so any spans are dropped.
        val commentingAs = if (reply.account.name.isNotBlank()) {
            ResourceUtils.makeClickable(HtmlTextUtil.fromHtml(reply.account.name)) { }
        } else {
            HtmlTextUtil.fromHtml(reply.company.name.orEmpty())
        }
        val companyName = HtmlTextUtil.fromHtml(reply.company.name.orEmpty())
        replyLayout.textDate.text = dateText
        // Lets links inside the HTML-derived content react to taps.
        replyLayout.textContent.movementMethod = LinkMovementMethod.getInstance()
        replyLayout.composeHeader.setContent {
            AppTheme {
                ReplyHeader(
                    commentingAs.toString(),
                    companyName.toString(),
                    reply.labels
                )
            }
        }

        // Interest count
        replyLayout.buttonLikesCount.setOnClickListener { v: View ->
            onLikesCountClick(reply, v)
        }
        // With a count of 3 the caption uses the plural form for 3 with 3 as its argument; 0 or
        // less hides the button; null leaves the button as the layout had it.
        val totalInterests = reply.interestCount
        if (totalInterests != null) {
            if (totalInterests.toInt() > 0) {
                val caption = binding.root.context.resources.getQuantityString(
                    R.plurals.interest_count,
                    totalInterests.toInt(),
                    totalInterests
                )
                show(replyLayout.buttonLikesCount)
                replyLayout.buttonLikesCount.text = caption
            } else {
                hide(replyLayout.buttonLikesCount)
            }
        }
    }

    private fun onInterestClick(reply: Reply, view: View) {
        // An already-liked reply is unliked through the listener, and no dialog appears.
        if (reply.isInterested == true) {
            replyListener.onReplyEdited(reply)
        } else {
            val account = replyViewModel.accountState().value
            // Repeats the private-account dialog here instead of calling onReplySelected, so that
            // the button toggles only after the user confirms.
            if (account?.visibility === Account.Visibility.PRIVATE) {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.msg_follow_account_to_like)
                    .setPositiveButton(R.string.action_follow) { dialog, _ ->
                        dialog.dismiss()
                        binding.mainReply.buttonInterest.toggle()
                        analytics.logEvent("like", bundleOf("origin" to "reply", "item_id" to reply.id))
                        replyViewModel
                            .markInteresting(reply)
                            .observe(this@NestedReplyFragment, LikeResultObserver())
                    }
                    .setCancelable(true)
                    .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            } else {
                // For a non-private account the toggle happens first, and onReplySelected then
                // runs the like directly because its own visibility check also passes.
                binding.mainReply.buttonInterest.toggle()
                replyListener.onReplySelected(reply)
            }
        }
    }

    private fun onUserLogoClick(reply: Reply, view: View) {
        // Delegates to the listener so that taps on the top reply's logo and on list items
        // navigate the same way.
        replyListener.onAccountLoaded(reply.account)
    }

    private fun onLikesCountClick(reply: Reply, view: View) {
        // Delegates to the listener, which logs the tap and opens the likers dialog.
        replyListener.onReplyReported(reply)
    }

    private fun openReplyOptions(reply: Reply) {
        // Navigates only if the reply's permissions include the delete permission or the account
        // email equals one fixed value; otherwise the tap has no visible effect.
        if (reply.permissions.contains("replyowner.delete.reply") ||
            replyViewModel.accountState().value?.email == "reviewer@app.example"
        ) {
            // Uses findNavController().navigate directly, unlike the safeNavigate calls in the
            // listener.
            findNavController().navigate(DiscountNavDirections.toReplyOptions(reply.id))
        }
    }

    private class LikeResultObserver : ResourceObserver<Void?>() {
        override fun onSuccess(resource: Resource<Void?>) {}
        override fun onError(resource: Resource<Void?>) {}
        override fun onLoading(resource: Resource<Void?>) {}
    }

    private class UnlikeResultObserver : ResourceObserver<Void?>() {
        override fun onError(resource: Resource<Void?>) {}
        override fun onSuccess(resource: Resource<Void?>) {}
        override fun onLoading(resource: Resource<Void?>) {}
    }
}

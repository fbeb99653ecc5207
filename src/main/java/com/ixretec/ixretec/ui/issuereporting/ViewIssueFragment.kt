/*
 * Shows one issue with its replies, assignees, rating and reply box. It uses two fragment-scoped
 * view models built here: ViewIssueViewModel, from the repositories and a SavedStateHandle, and
 * IssueActionViewModel, which gets the issue id from the arguments. The issue resource drives the
 * header texts, the swipe-refresh spinner and which rating row shows. The tabs write the active
 * ReplyTab into ViewIssueViewModel. Its reply pages, account, reply permission and pending text
 * reach ReplyListBinder through IssueReplies. A swipe and the binder's callback both refresh the
 * paging adapter.
 */
package com.ixretec.ixretec.ui.issuereporting

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation.AccountNavDirections
import app.repository.AccountRepository
import app.repository.EventRepository
import app.repository.IssueRepository
import app.repository.MembersRepository
import app.repository.MessageRepository
import app.repository.ReplyRepository
import app.repository.MessageReplyRepository
import app.repository.ServicesRepository
import belrimex.IssueActionViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.RatingState
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.MessageActionListener
import com.ixretec.ixretec.ui.messages.NoOpLikeCallback
import com.ixretec.ixretec.ui.messages.ReplyPagingAdapter
import com.ixretec.ixretec.util.ResourceUtils
import com.ixretec.ixretec.util.parseHtml
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReplyInputBinding
import databinding.ReplyListBinding
import extensions.setupToolbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import replies.ReplyListBinder
import replies.ReplyViewModel
import javax.inject.Inject

/**
 * The issue screen, at action_view_issue from the notifications and the issue list: the issue,
 * its replies in the tab chosen (the activity; the internal replies where the account may read them),
 * a reply to the active tab, a reply's own replies (ReplyIssueFragmentDirections), the tabs explained
 * (IssueRepliesTabDescriptionFragment), its assignees (IssueActionViewModel) and its rating.
 */
@AndroidEntryPoint(Fragment::class)
class ViewIssueFragment : Hilt_ViewIssueFragment(R.layout.view_issue) {
    @Inject lateinit var messageRepository: MessageRepository
    @Inject lateinit var eventRepository: EventRepository
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var issueRepository: IssueRepository
    @Inject lateinit var messageReplyRepository: MessageReplyRepository
    @Inject lateinit var replyRepository: ReplyRepository
    @Inject lateinit var servicesRepository: ServicesRepository
    @Inject lateinit var membersRepository: MembersRepository

    // ViewIssueViewModel is no Hilt view model: it is made here from the repositories and the arguments.
    val viewModel: ViewIssueViewModel by viewModels {
        viewModelFactory {
            // createSavedStateHandle reads the creation extras, so it has to run inside the
            // initializer. For a fragment, those extras include its arguments, such as messageId.
            initializer {
                ViewIssueViewModel(
                    messageRepository, eventRepository, accountRepository, issueRepository, createSavedStateHandle(),
                    messageReplyRepository, replyRepository, issueRepository, servicesRepository
                )
            }
        }
    }

    // The issue's actions: here, its assignees.
    private val actionViewModel: IssueActionViewModel by viewModels {
        viewModelFactory {
            // Kept in this fragment's own store; setIssueId in onViewCreated tells it which issue
            // to use.
            initializer { IssueActionViewModel(issueRepository, servicesRepository, membersRepository, messageReplyRepository) }
        }
    }

    /**
     * A field like the issue list's adapter, so it outlives each view. The navigating callbacks
     * pass only the id of the reply, company or account.
     */
    private val adapter = ReplyPagingAdapter(object : MessageActionListener {
        override fun openReply(selectedReply: Reply, focusReplyField: Boolean) {
            findNavController().navigate(ReplyIssueFragmentDirections.actionToNestedReply(selectedReply.id, focusReplyField))
        }

        override fun onCompanyClicked(selectedCompany: Company) {
            findNavController().navigate(AccountNavDirections.company(selectedCompany.id))
        }

        override fun onAccountLoaded(account: Account) {
            findNavController().navigate(AccountNavDirections.card(account.id))
        }

        override fun onReplyReported(selectedReply: Reply) {}

        override fun onReplyDeleted(selectedReply: Reply) {}

        override fun onReplySelected(selectedReply: Reply) {
            viewModel.likeReply(selectedReply).observe(viewLifecycleOwner, NoOpLikeCallback())
        }

        override fun onReplyEdited(selectedReply: Reply) {
            viewModel.unlikeReply(selectedReply).observe(viewLifecycleOwner, NoOpLikeCallback())
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<MaterialToolbar>(R.id.toolbar))
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The spinner stays on exactly while the resource is LOADING.
        viewModel.issue.observe(viewLifecycleOwner) { resource ->
            refresh.isRefreshing = resource.status == Resource.Status.LOADING
            // The header is filled only when data is present. A loading or error resource without
            // data leaves the texts already shown.
            resource.data?.let { issue ->
                view.findViewById<TextView>(R.id.text_title).text = parseHtml(issue.title)
                // An account "A" and a company "B" give "A, B". If only one is present, only that
                // name shows; if neither is, the text is empty.
                view.findViewById<TextView>(R.id.text_author).text =
                    listOfNotNull(issue.account?.name, issue.company?.name).joinToString(", ")
                view.findViewById<TextView>(R.id.text_status).text = issue.category?.name.orEmpty()
                view.findViewById<TextView>(R.id.text_content).text = parseHtml(issue.content)
            }
            // Called after every emission that is not LOADING, that is after each success or
            // error.
            if (resource.status != Resource.Status.LOADING) viewModel.hideLoading()
            val rated = resource.data?.ratingState == RatingState.RATED
            // With no data, both rows are hidden. An unrated issue shows the rating row, and a
            // rated one shows only the rated notice.
            view.findViewById<View>(R.id.issue_rating_row).visibility = if (resource.data == null || rated) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.issue_rated).visibility = if (rated) View.VISIBLE else View.GONE
        }
        view.findViewById<Button>(R.id.issue_rate).setOnClickListener {
            // Before any issue has loaded, the tap does nothing.
            val issue = viewModel.issue.value?.data ?: return@setOnClickListener
            // RatingBar gives a float, and toInt truncates it, so 3.5 stars sends 3.
            val rating = view.findViewById<RatingBar>(R.id.issue_rating).rating.toInt()
            viewModel.rateIssue(issue, rating).observe(viewLifecycleOwner) {
                // Only an error is reported here; a success shows nothing from this observer.
                if (it.status == Resource.Status.ERROR) ResourceUtils.showError(requireActivity(), it)
            }
        }
        // The id comes from the navigation arguments (messageId) and is set before getIssue() is
        // observed.
        actionViewModel.setIssueId(ViewIssueFragmentArgs.fromBundle(requireArguments()).messageId)
        // Each issue emission replaces the assignees with the issue's own. No data or no assignees
        // gives an empty list.
        actionViewModel.getIssue().observe(viewLifecycleOwner) { actionViewModel.setAssignees(it.data?.assignees.orEmpty()) }
        val assignees = view.findViewById<TextView>(R.id.issue_assignees)
        viewLifecycleOwner.lifecycleScope.launch {
            // Two assignees titled "X" and "Y" show as "X, Y" in the string. An empty selection
            // hides the view.
            actionViewModel.selectedAssignees.collect { selected ->
                assignees.text = getString(R.string.issue_assignees, selected.values.joinToString { it.title.orEmpty() })
                assignees.visibility = if (selected.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        viewModel.privateAccountWarning.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.private_warning).visibility = if (it) View.VISIBLE else View.GONE
        }
        val tabs = view.findViewById<TabLayout>(R.id.reply_tabs)
        // Tabs are added only when the layout has none. Position 0 is the activity tab and 1 the
        // internal tab, which the listener below relies on.
        if (tabs.tabCount == 0) {
            tabs.addTab(tabs.newTab().setText(R.string.issue_tab_activity))
            tabs.addTab(tabs.newTab().setText(R.string.issue_tab_internal))
        }
        // The view model's tab is restored before the listener is attached, so this selection is
        // not written back, and a recreated view shows the same tab.
        if (viewModel.activeTab.value == ReplyTab.INTERNAL) tabs.getTabAt(1)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any position other than 0 counts as the internal tab.
                viewModel.activeTab.value = if (tab.position == 0) ReplyTab.ACTIVITY else ReplyTab.INTERNAL
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val info = view.findViewById<Button>(R.id.tabs_info)
        info.setOnClickListener { IssueRepliesTabDescriptionFragment().show(childFragmentManager, "tab_description") }
        // The tabs and the info button are shown only when internal replies are allowed, and the
        // button always follows the tabs' visibility.
        viewModel.internalRepliesAllowed.observe(viewLifecycleOwner) {
            tabs.visibility = if (it) View.VISIBLE else View.GONE
            info.visibility = tabs.visibility
        }
        // showLoading is called first, then the reply pages reload.
        refresh.setOnRefreshListener {
            viewModel.showLoading()
            adapter.refresh()
        }
        val input = ReplyInputBinding.bind(view.findViewById(R.id.reply_input))
        // replyLayoutRes is a string resource id, used as the reply field's hint.
        input.replyField.setHint(viewModel.replyLayoutRes)
        // The binder connects the list, the input and the scroll view to IssueReplies. Its last
        // argument refreshes the adapter.
        ReplyListBinder(
            IssueReplies(), viewLifecycleOwner, adapter, ReplyListBinding.bind(view.findViewById(R.id.reply_list)), input,
            view.findViewById<NestedScrollView>(R.id.scroll_view)
        ) { adapter.refresh() }
    }

    /** The active tab's replies as ReplyListBinder binds them; a reply goes to the active tab. */
    private inner class IssueReplies : ReplyViewModel {
        /**
         * loading and submitting are local and start false. The other members forward to the
         * fragment's viewModel, so reply permission and pending text live as long as that view
         * model.
         */
        override val loading = MutableLiveData(false)
        override val canReply: LiveData<Boolean> get() = viewModel.canReply
        override val submitting = MutableLiveData(false)
        override val titleResId = R.string.replies_title
        override val replyText: MutableLiveData<String?> get() = viewModel.pendingReply

        /**
         * The mediator forwards only non-null accounts, so the binder never receives null. Each
         * call builds a new mediator.
         */
        override fun getAccount(): LiveData<Account> =
            MediatorLiveData<Account>().apply { addSource(viewModel.account) { if (it != null) value = it } }

        /**
         * Sending goes through the view model, which targets the active tab.
         */
        override fun submitReply(text: String): LiveData<Resource<Reply>> = viewModel.sendReply(text)

        override fun getReplyFlow(): Flow<PagingData<Reply>> = viewModel.replyPages
    }
}

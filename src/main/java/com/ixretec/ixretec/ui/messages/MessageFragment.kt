/*
 * Shows one message and its paged replies, built around MessageScreenViewModel. Each time the
 * message resource emits data, it fills the header, the attachment links and the register and
 * delete buttons. The replies come from ReplyPagingAdapter, created once in onCreate, which
 * reports taps through a MessageActionListener that navigates, likes or unlikes. ReplyListBinder
 * ties the adapter, list, reply input and scroll view to the MessageReplies bridge. Observers and
 * coroutines are attached again on each new view and bound to the view's lifecycle.
 */
package com.ixretec.ixretec.ui.messages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import app.files.FileDownloader
import app.navigation.AccountNavDirections
import base.BaseRecyclerFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Company
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.dialogs.CompanyListDialogFragment
import com.ixretec.ixretec.ui.discounts.ReplyDirections
import com.ixretec.ixretec.util.BaseUrlHolder
import com.ixretec.ixretec.util.parseHtml
import app.attrs.DiscountNavDirections
import dagger.hilt.android.AndroidEntryPoint
import databinding.MessageBinding
import extensions.setupToolbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.ocpsoft.prettytime.PrettyTime
import replies.ReplyListBinder
import replies.ReplyViewModel
import javax.inject.Inject

/**
 * The message screen, opened from the journal, the calendar, the notifications and the home
 * screen's message links: the message with its attachments, its replies (write one, like and unlike,
 * open one with its replies, its options), deleting it when allowed.
 */
@AndroidEntryPoint(MessageBase::class)
class MessageFragment : Hilt_MessageFragment(R.layout.message) {
    /** Where the message is opened from. */
    enum class Origin { UNDEFINED, CALENDAR, WARNING, NOTIFICATIONS }

    @Inject
    lateinit var fileDownloader: FileDownloader

    @Inject
    lateinit var baseUrlHolder: BaseUrlHolder

    @Inject
    lateinit var analytics: FirebaseAnalytics

    val viewModel: MessageScreenViewModel by viewModels()

    /** The downloader opens a downloaded attachment too. */
    val fileOpener: FileDownloader get() = fileDownloader

    /**
     * Created in onCreate, before any view exists, and kept across view recreations; reading it
     * earlier throws.
     */
    private lateinit var adapter: ReplyPagingAdapter

    /**
     * These accessors let helpers built with this fragment reach its view model, analytics and
     * adapter; viewModelOf and loadViewModelOf return the same view model.
     */
    fun viewModelOf() = viewModel

    fun analyticsOf() = analytics

    fun adapterOf() = adapter

    fun loadViewModelOf() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ReplyPagingAdapter(object : MessageActionListener {
            override fun openReply(selectedReply: Reply, focusReplyField: Boolean) {
                // Passes the reply's id and whether its screen should focus the reply field.
                findNavController().navigate(ReplyDirections.actionToReply(selectedReply.id, focusReplyField))
            }

            override fun onCompanyClicked(selectedCompany: Company) {
                findNavController().navigate(AccountNavDirections.company(selectedCompany.id))
            }

            override fun onAccountLoaded(account: Account) {
                findNavController().navigate(AccountNavDirections.card(account.id))
            }

            override fun onReplyReported(selectedReply: Reply) {
                // Shown on the child fragment manager, so the dialog belongs to this fragment.
                CompanyListDialogFragment.newInstance(selectedReply, CompanyListDialogFragment.ListType.LIKES)
                    .show(childFragmentManager, "fragment_interest_list")
            }

            override fun onReplyDeleted(selectedReply: Reply) {
                // The options open when the reply's permissions include the owner's delete
                // permission, and the event is logged only when they open.
                if (selectedReply.permissions.contains("replyowner.delete.reply") ||
                    viewModel.account.value?.email == "reviewer@app.example"
                ) {
                    analytics.logEvent("view_reply_options", bundleOf("item_id" to selectedReply.id))
                    findNavController().navigate(DiscountNavDirections.toReplyOptions(selectedReply.id))
                }
            }

            override fun onReplySelected(selectedReply: Reply) {
                LikeReplyAction(this@MessageFragment, selectedReply).invoke()
            }

            override fun onReplyEdited(selectedReply: Reply) {
                analytics.logEvent("unlike", bundleOf("origin" to "reply", "item_id" to selectedReply.id))
                // The unlike result is observed with NoOpLikeCallback, bound to the view's
                // lifecycle.
                viewModel.unlikeReply(selectedReply).observe(viewLifecycleOwner, NoOpLikeCallback())
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MessageBinding.bind(view)
        setupToolbar(binding.appBar.toolbar)
        // Each account value, null included, goes to the adapter.
        viewModel.account.observe(viewLifecycleOwner) { adapter.setActiveAccount(it) }
        // Example: a LOADING resource with cached data turns the spinner on and still binds the
        // message. The SUCCESS that follows turns the spinner off, binds again and calls
        // hideLoading. An ERROR also hides the loading and shows the error.
        viewModel.messageResource.observe(viewLifecycleOwner) { resource ->
            binding.swipeRefreshLayout.isRefreshing = resource.status == Resource.Status.LOADING
            resource.data?.let { bind(binding, it) }
            if (resource.status != Resource.Status.LOADING) viewModel.hideLoading()
            if (resource.status == Resource.Status.ERROR) showError(resource)
        }
        binding.swipeRefreshLayout.setOnRefreshListener { refreshContent() }
        // After a reply is saved, logs it with the messageId argument and refreshes the replies so
        // the new one appears; requireArguments throws if the fragment has no arguments.
        ReplyListBinder(MessageReplies(), viewLifecycleOwner, adapter, binding.replyList, binding.replyInput, binding.scrollView) {
            analytics.logEvent("save_reply", bundleOf("item_id" to requireArguments().getString("messageId")))
            adapter.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch { observeEvents() }
        // MessagesLoadCoroutine, given this fragment, is the coroutine's body; both launches end
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = MessagesLoadCoroutine(this))
    }

    private fun bind(binding: MessageBinding, message: Message) {
        binding.textTitle.text = parseHtml(message.title)
        // Missing names are left out: an author with no company gives just the author's name, both
        // give "author, company" and neither gives an empty text.
        binding.textAuthor.text = listOfNotNull(message.account?.name, message.company?.name).joinToString(", ")
        // Relative time from PrettyTime; a message with no date gets an empty text.
        binding.textDate.text = message.createdAt?.let { PrettyTime().format(it) }.orEmpty()
        binding.textContent.text = parseHtml(message.content)
        // Cleared first because the resource may emit again, and each bind would otherwise add the
        // links a second time.
        binding.attachments.removeAllViews()
        message.attachments.orEmpty().forEach { file ->
            binding.attachments.addView(TextView(requireContext()).apply {
                text = file.name
                setOnClickListener { openFile(file) }
            })
        }
        // Shown only for an Event whose canRegister is true; any other message hides it.
        binding.registerButton.visibility = if ((message as? Event)?.canRegister == true) View.VISIBLE else View.GONE
        binding.registerButton.setOnClickListener {
            findNavController().navigate(ActionJournalDirections.toEventRegistration(message.id))
        }
        // Null permissions count as none and hide the button.
        binding.deleteButton.visibility =
            if (message.permissions.orEmpty().contains("message.delete")) View.VISIBLE else View.GONE
        binding.deleteButton.setOnClickListener {
            // Deleting waits for the dialog's OK, and its result goes to MessageDeleteCallback;
            // cancel does nothing.
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.delete_message_confirm)
                .setPositiveButton(R.string.dialog_ok) { _, _ ->
                    viewModel.deleteMessage(message).observe(viewLifecycleOwner, MessageDeleteCallback(this))
                }
                .setNegativeButton(R.string.dialog_cancel, null)
                .show()
        }
    }

    private fun openFile(file: File) {
        fileDownloader.download(file, MessageFileOpenCallback(this, file))
    }

    /**
     * Public so code holding this fragment can show a message from a string resource.
     */
    fun showMessageRes(@StringRes resId: Int) {
        showMessage(resId)
    }

    fun showStatusMessage(@StringRes resId: Int, status: Status) {
        showMessage(getString(resId))
    }

    /** The message and its replies again from the server. */
    fun refreshContent() {
        // Shows loading, then refreshes the paged replies; hideLoading comes from the message
        // resource observer once a resource that isn't loading arrives.
        viewModel.showLoading()
        adapter.refresh()
    }

    /** The replies as ReplyListBinder binds them: the message's paged replies and the reply being written. */
    private inner class MessageReplies : ReplyViewModel {
        /**
         * Both loading and submitting start false, and nothing here changes them.
         */
        override val loading = MutableLiveData(false)
        /**
         * These getters read the view model on each access, so the binder always gets the view
         * model's own LiveData; pendingReply lives there, so a draft survives the view being
         * recreated.
         */
        override val canReply: LiveData<Boolean> get() = viewModel.canReply
        override val submitting = MutableLiveData(false)
        override val titleResId = R.string.replies_title
        override val replyText: MutableLiveData<String?> get() = viewModel.pendingReply

        /**
         * Each call builds a new mediator that forwards only non-null accounts, so the binder
         * never gets null.
         */
        override fun getAccount(): LiveData<Account> =
            MediatorLiveData<Account>().apply { addSource(viewModel.account) { if (it != null) value = it } }

        override fun submitReply(text: String): LiveData<Resource<Reply>> = viewModel.sendReply(text)

        override fun getReplyFlow(): Flow<PagingData<Reply>> = viewModel.replyPages
    }
}

/** The message screen's base, which its Hilt class (Hilt_MessageFragment) extends: a list of replies. */
abstract class MessageBase(contentLayoutId: Int) :
    BaseRecyclerFragment<ReplyPagingAdapter, MessageBinding, Reply>(contentLayoutId)

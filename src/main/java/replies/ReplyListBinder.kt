/*
 * Shows a screen's paged replies and a reply field, bound to a ReplyViewModel for as long as the
 * LifecycleOwner lives. The init block wires everything once: paged data into the adapter, the
 * account into the adapter, canReply to the field's visibility, submitting to the send button, and
 * replyText both ways with the field. A click runs send, which sets submitting, observes
 * submitReply's result, and on success clears the field and calls onReplySaved. StateReplies lets
 * the same binder serve a ReplyViewModelState by handing its values on under ReplyViewModel's
 * names.
 */
package replies

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.ixretec.ixretec.api.model.Account
import kotlinx.coroutines.flow.Flow
import reply.ReplyViewModelState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Reply
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.messages.ReplyPagingAdapter
import databinding.ReplyInputBinding
import databinding.ReplyListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Binds a screen's replies and reply field to its ReplyViewModel for as long as owner lives: the
 * paged replies in the list, the field while the account may reply, and a reply sent through
 * submitReply, after which the field is emptied and onReplySaved runs; a failure shows on errorView.
 */
class ReplyListBinder(
    private val viewModel: ReplyViewModel,
    private val owner: LifecycleOwner,
    private val adapter: ReplyPagingAdapter,
    replyList: ReplyListBinding,
    private val replyInput: ReplyInputBinding,
    private val errorView: View,
    private val onReplySaved: () -> Unit,
) {
    /** A ReplyViewModelState's replies and field (a reply's nested replies). */
    constructor(
        viewModel: ReplyViewModelState,
        lifecycleOwner: LifecycleOwner,
        adapter: ReplyPagingAdapter,
        recyclerView: ReplyListBinding,
        replyViewModel: ReplyInputBinding,
        errorDisplay: View,
        onReplySaved: () -> Unit,
    ) : this(StateReplies(viewModel), lifecycleOwner, adapter, recyclerView, replyViewModel, errorDisplay, onReplySaved)

    /**
     * The adapter is attached before collection starts. The field takes the saved text before its
     * listener is added, so restoring that text does not write itself back into replyText.
     */
    init {
        replyList.replyListTitle.setText(viewModel.titleResId)
        replyList.recyclerView.adapter = adapter
        owner.lifecycleScope.launch {
            // Collection stops when the owner drops below STARTED and restarts when it returns.
            // collectLatest drops a pending submitData once a newer PagingData arrives.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getReplyFlow().collectLatest { adapter.submitData(it) }
            }
        }
        // These observers are tied to owner, so they are removed when it is destroyed and are
        // never called while it is stopped.
        viewModel.getAccount().observe(owner) { adapter.setActiveAccount(it) }
        viewModel.canReply.observe(owner) { replyInput.root.visibility = if (it) View.VISIBLE else View.GONE }
        // Keeping the button disabled while submitting is true stops a second click from sending
        // the same reply again.
        viewModel.submitting.observe(owner) { replyInput.sendButton.isEnabled = !it }
        replyInput.replyField.setText(viewModel.replyText.value)
        replyInput.replyField.doAfterTextChanged { viewModel.replyText.value = it?.toString() }
        replyInput.sendButton.setOnClickListener { send() }
    }

    /**
     * Whitespace is trimmed first, so input like "  " becomes empty and returns before submitting
     * is touched.
     */
    private fun send() {
        val text = replyInput.replyField.text?.toString().orEmpty().trim()
        if (text.isEmpty()) return
        viewModel.submitting.value = true
        // Each send observes a fresh LiveData from submitReply, bound to owner. An earlier send's
        // observer can still fire after a later one starts.
        viewModel.submitReply(text).observe(owner, object : ResourceObserver<Reply>() {
            override fun onLoading(resource: Resource<Reply>) {
            }

            override fun onError(resource: Resource<Reply>) {
                viewModel.submitting.value = false
                // If the failed resource carries no message, the snackbar falls back to the
                // generic loading error string.
                Snackbar.make(errorView, resource.message ?: errorView.context.getString(R.string.error_loading), Snackbar.LENGTH_LONG).show()
            }

            override fun onSuccess(resource: Resource<Reply>) {
                viewModel.submitting.value = false
                // Emptying the field also runs the text listener, so replyText becomes empty as
                // well.
                replyInput.replyField.text = null
                onReplySaved()
            }
        })
    }
}

/** A ReplyViewModelState as the ReplyViewModel that the binder binds. */
private class StateReplies(private val state: ReplyViewModelState) : ReplyViewModel {
    override val loading = MutableLiveData(false)
    /**
     * Read from the state on every access rather than being stored.
     */
    override val canReply: LiveData<Boolean> get() = state.canPostReply()
    override val submitting = MutableLiveData(false)
    override val titleResId = R.string.replies_title
    /**
     * Starts from the state's text at the moment the adapter is built.
     */
    override val replyText = MutableLiveData<String?>(state.replyText.value)

    /**
     * Null accounts from the state are skipped, so adapter.setActiveAccount is only given a real
     * account. The source is followed only while the result has an observer.
     */
    override fun getAccount(): LiveData<Account> =
        MediatorLiveData<Account>().apply { addSource(state.accountState()) { if (it != null) value = it } }

    @Suppress("UNCHECKED_CAST")
    override fun submitReply(text: String): LiveData<Resource<Reply>> = state.postReply(text) as LiveData<Resource<Reply>>

    /**
     * The state's paged replies are handed on unchanged.
     */
    override fun getReplyFlow(): Flow<PagingData<Reply>> = state.replyPermissionResults
}
